package com.obvilix.shudu;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.qq.e.ads.InterstitialAd;
import com.qq.e.ads.InterstitialAdListener;

/**
 * Puzzle screen: hands the intent's puzzle number to the secMatchSurface, and an end-of-game
 * listener that loads an interstitial ad when the hints run out.
 */
public class SecmatchActivity extends Activity {

	private secMatchSurface act_surface = null;
	private InterstitialAd iad;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//set contentview
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_secmatch);
		act_surface = findViewById(R.id.secmatch);
		// Set before the surface exists, because surfaceCreated loads the puzzle it names.
		act_surface.setAction_num(getIntent().getIntExtra("actiontype", 0));
		act_surface.setOnEndOfGame(new OnEndOfGameInterface() {
			@Override
			public void onEndOfGame() {
				showad();
			}
		});
		MyApplication.getInstance().addActivity(this);
	}

	public void showad() {
		iad = new InterstitialAd(this, "YOUR_APP_ID", "YOUR_INTERSTITIAL_POS_ID");
		iad.setAdListener(new InterstitialAdListener() {
			@Override
			public void onBack() {
			}
			@Override
			public void onFail() {
				Log.i("admsg:", "Intertistial AD Load Fail");
			}
			@Override
			public void onAdReceive() {
				iad.show(SecmatchActivity.this);
			}
			@Override
			public void onClicked() {
			}
			@Override
			public void onExposure() {
			}
		});
		iad.loadAd();
	}
}
