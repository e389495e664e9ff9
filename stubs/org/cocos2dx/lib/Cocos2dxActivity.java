/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxActivity; the engine and its GL renderer are not
 * part of this project. There is no GL thread: runOnGLThread queues the runnable, in order, on
 * the main looper.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
	private final Handler glHandler = new Handler(Looper.getMainLooper());

	public void runOnGLThread(Runnable runnable) {
		glHandler.post(runnable);
	}
}
