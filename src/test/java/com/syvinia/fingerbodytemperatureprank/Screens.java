/*
 * Reaches each screen the way the app does, starting from the launcher intent and following the
 * intents each screen starts, and feeds screens touches and main-looper time. The helpers chain:
 * result() runs scan(), which runs launch().
 */
package com.syvinia.fingerbodytemperatureprank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Opens the screens as the app does: from the launcher, through each screen's own start. */
final class Screens {
    private Screens() {
    }

    /**
     * Finds the launcher activity through the package manager; the cast fails if it is not
     * GenderAct. setup() takes the activity through create, start and resume.
     */
    static GenderAct launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return (GenderAct) Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /** Opens the screen that {@code from} started last, checking that it is {@code screen}. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Takes the next started intent off the queue; if no intent was started, this is null and
        // the next line throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static MainActivity scan() throws ClassNotFoundException {
        GenderAct gender = launch();
        gender.findViewById(R.id.male).performClick();
        return next(gender, MainActivity.class);
    }

    static ResultAct result() throws ClassNotFoundException {
        MainActivity scan = scan();
        touch(scan.findViewById(R.id.fingerscan), MotionEvent.ACTION_DOWN);
        // Five seconds of looper time outlasts the scan, so the result intent is queued by the
        // time next() looks for it.
        idle(5);
        return next(scan, ResultAct.class);
    }

    static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    static void idle(int seconds) {
        // Advances the main looper's clock, running every task that falls due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
