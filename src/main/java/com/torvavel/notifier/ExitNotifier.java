/*
 * Exit outcome: onSuccess when exit is confirmed, onFailed when it is cancelled or fails.
 */
package com.torvavel.notifier;

public interface ExitNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
