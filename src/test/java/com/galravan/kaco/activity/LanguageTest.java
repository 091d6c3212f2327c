/*
 * Chooses Vietnamese through mine tab, settings and the language screen, then follows the restart
 * the choice causes. It checks that the restarted main screen labels the mine tab in that
 * language.
 */
package com.galravan.kaco.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Test
    public void aChosenLanguageShowsAfterTheRestart() {
        BackendServer backend = AppStart.backend();
        AppStart.signIn(backend);
        MainActivity main = AppStart.openMain();
        Host.click(main.findViewById(R.id.tab_main_mine));
        Host.click(main.findViewById(R.id.view_setting));
        Activity settings = AppStart.open(AppStart.nextStarted());
        Host.click(settings.findViewById(R.id.view_language_setting));
        Activity language = AppStart.open(AppStart.nextStarted());
        // Choosing a language starts one activity, and opening that one starts another; the second
        // is the restarted MainActivity, so both intents must be consumed in this order.
        Host.click(language.findViewById(R.id.language_VI));

        AppStart.open(AppStart.nextStarted());
        MainActivity restarted = AppStart.open(AppStart.nextStarted());
        // The tab is read as a TextView, so a change of the tab's view type breaks this cast.
        assertEquals("Tôi", ((TextView) restarted.findViewById(R.id.tab_main_mine)).getText().toString());
    }
}
