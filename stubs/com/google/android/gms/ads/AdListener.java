// Stand-in for the ad service: the callbacks that the app overrides. It is not the real library.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
