/*
 * Launches with no stored session and checks what the first start does: WelcomeActivity forwards
 * to LoginActivity and finishes, the backend records exactly one app start, the APP_START flag is
 * set and the session id stays empty. The login screen must show the phone, Facebook and Google
 * choices, and a second launch must leave the backend's start count at one.
 */
package com.galravan.kaco.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galravan.kaco.AppStart;
import com.galravan.kaco.R;
import com.galravan.kaco.common.utils.SPUtils;
import com.galravan.kaco.common.utils.SessionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstLaunchWithoutSessionReportsTheStartOnceAndShowsTheLoginChoices() {
        BackendServer backend = AppStart.backend();

        Activity welcome = AppStart.launch();
        assertTrue(welcome instanceof WelcomeActivity);
        Intent next = AppStart.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // appStarts holds one entry per start report the backend received; its staying at 1 after
        // the relaunch below is the once-only rule.
        assertEquals(1, backend.store.appStarts.size());
        assertTrue(SPUtils.INSTANCE.getBoolean("APP_START", false));
        assertEquals("", SessionUtils.INSTANCE.getSessionId());

        Activity login = AppStart.open(next);
        for (int id : new int[] {R.id.con_phoneNum, R.id.con_facebook, R.id.con_google}) {
            assertEquals(View.VISIBLE, login.findViewById(id).getVisibility());
        }

        // a later launch doesn't report the start again
        AppStart.launch();
        // The relaunch's started intent is consumed but not checked; only the report count matters
        // here.
        AppStart.nextStarted();
        assertEquals(1, backend.store.appStarts.size());
    }
}
