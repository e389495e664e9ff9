/*
 * Channel account operations. Login and logout answer through their notifiers, while role
 * reporting has no notifier.
 */
package com.torvavel.apiadapter;

import android.app.Activity;

import com.torvavel.entity.GameRoleInfo;
import com.torvavel.notifier.LoginNotifier;
import com.torvavel.notifier.LogoutNotifier;

public interface IUserAdapter {
	void login(Activity activity, LoginNotifier notifier);

	void logout(Activity activity, LogoutNotifier notifier);

	void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean isCreate);
}
