/*
 * Buys the first listed product from the wallet and checks the unpaid and paid states.
 * BillingClient.payStandInPurchase returns the purchase once the app has started it and pays it.
 * The checks just after that call still see the unpaid state: no toast, and a balance of 0 on the
 * server and on screen. Once the payment is processed the wallet shows 160.
 */
package com.galravan.kaco.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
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
public class WalletPurchaseTest {

    @Test
    public void aPurchaseOfAListedProductStaysUnpaidAndChangesNothingUntilPaid() {
        BackendServer backend = AppStart.backend();
        Store.Account me = AppStart.signIn(backend);
        MainActivity main = AppStart.openMain();
        Host.click(main.findViewById(R.id.tab_main_mine));
        Host.click(main.findViewById(R.id.ll_my_wallet));
        MyWalletActivity wallet = AppStart.open(AppStart.nextStarted());
        RecyclerView products = wallet.findViewById(R.id.rv_list);
        // Products load asynchronously, so the first row's holder exists only after this wait.
        AppStart.waitForProducts(products);
        Host.click(products.findViewHolderForAdapterPosition(0).itemView);

        // the unpaid purchase has gone through the app by the time the buyer pays it
        Purchase[] paid = new Purchase[1];
        // Polls until a purchase is there to pay; the one-element array carries it out of the
        // lambda, which cannot assign a local.
        Host.waitFor("the purchase", () -> (paid[0] = BillingClient.payStandInPurchase()) != null);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0, me.beans);
        assertEquals("0", ((TextView) wallet.findViewById(R.id.tv_wallet_num)).getText().toString());
        // Position 0 is the 60-diamond product.
        assertEquals("kaco_diamond_60", paid[0].getSkus().get(0));
        // 60 diamonds and the first-recharge bag's 100
        Host.waitFor("the paid recharge", () -> "160".contentEquals(((TextView) wallet.findViewById(R.id.tv_wallet_num)).getText()));
        assertEquals(160, me.beans);
    }
}
