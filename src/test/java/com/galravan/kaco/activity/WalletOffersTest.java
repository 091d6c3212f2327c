/*
 * Checks the wallet's timed offers for a new account whose age is set through me.createdAt in the
 * backend store. While the account is one minute short of a day old, the first-recharge panel, its
 * countdown and the banner's FirstRechargeDialog show. The account is then aged past a day and the
 * main looper advanced 60 s, after which the discount panel and LimitDiscountDialog replace them.
 * banner() waits for the banner's first page, and dialog() finds a DialogFragment by tag.
 */
package com.galravan.kaco.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;
import com.galravan.kaco.common.widgets.bgabanner.BGABanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class WalletOffersTest {

    @Test
    public void aNewUserGetsTheFirstRechargeOfferThenTheDiscountWhenItsCountdownEnds() {
        BackendServer backend = AppStart.backend();
        Store.Account me = AppStart.signIn(backend);
        // signed up nearly a day ago: a minute of the first-recharge offer is left
        me.createdAt = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1) + 60_000;
        MainActivity main = AppStart.openMain();
        Host.click(main.findViewById(R.id.tab_main_mine));
        Host.click(main.findViewById(R.id.ll_my_wallet));
        MyWalletActivity wallet = AppStart.open(AppStart.nextStarted());
        Host.waitFor("the first-recharge panel", () -> wallet.findViewById(R.id.view_inset_first_recharge_panel).isShown());
        assertTrue(wallet.findViewById(R.id.inset_first_recharge_countdown_panel).isShown());
        // Tapping the banner page opens the dialog of whichever offer is running.
        Host.click(banner(wallet));
        Host.waitFor("the first-recharge dialog", () -> dialog(wallet, "FirstRechargeDialog") != null);
        Host.click(dialog(wallet, "FirstRechargeDialog").requireView().findViewById(R.id.tv_first_recharge_action));

        // One more minute back makes the account a full day old as the backend sees it, so the
        // first-recharge offer no longer applies.
        me.createdAt -= 60_000;
        // Sixty virtual seconds on the main looper let the app's countdown run out and reload the
        // panels.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        Host.waitFor("the discount panel", () -> wallet.findViewById(R.id.view_inset_discount_panel).isShown());
        assertFalse(wallet.findViewById(R.id.view_inset_first_recharge_panel).isShown());
        assertTrue(wallet.findViewById(R.id.inset_discount_countdown_panel).isShown());
        Host.click(banner(wallet));
        Host.waitFor("the discount dialog", () -> dialog(wallet, "LimitDiscountDialog") != null);
    }

    /** The wallet's banner: it advertises the running offer. */
    private static View banner(MyWalletActivity wallet) {
        BGABanner banner = wallet.findViewById(R.id.bga_banner);
        // Banner pages are added only after the data loads, so the wait ensures child 0 exists
        // before it is returned.
        Host.waitFor("the banner", () -> banner.getViewPager().getChildCount() > 0);
        return banner.getViewPager().getChildAt(0);
    }

    private static DialogFragment dialog(MyWalletActivity wallet, String tag) {
        // Null until a fragment with this tag is added, which the waits rely on.
        return (DialogFragment) wallet.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
