/*
 * A signed-in user without a phone number opens the binding screen by its router path. The user
 * enters a number and gets the SMS code the backend stored. Typing that code must write the number
 * and area code to the backend account and save the number in the "kaco_session" preferences.
 */
package com.galravan.kaco.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {

    @Test
    public void signedInUserBindsANumberWithItsSmsCode() {
        BackendServer backend = AppStart.backend();
        Store.Account me = AppStart.signIn(backend);
        // A US SIM makes AREA_CODE the default area code. smsCodes keys are the area code, a
        // space, then the number.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimCountryIso("us");

        ARouter.getInstance().build("/app/activity/BIND_PHONE_NUMBER_ACTIVITY").navigation();
        Activity bind = AppStart.open(AppStart.nextStarted());
        assertTrue(bind instanceof BindPhoneNumberActivity);
        Host.type(bind.findViewById(R.id.et_phone), "5550105");
        Host.click(bind.findViewById(R.id.tv_next));
        // The wait covers both the code page appearing and the backend having stored the code for
        // this number.
        Host.waitFor("the code page", () -> bind.findViewById(R.id.password_view) != null
                && backend.store.smsCodes.containsKey(AppStart.AREA_CODE + " 5550105"));
        // Six digits fill the PasswordView, which submits the code.
        Host.type(bind.findViewById(R.id.password_view), backend.store.smsCodes.get(AppStart.AREA_CODE + " 5550105"));

        // The binding screen closing marks the end of the binding request.
        Host.waitFor("the binding", bind::isFinishing);
        assertEquals("5550105", me.mobile);
        assertEquals(AppStart.AREA_CODE, me.areaCode);
        assertEquals("5550105", RuntimeEnvironment.getApplication().getSharedPreferences("kaco_session", Context.MODE_PRIVATE).getString("MOBILE", ""));
    }
}
