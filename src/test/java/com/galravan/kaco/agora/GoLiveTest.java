package com.galravan.kaco.agora;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;
import com.galravan.kaco.activity.MainActivity;
import com.galravan.kaco.agora.activity.PublishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class GoLiveTest {

    @Test
    public void aHostGoesLiveAfterTheCountdownAndStops() {
        BackendServer backend = AppStart.backend();
        Store.Account me = AppStart.signIn(backend);
        me.sex = "Female";
        me.coverPic = "cover.jpg";
        MainActivity main = AppStart.openMain();
        Host.click(main.findViewById(R.id.tab_main_finder));
        Host.click(main.findViewById(R.id.iv_finder_live));
        PublishActivity live = AppStart.open(AppStart.nextStarted());

        TextView countDown = live.findViewById(R.id.tv_count_down);
        Host.waitFor("the live on the backend's list", () -> backend.store.lives.containsKey(me.userId));
        assertEquals("GO", countDown.getText().toString());

        Host.click(live.findViewById(R.id.iv_close));
        Host.waitFor("the live to end", () -> live.isFinishing() && !backend.store.lives.containsKey(me.userId));
    }
}
