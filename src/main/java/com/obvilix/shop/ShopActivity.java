/*
 * Opens the shop as a full-screen, untitled window over the activity_shop layout and registers
 * itself with MyApplication.
 */
package com.obvilix.shop;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.obvilix.shudu.MyApplication;
import com.obvilix.shudu.R;

/**
 * Shop screen: shows the shopSurface.
 */
public class ShopActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//set contentview
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_shop);
		// Registering lets MyApplication.exit finish this screen along with the others.
		MyApplication.getInstance().addActivity(this);
	}
}
