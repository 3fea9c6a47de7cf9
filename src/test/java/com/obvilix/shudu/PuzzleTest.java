/*
 * Plays puzzle 1 under Robolectric, mapping board cells and keypad keys to pixels from the surface
 * size. Tests key answers into blanks, check which keys and hints are allowed, and read the result
 * intent, saved hint count and toasts; goHome runs after each test.
 */
package com.obvilix.shudu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.SurfaceView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Puzzle 1. Cells are u = width / 10 square; the grid starts at (u / 2, top), the keypad
 * 10 u below its top, and the hint and home buttons under the keypad.
 */
public class PuzzleTest extends ScreenTest {

	/** Puzzle 1 as it opens, '.' for a blank, and its answers. */
	private static final String BOARD = ".8.7.16..6...9..27.34..6..59.5..8..1.265.943.3..2..56.81.9..35.49..8..16...1.7.8.";
	/**
	 * The board has 42 blanks, so keying each once gives 42 steps.
	 */
	private static final String ANSWERS = "289751643651493827734826195945638271126579438378214569817962354492385716563147982";

	private SecmatchActivity screen;
	private SurfaceView surface;
	private int u;
	private int top;

	private void openPuzzle() throws InterruptedException {
		screen = open(SecmatchActivity.class,
				new Intent().putExtra("actiontype", 1));
		surface = drawn(screen);
		u = surface.getWidth() / 10;
		int v = surface.getHeight() / 11;
		// The grid top is 1.5 rows of an 11-row split of the height.
		top = v + v / 2;
	}

	@After
	public void goHome() {
		// Ends the clock loop, whoever the test left it.
		if (surface != null) {
			tap(surface, u * 7, top + u * 14 + u / 2);
		}
	}

	private void tapCell(int index) {
		// Column index % 9 lands at u * (column + 1), a cell's middle since the grid starts at u /
		// 2; row index / 9 goes u down per row.
		tap(surface, u * (index % 9 + 1), top + u * (index / 9) + u / 2);
	}

	/** Presses key 1 to 9, or 0 (clear). */
	private void press(int key) {
		int slot = key == 0 ? 9 : key - 1;
		// Keys sit 1.5 u apart in rows of five from u + u / 4; key 7 is slot 6, column 1 of the
		// second row.
		int pitch = u + u / 2;
		tap(surface, u + u / 4 + (slot % 5) * pitch + pitch / 2, top + u * 10 + (slot / 5) * pitch + pitch / 2);
	}

	private void tapHint() {
		tap(surface, u * 2, top + u * 14 + u / 2);
	}

	/** Keys every blank's answer, from the first blank on, with wrongLast giving the last a wrong one. */
	private void fillBlanks(int from, boolean wrongLast) {
		int last = BOARD.lastIndexOf('.');
		for (int i = BOARD.indexOf('.', from); i >= 0; i = BOARD.indexOf('.', i + 1)) {
			tapCell(i);
			int answer = ANSWERS.charAt(i) - '0';
			// answer % 9 + 1 is always another digit: 9 gives 1, and the last blank's 2 gives 3.
			press(i == last && wrongLast ? answer % 9 + 1 : answer);
		}
	}

	private Intent result() {
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(secResActivity.class.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void solvedBoardOpensTheResult() throws Exception {
		openPuzzle();
		assertEquals(3, saved("totalinfo"));
		fillBlanks(0, false);
		Intent result = result();
		assertEquals(42, result.getIntExtra("jishu", 0));
		assertTrue(result.getIntExtra("jishi", 0) >= 1);
		assertEquals(1, result.getIntExtra("actiontype", 0));
	}

	@Test
	public void fullWrongBoardStays() throws Exception {
		openPuzzle();
		fillBlanks(0, true);
		assertNull(started(screen));
	}

	@Test
	public void keysRefuseGivenCellsAndClearOnlyFilledOnes() throws Exception {
		openPuzzle();
		press(5);
		assertEquals("请先选择位置", toast());

		tapCell(1);
		press(3);
		assertEquals("该数字不可以被修改。", toast());

		tapCell(0);
		press(0);
		assertEquals("该数字已经被清空。", toast());
		press(5);
		// Clearing the filled cell must show nothing, so earlier toasts are dropped first.
		ShadowToast.reset();
		press(0);
		assertNull(toast());
		press(0);
		assertEquals("该数字已经被清空。", toast());
	}

	@Test
	public void hintWritesTheAnswerAndSpendsOne() throws Exception {
		openPuzzle();
		tapHint();
		assertEquals("请先选择位置", toast());
		assertEquals(3, saved("totalinfo"));

		tapCell(0);
		tapHint();
		assertEquals(2, saved("totalinfo"));
		// The hint filled blank 0, leaving 41 blanks to key, hence 41 steps.
		fillBlanks(1, false);
		assertEquals(41, result().getIntExtra("jishu", 0));
	}

	@Test
	public void withNoHintsLeftTheListenerRunsAndOneIsGranted() throws Exception {
		// Unlike solvedBoardOpensTheResult, where opening leaves totalinfo at 3, this flag set
		// beforehand leaves no hints, so the tap runs the end-of-game path.
		save("firsttishi", 1);
		openPuzzle();
		tapHint();
		assertEquals("增加一次提示，继续加油！", toast());
		assertEquals(1, saved("totalinfo"));
	}

	@Test
	public void leavingTheScreenStopsTheClockAndComingBackStartsIt() throws Exception {
		openPuzzle();
		holder(surface).destroy();
		// destroy drains earlier frames, so a frame within 1.5 s would mean the clock still draws;
		// create then waits up to 10 s for a new one.
		assertFalse(holder(surface).drawsWithin(1500));
		holder(surface).create();
	}

	@Test
	public void homeButtonAndBackGoToLevelSelect() throws Exception {
		openPuzzle();
		goHome();
		assertEquals(secondActivity.class.getName(), started(screen));

		back(screen);
		assertFalse(screen.isFinishing());
		assertEquals("确认要回到首页吗?", confirm());
		assertEquals(secondActivity.class.getName(), started(screen));
	}
}
