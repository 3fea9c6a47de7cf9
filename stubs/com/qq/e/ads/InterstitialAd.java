// Stand-in for the ad service's interstitial ad. There is no ad server here: loadAd reports
// onFail to the listener, so show is never reached through it and shows nothing.
package com.qq.e.ads;

import android.app.Activity;

public class InterstitialAd {

	private InterstitialAdListener listener;

	public InterstitialAd(Activity activity, String appId, String posId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		if (listener != null) {
			listener.onFail();
		}
	}

	public void show(Activity activity) {
	}
}
