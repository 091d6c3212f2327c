/*
 * Buys recharge beans from the quick sheet reached through the match filter and checks where the
 * result goes. The first tap on recharge shows the first-recharge dialog, whose action opens the
 * quick sheet; buying product 0 must update that same sheet's balance to 160. After dismissing it,
 * a second tap opens the sheet directly and it must show 160 too while the account still holds
 * 160, so the purchase isn't credited again. Dialogs are found by their fragment tags through
 * dialog.
 */
package com.galravan.kaco.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class QuickRechargeTest {

    @Test
    public void aPaidPurchaseGoesToTheSheetThatMadeItAndASecondSheetSendsNothing() {
        BackendServer backend = AppStart.backend();
        Store.Account me = AppStart.signIn(backend);
        MainActivity main = AppStart.openMain();
        Host.click(main.findViewById(R.id.iv_match_filter));
        // Waits for both the dialog and its recharge view, since the dialog can be present before
        // its content is.
        Host.waitFor("the match filter", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_recharge) != null);
        View recharge = ShadowDialog.getLatestDialog().findViewById(R.id.tv_recharge);
        // a new user is offered the first recharge, whose button opens the quick sheet
        Host.click(recharge);
        Host.waitFor("the first-recharge dialog", () -> dialog(main, "FirstRechargeDialog") != null);
        Host.click(dialog(main, "FirstRechargeDialog").requireView().findViewById(R.id.tv_first_recharge_action));
        Host.waitFor("the quick sheet", () -> dialog(main, "RechargeFastDialogFragment") != null);
        DialogFragment sheet = dialog(main, "RechargeFastDialogFragment");
        RecyclerView products = sheet.requireView().findViewById(R.id.rv_list);
        // The list fills after the billing products load; position 0 must be bound before its row
        // is clicked.
        AppStart.waitForProducts(products);
        Host.click(products.findViewHolderForAdapterPosition(0).itemView);
        Host.waitFor("the purchase", () -> BillingClient.payStandInPurchase() != null);
        // 160 is the balance expected after buying product 0; the same figure is checked on the
        // second sheet and on the account.
        Host.waitFor("the recharged balance", () -> "160".contentEquals(((TextView) sheet.requireView().findViewById(R.id.tv_wallet_num)).getText()));
        sheet.dismiss();

        // the user has recharged: the button opens the sheet straight away
        Host.click(recharge);
        Host.waitFor("a second sheet", () -> dialog(main, "RechargeFastDialogFragment") != null);
        DialogFragment second = dialog(main, "RechargeFastDialogFragment");
        Host.waitFor("its balance", () -> "160".contentEquals(((TextView) second.requireView().findViewById(R.id.tv_wallet_num)).getText()));
        // Still 160 after the second sheet opens: no further credit was made.
        assertEquals(160, me.beans);
    }

    /**
     * Looks the fragment up by tag in main's support fragment manager; null while none with that
     * tag is added, and the cast fails if the tag belongs to a fragment that isn't a
     * DialogFragment.
     */
    private static DialogFragment dialog(MainActivity main, String tag) {
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
