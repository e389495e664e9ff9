/*
 * Bridges a game engine's native code to a login and payment SDK: static entry points such as
 * postEvent and buyProduct reach the singleton stored by the constructor, which runs the matching
 * SDK calls on the UI thread. SDK outcomes arrive on the inner notifier classes, which hand them
 * to private on* handlers. These handlers build a map with a status field, serialize it with
 * GsonHelper and post it to the GL thread, where a native callback receives it under an event
 * name. A successful login or account switch passes a channel check and, for channels other than
 * UC and bilibili, a real-name check before it is reported. A login failure after a failed init
 * triggers one re-init, coordinated through the _isInitLogin flag and the activity's static
 * initStatus.
 */
package com.raldanex.platform;

import android.app.Activity;
import android.util.Log;

import com.raldanex.BaseFunction;
import com.raldanex.EventCode;
import com.raldanex.pay.PayEvent;
import com.raldanex.utils.GsonHelper;
import com.torvavel.BaseCallBack;
import com.torvavel.Extend;
import com.torvavel.FuncType;
import com.torvavel.Payment;
import com.torvavel.Platform;
import com.torvavel.Sdk;
import com.torvavel.User;
import com.torvavel.entity.GameRoleInfo;
import com.torvavel.entity.OrderInfo;
import com.torvavel.entity.UserInfo;
import com.torvavel.notifier.ExitNotifier;
import com.torvavel.notifier.InitNotifier;
import com.torvavel.notifier.LoginNotifier;
import com.torvavel.notifier.LogoutNotifier;
import com.torvavel.notifier.PayNotifier;
import com.torvavel.notifier.SwitchAccountNotifier;
import com.torvavel.utility.AppConfig;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MyQKManager extends BaseFunction {
	/**
	 * Set by every constructor call, so the most recently created manager serves all static entry
	 * points; until one exists it is null and the static methods throw NullPointerException.
	 */
	private static MyQKManager _Instance;
	private static final String TAG = "QKManager";
	/**
	 * True only while an init started by onLoginFailed is pending; QKInitNotifier reads it to
	 * decide whether to resume login, and clears it after either outcome.
	 */
	private boolean _isInitLogin = false;
	/**
	 * Init outcomes reach native code only after setInitOK has set this; before that they only
	 * update the activity's initStatus.
	 */
	private boolean initOK = false;

	public MyQKManager(Activity activity) {
		super(activity);
		_Instance = this;
	}

	/**
	 * data is a JSON object with orderInfo and gameRoleInfo fields, as in PayOrder; uuid is echoed
	 * back as the order id only when parsing yields null, because SDK pay results carry the SDK's
	 * cpOrderID instead.
	 */
	public static void buyProduct(String data, String uuid) {
		getInstance().buyProductImp(data, uuid);
	}

	private void buyProductImp(String data, String uuid) {
		// A null result from GsonHelper is reported as a pay failure; otherwise the order goes to
		// the SDK with no further field checks.
		final PayOrder order = GsonHelper.fromJson(data, PayOrder.class);
		if(order != null) {
			pay(order.orderInfo, order.gameRoleInfo);
		} else {
			onPayFailed(uuid, "参数格式不对!", null);
		}
	}

	public static void comsumeProduct(String data, String uuid) {
	}

	/**
	 * Example: with channel type 9 this returns "channel=9".
	 */
	public static String getInstallString() {
		return "channel=" + getInstance().getChannelType();
	}

	public static MyQKManager getInstance() {
		return _Instance;
	}

	public static void logEvent(String tag, String data) {
	}

	/**
	 * Shared by login and account switch, with eventName choosing which native event gets the
	 * result. The uid sent back is prefixed with the channel type, so channel 9 and SDK uid "abc"
	 * give "9|abc".
	 */
	private void login(final String uid, final String userName, final String token, final String eventName) {
		int channelType = getChannelType(); 
		if(channelType == QKConst.CHANNEL_TYPE_UC || channelType == QKConst.CHANNEL_TYPE_BILIBILI) {
			//UC和bilibili渠道不走实名认证
			loginV2(uid, userName, token, eventName);
		} else {
			verifyRealName(new VerifyRealNameCallback() {

				//推送验证结果
				@Override
				public void onFail(String msg) {
					HashMap<String,Object> ret = new HashMap<String,Object>();
					ret.put("status", "failure");
					ret.put("data", msg);
					final String message = GsonHelper.toJson(ret);
					postToGLThread(new Runnable() {
						public void run() {
							onEventCallback(eventName, message);
						}
					});
				}

				@Override
				public void onSuccess(String additionStr, int age, boolean realName, boolean verifyOK) {
					HashMap<String,Object> ret = new HashMap<String,Object>();
					// Either flag is enough; when the real-name function is unsupported,
					// verifyRealName reports verifyOK true and age -1, so the player is admitted
					// with age -1.
					if(realName || verifyOK) {
						ret.put("status", "success");
						ret.put("userName", userName);
						ret.put("uid", getChannelType() + "|" + uid);
						ret.put("code", token);
						ret.put("age", age);

						final String message = GsonHelper.toJson(ret);
						postToGLThread(new Runnable() {
							public void run() {
								onEventCallback(eventName, message);
							}
						});
					} else {
						ret.put("status", "failure");
						ret.put("data", "需要实名认证才能进游戏!");
						final String message = GsonHelper.toJson(ret);
						postToGLThread(new Runnable() {
							public void run() {
								onEventCallback(eventName, message);
							}
						});
					}
				}
			});
		}
	}

	/**
	 * Reports the login with no real-name data: age is always sent as 20, and a null uid or token
	 * turns the result into a failure with a fixed message.
	 */
	private void loginV2(final String uid, final String userName,
						 final String token, final String eventName) {
		if(uid == null || token == null) {
			HashMap<String, Object> ret = new HashMap<String, Object>();
			ret.put("status", "failure");
			ret.put("data", "数据获取为空！");
			final String message = GsonHelper.toJson(ret);
			postToGLThread(new Runnable() {
				public void run() {
					onEventCallback(eventName, message);
				}
			});
		} else {

			HashMap<String, Object> ret = new HashMap<String, Object>();
			ret.put("status", "success");
			ret.put("userName", userName);
			ret.put("uid", getChannelType() + "|" + uid);
			ret.put("code", token);
			ret.put("age", 20);

			final String message = GsonHelper.toJson(ret);
			postToGLThread(new Runnable() {
				public void run() {
					onEventCallback(eventName, message);
				}
			});
		}
	}

	/**
	 * Implemented in native code; every call in this class comes from a Runnable posted to the GL
	 * thread, and params is the GsonHelper serialization of a result map.
	 */
	private static native void onEventCallback(String eventName, String params);

	/**
	 * Receives pay results only, always under PayEvent.BUY_PRODUCT_EVENT and always with orderId
	 * and status fields.
	 */
	private static native void onQuickSDKPayCallback(String eventName, String params);

	private void onExitFailed(String data, String extra) {
	}

	private void onExitSuccess() {
		postToUiThread(new Runnable() {

			@Override
			public void run() {
				System.exit(0);
				getActivity().finish();
			}
		});
	}

	/**
	 * Like onInitSuccess, sends only a status field; QKInitNotifier calls it only when initOK is
	 * set.
	 */
	private void onInitFailed() {
		HashMap<String, Object> ret = new HashMap<String, Object>();
		ret.put("status", "failure");
		final String message = GsonHelper.toJson(ret);
		postToGLThread(new Runnable() {
			public void run() {
				onEventCallback(PlatformEvent.INIT_SDK_EVENT, message);
			}
		});
	}

	private void onInitSuccess() {
		HashMap<String, Object> ret = new HashMap<String, Object>();
		ret.put("status", "success");
		final String message = GsonHelper.toJson(ret);
		postToGLThread(new Runnable() {
			public void run() {
				onEventCallback(PlatformEvent.INIT_SDK_EVENT, message);
			}
		});
	}

	private void onLoginCancel() {
		HashMap<String, Object> ret = new HashMap<String, Object>();
		ret.put("status", "failure");
		final String message = GsonHelper.toJson(ret);
		postToGLThread(new Runnable() {
			public void run() {
				onEventCallback(PlatformEvent.REQUEST_LOGIN_EVENT, message);
			}
		});
	}

	private void onLoginFailed(String msg, String extra) {
		// Status 2 means the last init failed. Instead of reporting the failure, init is run
		// again once, and QKInitNotifier.onSuccess then starts login; if that init fails too,
		// QKInitNotifier.onFailed reports the login failure here.
		if(MyQKCocos2dxActivity.initStatus == 2 && !getIsInitLogin()) {
			setIsInitLogin(true); //重新登录
			init(QKConst.PRODUCT_CODE, QKConst.PRODUCT_KEY);
		} else {
			// Reached for a plain SDK login failure, or on the second pass after a retried init
			// also failed, since QKInitNotifier clears the flag only after calling this.
			HashMap<String, Object> ret = new HashMap<String, Object>();
			ret.put("status", "failure");
			ret.put("data", msg);
			final String message = GsonHelper.toJson(ret);
			postToGLThread(new Runnable() {
				public void run() {
					onEventCallback(PlatformEvent.REQUEST_LOGIN_EVENT, message);
				}
			});
		}
	}

	private void onLoginSuccess(final String uid, final String userName, final String token) {
		login(uid, userName, token, PlatformEvent.REQUEST_LOGIN_EVENT);
	}

	private void onLogoutFailed(String msg, String extra) {
		HashMap<String,Object> ret = new HashMap<String,Object>();
		ret.put("status", "failure");
		ret.put("data", msg);
		final String message = GsonHelper.toJson(ret);
		postToGLThread(new Runnable() {
			public void run() {
				onEventCallback(PlatformEvent.REQUEST_LOGOUT_EVENT, message);
			}
		});
	}

	private void onLogoutSuccess() {
		HashMap<String,Object> ret = new HashMap<String,Object>();
		ret.put("status", "success");
		final String message = GsonHelper.toJson(ret);
		postToGLThread(new Runnable() {
			public void run() {
				onEventCallback(PlatformEvent.REQUEST_LOGOUT_EVENT, message);
			}
		});
	}

	/**
	 * Cancel and failure both report status failure; native code can tell them apart only by the
	 * data field, which a cancel never sets and a failure sets only when msg is non-empty.
	 */
	private void onPayCancel(String uuid) {
		HashMap<String, Object> ret = new HashMap<String, Object>();
		ret.put(EventCode.ORDER_ID_FIELD, uuid);
		ret.put(EventCode.STATUS_FIELD, EventCode.STATUS_FAILED);
		final String message = GsonHelper.toJson(ret);
		Log.d("quickpay", "buycancel:" + message);
		postToGLThread(new Runnable() {
			@Override
			public void run() {

				onQuickSDKPayCallback(PayEvent.BUY_PRODUCT_EVENT, message);
			}
		});
	}

	private void onPayFailed(String uuid, String msg, String extra) {
		HashMap<String, Object> ret = new HashMap<String, Object>();
		if(msg != null && msg.length() > 0) {
			ret.put(EventCode.DATA_FIELD, msg);
		}
		ret.put(EventCode.ORDER_ID_FIELD, uuid);
		ret.put(EventCode.STATUS_FIELD, EventCode.STATUS_FAILED);
		final String message = GsonHelper.toJson(ret);
		Log.d("quickpay", "buyFailed:" + message);
		postToGLThread(new Runnable() {
			@Override
			public void run() {

				onQuickSDKPayCallback(PayEvent.BUY_PRODUCT_EVENT, message);
			}
		});
	}

	/**
	 * QKPayNotifier passes the SDK's order id as msg and the game's order id as uuid; the package
	 * name is added only to success results.
	 */
	private void onPaySuccess(String msg, String uuid, String extra) {
		HashMap<String, Object> ret = new HashMap<String, Object>();
		ret.put(EventCode.DATA_FIELD, msg);
		ret.put(EventCode.ORDER_ID_FIELD, uuid);
		ret.put(EventCode.STATUS_FIELD, EventCode.STATUS_SUCCESS);
		ret.put(EventCode.PACKAGE_FIELD, getActivity().getPackageName());
		final String message = GsonHelper.toJson(ret);
		Log.d("quickpay", "buysuccess:" + message);
		postToGLThread(new Runnable() {
			@Override
			public void run() {
				onQuickSDKPayCallback(PayEvent.BUY_PRODUCT_EVENT, message);
			}
		});
	}

	private void onSwitchCancel() {
		HashMap<String, Object> ret = new HashMap<String, Object>();
		ret.put("status", "failure");
		final String message = GsonHelper.toJson(ret);
		postToGLThread(new Runnable() {
			public void run() {
				onEventCallback(PlatformEvent.SWITCH_ACCOUNT_EVENT, message);
			}
		});
	}

	private void onSwitchFailed(String msg, String extra) {
		HashMap<String, Object> ret = new HashMap<String, Object>();
		ret.put("status", "failure");
		ret.put("data", msg);
		final String message = GsonHelper.toJson(ret);
		postToGLThread(new Runnable() {
			public void run() {
				onEventCallback(PlatformEvent.SWITCH_ACCOUNT_EVENT, message);
			}
		});
	}

	private void onSwitchSuccess(final String uid, final String userName, final String token) {
		login(uid, userName, token, PlatformEvent.SWITCH_ACCOUNT_EVENT);
	}

	/**
	 * Dispatches on the event name from native code; other names, including INIT_SDK_EVENT and
	 * GOTO_BBS_EVENT, are ignored, and the return value is always an empty string. Results arrive
	 * later through onEventCallback, and eventName must be non-null.
	 */
	public static String postEvent(String eventName, String params) {
		if(eventName.equals(PlatformEvent.REQUEST_LOGIN_EVENT)) {
			getInstance().login();
		} else if(eventName.equals(PlatformEvent.REQUEST_LOGOUT_EVENT)) {
			getInstance().logout();
		} else if(eventName.equals(PlatformEvent.REQUEST_EXIT_EVENT)) {
			getInstance().exit();
		} else if(eventName.equals(PlatformEvent.UPDATE_GAMEROLE_EVENT)) {
			getInstance().updateGameRoleEvent(params);
		}

		return "";
	}

	/**
	 * Expects JSON with create and gameRoleInfo fields; a null parse result is dropped without any
	 * callback, and the SDK call runs on the calling thread.
	 */
	private void updateGameRoleEvent(String data) {
		final GameRoleEventContext context = GsonHelper.fromJson(data, GameRoleEventContext.class);
		if(context != null) {
			getInstance().setGameRoleInfo(context.gameRoleInfo, context.create);
		}
	}
	
	/**
	 * Runs the SDK's real-name function on the UI thread and answers through client from the SDK's
	 * callback; when the function is unsupported, client gets success with age -1 and verifyOK
	 * true.
	 */
	private void verifyRealName(final VerifyRealNameCallback client) {
		Log.d(TAG,"verifyRealName");
		postToUiThread(new Runnable() {

			@Override
			public void run() {
				Extend extend = Extend.getInstance();
				if (extend.isFunctionSupported(FuncType.REAL_NAME_REGISTER)) {
					extend.callFunctionWithParamsCallBack(getActivity(),
							FuncType.REAL_NAME_REGISTER, new BaseCallBack(){

								@Override
								public void onFailed(Object... objects) {
									client.onFail(String.valueOf(objects[0]));
								}

								@Override
								public void onSuccess(Object... objects) {
									// An empty result goes through this callback's own onFailed,
									// so client sees onFail with a fixed message.
									if(null == objects || objects.length <= 0){
										onFailed("返回实名信息失败");
										return;
									}
									// The result must be a JSONObject with keys uid, age,
									// realName, resumeGame and other; any missing key throws
									// JSONException, which becomes onFail. resumeGame is what
									// login receives as verifyOK.
									JSONObject jObj = (JSONObject) objects[0];
									Log.d("json","==========" + jObj.toString());
									try {
										String additionStr = jObj.getString("uid");
										int age = jObj.getInt("age");
										boolean isRealName = jObj.getBoolean("realName");
										boolean isVerified = jObj.getBoolean("resumeGame");
										jObj.getString("other");
										client.onSuccess(additionStr, age, isRealName, isVerified);
									} catch (JSONException e) {
										client.onFail(e.getLocalizedMessage());
									}
								}
							});
				} else {

					client.onSuccess("", -1, false, true);
				}
			}
		});
	}

	/**
	 * Returns whether the function is supported; the call itself runs later on the UI thread, so
	 * true does not mean it has run.
	 */
	public boolean callFunction(final int functionId) {
		Log.d(TAG,"callFunction:" + functionId);
		boolean ret = false;
		if (Extend.getInstance().isFunctionSupported(functionId)) {
			ret = true;
			postToUiThread(new Runnable() {

				@Override
				public void run() {
					Extend.getInstance().callFunction(getActivity(), functionId);
				}
			});
		}
		return ret;
	}

	/**
	 * Hands exit to the activity on the UI thread; the activity must be a MyQKCocos2dxActivity or
	 * the cast throws.
	 */
	public void exit() {
		Log.d(TAG,"exit");
		postToUiThread(new Runnable() {

			@Override
			public void run() {
				((MyQKCocos2dxActivity)getActivity()).exit();
			}
		});
	}

	public void exitGame() {
		Log.d(TAG,"exitGame");
		getActivity().finish();
	}

	public String getChannelName() {
		Log.d(TAG,"getChannelName");
		return AppConfig.getInstance().getConfigValue("channel_name");
	}
	
	public String getChannelSdkVersion(){
		Log.d(TAG,"getChannelName");
		return AppConfig.getInstance().getChannelSdkVersion();
	}

	/**
	 * Read from the SDK on each call; login compares it with the QKConst channel types and
	 * prefixes it to uids.
	 */
	public int getChannelType() {
		Log.d(TAG,"getChannelType");
		return Extend.getInstance().getChannelType();
	}

	/**
	 * Each notifier getter creates a new adapter that forwards SDK events to this manager's
	 * private handlers.
	 */
	public ExitNotifier getExitNotifier() {
		return new QKExitNotifier();
	}

	public String getExtrasConfig(String key) {
		Log.d(TAG,"getExtrasConfig");
		return Extend.getInstance().getExtrasConfig(key);
	}

	public InitNotifier getInitNotifier() {
		return new QKInitNotifier();
	}

	public int getInitStatus() {
		Log.d(TAG,"getInitStatus");
		return MyQKCocos2dxActivity.getInitStatus();
	}

	public boolean getIsInitLogin() {
		return _isInitLogin;
	}

	public LoginNotifier getLoginNotifier() {
		return new QKLoginNotifier();
	}

	public LogoutNotifier getLogoutNotifier() {
		return new QKLogoutNotifier();
	}

	public PayNotifier getPayNotifier() {
		return new QKPayNotifier();
	}

	public String getSdkVersion() {
		Log.d(TAG,"getChannelName");
		return AppConfig.getInstance().getSdkVersion();
	}

	public SwitchAccountNotifier getSwitchAccountNotifier() {
		return new QKSwitchAccountNotifier();
	}

	/**
	 * Asynchronous: the outcome comes through QKInitNotifier, not a return value. onLoginFailed
	 * calls this with QKConst's product code and key for its one retry.
	 */
	public void init(final String channelCode, final String channelKey) {
		Log.d(TAG,"init");
		postToUiThread(new Runnable() {

			@Override
			public void run() {
				Sdk.getInstance().init(getActivity(), channelCode, channelKey);
			}
		});
	}

	public boolean isFunctionSupported(int functionId) {
		Log.d(TAG,"isFunctionSupported:" + functionId);
		return Extend.getInstance().isFunctionSupported(functionId);
	}
	
	public boolean isInitOK(){
		return initOK;
	}

	public boolean isShowExitDialog() {
		Log.d(TAG,"isShowExitDialog");
		return Platform.getInstance().isShowExitDialog();
	}

	/**
	 * Only starts the SDK login on the UI thread; the result returns through QKLoginNotifier and
	 * ends in onEventCallback under REQUEST_LOGIN_EVENT. QKInitNotifier also calls this after a
	 * retried init succeeds.
	 */
	public void login() {
		Log.d(TAG,"login");
		postToUiThread(new Runnable() {

			@Override
			public void run() {
				User.getInstance().login(getActivity());			
			}
		});
		
	}

	public void logout() {
		Log.d(TAG,"logout");
		postToUiThread(new Runnable() {

			@Override
			public void run() {
				User.getInstance().logout(getActivity());			
			}
		});
		
	}

	/**
	 * Both arguments go to the SDK unchecked; the outcome arrives through QKPayNotifier, keyed by
	 * the SDK's cpOrderID.
	 */
	public void pay(final OrderInfo orderInfo, final GameRoleInfo gameRoleInfo) {
		Log.d(TAG,"pay");
		postToUiThread(new Runnable() {
			
			@Override
			public void run() {
				Payment.getInstance().pay(getActivity(), orderInfo, gameRoleInfo);
			}
		});
		
	}

	/**
	 * Unlike the other SDK calls here, this one runs on the calling thread instead of being posted
	 * to the UI thread.
	 */
	public void setGameRoleInfo(GameRoleInfo gameRoleInfo, boolean isCreate) {
		Log.d(TAG,"setGameRoleInfo");
		User.getInstance().setGameRoleInfo(getActivity(), gameRoleInfo, isCreate);
	}

	public void setInitOK() {
		Log.d(TAG,"setInitOK");
		initOK = true;
	}

	public void setIsInitLogin(boolean isInitLogin) {
		this._isInitLogin = isInitLogin;
	}

	public void setIsLandScape(final boolean isLandscape) {
		Log.d(TAG,"setIsLandScape");
		postToUiThread(new Runnable() {

			@Override
			public void run() {
				Platform.getInstance().setIsLandScape(isLandscape);			
			}
		});
		
	}

	public void setShowExitDialog(final boolean isShowExitDialog) {
		Log.d(TAG,"setShowExitDialog");
		postToUiThread(new Runnable() {

			@Override
			public void run() {
				Platform.getInstance().setShowExitDialog(isShowExitDialog);			
			}
		});
		
	}

	/**
	 * resume carries the SDK's resumeGame flag; login admits the player when either realName or
	 * resume is true.
	 */
	private interface VerifyRealNameCallback {
		void onSuccess(String additionStr, int age, boolean realName, boolean resume);
		void onFail(String msg);
	}

	/**
	 * Parsed from UPDATE_GAMEROLE_EVENT params by updateGameRoleEvent.
	 */
	private static class GameRoleEventContext {
		public boolean create;
		public GameRoleInfo gameRoleInfo;
	}

	private static class PayOrder {
		public OrderInfo orderInfo;
		public GameRoleInfo gameRoleInfo;
	}

	private class QKExitNotifier implements ExitNotifier {
		@Override
		public void onFailed(String message, String trace) {
			onExitFailed(message, trace);
		}
		@Override
		public void onSuccess() {
			onExitSuccess();
		}
	}

	/**
	 * Records the init outcome in MyQKCocos2dxActivity.initStatus, 1 for success and 2 for
	 * failure, before anything else, because onLoginFailed checks for 2 to decide on a retry.
	 */
	private class QKInitNotifier implements InitNotifier {
		@Override
		public void onFailed(String message, String trace) {
			MyQKCocos2dxActivity.initStatus = 2;
			Log.d("QKInitNotifier", "onFailed");
			if(isInitOK()){
				Log.d("MyQKManager", "onInitFailed");
				onInitFailed();
			}
			// Answers the login that onLoginFailed turned into this init.
			if(getIsInitLogin()){
				onLoginFailed(message, trace);
			}
			// Cleared only after onLoginFailed has run, so that call still sees the flag set and
			// reports the failure instead of starting another init; this limits the retry to one.
			setIsInitLogin(false);
		}
		@Override
		public void onSuccess() {
			MyQKCocos2dxActivity.initStatus = 1;
			Log.d("QKInitNotifier", "onSuccess");
			if(isInitOK()){
				Log.d("MyQKManager", "onInitSuccess");
				onInitSuccess();
			}
			// A successful retried init restarts the login that failed, so the pending
			// REQUEST_LOGIN_EVENT is answered by the new login's outcome.
			if(getIsInitLogin()){
				login();
			}
			setIsInitLogin(false);
		}
		
	}
	
	/**
	 * Login success goes through login() with REQUEST_LOGIN_EVENT; QKSwitchAccountNotifier takes
	 * the same path with SWITCH_ACCOUNT_EVENT.
	 */
	private class QKLoginNotifier implements LoginNotifier {
		@Override
		public void onCancel() {
			onLoginCancel();
		}
		@Override
		public void onFailed(String message, String trace) {
			onLoginFailed(message, trace);
		}
		@Override
		public void onSuccess(UserInfo userInfo) {
			onLoginSuccess(userInfo.getUID(), userInfo.getUserName(), userInfo.getToken());
			
		}	
	}
	
	private class QKLogoutNotifier implements LogoutNotifier {
		@Override
		public void onFailed(String message, String trace) {
			onLogoutFailed(message, trace);
		}
		@Override
		public void onSuccess() {
			onLogoutSuccess();
		}	
	}
	
	/**
	 * cpOrderID becomes the orderId field of every pay result; sdkOrderID is sent only on success,
	 * as data.
	 */
	private class QKPayNotifier implements PayNotifier {
		@Override
		public void onCancel(String cpOrderID) {
			onPayCancel(cpOrderID);
		}
		@Override
		public void onFailed(String cpOrderID, String message, String trace) {
			onPayFailed(cpOrderID, message, trace);
		}
		@Override
		public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
			onPaySuccess(sdkOrderID, cpOrderID, extrasParams);
			
		}
	}
	
	private class QKSwitchAccountNotifier implements SwitchAccountNotifier {
		@Override
		public void onCancel() {
			onSwitchCancel();
		}
		@Override
		public void onFailed(String message, String trace) {
			onSwitchFailed(message, trace);
		}
		@Override
		public void onSuccess(UserInfo userInfo) {
			onSwitchSuccess(userInfo.getUID(), userInfo.getUserName(), userInfo.getToken());
			
		}
	}
}
