/*
 * Shows one of ten result images, chosen by a counter kept in default shared preferences under
 * "respos". It then advances and saves the counter, so each visit shows the next image in the
 * cycle. It also loads a banner ad and an interstitial that appears as soon as it loads. The share
 * button re-encodes the shown image as a JPEG file on external storage and offers it through a
 * share chooser. The drawable id chosen in onCreate is kept in finalres, which links the image
 * selection to the share handler.
 */
package com.syvinia.fingerbodytemperatureprank;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ResultAct extends ActionBarActivity{

    ImageView result;
    AdView adView;
    Button shareimg;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    File f;
    /**
     * count is the cycle position read from preferences. finalres is the drawable id of the shown
     * image and is set before any click can reach the share handler.
     */
    int count=0,finalres;

    InterstitialAd interstitial ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result);

        result = (ImageView) findViewById(R.id.imgres);
        shareimg = (Button) findViewById(R.id.share);

        try {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setBackgroundDrawable(new ColorDrawable(Color
                    .parseColor("#1775FF")));
        } catch (Exception e) {
        }


        try {
            adView = (AdView)this.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } catch (Exception e) {
        }


        //Interstitial
        try {
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);
        } catch (Exception e) {
        }
        // The interstitial is shown as soon as it finishes loading, with no user action needed.
        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });

        try {
            // On first run the key is absent and the default gives 0. If reading fails, count also
            // stays 0, so res2 is shown.
            pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            editor = pref.edit();
            count =pref.getInt("respos", 0);

        } catch (Exception e1) {
        }

        shareimg.setOnClickListener(new View.OnClickListener() {

            @SuppressWarnings("unused")
            @Override
            public void onClick(View v) {

                try {
                    // finalres was set in onCreate from the stored counter. The image is
                    // re-encoded as JPEG at quality 40 and overwrites one fixed file on external
                    // storage. If that fails, nothing is shared, so no stale or missing file is sent.
                    Bitmap largeIcon=BitmapFactory.decodeResource(getResources(), finalres);
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    largeIcon.compress(Bitmap.CompressFormat.JPEG, 40, bytes);
                    f = new File(Environment.getExternalStorageDirectory()
                            + File.separator + "bodytemptest.jpg");
                    // If the file already exists, the stream below truncates it, so each share
                    // replaces the previous image.
                    f.createNewFile();
                    FileOutputStream fo = new FileOutputStream(f);
                    fo.write(bytes.toByteArray());
                    fo.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

                try {
                    // Share image
                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("image/jpeg");

                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Body Temperature");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Body Temperature");
                    // This path must match the one written above, or the chooser would be sent a
                    // different file.
                    String imagePath = Environment.getExternalStorageDirectory()+File.separator+"bodytemptest.jpg";
                    File imageFileToShare = new File(imagePath);
                    // A file Uri pointing at external storage is passed so the receiving app can
                    // read the JPEG.
                    Uri uri = Uri.fromFile(imageFileToShare);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(shareIntent, "Share Image"));
                } catch (Exception e) {
                }
            }
        });




        try{
            // Mapping: 0→res2, 1→res3 … 8→res10, 9→res1. Any other value starts the cycle over:
            // count is reset to 0 and res2 is shown. Example: stored 9 shows res1 and saves 10.
            // The next visit shows res2 and saves 1, and the one after that shows res3.
            if(count==0){
                result.setImageResource(R.drawable.res2);
                finalres = R.drawable.res2 ;
            }else if(count==1){
                result.setImageResource(R.drawable.res3);
                finalres = R.drawable.res3 ;
            }else if(count==2){
                result.setImageResource(R.drawable.res4);
                finalres = R.drawable.res4 ;
            }else if(count==3){
                result.setImageResource(R.drawable.res5);
                finalres = R.drawable.res5 ;
            }else if(count==4){
                result.setImageResource(R.drawable.res6);
                finalres = R.drawable.res6 ;
            }else if(count==5){
                result.setImageResource(R.drawable.res7);
                finalres = R.drawable.res7 ;
            }else if(count==6){
                result.setImageResource(R.drawable.res8);
                finalres = R.drawable.res8 ;
            }else if(count==7){
                result.setImageResource(R.drawable.res9);
                finalres = R.drawable.res9 ;
            }else if(count==8){
                result.setImageResource(R.drawable.res10);
                finalres = R.drawable.res10 ;
            }else if(count==9){
                result.setImageResource(R.drawable.res1);
                finalres = R.drawable.res1 ;
            }else{
                // Resetting here means the increment below saves 1, so an unexpected stored value
                // restarts the cycle at res2.
                count=0;
                result.setImageResource(R.drawable.res2);
                finalres = R.drawable.res2 ;
            }
        }catch (Exception e) {
        }
        // Runs after the mapping even if it threw, so the stored position always moves forward by
        // one.
        count++;
        editor.putInt("respos",count);
        // commit writes synchronously before onCreate returns, so the next visit reads the updated
        // value.
        editor.commit();
    }


    //Interstitial
    public void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen. The scan screen finished itself before opening this one, so the
        // user returns to the gender screen.
        super.onBackPressed();
        finish();
    }

}
