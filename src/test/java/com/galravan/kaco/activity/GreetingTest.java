package com.galravan.kaco.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class GreetingTest {

    @Test
    public void greetAllGreetsEachListedUserOnceADay() {
        BackendServer backend = AppStart.backend();
        Store.Account me = AppStart.signIn(backend);
        me.sex = "Female";
        for (String name : new String[] {"Leo", "Sam"}) {
            Store.Account man = backend.store.newAccount();
            man.nickname = name;
            man.sex = "Male";
        }
        MainActivity main = AppStart.openMain();
        Host.click(main.findViewById(R.id.tab_main_mine));
        Host.waitFor("the greeting entry", () -> main.findViewById(R.id.view_greeting_panel).isShown());

        Host.click(main.findViewById(R.id.view_greeting_panel));
        GreetingActivity greeting = AppStart.open(AppStart.nextStarted());
        TextView greetAll = greeting.findViewById(R.id.tv_greet_all);
        Host.waitFor("the words and users", greetAll::isEnabled);
        Host.click(greetAll);
        Host.waitFor("the success message", () -> greeting.getString(R.string.str_greet_success_tip).equals(ShadowToast.getTextOfLatestToast()));

        // a second visit the same day, after the mine tab reloads
        greeting.finish();
        Host.click(main.findViewById(R.id.tab_main_match));
        Host.click(main.findViewById(R.id.tab_main_mine));
        Host.click(main.findViewById(R.id.view_greeting_panel));
        GreetingActivity again = AppStart.open(AppStart.nextStarted());
        TextView greetAgain = again.findViewById(R.id.tv_greet_all);
        assertEquals(again.getString(R.string.str_greet_already), greetAgain.getText().toString());
        assertFalse(greetAgain.isEnabled());
    }
}
