package com.galravan.kaco.agora;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;
import com.galravan.kaco.activity.MainActivity;
import com.galravan.kaco.agora.activity.PhoneCallActivity;
import com.moxun.tagcloudlib.view.TagCloudView;

import org.robolectric.Robolectric;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import backend.BackendServer;
import backend.Store;

/** Test helper: a video call to Lena from her home page, Lena played through the backend stand-in. */
final class CallSteps {

    private CallSteps() {
    }

    /** Lena, online, whom the match tab offers. */
    static Store.Account lena(BackendServer backend) {
        Store.Account lena = backend.store.newAccount();
        lena.nickname = "Lena";
        lena.sex = "Female";
        backend.store.openSession(lena);
        return lena;
    }

    /** From the main screen's match tab to Lena's home page. */
    static Activity openHomePage(MainActivity main) {
        TagCloudView users = main.findViewById(R.id.tagCloudView);
        Host.waitFor("Lena on the match tab", () -> users.getChildCount() == 1);
        Host.click(users.getChildAt(0));
        return AppStart.open(AppStart.nextStarted());
    }

    /** Taps the video call button of the home page: the call screen, ringing at Lena's. */
    static PhoneCallActivity call(Activity home) {
        Host.click(home.findViewById(R.id.view_video_call));
        return Robolectric.buildActivity(PhoneCallActivity.class, AppStart.nextStarted()).setup().get();
    }

    /** The call whose invite reached Lena last (her IM client is not running, so the event waits for her). */
    static long ringing(BackendServer backend, Store.Account lena) {
        synchronized (backend.store) {
            return backend.store.imEvents.stream().filter(e -> e.toUserId == lena.userId && e.type.equals("NetCallReceive"))
                    .reduce((a, b) -> b).map(e -> JSON.parseObject(e.context).getLongValue("callId")).get();
        }
    }

    /** Lena accepts the ringing call as her app does, and joins its channel. */
    static long answer(BackendServer backend, Store.Account lena) {
        long callId = ringing(backend, lena);
        backend.act(lena, "social/friend/netcall/accept", id(callId));
        channel(backend, lena, callId, true);
        return callId;
    }

    /** Lena hangs up as her app does: the hang-up, then out of the channel. */
    static void hangUp(BackendServer backend, Store.Account lena, long callId) {
        backend.act(lena, "social/friend/netcall/hangUp", id(callId));
        channel(backend, lena, callId, false);
    }

    /** Lena joins (true) or leaves (false) the call's RTC channel at the backend stand-in, or neither (null); its members after. */
    static Set<Long> channel(BackendServer backend, Store.Account lena, long callId, Boolean join) {
        String name = ((JSONObject) backend.act(lena, "social/friend/netcall/info", id(callId))).getString("channelId");
        synchronized (backend.store) {
            Set<Long> members = backend.store.rtcChannels.computeIfAbsent(name, k -> new LinkedHashSet<>());
            if (join == Boolean.TRUE) members.add(lena.userId);
            if (join == Boolean.FALSE) members.remove(lena.userId);
            return new HashSet<>(members);
        }
    }

    static JSONObject id(long callId) {
        return new JSONObject().fluentPut("callId", callId);
    }
}
