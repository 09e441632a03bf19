package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

/**
 * Stand-in for the StartApp ad SDK's interstitial. It has no ad to show, so showAd answers
 * adNotDisplayed at once and each flow goes on; the lifecycle calls do nothing.
 */
public class StartAppAd extends Ad {

    public StartAppAd(Context context) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onBackPressed() {
    }

    public void showAd(AdDisplayListener listener) {
        listener.adNotDisplayed(this);
    }
}
