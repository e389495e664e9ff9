/*
 * Holds the signed-in user and the current role for the process, and routes login, logout and role
 * reporting to the channel's user adapter. Login and logout wrap the game's notifiers from Sdk, so
 * userInfo is set or cleared before the game hears of success. Account switches replace userInfo
 * through setUserInfo, which only Sdk's package can call.
 */
package com.torvavel;

import android.app.Activity;

import com.torvavel.apiadapter.IUserAdapter;
import com.torvavel.entity.GameRoleInfo;
import com.torvavel.entity.UserInfo;
import com.torvavel.notifier.LoginNotifier;
import com.torvavel.notifier.LogoutNotifier;
import com.torvavel.utility.AdapterFactoryProvider;

/**
 * The signed-in user and the game's role, kept as the channel reports them.
 */
public class User {
	private static User instance = null;
	/**
	 * Set by login success and by switch success, and cleared only by logout success. Logout
	 * refuses while it is null.
	 */
	private UserInfo userInfo = null;
	private GameRoleInfo gameRoleInfo = null;

	public static synchronized User getInstance() {
		if (null == instance) {
			instance = new User();
		}
		return instance;
	}

	private IUserAdapter adapter() {
		return AdapterFactoryProvider.getAdapterFactory().adtUser();
	}

	/**
	 * Before init has succeeded, the login fails without asking the channel.
	 */
	public void login(Activity activity) {
		// Fetched before the init check, so the not-initialised failure also reaches the game's
		// notifier.
		final LoginNotifier notifier = Sdk.getInstance().getLoginNotifier();
		if (!Sdk.getInstance().isInitSuccess()) {
			notifier.onFailed("SDK未初始化", "");
			return;
		}
		adapter().login(activity, new LoginNotifier() {
			@Override
			public void onSuccess(UserInfo info) {
				// A cancel or a failure leaves any earlier user in place.
				userInfo = info;
				notifier.onSuccess(info);
			}

			@Override
			public void onCancel() {
				notifier.onCancel();
			}

			@Override
			public void onFailed(String message, String trace) {
				notifier.onFailed(message, trace);
			}
		});
	}

	public void logout(Activity activity) {
		final LogoutNotifier notifier = Sdk.getInstance().getLogoutNotifier();
		// When nobody is signed in, the channel is not called and the game gets onFailed with an
		// empty trace.
		if (null == userInfo) {
			notifier.onFailed("未登录", "");
			return;
		}
		adapter().logout(activity, new LogoutNotifier() {
			@Override
			public void onSuccess() {
				userInfo = null;
				notifier.onSuccess();
			}

			@Override
			public void onFailed(String message, String trace) {
				notifier.onFailed(message, trace);
			}
		});
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean isCreate) {
		// Stored before the channel call, so getGameRoleInfo returns the last reported role
		// whatever the channel does with it.
		this.gameRoleInfo = gameRoleInfo;
		adapter().setGameRoleInfo(activity, gameRoleInfo, isCreate);
	}

	public GameRoleInfo getGameRoleInfo() {
		return gameRoleInfo;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
}
