/*
 * Shows the result screen for a finished round. onCreate reads the step count, time and action
 * type from the intent extras and passes them to the secresSurface in the layout. That view draws
 * only once its surface is created, so it sees these values. The activity registers itself with
 * MyApplication so an app-wide exit can close it. It shows a banner on each resume and, through a
 * counter stored with utillib, an interstitial on every third creation.
 */
package com.obvilix.shudu;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.obvilix.util.utillib;
import com.qq.e.ads.AdRequest;
import com.qq.e.ads.AdSize;
import com.qq.e.ads.AdView;
import com.qq.e.ads.InterstitialAd;
import com.qq.e.ads.InterstitialAdListener;
import com.tencent.stat.StatService;

public class secResActivity extends Activity {
	
	/**
	 * Bound from the layout; it must get its values here, before its surface callback starts
	 * drawing.
	 */
	private secresSurface act_surface=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//set contentview
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_secres);
		// Missing extras default to 0, so a bare intent shows a 0-step, 0-time result for action
		// type 0.
		int nowScore=getIntent().getIntExtra("jishu", 0);
		int nowjishi=getIntent().getIntExtra("jishi", 0);
		int nowaction=getIntent().getIntExtra("actiontype", 0);
		act_surface=findViewById(R.id.result);
		act_surface.setM_total(nowScore);
		act_surface.setM_jishi(nowjishi);
		act_surface.setM_action_type(nowaction);
		// A screen made anew from saved state (after the phone turns, say) has added its diamonds.
		act_surface.setM_added(savedInstanceState != null);
		Log.e("jiesu ",nowScore+" "+nowjishi+" "+nowaction);
		// Registering lets MyApplication.exit(), which the surface's exit dialog calls, close this
		// screen too.
		MyApplication.getInstance().addActivity(this);
		//banner ad
		bannerContainer=findViewById(R.id.bannercontainer);
		// show an interstitial ad on every third result screen
		int adsum=utillib.loadTopStarScore(secResActivity.this, "adsize");
		// Example: a stored count of 2 becomes 3, so the ad is requested and 0 is stored;
		// creations 3, 6, 9 show ads. A re-creation after the phone turns also counts.
		adsum=adsum+1;
		if(adsum>=3){showad();adsum=0; }
		utillib.saveTopStarScore(secResActivity.this, "adsize", adsum);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
		// The banner is rebuilt on every resume; removeAllViews in showBannerAD keeps the
		// container to a single banner.
		showBannerAD();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
	//////////////////////////private//////
	private AdView bannerAD;
	private RelativeLayout bannerContainer;
	private InterstitialAd iad;
	/**
	 * show banner ad
	 */
	private void showBannerAD() {
		this.bannerAD = new AdView(this, AdSize.BANNER, "YOUR_APP_ID","YOUR_BANNER_POS_ID");
		this.bannerContainer.removeAllViews();
		this.bannerContainer.addView(this.bannerAD);
		AdRequest adr = new AdRequest();
		adr.setTestAd(false);
		this.bannerAD.fetchAd(adr);
	}
	public void showad(){
		// The ad is only requested here; it is shown from onAdReceive once it has loaded, and a
		// failed load just logs.
		iad=new InterstitialAd(this,  "YOUR_APP_ID","YOUR_INTERSTITIAL_POS_ID");
		iad.setAdListener(new InterstitialAdListener() {
				@Override
				public void onBack() {
					Log.i("admsg:", "Intertistial AD Closed");
				}
				@Override
				public void onFail() {
					Log.i("admsg:", "Intertistial AD Load Fail");
				}
				@Override
				public void onAdReceive() {
					Log.i("admsg:", "Intertistial AD  ReadyToShow");
					iad.show(secResActivity.this);
				}
				@Override
				public void onClicked() {
					Log.i("admsg:", "Intertistial AD Clicked");
				}
				@Override
				public void onExposure() {
					Log.i("admsg:", "Intertistial AD Exposured");
				}
			});
		iad.loadAd();
	}
}
