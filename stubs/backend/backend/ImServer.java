/*
 * Stand-in for the IM cloud's server (part of the backend stand-in, see BackendServer): the IM client
 * stand-in (io.rong.imlib.RongIMClient) reaches it at the app's "url" setting under /im/, in plain
 * JSON over HTTP POST. A token "<userId>@<sessionId>" connects while that backend session is open.
 *   im/connect {token}                      -> {userId}
 *   im/send    {token, to, conversationType, objectName, content}: a private message goes to the
 *              inbox of user "to" (Store.imInbox)
 *   im/poll    {token}                      -> {messages: [{from, conversationType, objectName,
 *              content, time}]}: what arrived for the user since the last poll, the server events of
 *              Store.imEvents first turned into CustomMessages from the system.
 * A refused token answers 401. The server keeps each user's latest connection: once the same user
 * connects with another token (signed in on another device), the older token's send and poll answer
 * 409, which puts that client offline as kicked by the other.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class ImServer {

    /** The sender id of server events. */
    static final String SYSTEM = "system";

    private final Store store;

    /** Each user's latest connection: the token that last connected. */
    private final Map<Long, String> connections = new HashMap<>();

    ImServer(Store store) {
        this.store = store;
    }

    void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JSONObject answer = new JSONObject();
        try {
            JSONObject body = JSON.parseObject(new String(BackendServer.readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            synchronized (store) {
                String token = body.getString("token");
                Store.Account user = userOf(token);
                String path = exchange.getRequestURI().getPath();
                if (user == null) {
                    status = 401;
                } else if ("/im/connect".equals(path)) {
                    connections.put(user.userId, token);
                    answer.put("userId", String.valueOf(user.userId));
                } else if (!token.equals(connections.getOrDefault(user.userId, token))) {
                    status = 409;
                } else {
                    switch (path) {
                        case "/im/send":
                            send(user, body);
                            break;
                        case "/im/poll":
                            answer.put("messages", poll(user));
                            break;
                        default:
                            status = 404;
                    }
                }
            }
        } catch (RuntimeException e) {
            status = 400;
        }
        byte[] out = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Store.Account userOf(String token) {
        int at = token == null ? -1 : token.indexOf('@');
        Store.Account account = at < 0 ? null : store.accountOfSession(token.substring(at + 1));
        return account != null && token.substring(0, at).equals(String.valueOf(account.userId)) ? account : null;
    }

    private void send(Store.Account from, JSONObject body) {
        if (!"PRIVATE".equals(body.getString("conversationType"))) {
            return;
        }
        Store.Account to = store.accounts.get(body.getLong("to"));
        if (to != null) {
            store.sendIm(from.userId, to.userId, body.getString("objectName"), body.getJSONObject("content"));
        }
    }

    private JSONArray poll(Store.Account user) {
        for (Iterator<Store.ImEvent> it = store.imEvents.iterator(); it.hasNext(); ) {
            Store.ImEvent event = it.next();
            if (event.toUserId == user.userId) {
                it.remove();
                JSONObject content = new JSONObject();
                content.put("type", event.type);
                content.put("context", event.context);
                store.deliver(new Store.ImMessage(SYSTEM, user.userId, "lmlive:CustomMsg", content));
            }
        }
        List<Store.ImMessage> inbox = store.imInbox(user.userId);
        int fetched = store.imFetched.getOrDefault(user.userId, 0);
        JSONArray messages = new JSONArray();
        for (Store.ImMessage message : inbox.subList(fetched, inbox.size())) {
            JSONObject m = new JSONObject();
            m.put("from", message.from);
            m.put("conversationType", "PRIVATE");
            m.put("objectName", message.objectName);
            m.put("content", message.content);
            m.put("time", message.time);
            messages.add(m);
        }
        store.imFetched.put(user.userId, inbox.size());
        return messages;
    }
}
