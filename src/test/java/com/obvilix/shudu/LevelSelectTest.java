/*
 * Checks level select under Robolectric: tiles 1 to 9 start the puzzle screen with their number as
 * actiontype, locked tiles toast, dearer levels take diamonds, and Back asks before quitting.
 */
package com.obvilix.shudu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.SurfaceView;

import com.obvilix.shop.ShopActivity;

import org.junit.Test;

/** Level select, on a 6 x 11 grid of cells. */
public class LevelSelectTest extends ScreenTest {

	private secondActivity screen;
	private SurfaceView surface;

	private void openWithDiamonds(int total) throws InterruptedException {
		setDiamonds(total);
		screen = open(secondActivity.class, null);
		surface = drawn(screen);
	}

	/**
	 * Takes the next started intent off the queue, so each call sees only the start that followed
	 * the last tap.
	 */
	private int actionOfStartedPuzzle() {
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(SecmatchActivity.class.getName(), intent.getComponent().getClassName());
		return intent.getIntExtra("actiontype", 0);
	}

	@Test
	public void firstTileOpensFirstPuzzle() throws Exception {
		openWithDiamonds(0);
		tapTile(surface, 1);
		assertEquals(1, actionOfStartedPuzzle());
	}

	@Test
	public void lockedTileToastsUntilTheTotalReachesItsThreshold() throws Exception {
		openWithDiamonds(5);
		tapTile(surface, 3);
		assertEquals("6钻之后开启，每局消耗0钻", toast());
		assertNull(started(screen));

		// Surfaces apply their rules when they draw, so the surface is created again to redraw
		// with the new total before tile 3 opens.
		setDiamonds(6);
		holder(surface).create();
		tapTile(surface, 3);
		assertEquals(3, actionOfStartedPuzzle());
	}

	@Test
	public void levelsFourToSixTakeOneDiamondAndSevenToNineTakeTwo() throws Exception {
		// Levels 1 to 3 cost nothing, so 24 stays; level 5 takes 1, leaving 23, and level 9 takes
		// 2, leaving 21.
		openWithDiamonds(24);
		tapTile(surface, 2);
		assertEquals(2, actionOfStartedPuzzle());
		assertEquals(24, diamonds());
		tapTile(surface, 5);
		assertEquals(5, actionOfStartedPuzzle());
		assertEquals(23, diamonds());
		tapTile(surface, 9);
		assertEquals(9, actionOfStartedPuzzle());
		assertEquals(21, diamonds());
	}

	@Test
	public void swipeOpensNothingAndShopButtonOpensTheShop() throws Exception {
		openWithDiamonds(0);
		int cellX = surface.getWidth() / 6;
		int cellY = surface.getHeight() / 11;
		// Down at 0.5 cells and up at 2 cells across, on tile 1's row: a touch that moves must not
		// count as a tap.
		swipe(surface, cellX / 2, cellX * 3 / 2 + cellX / 2, cellY * 5 / 2);
		assertNull(started(screen));

		tap(surface, cellX * 4, cellY * 19 / 2);
		assertEquals(ShopActivity.class.getName(), started(screen));
	}

	@Test
	public void backAsksAndYesQuits() throws Exception {
		openWithDiamonds(0);
		back(screen);
		assertFalse(screen.isFinishing());
		assertEquals("确认要退出吗?", confirm());
		assertTrue(screen.isFinishing());
	}
}
