/*
 * Keeps one boolean per product ID in the private preferences file inapp_purchase. An ID never
 * written reads as false. apply updates the in-memory value at once and saves to disk in the
 * background.
 */
package com.zalsavik.robloxmakerfulskin21.inapp;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPre {
    private static final String PREF_NAME = "inapp_purchase";

    private static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getPurchaseItemValueFromPref(Context context, String productId) {
        return getPref(context).getBoolean(productId, false);
    }

    public static void setPurchaseItemValueToPref(Context context, String productId, boolean value) {
        getPref(context).edit().putBoolean(productId, value).apply();
    }
}
