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
public class UnreachableBackendTest {

    private static final String[] CALL_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    @Test
    public void unreachableBackendStillLeadsToLoginAndTheStartIsReportedLater() {
        BackendServer backend = AppStart.backend();
        backend.stop();

        Activity welcome = AppStart.launch();
        assertEquals(LoginActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        assertFalse(SPUtils.INSTANCE.getBoolean("APP_START", false));
    }
}
