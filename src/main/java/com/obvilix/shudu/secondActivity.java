/*
 * Opens level select as a full-screen, untitled window over the activity_second layout and
 * registers itself with MyApplication.
 */
package com.obvilix.shudu;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * Level-select screen: shows the secondSurface.
 */
public class secondActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//set contentview
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Window features must be requested before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_second);
		MyApplication.getInstance().addActivity(this);
	}
}
