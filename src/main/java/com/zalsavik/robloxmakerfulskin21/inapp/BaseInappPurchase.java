/*
 * Sells the one-time products iap.robuxxxx.1 to .3 through Play Billing and records each completed
 * purchase as a flag in MySharedPre. The constructor builds the client with this object as its
 * purchase listener and starts the connection. paymentInapp looks up one product's details and
 * opens the purchase screen. The result then arrives in onPurchasesUpdated, which writes true for
 * every product of each purchased Purchase; the flags are read back with
 * MySharedPre.getPurchaseItemValueFromPref.
 */
package com.zalsavik.robloxmakerfulskin21.inapp;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.Collections;
import java.util.List;

public class BaseInappPurchase implements PurchasesUpdatedListener {
    /**
     * Product IDs are this prefix plus index + 1, so index 2 gives iap.robuxxxx.3.
     */
    private static final String PRODUCT_PREFIX = "iap.robuxxxx.";
    private final Activity activity;
    private final BillingClient billingClient;

    public BaseInappPurchase(Activity activity) {
        this.activity = activity;
        // setListener(this) routes every purchase result from launchBillingFlow to
        // onPurchasesUpdated below.
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    // buys iap.robuxxxx.1, .2 or .3 for index 0, 1 or 2
    public void paymentInapp(int index) {
        // Asks for exactly one product, of the one-time INAPP type.
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(PRODUCT_PREFIX + (index + 1)))
                .setType(BillingClient.SkuType.INAPP)
                .build();
        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                // The purchase screen opens only if the query succeeded and returned at least one
                // product; otherwise the call ends with no callback to anyone.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                        && skuDetailsList != null && !skuDetailsList.isEmpty()) {
                    // The first entry is the only product that was asked for.
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
                    billingClient.launchBillingFlow(activity, flowParams);
                }
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A cancelled or failed purchase, or a null list, records nothing.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // Only the PURCHASED state is recorded; any other state, such as pending, is skipped.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                // Every product in the purchase gets its flag; buying the same product again only
                // writes true again.
                for (String productId : purchase.getSkus()) {
                    MySharedPre.setPurchaseItemValueToPref(activity, productId, true);
                }
            }
        }
    }
}
