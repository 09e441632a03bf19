package com.startapp.android.publish.adsCommon;

/**
 * Stand-in for the StartApp ad SDK's ad type: the app only hands it to its display listeners.
 */
public class Ad {
}
