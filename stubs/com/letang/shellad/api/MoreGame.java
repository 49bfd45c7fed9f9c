// Stand-in for the MoreGame ad service (outside code, not rebuilt): it only logs the request.
package com.letang.shellad.api;

import android.app.Activity;
import android.util.Log;

public class MoreGame {

	public static void show(Activity activity) {
		Log.i("MoreGame", "show for " + activity.getClass().getSimpleName());
	}
}
