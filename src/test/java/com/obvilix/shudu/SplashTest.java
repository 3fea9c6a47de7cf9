/*
 * Opens the launcher and, since open idles the main looper, lets the splash ad's posted failure
 * run, so level select has already started and the splash is finishing.
 */
package com.obvilix.shudu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

/** The launcher shows the splash and, once the ad fails, opens level select. */
public class SplashTest extends ScreenTest {

	@Test
	public void failedAdOpensLevelSelectAndBackIsSwallowed() throws Exception {
		FullscreenActivity splash = open(FullscreenActivity.class, null);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(secondActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertTrue(drawn(open(secondActivity.class, next)) instanceof secondSurface);

		// Clearing the earlier finish lets the check below show that Back finishes nothing.
		shadowOf(splash).resetIsFinishing();
		back(splash);
		assertFalse(splash.isFinishing());
	}
}
