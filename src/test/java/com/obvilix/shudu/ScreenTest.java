package com.obvilix.shudu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.obvilix.util.utillib;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared steps of the screen tests: open a screen as the app does, let its surface draw, tap it in
 * pixels, press Back, and read what the app did.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = DrawingSurfaceView.class)
public abstract class ScreenTest {

	protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		idle();
		return activity;
	}

	/** The screen's surface, created and drawn once. */
	protected static SurfaceView drawn(Activity activity) throws InterruptedException {
		SurfaceView surface = surfaceOf(activity.findViewById(android.R.id.content));
		holder(surface).create();
		return surface;
	}

	private static SurfaceView surfaceOf(View view) {
		if (view instanceof SurfaceView) {
			return (SurfaceView) view;
		}
		return surfaceOf(((ViewGroup) view).getChildAt(0));
	}

	protected static DrawingSurfaceView.Holder holder(SurfaceView surface) {
		return ((DrawingSurfaceView) Shadow.extract(surface)).getFakeSurfaceHolder();
	}

	protected static void tap(View view, int x, int y) {
		swipe(view, x, x, y);
	}

	protected static void swipe(View view, int fromX, int toX, int y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, y, 0));
		idle();
	}

	/** Presses Back and releases it before a dialog that the press opens can take the key. */
	protected static void back(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** The message of the dialog on screen, after its positive button is pressed. */
	protected static String confirm() {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		String message = shadowOf(dialog).getMessage().toString();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		return message;
	}

	/** The screen the activity started last, null when none. */
	protected static String started(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Taps the middle of tile k (1 to 9) on the 6 x 11 grid that level select and the shop share. */
	protected static void tapTile(SurfaceView surface, int k) {
		int cellX = surface.getWidth() / 6;
		int cellY = surface.getHeight() / 11;
		int[] tileTops = {cellY * 2, cellY * 4 + cellY / 2, cellY * 7};
		tap(surface, cellX * 3 / 2 + (k - 1) % 3 * cellX * 3 / 2, tileTops[(k - 1) / 3] + cellY / 2);
	}

	protected static int diamonds() {
		return utillib.loadCurDiamondTotalNum(RuntimeEnvironment.getApplication());
	}

	protected static void setDiamonds(int total) {
		utillib.saveCurDiamondTotalNum(RuntimeEnvironment.getApplication(), total);
	}

	protected static int saved(String key) {
		return utillib.loadTopStarScore(RuntimeEnvironment.getApplication(), key);
	}

	protected static void save(String key, int value) {
		utillib.saveTopStarScore(RuntimeEnvironment.getApplication(), key, value);
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
