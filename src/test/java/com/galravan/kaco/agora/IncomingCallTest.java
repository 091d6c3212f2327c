/*
 * Robolectric test that an incoming video call shows a ringing CallDialog on the main screen, and
 * that the caller's cancel removes that dialog and leaves no call online. The backend is driven
 * directly as the calling account, and the app reacts once its IM connection is up.
 */
package com.galravan.kaco.agora;

import static org.junit.Assert.assertFalse;

import com.alibaba.fastjson.JSONObject;
import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.activity.MainActivity;
import com.galravan.kaco.common.ui.dialog.CallDialog;
import com.galravan.kaco.common.viewmodel.PhoneCallViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest {

    @Test
    public void lenasCallRingsUntilSheCancelsIt() {
        BackendServer backend = AppStart.backend();
        Store.Account me = AppStart.signIn(backend);
        Store.Account lena = CallSteps.lena(backend);
        lena.beans = 1000;
        MainActivity main = AppStart.openMain();
        // The call is created only after the IM connection is up, so the app is connected when the
        // backend acts for the caller.
        Host.waitFor("the IM connection", AppStart::imConnected);

        // The callId from the create response is kept so that the cancel request names the same
        // call through CallSteps.id.
        long callId = ((JSONObject) backend.act(lena, "social/friend/netcall/create",
                new JSONObject().fluentPut("friendId", me.userId).fluentPut("callType", "Video"))).getLongValue("callId");
        // Ringing is detected as a CallDialog fragment in the main activity's fragment manager,
        // tagged with the class's name.
        Host.waitFor("Lena's call ringing", () -> main.getSupportFragmentManager().findFragmentByTag(CallDialog.class.getName()) != null);

        backend.act(lena, "social/friend/netcall/cancel", CallSteps.id(callId).fluentPut("cancelType", "Normal"));
        Host.waitFor("the ringing stopped", () -> main.getSupportFragmentManager().findFragmentByTag(CallDialog.class.getName()) == null);
        // Both checks are needed: the dialog must be gone, and PhoneCallViewModel must also report
        // no call online, so a closed dialog with a lingering call state fails.
        assertFalse(PhoneCallViewModel.Companion.isCallOnline());
    }
}
