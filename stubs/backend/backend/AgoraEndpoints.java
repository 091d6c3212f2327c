/*
 * Stand-in backend's endpoints for the agora area (part of the backend stand-in, see BackendServer):
 * the keep-alive / screenshot reports the call and live screens send while the camera runs
 * (AppService greenUpload and liveGreenUpload, timed by UploadFrameManager).
 *
 * social/friend/netcall/alive: a party of a call reports it is still there, with a screenshot URL
 * when the call is screened (empty otherwise). The answer's "calling" says whether that call is
 * still going on (ringing or accepted) for this user; false makes the app hang up. The screenshots
 * are kept per call.
 * social/live/alive: a live host sends a screenshot of the stream; kept per host while live. The frame
 * check: a screenshot that is no picture uploaded here fails it, which ends the stream and sends the
 * host "StopLiving".
 * rtc/<channel>: not the app's endpoint but the RTC stand-in's channel membership (Store.rtcChannels),
 * plain GET: "?join=<uid>" or "?leave=<uid>", answered with the members, e.g. "[10001, 10002]".
 * The sticker host: the beauty panel's sticker archives (BeautyViewModel.stickerItems remotePath), small
 * zips made here and served back as the uploads are.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class AgoraEndpoints {

    static final int INVALID_INPUT = 2007;

    private final Store store;
    private final SocialEndpoints social;
    /** Screenshots reported for each call, oldest first: call id -> URLs. */
    final Map<Long, List<String>> callShots = new HashMap<>();
    /** Screenshots of each host's current live stream, oldest first: user id -> URLs. */
    final Map<Long, List<String>> liveShots = new HashMap<>();
    /** Last keep-alive of each user in a call: user id -> time. */
    final Map<Long, Long> lastCallAlive = new HashMap<>();

    /** Joins or leaves the channel as the query asks and answers its members. */
    static byte[] rtc(Store store, String channel, String query) {
        java.util.Set<Long> members = store.rtcChannels.computeIfAbsent(channel, k -> new java.util.LinkedHashSet<>());
        String q = String.valueOf(query);
        if (q.startsWith("join=")) members.add(Long.valueOf(q.substring(5)));
        if (q.startsWith("leave=")) members.remove(Long.valueOf(q.substring(6)));
        return members.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    AgoraEndpoints(BackendServer server, SocialEndpoints social) {
        this.store = server.store;
        this.social = social;
        server.on("social/friend/netcall/alive", call -> {
            Store.Account me = call.user();
            long callId = call.num("callId");
            SocialEndpoints.Call c = social.callById(callId);
            boolean mine = c != null && (c.callerId == me.userId || c.calleeId == me.userId);
            boolean calling = mine && c.active();
            if (calling) {
                lastCallAlive.put(me.userId, System.currentTimeMillis());
                String url = call.str("imgUrl");
                if (!url.isEmpty()) {
                    callShots.computeIfAbsent(callId, k -> new ArrayList<>()).add(url);
                }
            }
            JSONObject data = new JSONObject();
            data.put("calling", calling);
            return data;
        });
        server.on("social/live/alive", call -> {
            Store.Account me = call.user();
            if (!store.lives.containsKey(me.userId)) {
                // the stream has ended: shots of the last one are dropped
                liveShots.remove(me.userId);
                throw new BackendServer.Fail(INVALID_INPUT, "You are not live");
            }
            String url = call.str("picUrl");
            if (!url.isEmpty() && !store.uploads.containsKey(url.replaceFirst("^[a-z]+://[^/]+/", ""))) {
                store.lives.remove(me.userId);
                liveShots.remove(me.userId);
                store.imEvents.add(new Store.ImEvent(me.userId, "StopLiving", "{}"));
                throw new BackendServer.Fail(INVALID_INPUT, "The stream failed the frame check");
            }
            if (!url.isEmpty()) {
                liveShots.computeIfAbsent(me.userId, k -> new ArrayList<>()).add(url);
            }
            return new JSONObject();
        });
        for (String name : new String[]{"arale", "beer", "emo", "linecat", "mouse", "sea", "threeglasses"}) {
            store.uploads.put("config/sticker/" + name + ".zip", stickerZip(name));
        }
    }

    /** A sticker archive: a folder with the sticker's description. */
    private static byte[] stickerZip(String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry(name + "/sticker.json"));
            zip.write(("{\"name\":\"" + name + "\",\"frames\":1}").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
