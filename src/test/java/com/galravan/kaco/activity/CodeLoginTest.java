/*
 * A registered user with no session logs in by SMS code on the phone login screen. First a wrong
 * code must show a toast and leave no session. Then the right code must sign the user in. Because
 * call permissions were not granted, the permission screen opens first.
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
public class CodeLoginTest {

    @Test
    public void registeredNumberLogsInWithItsSmsCodeAfterAWrongOne() {
        BackendServer backend = AppStart.backend();
        Store.Account me = AppStart.registered(backend, "5550101", "secret1");

        Activity phone = AppStart.openPhoneLogin();
        Host.type(phone.findViewById(R.id.et_phone), me.mobile);
        Host.click(phone.findViewById(R.id.tv_next));
        Host.waitFor("the password page", () -> phone.findViewById(R.id.tv_code_login) != null);
        Host.click(phone.findViewById(R.id.tv_code_login));
        Host.waitFor("the code page", () -> phone.findViewById(R.id.password_view) != null);
        // The code exists only after the code page requests it, which is why this read follows the
        // wait.
        String code = backend.store.smsCodes.get(me.areaCode + " " + me.mobile);

        // The wrong code is picked to differ from the real one: "111111" when the real code is
        // "000000", otherwise "000000".
        Host.type(phone.findViewById(R.id.password_view), code.equals("000000") ? "111111" : "000000");
        Host.waitFor("the wrong code's message", () -> ShadowToast.getTextOfLatestToast() != null);
        // An empty session id shows the wrong code signed nobody in.
        assertEquals("", SessionUtils.INSTANCE.getSessionId());

        Host.type(phone.findViewById(R.id.password_view), code);
        // the call permissions aren't granted yet: their screen comes first
        assertEquals(PermissionActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
        // The session now belongs to the registered account.
        assertEquals(me.userId, SessionUtils.INSTANCE.getUserId());
    }
}
