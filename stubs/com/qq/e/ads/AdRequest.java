// Stand-in for the ad service's ad request (no ad service here): nothing is requested.
package com.qq.e.ads;

public class AdRequest {

	public void setTestAd(boolean testAd) {
	}
}
