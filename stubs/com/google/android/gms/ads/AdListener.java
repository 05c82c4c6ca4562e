/*
 * Stand-in for the ad SDK's ad listener base class.
 */
package com.google.android.gms.ads;

public class AdListener {
    /** Runs when the ad closes. */
    public void onAdClosed() {
    }
}
