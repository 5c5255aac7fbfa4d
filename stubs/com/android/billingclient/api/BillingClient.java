// Stand-in for Google Play Billing, which no registry here serves: only the members that the app's BaseInappPurchase
// calls. No store is reached and nothing is paid: every purchase ends as cancelled by the buyer, unless a test's own
// call to letNextPurchaseThrough() lets the next one complete.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    private static boolean nextPurchasePaid;
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    // for tests only
    public static void letNextPurchaseThrough() {
        nextPurchasePaid = true;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    /**
     * Answers before returning, with a SkuDetails for any requested ID; Play Billing answers
     * later, for store products only.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new SkuDetails(sku));
        }
        responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details);
    }

    /**
     * Reports to onPurchasesUpdated before returning; Play Billing reports after the buyer leaves
     * the purchase screen.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = new BillingResult(nextPurchasePaid ? BillingResponseCode.OK : BillingResponseCode.USER_CANCELED);
        List<Purchase> purchases = nextPurchasePaid ? Collections.singletonList(new Purchase(params.skuDetails.getSku())) : null;
        nextPurchasePaid = false;
        listener.onPurchasesUpdated(result, purchases);
        return new BillingResult(BillingResponseCode.OK);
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
}
