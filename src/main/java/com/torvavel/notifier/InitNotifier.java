/*
 * Init outcome. Sdk.init also sends onFailed itself when the network is down.
 */
package com.torvavel.notifier;

public interface InitNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
