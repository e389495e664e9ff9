/*
 * Logout outcome. User.logout sends onFailed itself when nobody is signed in.
 */
package com.torvavel.notifier;

public interface LogoutNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
