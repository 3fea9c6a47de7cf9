/*
 * Checks the result screen under Robolectric: intents carry steps (jishu), seconds (jishi) and
 * level (actiontype), and drawing adds earned diamonds and saves best steps, stars and an ad
 * counter.
 */
package com.obvilix.shudu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.SurfaceView;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The result screen, on a 7 x 11 grid of cells. */
public class ResultTest extends ScreenTest {

	private static Intent run(int steps, int time, int level) {
		return new Intent().putExtra("jishu", steps).putExtra("jishi", time)
				.putExtra("actiontype", level);
	}

	private static secResActivity result(int steps, int time, int level) {
		return open(secResActivity.class, run(steps, time, level));
	}

	@Test
	public void earnedDiamondsJoinTheTotalAndTheRecordsAreSaved() throws Exception {
		setDiamonds(5);
		ActivityController<secResActivity> screen =
				Robolectric.buildActivity(secResActivity.class, run(50, 60, 2)).setup();
		SurfaceView surface = drawn(screen.get());
		// 50 steps in 60 s earn 3, so 5 becomes 8; level 2 saves under the two-prefixed keys.
		assertEquals(8, diamonds());
		assertEquals(50, saved("twodiamondscore"));
		assertEquals(3, saved("twodiamond"));
		// Leaving the screen and coming back, or turning the phone, draws it again but earns
		// nothing more.
		holder(surface).destroy();
		holder(surface).create();
		assertEquals(8, diamonds());
		drawn(screen.recreate().get());
		assertEquals(8, diamonds());
	}

	@Test
	public void diamondsFollowStepsAndTime() throws Exception {
		// The rows pin the edges: 59 steps at 89 s earn 3, one more step or second gives 2, 200 s
		// gives 1, and 120 steps or 281 s give none.
		int[][] stepsTimeDiamonds = {
				{59, 89, 3}, {60, 89, 2}, {59, 90, 2}, {90, 199, 1}, {59, 200, 1},
				{120, 10, 0}, {10, 281, 0}};
		for (int[] run : stepsTimeDiamonds) {
			setDiamonds(0);
			drawn(result(run[0], run[1], 1));
			assertEquals(run[0] + " steps at " + run[1], run[2], diamonds());
		}
	}

	@Test
	public void bestStepsAndStarsAreSavedOnlyForABetterRun() throws Exception {
		int[][] stepsTimeBestStars = {
				{80, 100, 80, 2}, {90, 100, 80, 2}, {70, 400, 80, 2}, {0, 10, 80, 3},
				{70, 399, 70, 3}};
		for (int[] run : stepsTimeBestStars) {
			// Saved values carry over between rows: 90 steps, or 70 at 400 s, keep 80 and 2 stars;
			// 0 steps at 10 s raises stars to 3 but keeps 80 as best.
			drawn(result(run[0], run[1], 1));
			assertEquals(run[0] + " steps at " + run[1], run[2], saved("firstdiamondscore"));
			assertEquals(run[0] + " steps at " + run[1], run[3], saved("firstdiamond"));
		}
	}

	@Test
	public void everyThirdResultScreenLoadsAnInterstitial() {
		for (int expected : new int[] {1, 2, 0, 1}) {
			result(50, 60, 1);
			// The counter goes 1, 2, 0, 1, wrapping on every third screen.
			assertEquals(expected, saved("adsize"));
		}
	}

	@Test
	public void returnGoesToLevelSelectAndQuitAsks() throws Exception {
		secResActivity screen = result(50, 60, 1);
		SurfaceView surface = drawn(screen);
		int cellX = surface.getWidth() / 7;
		int cellY = surface.getHeight() / 11;
		// Return sits at 2 cells across and quit at 5, both 8.5 cells down.
		tap(surface, cellX * 2, cellY * 17 / 2);
		assertEquals(secondActivity.class.getName(), started(screen));

		tap(surface, cellX * 5, cellY * 17 / 2);
		assertEquals("确认要退出吗?", confirm());
		assertTrue(screen.isFinishing());

		screen = result(50, 60, 1);
		drawn(screen);
		back(screen);
		assertFalse(screen.isFinishing());
		assertEquals("确认要退出吗?", confirm());
		assertTrue(screen.isFinishing());
	}
}
