/*
 * Opens all four main screens, each registering with MyApplication in onCreate, then confirms quit
 * on the shop alone and checks that every screen is finishing.
 */
package com.obvilix.shudu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.obvilix.shop.ShopActivity;

import org.junit.Test;

/** Quitting from one screen closes every screen the app opened. */
public class QuitTest extends ScreenTest {

	@Test
	public void quittingFinishesEveryScreen() throws Exception {
		// One actiontype intent serves both the puzzle and result screens.
		Intent puzzle = new Intent().putExtra("actiontype", 1);
		Activity[] screens = {open(secondActivity.class, null),
				open(SecmatchActivity.class, puzzle), open(secResActivity.class, puzzle),
				open(ShopActivity.class, null)};
		Activity shop = screens[3];
		drawn(shop);
		back(shop);
		assertEquals("确认要退出吗?", confirm());
		for (Activity screen : screens) {
			assertTrue(screen.getClass().getName(), screen.isFinishing());
		}
	}
}
