/*
 * Shared payment entry. pay passes the order and role to the channel's pay adapter, along with the
 * PayNotifier the game registered on Sdk.
 */
package com.torvavel;

import android.app.Activity;

import com.torvavel.entity.GameRoleInfo;
import com.torvavel.entity.OrderInfo;
import com.torvavel.utility.AdapterFactoryProvider;

public class Payment {
	private static Payment instance = null;

	public static synchronized Payment getInstance() {
		if (null == instance) {
			instance = new Payment();
		}
		return instance;
	}

	/**
	 * The channel's billing answers through the game's PayNotifier.
	 */
	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
		// The notifier is read from Sdk on each call, so it must be set before the first pay.
		AdapterFactoryProvider.getAdapterFactory().adtPay().pay(activity, orderInfo, gameRoleInfo, Sdk.getInstance().getPayNotifier());
	}
}
