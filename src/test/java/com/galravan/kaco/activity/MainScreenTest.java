/*
 * Starts from a stored session with call permissions granted, so the launch goes straight to
 * MainActivity, and waits for the IM connection. Each tab is then checked for what it loads: the
 * match tab's tag cloud shows the one other user, the finder tab's pager has three pages, the
 * message tab shows the conversation list and hides the cloud, and the mine tab shows the
 * nickname. A second MainActivity opened with TARGET_INDEX 2 must start on the message tab.
 */
package com.galravan.kaco.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;
import com.moxun.tagcloudlib.view.TagCloudView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void storedSessionOpensTheMainScreenWhoseTabsShowWhatTheyLoad() {
        BackendServer backend = AppStart.backend();
        Store.Account other = backend.store.newAccount();
        other.nickname = "Mia";
        other.sex = "Female";
        // Mia is the only account besides the signed-in one and has an open session; the cloud is
        // then expected to hold exactly one child.
        backend.store.openSession(other);
        AppStart.signIn(backend);
        AppStart.grantCallPermissions();

        AppStart.launch();
        Intent next = AppStart.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Host.waitFor("the IM connection", AppStart::imConnected);

        MainActivity main = AppStart.open(next);
        TagCloudView users = main.findViewById(R.id.tagCloudView);
        // Waits because the cloud fills after a load; a count of 1 also shows the signed-in user
        // isn't listed.
        Host.waitFor("the match tab's users", () -> users.getChildCount() == 1);

        Host.click(main.findViewById(R.id.tab_main_finder));
        ViewPager finderTabs = main.findViewById(R.id.view_pager);
        assertEquals(3, finderTabs.getAdapter().getCount());

        Host.click(main.findViewById(R.id.tab_main_message));
        assertTrue(main.findViewById(R.id.rv_conversation).isShown());
        assertFalse(users.isShown());

        Host.click(main.findViewById(R.id.tab_main_mine));
        // "Tester" isn't set in this test, so it comes from the account signIn makes.
        Host.waitFor("the profile summary", () -> "Tester".contentEquals(((TextView) main.findViewById(R.id.tvNickName)).getText()));

        // the tab asked for in the intent
        Intent toMessages = new Intent(main, MainActivity.class).putExtra("TARGET_INDEX", 2);
        MainActivity second = AppStart.open(toMessages);
        assertTrue(second.findViewById(R.id.rv_conversation).isShown());
    }
}
