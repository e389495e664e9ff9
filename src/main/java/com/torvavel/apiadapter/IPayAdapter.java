/*
 * Channel billing entry. The outcome comes back through the given PayNotifier, not as a return
 * value.
 */
package com.torvavel.apiadapter;

import android.app.Activity;

import com.torvavel.entity.GameRoleInfo;
import com.torvavel.entity.OrderInfo;
import com.torvavel.notifier.PayNotifier;

public interface IPayAdapter {
	void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo, PayNotifier notifier);
}
