package com.torvavel;

/**
 * Varargs let each caller pass any number of result values to either method.
 */
public interface BaseCallBack {
	abstract void onSuccess(Object... success);

	abstract void onFailed(Object... failed);
}
