/*
 * Optional channel functions chosen by an integer code. Callers can check support first, then call
 * with no parameters, with parameters, or with parameters and a callback.
 */
package com.torvavel.apiadapter;

import android.app.Activity;

import com.torvavel.BaseCallBack;

/**
 * Channel functions (FuncType codes). Switch account (107) answers through
 * Sdk.getSwitchAccountNotifier().
 */
public interface IExtendAdapter {
	boolean isFunctionSupported(int funcType);

	String callFunction(Activity activity, int funcType);

	void callFunctionWithParams(Activity activity, int funcType, Object... params);

	void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack callBack, Object... params);
}
