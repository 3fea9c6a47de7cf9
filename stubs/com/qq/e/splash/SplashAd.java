// Stand-in for the ad service's splash ad. There is no ad server here: the ad shows nothing and
// reports failure to its listener on the main thread once it has been made.
package com.qq.e.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAd {

	/** The error code passed to onAdFailed: no ad could be fetched. */
	public static final int NO_AD = 501;

	public SplashAd(Activity activity, ViewGroup container, String appId, String posId,
			final SplashAdListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onAdFailed(NO_AD);
			}
		});
	}
}
