/*
 * Stand-in for Google's ads library (see InterstitialAd): the callbacks this app overrides, never
 * called, since no ad ever loads.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
