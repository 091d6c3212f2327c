/*
 * Logs in by phone number and password against a registered account, then checks the session
 * survives a restart. The next button starts disabled, a malformed number and a wrong password
 * each give a toast and leave no session, and the right password starts MainActivity. The user id,
 * the stored mobile and the Last_Login value are checked in the shared preferences. Clearing
 * SessionUtils' in-memory cache and launching again must still lead to MainActivity with the same
 * user.
 */
package com.galravan.kaco.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;

import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;
import com.galravan.kaco.common.utils.SessionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    @Test
    public void registeredNumberLogsInByPasswordAndTheSessionOutlivesARestart() throws Exception {
        BackendServer backend = AppStart.backend();
        Store.Account me = AppStart.registered(backend, "5550100", "secret1");
        AppStart.grantCallPermissions();

        Activity phone = AppStart.openPhoneLogin();
        // Disabled while the number field is empty.
        assertFalse(phone.findViewById(R.id.tv_next).isEnabled());
        Host.type(phone.findViewById(R.id.et_phone), "55-x");
        Host.click(phone.findViewById(R.id.tv_next));
        // "55-x" fails the format check before any password page appears.
        Host.waitFor("the malformed number's message", () -> "Please enter a valid phone number".equals(ShadowToast.getTextOfLatestToast()));

        Host.type(phone.findViewById(R.id.et_phone), me.mobile);
        Host.click(phone.findViewById(R.id.tv_next));
        // The password step appears in the same activity; et_password is null until then, so the
        // wait is on the view existing.
        Host.waitFor("the password page", () -> phone.findViewById(R.id.et_password) != null);
        Host.type(phone.findViewById(R.id.et_password), "wrong12");
        Host.click(phone.findViewById(R.id.tv_next));
        Host.waitFor("the wrong password's message", () -> "Incorrect password".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password must leave no session behind.
        assertEquals("", SessionUtils.INSTANCE.getSessionId());

        Host.type(phone.findViewById(R.id.et_password), me.password);
        Host.click(phone.findViewById(R.id.tv_next));
        assertEquals(MainActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
        assertEquals(me.userId, SessionUtils.INSTANCE.getUserId());
        // Read straight from the two preference files, not through SessionUtils, so what survives
        // a restart is checked, not a cached value.
        assertEquals(me.mobile, RuntimeEnvironment.getApplication().getSharedPreferences("kaco_session", Context.MODE_PRIVATE).getString("MOBILE", ""));
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("kaco_state", Context.MODE_PRIVATE).getInt("Last_Login", -1));

        // a restart: the process's memory is gone, the stored session leads to the main screen
        Field cached = SessionUtils.class.getDeclaredField("cached");
        cached.setAccessible(true);
        cached.set(SessionUtils.INSTANCE, null);
        AppStart.launch();
        assertEquals(MainActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
        assertEquals(me.userId, SessionUtils.INSTANCE.getUserId());
    }
}
