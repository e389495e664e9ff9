/*
 * Stand-in for the Xiaomi channel SDK (sign-in, billing, real-name, exit); the channel SDK and its
 * servers are not part of this project. Sign-in gives the accounts of accounts.json beside this
 * file, the current one on login and the next one on switch account (107), each time with a
 * fresh token. Real-name (105) answers the signed-in account's uid, age, realName, resumeGame and
 * other. Billing answers unpaid. No other function (splash included) is supported.
 */
package com.torvavel.apiadapter.xiaomi;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.torvavel.BaseCallBack;
import com.torvavel.FuncType;
import com.torvavel.Platform;
import com.torvavel.Sdk;
import com.torvavel.apiadapter.IActivityAdapter;
import com.torvavel.apiadapter.IAdapterFactory;
import com.torvavel.apiadapter.IExtendAdapter;
import com.torvavel.apiadapter.IPayAdapter;
import com.torvavel.apiadapter.IUserAdapter;
import com.torvavel.entity.GameRoleInfo;
import com.torvavel.entity.OrderInfo;
import com.torvavel.entity.UserInfo;
import com.torvavel.notifier.ExitNotifier;
import com.torvavel.notifier.InitNotifier;
import com.torvavel.notifier.LoginNotifier;
import com.torvavel.notifier.LogoutNotifier;
import com.torvavel.notifier.PayNotifier;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdapterFactory implements IAdapterFactory, IActivityAdapter, IUserAdapter, IPayAdapter, IExtendAdapter {
	private static final String TAG = "xiaomi";
	/** Billing answers unpaid; only test code sets this. */
	private static boolean paid = false;
	private JSONArray accounts;
	private int current = 0;
	private JSONObject signedIn = null;

	@Override
	public IActivityAdapter adtActivity() {
		return this;
	}

	@Override
	public IUserAdapter adtUser() {
		return this;
	}

	@Override
	public IPayAdapter adtPay() {
		return this;
	}

	@Override
	public IExtendAdapter adtExtend() {
		return this;
	}

	@Override
	public void onApplicationInit(Application application) {
		try {
			InputStream in = AdapterFactory.class.getResourceAsStream("accounts.json");
			accounts = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			in.close();
		} catch (Exception e) {
			throw new IllegalStateException("accounts.json", e);
		}
		current = 0;
		signedIn = null;
	}

	@Override
	public void init(Activity activity, InitNotifier notifier) {
		notifier.onSuccess();
	}

	@Override
	public void exit(Activity activity, ExitNotifier notifier) {
		notifier.onSuccess();
	}

	private UserInfo signIn() {
		try {
			signedIn = accounts.getJSONObject(current);
			Log.d(TAG, "登录 " + signedIn.getString("uid") + (Platform.getInstance().isLandScape() ? " 横屏" : " 竖屏"));
			return new UserInfo(signedIn.getString("uid"), signedIn.getString("userName"), UUID.randomUUID().toString().replace("-", ""));
		} catch (JSONException e) {
			throw new IllegalStateException("accounts.json", e);
		}
	}

	@Override
	public void login(Activity activity, LoginNotifier notifier) {
		notifier.onSuccess(signIn());
	}

	@Override
	public void logout(Activity activity, LogoutNotifier notifier) {
		signedIn = null;
		notifier.onSuccess();
	}

	@Override
	public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean isCreate) {
		Log.d(TAG, (isCreate ? "创建角色 " : "更新角色 ") + role.serverID + " " + role.serverName + " " + role.gameRoleID + " " + role.gameRoleName + " " + role.gameUserLevel);
	}

	@Override
	public void pay(Activity activity, OrderInfo order, GameRoleInfo role, PayNotifier notifier) {
		Log.d(TAG, "下单 " + order.cpOrderID + " " + order.goodsName + " x" + order.count + " " + order.amount + " 角色 " + (role == null ? "" : role.gameRoleID));
		if (paid) {
			notifier.onSuccess("MI" + UUID.randomUUID().toString().replace("-", ""), order.cpOrderID, order.extrasParams);
		} else {
			notifier.onFailed(order.cpOrderID, "未支付", "");
		}
	}

	@Override
	public boolean isFunctionSupported(int funcType) {
		return funcType == FuncType.REAL_NAME_REGISTER || funcType == FuncType.SWITCH_ACCOUNT;
	}

	@Override
	public String callFunction(Activity activity, int funcType) {
		if (funcType == FuncType.SWITCH_ACCOUNT) {
			current = (current + 1) % accounts.length();
			Sdk.getInstance().getSwitchAccountNotifier().onSuccess(signIn());
		} else {
			Log.d(TAG, "不支持的功能 " + funcType);
		}
		return "";
	}

	@Override
	public void callFunctionWithParams(Activity activity, int funcType, Object... params) {
		callFunction(activity, funcType);
	}

	@Override
	public void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack callBack, Object... params) {
		if (funcType != FuncType.REAL_NAME_REGISTER) {
			callBack.onFailed("不支持的功能 " + funcType);
		} else if (signedIn == null) {
			callBack.onFailed("未登录");
		} else {
			try {
				JSONObject answer = new JSONObject();
				for (String key : new String[] {"uid", "age", "realName", "resumeGame", "other"}) {
					answer.put(key, signedIn.get(key));
				}
				callBack.onSuccess(answer);
			} catch (JSONException e) {
				callBack.onFailed(e.getMessage());
			}
		}
	}
}
