package com.galravan.kaco.activity;

import static org.junit.Assert.assertEquals;

import com.galravan.kaco.AppStart;
import com.galravan.kaco.R;
import com.galravan.kaco.common.utils.SessionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import io.rong.imlib.RongIMClient;

@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutTest {

    @Test
    public void signingInOnAnotherDeviceEndsTheSessionHere() {
        BackendServer backend = AppStart.backend();
        AppStart.signIn(backend);
        MainActivity main = AppStart.openMain();

        RongIMClient.getInstance().kickOfflineByOtherClient();
        assertEquals(LoginActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
        assertEquals(main.getString(R.string.session_expired), ShadowToast.getTextOfLatestToast());
        assertEquals("", SessionUtils.INSTANCE.getSessionId());
    }
}
