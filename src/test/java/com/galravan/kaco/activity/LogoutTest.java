/*
 * Logs out from the settings screen of a signed-in session and checks every place the session
 * lives. The logout button opens an action dialog whose second entry confirms. Afterwards the
 * settings and main screens finish, LoginActivity is started, the local session id is empty, the
 * backend keeps no session for the user and the RongIM client reports SIGN_OUT.
 */
package com.galravan.kaco.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;
import com.galravan.kaco.common.utils.SessionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.Store;
import io.rong.imlib.RongIMClient;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void logoutFromTheSettingsEndsTheSessionAndReturnsToLogin() {
        BackendServer backend = AppStart.backend();
        Store.Account me = AppStart.signIn(backend);
        MainActivity main = AppStart.openMain();
        Host.click(main.findViewById(R.id.tab_main_mine));
        Host.click(main.findViewById(R.id.view_setting));
        Activity settings = AppStart.open(AppStart.nextStarted());
        assertTrue(settings instanceof SettingActivity);

        Host.click(settings.findViewById(R.id.tv_logout));
        // The action list is a RecyclerView, so the wait holds until position 1 is bound; that
        // entry is the log-out action, and a change in the dialog's order would click something
        // else.
        RecyclerView actions = ShadowDialog.getLatestDialog().findViewById(R.id.action_list);
        Host.waitFor("the log out action", () -> actions.findViewHolderForAdapterPosition(1) != null);
        Host.click(actions.findViewHolderForAdapterPosition(1).itemView);
        // main finishing as well shows logout closes the whole stack, not only the settings
        // screen.
        assertTrue(settings.isFinishing());
        Intent next = AppStart.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("", SessionUtils.INSTANCE.getSessionId());
        // sessions maps keys to user ids, so containsValue checks that no session of this user
        // remains under any key.
        assertFalse(backend.store.sessions.containsValue(me.userId));
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.SIGN_OUT,
                RongIMClient.getInstance().getCurrentConnectionStatus());
    }
}
