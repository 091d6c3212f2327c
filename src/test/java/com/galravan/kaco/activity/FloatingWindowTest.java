/*
 * A female user with a cover picture starts a live from the finder tab and shrinks it to a
 * floating window. Closing the live screen must start PhoneCallFloatingService. Tapping the live
 * button again must reopen PublishActivity with From_Floating set to "True" and stop that service.
 */
package com.galravan.kaco.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;
import com.galravan.kaco.agora.activity.PublishActivity;
import com.galravan.kaco.common.service.PhoneCallFloatingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class FloatingWindowTest {

    @Test
    public void theLiveButtonReturnsToTheRunningLiveAndHidesItsFloatingWindow() {
        BackendServer backend = AppStart.backend();
        Store.Account me = AppStart.signIn(backend);
        me.sex = "Female";
        me.coverPic = "cover.jpg";
        // Overlay permission is granted so the small window can be shown.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = AppStart.openMain();
        Host.click(main.findViewById(R.id.tab_main_finder));
        Host.click(main.findViewById(R.id.iv_finder_live));
        Intent live = AppStart.nextStarted();
        assertNull(live.getStringExtra("From_Floating"));
        // The activity is built through a retained controller so the test can pause, stop and
        // destroy it later.
        ActivityController<PublishActivity> publish = Robolectric.buildActivity(PublishActivity.class, live).setup();
        Host.waitFor("the live to start after its countdown", () -> {
            // Each poll advances the main looper's clock by one second so the countdown moves on.
            // The live counts as started once the backend stores it under the user's id.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return backend.store.lives.containsKey(me.userId);
        });

        Host.click(publish.get().findViewById(R.id.view_small));
        // Tearing the live screen down leaves the floating-window service as the only thing
        // running.
        publish.pause().stop().destroy();
        Intent window = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PhoneCallFloatingService.class.getName(), window.getComponent().getClassName());

        // The same button that opened the first live now takes the return path.
        Host.click(main.findViewById(R.id.iv_finder_live));
        Intent back = AppStart.nextStarted();
        assertEquals(PublishActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("True", back.getStringExtra("From_Floating"));
        Intent hidden = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(PhoneCallFloatingService.class.getName(), hidden.getComponent().getClassName());
    }
}
