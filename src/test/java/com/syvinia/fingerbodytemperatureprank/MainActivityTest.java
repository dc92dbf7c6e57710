/*
 * Drives the finger-scan screen with touch events and main-looper time. Holding the pad vibrates,
 * shows the scan animation and leads to the result screen once the scan ends. Lifting early shows
 * a toast, restores the idle views and leaves no timed work behind.
 */
package com.syvinia.fingerbodytemperatureprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void holdingUntilTheScanEndsOpensTheResult() throws Exception {
        MainActivity scan = Screens.scan();
        Screens.touch(scan.findViewById(R.id.fingerscan), MotionEvent.ACTION_DOWN);
        Vibrator vibrator = (Vibrator) scan.getSystemService(Context.VIBRATOR_SERVICE);
        // Touch-down alone starts a 200 ms vibration.
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
        assertEquals(View.VISIBLE, scan.findViewById(R.id.fingerscananim).getVisibility());
        assertEquals(View.VISIBLE, scan.findViewById(R.id.tm2).getVisibility());

        // One second in, nothing has started yet, so the scan lasts longer than one second and has
        // ended by five seconds in total.
        Screens.idle(1);
        assertNull(shadowOf(scan).getNextStartedActivity());
        Screens.idle(4);
        assertTrue(scan.isFinishing());
        Screens.next(scan, ResultAct.class);
    }

    @Test
    public void liftingEarlyStopsTheScan() throws Exception {
        MainActivity scan = Screens.scan();
        View pad = scan.findViewById(R.id.fingerscan);
        Screens.touch(pad, MotionEvent.ACTION_DOWN);
        Screens.idle(1);
        Screens.touch(pad, MotionEvent.ACTION_UP);

        assertEquals("Scan Finger Properly", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, pad.getVisibility());
        assertEquals(View.VISIBLE, scan.findViewById(R.id.tm1).getVisibility());
        assertEquals(View.GONE, scan.findViewById(R.id.fingerscananim).getVisibility());
        // Five more seconds is longer than a full scan, so the delayed work must have been
        // cancelled by the lift rather than merely not yet run.
        Screens.idle(5);
        assertNull(shadowOf(scan).getNextStartedActivity());
        assertFalse(scan.isFinishing());
        // Zero here means no task is left queued on the main looper.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
