/*
 * Opens the mine tab of a signed-in session and walks its entries. The wallet entry must open
 * MyWalletActivity with the balance set on the account. Each further entry is clicked on the main
 * screen in turn and must open its matching screen, which must not finish right away.
 */
package com.galravan.kaco.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    @Test
    public void mineTabEntriesOpenTheirScreensWithWhatTheyLoad() {
        BackendServer backend = AppStart.backend();
        Store.Account me = AppStart.signIn(backend);
        // Set after signIn but before the main screen opens, so the wallet load reads 123.
        me.beans = 123;
        MainActivity main = AppStart.openMain();
        Host.click(main.findViewById(R.id.tab_main_mine));

        Host.click(main.findViewById(R.id.ll_my_wallet));
        Activity wallet = AppStart.open(AppStart.nextStarted());
        assertEquals(MyWalletActivity.class, wallet.getClass());
        Host.waitFor("the balance", () -> "123".contentEquals(((TextView) wallet.findViewById(R.id.tv_wallet_num)).getText()));

        // entries and screens are parallel: entry i must open screens[i], so both keep the same
        // order and length; for i = 0 the test clicks ll_my_income and expects MyIncomeActivity.
        int[] entries = {R.id.ll_my_income, R.id.iv_edit_profile, R.id.view_my_chat_price, R.id.view_my_photo,
                R.id.view_my_level, R.id.view_my_experience_card, R.id.ll_likes};
        Class<?>[] screens = {MyIncomeActivity.class, EditUserProfileActivity.class, MyChatPriceActivity.class,
                MyAlbumActivity.class, MyLevelActivity.class, CallExperienceCardActivity.class, UserRelationActivity.class};
        for (int i = 0; i < entries.length; i++) {
            Host.click(main.findViewById(entries[i]));
            Activity screen = AppStart.open(AppStart.nextStarted());
            assertEquals(screens[i], screen.getClass());
            // A screen that finishes at once, for example after a failed load, would still match
            // its class; this check catches that.
            assertFalse(screen.isFinishing());
        }
    }
}
