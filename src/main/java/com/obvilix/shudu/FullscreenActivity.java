/*
 * Shows a full-screen, title-less splash that hosts a splash ad in the splashcontainer frame, then
 * hands off to secondActivity. The ad listener drives navigation. A dismissed ad and a failed ad
 * both finish this activity and start secondActivity; the failure path first pauses for 1.5
 * seconds. Back is swallowed while the splash is up.
 */
package com.obvilix.shudu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.qq.e.splash.SplashAd;
import com.qq.e.splash.SplashAdListener;

/**
 * Full-screen splash activity that shows a splash ad and then opens the main screen.
 */
public class FullscreenActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// set contentview
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature has to come before setContentView, because the platform rejects
		// window features requested after the content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_fullscreen);
		overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);

		// splash ad
		FrameLayout splashContainer = findViewById(R.id.splashcontainer);
		// Both end callbacks call finish() before starting secondActivity, so the splash does not
		// stay in the back stack.
		SplashAdListener listener = new SplashAdListener() {

			@Override
			public void onAdPresent() {
				Log.i(TAG, "splash  present");
			}

			@Override
			public void onAdFailed(int errorCode) {
				Log.i(TAG, "splash fail fail" + errorCode);
				// Waits 1500 ms before leaving, so a failed ad still leaves the splash on screen
				// for a moment.
				sleepTime(1500);
				finish();
				Intent _intent = new Intent(FullscreenActivity.this,
						secondActivity.class);
				startActivity(_intent);
			}

			@Override
			public void onAdDismissed() {
				Log.i(TAG, "splash dismissed");
				finish();
				Intent _intent = new Intent(FullscreenActivity.this,
						secondActivity.class);
				startActivity(_intent);
			}
		};
		new SplashAd(this, splashContainer,
				"YOUR_APP_ID", "YOUR_SPLASH_POS_ID", listener);
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Swallow the Back and Home keys while the splash is showing
		if ((keyCode == KeyEvent.KEYCODE_BACK)||(keyCode == KeyEvent.KEYCODE_HOME)) {
			// Returning true marks the key as handled, so Back cannot close the splash early.
			return true;
		}
		// Any other key goes to the default system behavior
		return super.onKeyDown(keyCode, event);
	}

	private static final String TAG = "SPLASH_ACTIVITY";

	/**
	 * An interrupt cuts the sleep short; the exception is printed and otherwise ignored.
	 */
	private void sleepTime(int time) {
		try {
			Thread.sleep(time);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
