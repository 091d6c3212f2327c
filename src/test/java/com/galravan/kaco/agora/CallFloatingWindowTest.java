/*
 * Checks the floating window of a running call, with overlay drawing allowed. Destroying the call
 * screen and resuming the home page makes the app request PhoneCallFloatingService. Tapping the
 * window's view starts an intent with action "PhoneCallActivity" and stops the service. After the
 * call screen is reopened and left again, the callee's hang-up stops the service once more.
 * Robolectric only records service starts, so floatingWindow() builds and starts the requested
 * service itself to get its view.
 */
package com.galravan.kaco.agora;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;
import com.galravan.kaco.agora.activity.PhoneCallActivity;
import com.galravan.kaco.common.service.PhoneCallFloatingService;
import com.galravan.kaco.core.ui.homepage.HomePageActivity;
import com.moxun.tagcloudlib.view.TagCloudView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class CallFloatingWindowTest {

    @Test
    public void theWindowOfACallReturnsToTheCallAndGoesWhenTheCallEnds() {
        BackendServer backend = AppStart.backend();
        Store.Account me = AppStart.signIn(backend);
        me.beans = 1000;
        Store.Account lena = CallSteps.lena(backend);
        // Settings.canDrawOverlays now reports true for the app.
        ShadowSettings.setCanDrawOverlays(true);
        TagCloudView users = AppStart.openMain().findViewById(R.id.tagCloudView);
        Host.waitFor("Lena on the match tab", () -> users.getChildCount() == 1);
        Host.click(users.getChildAt(0));
        // Controllers are kept instead of bare activities so the home page and call screen can be
        // paused, resumed and destroyed by hand.
        ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class, AppStart.nextStarted()).setup();
        Host.click(home.get().findViewById(R.id.view_video_call));
        ActivityController<PhoneCallActivity> screen = Robolectric.buildActivity(PhoneCallActivity.class, AppStart.nextStarted()).setup();
        long callId = CallSteps.answer(backend, lena);
        Host.waitFor("the call connected", () -> screen.get().findViewById(R.id.tv_call_duration).isShown());

        // the call screen goes away while the call runs, the home page comes back: the call's window
        // shows, and a tap on it returns to the call
        screen.pause().stop().destroy();
        home.pause().resume();
        Host.click(floatingWindow());
        Intent back = AppStart.nextStarted();
        assertEquals("PhoneCallActivity", back.getAction());
        // The same tap also stops the window's service.
        assertEquals(PhoneCallFloatingService.class.getName(), app().getNextStoppedService().getComponent().getClassName());

        ActivityController<PhoneCallActivity> again = Robolectric.buildActivity(PhoneCallActivity.class, back).setup();
        Host.waitFor("the call shown again", () -> again.get().findViewById(R.id.tv_call_duration).isShown());
        again.pause().stop().destroy();
        home.pause().resume();
        // Called only to check the service was requested again and to start it; the returned view
        // is not needed.
        floatingWindow();
        CallSteps.hangUp(backend, lena, callId);
        // Polls until a service stop is recorded, which the hang-up causes.
        Host.waitFor("the window gone with the call", () -> app().getNextStoppedService() != null);
    }

    /**
     * The application's shadow records the services started and stopped.
     */
    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Starts the floating window service the app asked for, as the system does, and returns its view. */
    private static View floatingWindow() {
        Intent started = app().getNextStartedService();
        assertEquals(PhoneCallFloatingService.class.getName(), started.getComponent().getClassName());
        // Building the service from the recorded intent and running create, then startCommand with
        // flags 0 and startId 1, does what the system would.
        PhoneCallFloatingService service = Robolectric.buildService(PhoneCallFloatingService.class, started).create().startCommand(0, 1).get();
        // The shadow window manager lists the views added through it; the last in the list is
        // taken as the floating window.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(WindowManager.class))).getViews();
        return views.get(views.size() - 1);
    }
}
