/*
 * Checks how a call ends when the balance covers only one minute. A caller with 50 beans calls a
 * callee whose videoFee is 40, and connecting charges the first minute, leaving 10. Backend time
 * is moved through store.clockShift, while the app's RxJava timers run on a TestScheduler
 * installed as the computation scheduler. The test passes through the balance reminder and the
 * force-hang-up toast to the end of the call, and checks the callee earned 40 coins.
 */
package com.galravan.kaco.agora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;
import com.galravan.kaco.agora.activity.PhoneCallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import backend.Store;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class CallBalanceTest {

    @Test
    public void aBalanceForOneMinuteIsRemindedOffersRechargeAndEndsTheCall() {
        BackendServer backend = AppStart.backend();
        Store.Account me = AppStart.signIn(backend);
        me.beans = 50;
        Store.Account lena = CallSteps.lena(backend);
        lena.videoFee = 40;
        Activity home = CallSteps.openHomePage(AppStart.openMain());
        // the call's timers run on the test's clock
        TestScheduler clock = new TestScheduler();
        // Installed before the call opens, so timers created by the call use it; every computation
        // scheduler request now gets this clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);

        PhoneCallActivity call = CallSteps.call(home);
        CallSteps.answer(backend, lena);
        Host.waitFor("the call connected", () -> call.findViewById(R.id.tv_call_duration).isShown());
        // 50 − 40 = 10: the first minute is paid on connect.
        assertEquals(10, me.beans);

        // near the end of the paid minute the balance is reminded; with half a minute left the call offers recharge
        backend.store.clockShift += 15_000;
        TextView reminder = call.findViewById(R.id.tv_balance_not_enough);
        Host.waitFor("the balance reminder", reminder::isShown);
        // Advancing 20 s fires the app's timers due in that span; idling runs the main-thread work
        // they posted, including the toast.
        clock.advanceTimeBy(20, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast(home.getString(R.string.phone_call_force_hang_up_tip)));

        // the minute Lena earned is over and the balance can't pay the next: the call ends
        backend.store.clockShift += 60_000;
        Host.waitFor("the call ended", call::isFinishing);
        // No second minute was charged; the balance stays at 10.
        assertEquals(10, me.beans);
        // The one paid minute at 40 shows as the callee's income.
        assertEquals("40", ((JSONObject) backend.act(lena, "account/income/info", new JSONObject())).getString("coins"));
    }
}
