package com.galravan.kaco.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;
import com.galravan.kaco.common.bean.events.LoginOutEvent;
import com.galravan.kaco.common.utils.SPUtils;
import com.galravan.kaco.common.utils.SessionUtils;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.moxun.tagcloudlib.view.TagCloudView;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import backend.Store;
import io.rong.imlib.RongIMClient;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    private static final String[] CALL_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    @Test
    public void logoutFromTheSettingsEndsTheSessionAndReturnsToLogin() {
        BackendServer backend = AppStart.backend();
        AppStart.signIn(backend);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CALL_PERMISSIONS);
        AppStart.launch();
        MainActivity main = AppStart.open(AppStart.nextStarted());

        EventBus.getDefault().post(new LoginOutEvent());
        Intent next = AppStart.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("", SessionUtils.INSTANCE.getSessionId());
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.SIGN_OUT,
                RongIMClient.getInstance().getCurrentConnectionStatus());
    }
}
