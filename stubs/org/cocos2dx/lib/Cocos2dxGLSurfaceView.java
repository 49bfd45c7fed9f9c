// Stand-in for the cocos2d-x engine's GL view (outside code, not rebuilt): a plain GLSurfaceView
// with no renderer, since the game that draws into it is native and not here.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
	}
}
