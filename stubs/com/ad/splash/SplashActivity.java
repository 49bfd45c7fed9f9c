// Stand-in for the splash library's activity (outside code): it shows nothing of its own, hands on
// to the app's MainActivity and finishes.
package com.ad.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String main = getPackageName() + ".MainActivity";
		Log.i("SplashActivity", "start " + main);
		startActivity(new Intent().setClassName(this, main));
		finish();
	}
}
