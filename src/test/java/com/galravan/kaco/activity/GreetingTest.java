/*
 * Runs the greeting flow end to end against an in-process backend. A signed-in female account and
 * two male accounts are put in the backend store, and the mine tab's greeting panel opens
 * GreetingActivity, whose greet-all button is pressed. The test checks the success toast and that
 * each man's IM inbox holds a message whose content equals the words the screen showed. A second
 * visit the same day, after the mine tab reloads, must show the already-greeted text with the
 * button disabled.
 */
package com.galravan.kaco.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;
import com.galravan.kaco.common.utils.SessionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class GreetingTest {

    @Test
    public void greetAllGreetsEachListedUserOnceADay() {
        BackendServer backend = AppStart.backend();
        Store.Account me = AppStart.signIn(backend);
        // Set before openMain, so whatever the main screen loads when it opens already sees this
        // value.
        me.sex = "Female";
        List<Store.Account> men = new ArrayList<>();
        for (String name : new String[] {"Leo", "Sam"}) {
            Store.Account man = backend.store.newAccount();
            man.nickname = name;
            man.sex = "Male";
            men.add(man);
        }
        MainActivity main = AppStart.openMain();
        Host.click(main.findViewById(R.id.tab_main_mine));
        Host.waitFor("the greeting entry", () -> main.findViewById(R.id.view_greeting_panel).isShown());

        Host.click(main.findViewById(R.id.view_greeting_panel));
        GreetingActivity greeting = AppStart.open(AppStart.nextStarted());
        TextView greetAll = greeting.findViewById(R.id.tv_greet_all);
        // The words are read only after greet-all is enabled, so they are the loaded text that
        // each inbox check below compares against.
        Host.waitFor("the words and users", greetAll::isEnabled);
        String words = ((TextView) greeting.findViewById(R.id.tv_words)).getText().toString();
        Host.click(greetAll);
        Host.waitFor("the success message", () -> greeting.getString(R.string.str_greet_success_tip).equals(ShadowToast.getTextOfLatestToast()));
        for (Store.Account man : men) {
            Host.waitFor("the greeting in " + man.nickname + "'s inbox", () -> {
                // The inbox is read while holding the store's monitor, so the check doesn't
                // interleave with backend writes made under the same lock.
                synchronized (backend.store) {
                    return backend.store.imInbox(man.userId).stream().anyMatch(m -> words.equals(m.content.getString("content")));
                }
            });
        }

        // a second visit the same day, after the mine tab reloads
        greeting.finish();
        // Leaving the mine tab and coming back makes it load again; the wait below holds until the
        // reloaded session user reports isGreet.
        Host.click(main.findViewById(R.id.tab_main_match));
        Host.click(main.findViewById(R.id.tab_main_mine));
        Host.waitFor("the reloaded user info", () -> SessionUtils.INSTANCE.getCurrentUserInfo().isGreet());
        Host.click(main.findViewById(R.id.view_greeting_panel));
        GreetingActivity again = AppStart.open(AppStart.nextStarted());
        TextView greetAgain = again.findViewById(R.id.tv_greet_all);
        // Both the label and the disabled state are checked, so a reopened screen that merely
        // looks done but can still send fails.
        assertEquals(again.getString(R.string.str_greet_already), greetAgain.getText().toString());
        assertFalse(greetAgain.isEnabled());
    }
}
