/*
 * Runs three calls in a row from the same home page. The callee accepts and then hangs up, so the
 * caller's screen finishes. The caller taps close: CommentActivity opens, the caller leaves the
 * RTC channel, and a NetCallFinish IM event goes to the callee. The callee refuses the third call,
 * so its screen finishes with a toast. CallSteps reads each call's id from the newest
 * NetCallReceive event, so every phase acts on its own call.
 */
package com.galravan.kaco.agora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;
import com.galravan.kaco.agora.activity.PhoneCallActivity;
import com.galravan.kaco.core.ui.comment.CommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class CallHangUpTest {

    @Test
    public void theCallerHearsLenaAcceptHangUpAndRefuseAndLenaHearsTheCallerHangUp() {
        BackendServer backend = AppStart.backend();
        Store.Account me = AppStart.signIn(backend);
        me.beans = 1000;
        Store.Account lena = CallSteps.lena(backend);
        Activity home = CallSteps.openHomePage(AppStart.openMain());

        // Lena accepts: the call connects; she hangs up: my call ends
        PhoneCallActivity first = CallSteps.call(home);
        long callId = CallSteps.answer(backend, lena);
        Host.waitFor("the call connected", () -> first.findViewById(R.id.tv_call_duration).isShown());
        CallSteps.hangUp(backend, lena, callId);
        Host.waitFor("the call ended by Lena", first::isFinishing);

        // I hang up: I leave the channel, Lena is told, and the rating screen opens
        PhoneCallActivity second = CallSteps.call(home);
        long secondId = CallSteps.answer(backend, lena);
        Host.waitFor("the call connected", () -> second.findViewById(R.id.tv_call_duration).isShown());
        Host.click(second.findViewById(R.id.ll_close));
        assertEquals(CommentActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
        // A null join only reads the members; leaving happens asynchronously, so the test waits.
        Host.waitFor("me out of the channel", () -> !CallSteps.channel(backend, lena, secondId, null).contains(me.userId));
        // imEvents is read under the store's lock, the same one CallSteps takes.
        synchronized (backend.store) {
            assertTrue(backend.store.imEvents.stream().anyMatch(e -> e.toUserId == lena.userId && e.type.equals("NetCallFinish")));
        }

        // Lena refuses: my call ends at once
        PhoneCallActivity third = CallSteps.call(home);
        // ringing() picks the newest invite, which is the third call's, and the refusal carries
        // its callId.
        backend.act(lena, "social/friend/netcall/refuse", CallSteps.id(CallSteps.ringing(backend, lena)));
        Host.waitFor("the refusal", third::isFinishing);
        // The refusal is shown as str_call_cancel_bg_other.
        assertEquals(home.getString(R.string.str_call_cancel_bg_other), ShadowToast.getTextOfLatestToast());
    }
}
