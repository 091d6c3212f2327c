/*
 * Stops the local backend before the app launches and checks that startup still reaches
 * LoginActivity: the welcome screen finishes itself and toasts network_un_enable.
 */
package com.galravan.kaco.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galravan.kaco.AppStart;
import com.galravan.kaco.R;
import com.galravan.kaco.common.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class UnreachableBackendTest {

    @Test
    public void unreachableBackendShowsTheNetworkErrorAndStillLeadsToLogin() {
        BackendServer backend = AppStart.backend();
        // Stopped before launch, so every startup request fails.
        backend.stop();

        Activity welcome = AppStart.launch();
        // The failure does not block navigation: LoginActivity is still started.
        assertEquals(LoginActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        assertEquals(welcome.getString(R.string.network_un_enable), ShadowToast.getTextOfLatestToast());
        // the start isn't marked as reported, so the next launch sends it again
        assertFalse(SPUtils.INSTANCE.getBoolean("APP_START", false));
    }
}
