// Stand-in for Google Play Billing Library 4.0 com.android.billingclient.api.BillingClient (Google
// Play can't be had here). Connecting always succeeds. The product details come from Google Play's
// product catalogue, which the backend stand-in plays (backend.WalletEndpoints, at the app's "url"
// setting under play/): the products it sells. A purchase flow shows no Play screen and ends at once
// with the purchase unpaid (PENDING); only a test's own call to payStandInPurchase makes it paid, and
// the listener then gets it as PURCHASED, as Play reports a pending payment that completed.
// Callbacks run on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mmkv.MMKV;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class BillingClient {

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
    }

    public @interface SkuType {
        String INAPP = "inapp";
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** The last unpaid purchase and the listener of the client that made it. */
    private static Purchase unpaid;
    private static PurchasesUpdatedListener unpaidListener;

    /**
     * Stand-in hook, not part of the real library: the buyer pays the last unpaid purchase. The
     * listener of the client that made it gets it as PURCHASED; returns it (null when none is unpaid).
     */
    public static synchronized Purchase payStandInPurchase() {
        if (unpaid == null) {
            return null;
        }
        Purchase paid = new Purchase(unpaid, Purchase.PurchaseState.PURCHASED);
        PurchasesUpdatedListener listener = unpaidListener;
        unpaid = null;
        post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(paid)));
        return paid;
    }

    private final PurchasesUpdatedListener listener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    /** Asks the product catalogue for the products' details, off the main thread. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        new Thread(() -> {
            List<SkuDetails> details = new ArrayList<>();
            BillingResult result = new BillingResult(BillingResponseCode.OK, "");
            try {
                URL url = new URL(MMKV.defaultMMKV().decodeString("url", "") + "play/skuDetails?skus="
                        + URLEncoder.encode(String.join(",", params.getSkusList()), "UTF-8"));
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        body.write(buf, 0, n);
                    }
                }
                JSONArray list = new JSONArray(new String(body.toByteArray(), StandardCharsets.UTF_8));
                for (int i = 0; i < list.length(); i++) {
                    details.add(new SkuDetails(list.getJSONObject(i).toString()));
                }
            } catch (Exception e) {
                result = new BillingResult(BillingResponseCode.SERVICE_UNAVAILABLE, String.valueOf(e));
            }
            BillingResult answer = result;
            post(() -> detailsListener.onSkuDetailsResponse(answer, details));
        }, "billing-stand-in").start();
    }

    /** Buys the product the params name: the purchase comes back unpaid (see the top). */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return new BillingResult(BillingResponseCode.SERVICE_UNAVAILABLE, "not connected");
        }
        Purchase purchase = new Purchase("GPA.stand-in-" + UUID.randomUUID(), UUID.randomUUID().toString(),
                activity.getPackageName(), params.skuDetails.getSku(), Purchase.PurchaseState.PENDING);
        synchronized (BillingClient.class) {
            unpaid = purchase;
            unpaidListener = listener;
        }
        post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(purchase)));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        post(() -> consumeListener.onConsumeResponse(new BillingResult(BillingResponseCode.OK, ""), params.getPurchaseToken()));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
