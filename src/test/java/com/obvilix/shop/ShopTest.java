/*
 * Checks the shop under Robolectric: each test stores a diamond total, opens and draws the shop,
 * then taps tiles or buttons in pixels and reads the dialogs, toasts, saved counts and started
 * screens that follow.
 */
package com.obvilix.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.SurfaceView;

import com.obvilix.shudu.ScreenTest;
import com.obvilix.shudu.secondActivity;

import org.junit.Test;

/** The shop, on a 6 x 11 grid of cells. */
public class ShopTest extends ScreenTest {

	private ShopActivity screen;
	private SurfaceView surface;

	private void openWithDiamonds(int total) throws InterruptedException {
		setDiamonds(total);
		screen = open(ShopActivity.class, null);
		surface = drawn(screen);
	}

	@Test
	public void buyingAPackTakesItsPriceAndAddsItsHints() throws Exception {
		openWithDiamonds(10);
		// Tile 4 costs 3 diamonds and adds 3 hints, so 10 becomes 7 and totalinfo becomes 3.
		tapTile(surface, 4);
		assertTrue(confirm().contains("3颗钻石"));
		assertEquals(7, diamonds());
		assertEquals(3, saved("totalinfo"));
		// The buy draws "+3条", and a redraw 3 s later drops it.
		holder(surface).awaitFrame();
		holder(surface).awaitFrame();

		// A second tap on a pack already bought only toasts and takes nothing.
		tapTile(surface, 4);
		assertEquals("你已购买过该提示，请勿重复购买。", toast());
		assertEquals(7, diamonds());
	}

	@Test
	public void tooFewDiamondsToastAndTakeNothing() throws Exception {
		openWithDiamonds(4);
		tapTile(surface, 7);
		confirm();
		assertEquals("数目不足，请攒够后再来。", toast());
		assertEquals(4, diamonds());
		assertEquals(0, saved("totalinfo"));
	}

	@Test
	public void returnGoesToLevelSelectAndBackAsksToQuit() throws Exception {
		openWithDiamonds(0);
		// The return button sits around 4.5 cells across and 9.5 cells down.
		tap(surface, surface.getWidth() / 6 * 9 / 2, surface.getHeight() / 11 * 19 / 2);
		assertEquals(secondActivity.class.getName(), started(screen));

		back(screen);
		assertFalse(screen.isFinishing());
		assertEquals("确认要退出吗?", confirm());
		assertTrue(screen.isFinishing());
	}
}
