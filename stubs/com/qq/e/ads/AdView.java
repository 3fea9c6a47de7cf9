// Stand-in for the ad service's banner view. There is no ad server here: the view stays empty
// and fetchAd fetches nothing.
package com.qq.e.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	public AdView(Activity activity, AdSize size, String appId, String posId) {
		super(activity);
	}

	public void fetchAd(AdRequest request) {
	}
}
