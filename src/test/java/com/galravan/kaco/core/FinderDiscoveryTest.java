/*
 * Checks that tapping the finder tab's video call button, while no card is shown, starts no
 * activity: the application shadow's next started activity stays null right after the click.
 */
package com.galravan.kaco.core;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;
import com.galravan.kaco.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FinderDiscoveryTest {

    @Test
    public void theVideoCallButtonDoesNothingWhileNoCardIsShown() {
        AppStart.signIn(AppStart.backend());
        MainActivity main = AppStart.openMain();
        Host.click(main.findViewById(R.id.tab_main_finder));
        Host.click(main.findViewById(R.id.iv_video_call));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
