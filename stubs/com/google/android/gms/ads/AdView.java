// Stand-in for the ad service: a banner view that shows no ad. It is not the real library.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** There is no ad server: the banner stays empty. */
    public void loadAd(AdRequest request) {
    }
}
