// Stand-in for the cocos2d-x engine's activity (outside code, not rebuilt): it only shows the
// view that onCreateView gives; the game itself is native and not here.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public abstract class Cocos2dxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Cocos2dxGLSurfaceView view = onCreateView();
		Log.i("Cocos2dxActivity", "content view " + view.getClass().getSimpleName());
		setContentView(view);
	}

	public abstract Cocos2dxGLSurfaceView onCreateView();
}
