/*
 * Stand-in for the ad SDK's mediation adapter class. The app only names it as the key of its
 * request extras.
 */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
