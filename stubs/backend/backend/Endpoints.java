/*
 * Stand-in backend's endpoints (part of the backend stand-in, see BackendServer): each path the
 * app's services call, answered from Store. Each area registers its own paths.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

final class Endpoints {

    private Endpoints() {
    }

    static void register(BackendServer server) {
        // 激活: the app reports its first start once per install
        server.on("user/app/start", call -> {
            call.store.appStarts.add(String.valueOf(call.info.get("i")));
            return new JSONObject();
        });
        new AccountEndpoints(server);
        new MineEndpoints(server);
        SocialEndpoints social = new SocialEndpoints(server);
        new CoreEndpoints(server, social);
        new AgoraEndpoints(server, social);
        new MessageEndpoints(server);
        new WalletEndpoints(server);
    }
}
