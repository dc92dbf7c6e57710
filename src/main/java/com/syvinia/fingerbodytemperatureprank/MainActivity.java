/*
 * Imitates a finger scan. Touching the pad image hides the static pad and meter images, shows
 * animated ones, vibrates briefly and starts two frame animations. A delayed poll then watches the
 * scan animation. When it reaches its last frame, the poll finishes this screen and opens
 * ResultAct. Lifting the finger stops both animations and restores the static images. If the
 * result screen has not been opened, it also shows a hint toast. The touch listener and the poll
 * share frameAnimation, count and result, so the listener must have started the animations before
 * either the poll or the lift handling uses them.
 */
package com.syvinia.fingerbodytemperatureprank;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends ActionBarActivity {

    private static Animation RightSwipe = null;
    private Animation mAnimation;

    private ImageView mScanner,fscan,rt,fscanbg,tmb,tma;
    private Animation tmanim;
    AdView adView;
    /**
     * Number of poll checks that found the last frame. Only the first one opens the result, and
     * nothing in this screen resets it.
     */
    int count=0 ;
    /**
     * Cleared each time a check is scheduled and set only when ResultAct is launched. The lift
     * handler reads it to decide whether to show the hint.
     */
    boolean result=false;
    AnimationDrawable frameAnimation,meteranim;

    RelativeLayout rl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first);



        fscan = (ImageView) findViewById(R.id.fingerscananim);
        fscanbg = (ImageView) findViewById(R.id.fingerscan);
        rl = (RelativeLayout) findViewById(R.id.rla);
        tmb = (ImageView) findViewById(R.id.tm1);
        tma = (ImageView) findViewById(R.id.tm2);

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


        fscanbg.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Down falls through to the move case and returns true. Without that, Android
                // would send no further move or up events for this gesture.
                boolean handled = false;

                int eid = event.getAction();

                switch (eid) {
                    case MotionEvent.ACTION_DOWN:
                        try {
                            fscanbg.setVisibility(View.GONE);
                            fscan.setVisibility(View.VISIBLE);
                            tmb.setVisibility(View.GONE);
                            tma.setVisibility(View.VISIBLE);

                            // Vibrates for 200 ms on touch down only. A failure here is swallowed,
                            // but the case still falls through to start the animations.
                            Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                            v1.vibrate(200);


                        } catch (Exception e) {
                        }
                // The down case has no break, so this block also runs on the initial touch.
                case MotionEvent.ACTION_MOVE: // The finger wander
                    fscanbg.setVisibility(View.GONE);
                    fscan.setVisibility(View.VISIBLE);
                    tmb.setVisibility(View.GONE);
                    tma.setVisibility(View.VISIBLE);

                    fscan.setBackgroundResource(R.drawable.fullanim);
                    tma.setBackgroundResource(R.drawable.tmeteanim);

                    // The fullanim and tmeteanim resources must be animation-list drawables for
                    // these casts to work.
                    frameAnimation = (AnimationDrawable) fscan.getBackground();
                    frameAnimation.start();
                    meteranim = (AnimationDrawable) tma.getBackground();
                    meteranim.start();
                    // Every move event schedules another poll. The count guard keeps the result
                    // from opening more than once.
                    checkIfAnimationDone(frameAnimation);

                    handled = true;
                    break;
                case MotionEvent.ACTION_UP: // Finger has lifted
                    // Stopping makes any pending poll that has not reached the last frame end
                    // without rescheduling, because it checks isRunning.
                    frameAnimation.stop();
                    meteranim.stop();
                    fscanbg.setVisibility(View.VISIBLE);
                    tmb.setVisibility(View.VISIBLE);
                    fscan.setVisibility(View.GONE);
                    tma.setVisibility(View.GONE);
                    if(result==false){
                        Toast.makeText(getApplicationContext(), "Scan Finger Properly", 2000).show();
                    }
                    break;
            }
                return handled;

            }
        });



    }

    //Frame Animation
    private void checkIfAnimationDone(AnimationDrawable anim){
        // Polls every 300 ms by re-posting itself until the drawable's current frame is its last
        // frame, or until the animation was stopped (finger lifted) or replaced (finger moved).
        // The check compares frame instances, not indexes.
        final AnimationDrawable a = anim;
        int timeBetweenChecks =300;
        try {
            // The handler is bound to the calling thread's looper, here the UI thread, so the view
            // changes in run happen on that thread.
            Handler h = new Handler();
            h.postDelayed(new Runnable(){
                public void run(){
                    if (a.getCurrent() != a.getFrame(a.getNumberOfFrames() - 1)) {
                        if (a.isRunning())
                            checkIfAnimationDone(a);
                    } else{
                        count++;
                        if(count==1){
                            frameAnimation.stop();
                            fscan.setVisibility(View.GONE);
                            finish();
                            // This screen is finished before the result opens, so back from the
                            // result skips the scan screen.
                            Intent i = new Intent(MainActivity.this, ResultAct.class);
                            startActivity(i);
                            result=true;
                        }
                    }
                }
            }, timeBetweenChecks);
            result=false;
        } catch (Exception e) {
        }
    }
}
