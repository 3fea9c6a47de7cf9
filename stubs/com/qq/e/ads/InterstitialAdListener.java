// Stand-in for the ad service's interstitial listener (no ad service here): the calls the app
// receives.
package com.qq.e.ads;

public interface InterstitialAdListener {
	void onBack();

	void onFail();

	void onAdReceive();

	void onClicked();

	void onExposure();
}
