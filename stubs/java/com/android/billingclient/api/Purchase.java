// Stand-in for Google Play Billing Library 4.0 com.android.billingclient.api.Purchase (see BillingClient).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Holds one purchase of a single SKU, with its order id, token, package and state.
 */
public class Purchase {

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String orderId;
    private final String purchaseToken;
    private final String packageName;
    private final String sku;
    /**
     * Stamped at each construction, so the copy made in another state gets a new time.
     */
    private final long purchaseTime = System.currentTimeMillis();
    private final int purchaseState;

    Purchase(String orderId, String purchaseToken, String packageName, String sku, int purchaseState) {
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.packageName = packageName;
        this.sku = sku;
        this.purchaseState = purchaseState;
    }

    /** The same purchase in another state. */
    Purchase(Purchase purchase, int purchaseState) {
        this(purchase.orderId, purchase.purchaseToken, purchase.packageName, purchase.sku, purchaseState);
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getPackageName() {
        return packageName;
    }

    public ArrayList<String> getSkus() {
        return new ArrayList<>(Collections.singletonList(sku));
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    /** Google Play's signature of the purchase data; the stand-in signs nothing. */
    public String getSignature() {
        return "";
    }
}
