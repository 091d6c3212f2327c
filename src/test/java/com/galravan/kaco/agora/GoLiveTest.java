package com.galravan.kaco.agora;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;
import com.galravan.kaco.activity.MainActivity;
import com.galravan.kaco.agora.activity.PublishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class GoLiveTest {

    @Test
    public void aHostGoesLiveAfterTheCountdownAndStops_aFailedFrameCheckStopsItToo() {
        BackendServer backend = AppStart.backend();
        Store.Account me = AppStart.signIn(backend);
        me.sex = "Female";
        me.coverPic = "cover.jpg";
        MainActivity main = AppStart.openMain();
        Host.click(main.findViewById(R.id.tab_main_finder));

        ActivityController<PublishActivity> screen = goLive(main, backend, me);
        PublishActivity live = screen.get();
        assertEquals("GO", ((TextView) live.findViewById(R.id.tv_count_down)).getText().toString());
        Host.click(live.findViewById(R.id.iv_close));
        Host.waitFor("the live to end", () -> live.isFinishing() && !backend.store.lives.containsKey(me.userId));
        screen.pause().stop().destroy(); // as the host does with a finished screen

        // the stand-in's frame check fails a screenshot it doesn't hold and sends StopLiving
        PublishActivity again = goLive(main, backend, me).get();
        JSONObject frame = new JSONObject();
        frame.put("picUrl", "http://elsewhere.invalid/frame.jpg");
        try {
            backend.act(me, "social/live/alive", frame);
        } catch (BackendServer.Fail expected) {
            // the frame failed the check
        }
        Host.waitFor("the stopped live to end", () -> again.isFinishing() && !backend.store.lives.containsKey(me.userId));
    }

    private static ActivityController<PublishActivity> goLive(MainActivity main, BackendServer backend, Store.Account me) {
        Host.click(main.findViewById(R.id.iv_finder_live));
        ActivityController<PublishActivity> live = Robolectric.buildActivity(PublishActivity.class, AppStart.nextStarted()).setup();
        Host.waitFor("the live on the backend's list", () -> backend.store.lives.containsKey(me.userId));
        return live;
    }
}
