/*
 * Starts from a signed-in session whose stored IM token is cleared, launches the app and expects
 * MainActivity to be started. It then waits for an IM connection and checks that a token for this
 * user was stored again.
 */
package com.galravan.kaco.activity;

import static org.junit.Assert.assertEquals;

import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.common.utils.SessionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class ImTokenRefreshTest {

    @Test
    public void refusedImTokenIsRenewedAndTheClientReconnects() {
        BackendServer backend = AppStart.backend();
        Store.Account me = AppStart.signIn(backend);
        SessionUtils.INSTANCE.setRongImToken("");
        // Without the call permissions a session launch goes to PermissionActivity instead of
        // MainActivity, as PermissionTest shows.
        AppStart.grantCallPermissions();

        AppStart.launch();
        assertEquals(MainActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
        Host.waitFor("the reconnection", AppStart::imConnected);
        // The stored token's part before the first "@" must be the user id; for user 7, a token
        // "7@..." passes.
        assertEquals(String.valueOf(me.userId), SessionUtils.INSTANCE.rongImTokenValue().split("@")[0]);
    }
}
