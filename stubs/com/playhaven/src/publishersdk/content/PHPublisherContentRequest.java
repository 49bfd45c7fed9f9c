// Stand-in for the PlayHaven SDK's content request (outside code, an ad service not rebuilt): send
// only logs the placement and the app's token.
package com.playhaven.src.publishersdk.content;

import android.app.Activity;
import android.util.Log;

import com.playhaven.src.common.PHConfig;

public class PHPublisherContentRequest {
	private final String placement;

	public PHPublisherContentRequest(Activity activity, String placement) {
		this.placement = placement;
	}

	/**
	 * Only logs, unlike PlayHaven, which sends a network request.
	 */
	public void send() {
		Log.i("PlayHaven", "content request " + placement + " for token " + PHConfig.token);
	}
}
