package com.galravan.kaco.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.galravan.kaco.AppStart;
import com.galravan.kaco.R;
import com.galravan.kaco.common.utils.SessionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import io.rong.imlib.RongIMClient;

@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutTest {

    @Test
    public void signingInOnAnotherDeviceEndsTheSessionHere() {
        BackendServer backend = AppStart.backend();
        AppStart.signIn(backend);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        AppStart.launch();
        MainActivity main = AppStart.open(AppStart.nextStarted());

        RongIMClient.getInstance().kickOfflineByOtherClient();
        assertEquals(LoginActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
        assertEquals(main.getString(R.string.session_expired), ShadowToast.getTextOfLatestToast());
        assertEquals("", SessionUtils.INSTANCE.getSessionId());
    }
}
