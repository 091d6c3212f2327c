/*
 * A registered user forgets the password. The user requests an SMS code from the password page,
 * enters it, and sets a new password. One starting with a digit is refused with a toast; one
 * starting with a letter is stored. That password must lead straight to the main screen with the
 * user signed in.
 */
package com.galravan.kaco.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;
import com.galravan.kaco.common.utils.SessionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Test
    public void forgottenPasswordIsReplacedAfterTheSmsCodeAndLogsIn() {
        BackendServer backend = AppStart.backend();
        Store.Account me = AppStart.registered(backend, "5550102", "forgotten1");
        // With permissions granted up front, login goes to MainActivity instead of the permission
        // screen.
        AppStart.grantCallPermissions();

        Activity phone = AppStart.openPhoneLogin();
        Host.type(phone.findViewById(R.id.et_phone), me.mobile);
        Host.click(phone.findViewById(R.id.tv_next));
        Host.waitFor("the password page", () -> phone.findViewById(R.id.tv_forgot_password) != null);
        Host.click(phone.findViewById(R.id.tv_forgot_password));
        Host.waitFor("the code page", () -> phone.findViewById(R.id.password_view) != null);
        // The code is read from the backend store, so it matches what the app requested.
        Host.type(phone.findViewById(R.id.password_view), backend.store.smsCodes.get(me.areaCode + " " + me.mobile));
        Host.waitFor("the new password page", () -> phone.findViewById(R.id.et_password) != null);

        // a password must start with a letter
        Host.type(phone.findViewById(R.id.et_password), "1newpass");
        Host.click(phone.findViewById(R.id.tv_next));
        // The rejected password leaves the screen in place, with only a toast.
        assertEquals(phone.getString(R.string.password_set_error), ShadowToast.getTextOfLatestToast());

        Host.type(phone.findViewById(R.id.et_password), "newpass1");
        Host.click(phone.findViewById(R.id.tv_next));
        assertEquals(MainActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
        // The backend account now holds the new password.
        assertEquals("newpass1", me.password);
        assertEquals(me.userId, SessionUtils.INSTANCE.getUserId());
    }
}
