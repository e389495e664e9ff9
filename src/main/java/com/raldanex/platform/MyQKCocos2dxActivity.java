package com.raldanex.platform;

import android.os.Bundle;

import com.torvavel.Sdk;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game activity: creates MyQKManager, hands its notifiers to the SDK and starts init.
 */
public class MyQKCocos2dxActivity extends Cocos2dxActivity {
	/**
	 * 0 before the first init result, 1 ok, 2 failed.
	 */
	public static int initStatus = 0;

	public static int getInitStatus() {
		return initStatus;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyQKManager manager = new MyQKManager(this);
		Sdk sdk = Sdk.getInstance();
		sdk.setInitNotifier(manager.getInitNotifier());
		sdk.setLoginNotifier(manager.getLoginNotifier());
		sdk.setLogoutNotifier(manager.getLogoutNotifier());
		sdk.setSwitchAccountNotifier(manager.getSwitchAccountNotifier());
		sdk.setPayNotifier(manager.getPayNotifier());
		sdk.setExitNotifier(manager.getExitNotifier());
		manager.init(QKConst.PRODUCT_CODE, QKConst.PRODUCT_KEY);
	}

	public void exit() {
		Sdk.getInstance().exit(this);
	}
}
