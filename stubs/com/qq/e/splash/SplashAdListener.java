// Stand-in for the ad service's splash listener (no ad service here): the calls the app receives.
package com.qq.e.splash;

public interface SplashAdListener {
	void onAdPresent();

	void onAdFailed(int errorCode);

	void onAdDismissed();
}
