/*
 * Shows one Unity interstitial ad and reports its end through AdInterstitialListener.
 * showInterstitialAd initialises the SDK with the game id from resources when needed, and
 * loadAndShow then loads the fixed placement and shows it. Every path that ends the attempt calls
 * onAdClosed: failed initialisation, failed load, failed show or a finished show. The caller can
 * therefore always carry on from that one callback.
 */
package com.zalsavik.robloxmakerfulskin21.ads;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.zalsavik.robloxmakerfulskin21.R;

public class UnityHelp {
    /**
     * Placement asked for in UnityAds.load; the ad shown is the one named by the ID the load
     * callback hands back.
     */
    private static final String INTERSTITIAL_PLACEMENT = "Interstitial_Android";
    private static UnityHelp instance;

    /**
     * Lazy singleton with no locking; the class has no instance fields, so any instance behaves
     * the same.
     */
    public static UnityHelp getInstance() {
        if (instance == null) {
            instance = new UnityHelp();
        }
        return instance;
    }

    // onAdClosed is called once the ad is closed, or when it cannot be shown
    public void showInterstitialAd(final Activity activity, final AdInterstitialListener listener) {
        // Once the SDK reports itself initialised, initialisation is skipped and the ad is loaded
        // directly.
        if (UnityAds.isInitialized()) {
            loadAndShow(activity, listener);
            return;
        }
        // The application context is passed rather than the Activity, and the third argument,
        // false, turns test mode off.
        UnityAds.initialize(activity.getApplicationContext(), activity.getString(R.string.unity_game_id), false,
                new IUnityAdsInitializationListener() {
                    @Override
                    public void onInitializationComplete() {
                        loadAndShow(activity, listener);
                    }

                    @Override
                    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                        // A failed initialisation is still reported as a closed ad, so the caller
                        // is not left waiting.
                        listener.onAdClosed();
                    }
                });
    }

    private void loadAndShow(final Activity activity, final AdInterstitialListener listener) {
        // The ad is loaded on every call; nothing here keeps a loaded ad between calls.
        UnityAds.load(INTERSTITIAL_PLACEMENT, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                UnityAds.show(activity, placementId, new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                        listener.onAdClosed();
                    }

                    // Start and click need no action, because only the end of the show matters to
                    // the caller.
                    @Override
                    public void onUnityAdsShowStart(String placementId) {
                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {
                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                        // The completion state is not checked, so the caller is told the same
                        // thing whatever it is.
                        listener.onAdClosed();
                    }
                });
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                listener.onAdClosed();
            }
        });
    }

    /**
     * One callback for success and failure alike, with no argument, so a caller cannot tell
     * whether an ad was actually seen.
     */
    public interface AdInterstitialListener {
        void onAdClosed();
    }
}
