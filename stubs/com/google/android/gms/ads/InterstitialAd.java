/*
 * Stand-in for Google's ads library, which is not served here and whose ad service is not
 * rebuilt: only the members this app calls, and no ad ever loads.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    /**
     * Does nothing and never calls the listener, unlike the real class, which fetches an ad and
     * reports the outcome to the listener.
     */
    public void loadAd(AdRequest request) {
    }

    /**
     * Always false here; the real method returns true once an ad has loaded.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
