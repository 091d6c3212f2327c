/*
 * Stand-in backend's endpoints for conversation list, system notices, visitors, translation (part of the backend stand-in, see BackendServer).
 * The chat endpoints (social/friend/chat/*) are in SocialEndpoints; here: who visited my home page.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MessageEndpoints {

    /** Visitors per page of user/friend/relation/visitList */
    static final int VISITOR_PAGE_SIZE = 20;

    MessageEndpoints(BackendServer server) {
        // 访客: the users who opened my home page, latest visit first, one row per visitor
        server.on("user/friend/relation/visitList", call -> {
            Store.Account me = call.user();
            List<Store.Visit> visits = call.store.visits.get(me.userId);
            Map<Long, int[]> counts = new LinkedHashMap<>();
            Map<Long, Long> lastTime = new LinkedHashMap<>();
            if (visits != null) {
                for (int i = visits.size() - 1; i >= 0; i--) {
                    Store.Visit visit = visits.get(i);
                    if (visit.visitorId == me.userId || !call.store.accounts.containsKey(visit.visitorId)) {
                        continue;
                    }
                    counts.computeIfAbsent(visit.visitorId, k -> new int[1])[0]++;
                    lastTime.putIfAbsent(visit.visitorId, visit.time);
                }
            }
            List<Long> visitors = new ArrayList<>(lastTime.keySet());
            int offset = (int) Math.max(0, call.num("offset"));
            JSONArray list = new JSONArray();
            for (int i = offset; i < visitors.size() && i < offset + VISITOR_PAGE_SIZE; i++) {
                long id = visitors.get(i);
                list.add(visitor(call.store, call.store.accounts.get(id), counts.get(id)[0], lastTime.get(id)));
            }
            JSONObject data = new JSONObject();
            data.put("pull", offset == 0);
            data.put("list", list);
            data.put("hasMore", offset + list.size() < visitors.size());
            data.put("adList", new JSONArray());
            return data;
        });
    }

    /** The app's VisitorBean of one visitor. */
    private static JSONObject visitor(Store store, Store.Account a, int times, long time) {
        JSONObject v = new JSONObject();
        v.put("userId", a.userId);
        v.put("nickName", a.nickname);
        v.put("headPic", a.headPic);
        v.put("sex", a.sex);
        v.put("age", CoreEndpoints.age(a.birthday));
        v.put("country", a.country);
        v.put("onlineStatus", store.lives.containsKey(a.userId) ? "Live"
                : store.sessions.containsValue(a.userId) ? "Online" : "Offline");
        String when = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(new Date(time));
        v.put("desc", times == 1 ? "Visited you at " + when : "Visited you " + times + " times, last at " + when);
        return v;
    }
}
