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
public class LaunchTest {

    private static final String[] CALL_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    @Test
    public void firstLaunchWithoutSessionReportsTheStartOnceAndShowsTheLoginChoices() {
        BackendServer backend = AppStart.backend();

        Activity welcome = AppStart.launch();
        assertTrue(welcome instanceof WelcomeActivity);
        Intent next = AppStart.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        assertEquals(1, backend.store.appStarts.size());
        assertTrue(SPUtils.INSTANCE.getBoolean("APP_START", false));
        assertEquals("", SessionUtils.INSTANCE.getSessionId());

        Activity login = AppStart.open(next);
        for (int id : new int[] {R.id.con_phoneNum, R.id.con_facebook, R.id.con_google}) {
            assertEquals(View.VISIBLE, login.findViewById(id).getVisibility());
        }

        // a later launch doesn't report the start again
        AppStart.launch();
        AppStart.nextStarted();
        assertEquals(1, backend.store.appStarts.size());
    }
}
