/*
 * Sits between the game and the channel adapters. The game registers its notifiers here, and init,
 * exit and account switching call the channel through AdapterFactoryProvider. Init, exit and the
 * switch path wrap or forward to the game's notifiers so the SDK can update its own state first. A
 * successful init sets a flag that User.login checks. Init is refused while Connect reports no
 * network, so registerGlobalReceiver should run first. Each path calls the stored notifiers
 * directly, so they must be set before init, exit or a switch runs.
 */
package com.torvavel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.torvavel.entity.UserInfo;
import com.torvavel.net.Connect;
import com.torvavel.notifier.ExitNotifier;
import com.torvavel.notifier.InitNotifier;
import com.torvavel.notifier.LoginNotifier;
import com.torvavel.notifier.LogoutNotifier;
import com.torvavel.notifier.PayNotifier;
import com.torvavel.notifier.SwitchAccountNotifier;
import com.torvavel.utility.AdapterFactoryProvider;

/**
 * Keeps the notifiers that the game hands it; the SDK and the channel answer through them.
 */
public class Sdk {
	private static Sdk instance = null;
	private InitNotifier initNotifier;
	private LoginNotifier loginNotifier;
	private LogoutNotifier logoutNotifier;
	private SwitchAccountNotifier switchAccountNotifier;
	private PayNotifier payNotifier;
	private ExitNotifier exitNotifier;
	/**
	 * Cleared at the start of every init and set only by the channel's success callback, so a
	 * later init that fails leaves it false.
	 */
	private boolean initSuccess = false;

	public static synchronized Sdk getInstance() {
		if (null == instance) {
			instance = new Sdk();
		}
		return instance;
	}

	/**
	 * 注册全局广播接收器: every connectivity change updates Connect.
	 */
	public void registerGlobalReceiver(Context context) {
		// On every CONNECTIVITY_ACTION broadcast, Connect re-reads the active network from the
		// receiving context.
		context.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				Connect.getInstance().update(context);
			}
		}, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		// Reads the state once right away, so isAvailable is current even before any broadcast
		// arrives.
		Connect.getInstance().update(context);
	}

	/**
	 * Fails while there is no network; otherwise the channel's init answers.
	 */
	public void init(Activity activity, String productCode, String productKey) {
		// Cleared first, so isInitSuccess is false while an init is pending, after it fails, and
		// on the no-network return below.
		initSuccess = false;
		if (!Connect.getInstance().isAvailable()) {
			initNotifier.onFailed("网络不可用", "");
			return;
		}
		// The wrapper sets initSuccess before forwarding, so the game's onSuccess can already call
		// User.login and pass its check.
		AdapterFactoryProvider.getAdapterFactory().adtActivity().init(activity, new InitNotifier() {
			@Override
			public void onSuccess() {
				initSuccess = true;
				initNotifier.onSuccess();
			}

			@Override
			public void onFailed(String message, String trace) {
				initNotifier.onFailed(message, trace);
			}
		});
	}

	public boolean isInitSuccess() {
		return initSuccess;
	}

	/**
	 * With the exit dialog on, the player confirms here; otherwise the channel's exit answers.
	 */
	public void exit(Activity activity) {
		// When the flag is set, the channel's exit is never called, and the confirm button only
		// reports onSuccess to the game.
		if (Platform.getInstance().isShowExitDialog()) {
			// With setCancelable(false), Back and outside taps cannot dismiss the dialog, so it
			// ends through one of its buttons, each answering the ExitNotifier.
			new AlertDialog.Builder(activity).setMessage("确定要退出游戏吗？").setCancelable(false)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							exitNotifier.onSuccess();
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							exitNotifier.onFailed("取消退出", "");
						}
					}).show();
		} else {
			// Without the dialog, the channel runs the exit flow and reports through the same
			// ExitNotifier.
			AdapterFactoryProvider.getAdapterFactory().adtActivity().exit(activity, exitNotifier);
		}
	}

	public void setInitNotifier(InitNotifier notifier) {
		initNotifier = notifier;
	}

	public void setLoginNotifier(LoginNotifier notifier) {
		loginNotifier = notifier;
	}

	public void setLogoutNotifier(LogoutNotifier notifier) {
		logoutNotifier = notifier;
	}

	public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
		switchAccountNotifier = notifier;
	}

	public void setPayNotifier(PayNotifier notifier) {
		payNotifier = notifier;
	}

	public void setExitNotifier(ExitNotifier notifier) {
		exitNotifier = notifier;
	}

	public LoginNotifier getLoginNotifier() {
		return loginNotifier;
	}

	public LogoutNotifier getLogoutNotifier() {
		return logoutNotifier;
	}

	public PayNotifier getPayNotifier() {
		return payNotifier;
	}

	/**
	 * The channel reports a switch of account here; the new user is kept before the game hears
	 * of it.
	 */
	public SwitchAccountNotifier getSwitchAccountNotifier() {
		// A new wrapper is built on each call, and it reads switchAccountNotifier when a callback
		// fires, so a later setSwitchAccountNotifier still takes effect.
		return new SwitchAccountNotifier() {
			@Override
			public void onSuccess(UserInfo userInfo) {
				// The new user is stored first, so User.getUserInfo already returns it inside the
				// game's onSuccess. Cancel and failure keep the earlier user.
				User.getInstance().setUserInfo(userInfo);
				switchAccountNotifier.onSuccess(userInfo);
			}

			@Override
			public void onCancel() {
				switchAccountNotifier.onCancel();
			}

			@Override
			public void onFailed(String message, String trace) {
				switchAccountNotifier.onFailed(message, trace);
			}
		};
	}
}
