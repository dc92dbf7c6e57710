/*
 * Checks that launching the app opens the gender screen with a prompt toast and an action bar, and
 * that tapping either image starts the scan screen without finishing the gender screen.
 */
package com.syvinia.fingerbodytemperatureprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GenderActTest {
    @Test
    public void launcherOpensGenderScreenAndEitherImageOpensTheScan() throws Exception {
        GenderAct gender = Screens.launch();
        assertEquals("Select Gender.", ShadowToast.getTextOfLatestToast());
        assertNotNull(gender.getSupportActionBar());

        // Screens.next takes each started intent off the queue, so each click is checked on its
        // own.
        for (int image : new int[] {R.id.male, R.id.female}) {
            gender.findViewById(image).performClick();
            assertNotNull(Screens.next(gender, MainActivity.class));
            assertFalse(gender.isFinishing());
        }
    }
}
