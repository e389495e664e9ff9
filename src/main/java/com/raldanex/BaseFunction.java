/*
 * Holds the activity a feature needs and runs code on its UI or Cocos2d-x GL thread, doing nothing
 * when the activity is null; GL posting needs a Cocos2dxActivity.
 */
package com.raldanex;

import android.app.Activity;

import org.cocos2dx.lib.Cocos2dxActivity;

public class BaseFunction {
	private Activity _activity;
	public BaseFunction(Activity activity)
	{
		_activity = activity;
	}
	
	protected void postToUiThread(Runnable runnable)
	{
		if(_activity != null)
			_activity.runOnUiThread(runnable);
	}
	
	protected void postToGLThread(Runnable runnable)
	{
		if(_activity != null)
			((Cocos2dxActivity)_activity).runOnGLThread(runnable);
	}
	
	public Activity getActivity()
	{
		return _activity;
	}
}
