/*
 * Shows a gender choice screen with a blue action bar, a "Select Gender." toast and a banner ad,
 * and opens the scan screen when either gender image is tapped. Both images lead to the same
 * screen and pass no data, so the choice does not change what follows.
 */
package com.syvinia.fingerbodytemperatureprank;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class GenderAct extends ActionBarActivity {
    ImageView mal, femal;

    private InterstitialAd interstitial;
    AdView adView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newrl);

        mal = (ImageView) findViewById(R.id.male);
        femal = (ImageView) findViewById(R.id.female);

        // Each setup step has its own try with an empty catch, so a failure in the action bar,
        // toast or ad skips only that step and the screen still loads.
        try {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setBackgroundDrawable(new ColorDrawable(Color
                    .parseColor("#1775FF")));
        } catch (Exception e) {
        }

        try {
            Toast.makeText(getApplicationContext(), "Select Gender.", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
        }

        try {
            adView = (AdView)this.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } catch (Exception e) {
        }

        // Both listeners start MainActivity with no extras. This screen is not finished, so
        // pressing back from the scan screen returns here.
        mal.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    Intent i = new Intent(GenderAct.this, MainActivity.class);
                    startActivity(i);
                } catch (Exception e) {
                }
            }
        });

        femal.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    Intent i = new Intent(GenderAct.this, MainActivity.class);
                    startActivity(i);
                } catch (Exception e) {
                }
            }
        });


    }

}
