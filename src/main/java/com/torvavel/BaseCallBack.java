/*
 * Callback with variadic success and failure results, passed through
 * Extend.callFunctionWithParamsCallBack to the channel adapter.
 */
package com.torvavel;

public interface BaseCallBack {
	void onSuccess(Object... success);

	void onFailed(Object... failed);
}
