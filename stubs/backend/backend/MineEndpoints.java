/*
 * Stand-in backend's endpoints for the mine tab's screens: wallet, income, cash-out, receiving accounts, tasks, sign-in, calling cards, greeting, album, relations, levels, chat price, feedback, report (part of the backend stand-in, see BackendServer).
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.Set;

final class MineEndpoints {

    MineEndpoints(BackendServer server) {
    }

    /**
     * The mine tab's summary (user/acct/info/myInfo): the basic profile plus the counts the tab shows,
     * as the app's UserBasic reads them: following, followers, likes (with "+n" new since the last
     * look, or ""), coins (diamonds received in gifts), charmLevel and userLevel.
     */
    static JSONObject mineInfo(Store store, Store.Account account, JSONObject basic) {
        long me = account.userId;
        Set<Long> following = store.follows.get(me);
        long followers = countTo(store.follows, me);
        long likes = countTo(store.likes, me);
        long received = 0;
        long spent = 0;
        for (Store.GiftRecord gift : store.gifts) {
            if (gift.toUserId == me) {
                received += gift.beans;
            }
            if (gift.fromUserId == me) {
                spent += gift.beans;
            }
        }
        long[] seen = store.mineSeenCounts.get(me);
        basic.put("following", String.valueOf(following == null ? 0 : following.size()));
        basic.put("followers", String.valueOf(followers));
        basic.put("followersIncr", seen != null && followers > seen[0] ? "+" + (followers - seen[0]) : "");
        basic.put("likes", String.valueOf(likes));
        basic.put("likesIncr", seen != null && likes > seen[1] ? "+" + (likes - seen[1]) : "");
        basic.put("coins", String.valueOf(received));
        // 0, then 1 at 100 diamonds, 2 at 400, 3 at 900 ... (received for charm, spent for wealth)
        basic.put("charmLevel", (int) Math.sqrt(received / 100.0));
        basic.put("userLevel", (int) Math.sqrt(spent / 100.0));
        store.mineSeenCounts.put(me, new long[]{followers, likes});
        return basic;
    }

    private static long countTo(Map<Long, Set<Long>> relation, long userId) {
        long n = 0;
        for (Set<Long> set : relation.values()) {
            if (set.contains(userId)) {
                n++;
            }
        }
        return n;
    }
}
