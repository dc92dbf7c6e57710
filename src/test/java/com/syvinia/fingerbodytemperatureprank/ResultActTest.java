/*
 * Checks the result screen reached through a full scan. Each visit reads the position stored under
 * "respos", moves it on by one through ten result images and shows the matching image. The screen
 * also shows the full-screen ad once it loads, writes a JPEG file and offers it through a share
 * chooser.
 */
package com.syvinia.fingerbodytemperatureprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ResultActTest {
    /**
     * The app's default preferences, which the result screen reads and writes; each test starts
     * with no "respos" value.
     */
    private final SharedPreferences pref =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Returns the drawable resource id the result image was built from, so it can be compared with
     * R.drawable values.
     */
    private static int shown(ResultAct result) {
        ImageView image = (ImageView) result.findViewById(R.id.imgres);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void twelveVisitsCycleThroughTheTenResultsAndStartOverAfterRes1() throws Exception {
        int[] shown = {R.drawable.res2, R.drawable.res3, R.drawable.res4, R.drawable.res5,
                R.drawable.res6, R.drawable.res7, R.drawable.res8, R.drawable.res9,
                R.drawable.res10, R.drawable.res1, R.drawable.res2, R.drawable.res3};
        // With no stored value (read as 0), the first visit stores 1 and shows res2. A stored 9
        // moves to 10 and shows res1, and a stored 10 moves back to 1 and shows res2 again.
        int[] stored = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 1, 2};
        // Each visit goes through launch, gender click and scan again, while the preferences carry
        // the position from one visit to the next.
        for (int visit = 0; visit < shown.length; visit++) {
            ResultAct result = Screens.result();
            assertEquals("visit " + visit, shown[visit], shown(result));
            assertEquals("visit " + visit, stored[visit], pref.getInt("respos", 0));
        }
    }

    @Test
    public void shareAfterRes1WritesTheJpegAndOffersIt() throws Exception {
        pref.edit().putInt("respos", 10).commit();
        ResultAct result = Screens.result();
        assertEquals(R.drawable.res2, shown(result));
        // One second lets the posted ad load finish; a log line under this tag shows the screen
        // then called show().
        Screens.idle(1);
        assertFalse(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());

        result.findViewById(R.id.share).performClick();
        // The file exists as soon as the click returns; FF D8 is the JPEG start-of-image marker.
        File file = new File(Environment.getExternalStorageDirectory(), "bodytemptest.jpg");
        byte[] jpeg = Files.readAllBytes(file.toPath());
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);

        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Image", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the actual send intent, whose stream is a file URI for the same file.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals("Body Temperature", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Body Temperature", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));

        result.onBackPressed();
        assertTrue(result.isFinishing());
    }
}
