/*
 * Account switch outcome. Sdk's wrapper stores the new UserInfo before onSuccess reaches the game.
 */
package com.torvavel.notifier;

import com.torvavel.entity.UserInfo;

public interface SwitchAccountNotifier {
	void onSuccess(UserInfo userInfo);

	void onCancel();

	void onFailed(String message, String trace);
}
