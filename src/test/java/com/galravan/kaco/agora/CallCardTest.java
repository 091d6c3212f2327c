/*
 * Checks that a call card pays the first minute. A batch with count 1, valid for a day, is added
 * for a caller who has 1000 beans, and the callee's fee is 40. Before connecting, the call screen
 * shows "40/min" and the card mark. On connect the card is used up (amount 0) while the beans stay
 * at 1000. After 60 s on both the app's TestScheduler and the backend clock, the mark hides and
 * the second minute costs 1000 − 40 = 960.
 */
package com.galravan.kaco.agora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import backend.Store;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class CallCardTest {

    @Test
    public void aCallCardPaysTheFirstMinuteAtLenasPriceThenItsMarkGoes() {
        BackendServer backend = AppStart.backend();
        Store.Account me = AppStart.signIn(backend);
        me.beans = 1000;
        Store.CallCardBatch card = new Store.CallCardBatch();
        card.count = 1;
        // 86,400,000 ms is one day ahead, so the card stays valid through the test.
        card.expireAt = System.currentTimeMillis() + 86_400_000L;
        // Cards are kept per user id as a list of batches; computeIfAbsent creates the list on
        // first use.
        backend.store.callCards.computeIfAbsent(me.userId, k -> new ArrayList<>()).add(card);
        Store.Account lena = CallSteps.lena(backend);
        lena.videoFee = 40;
        Activity home = CallSteps.openHomePage(AppStart.openMain());
        // the call's timers run on the test's clock
        TestScheduler clock = new TestScheduler();
        // Installed before the call opens, so the call's timers use this clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);

        PhoneCallActivity call = CallSteps.call(home);
        assertEquals("40/min", ((TextView) call.findViewById(R.id.tv_price_calling)).getText().toString());
        assertTrue(call.findViewById(R.id.tv_card).isShown());
        CallSteps.answer(backend, lena);
        Host.waitFor("the call connected on the card", () -> call.findViewById(R.id.tv_card_bottom).isShown());
        // The single card use is taken at connect: none are left, and the unchanged 1000 beans
        // show the minute was not charged.
        assertEquals(0, ((JSONObject) backend.act(me, "user/acct/callcard/info", new JSONObject())).getIntValue("amount"));
        assertEquals(1000, me.beans);

        // a minute on, the card's minute is over: its mark goes and the next minute costs Lena's price
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        backend.store.clockShift += 60_000;
        assertFalse(call.findViewById(R.id.tv_card_bottom).isShown());
        Host.waitFor("the second minute charged", () -> me.beans == 960);
    }
}
