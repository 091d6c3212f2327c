// Stand-in for Google Play Billing Library 4.0 com.android.billingclient.api.ConsumeResponseListener (see BillingClient).
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult result, String purchaseToken);
}
