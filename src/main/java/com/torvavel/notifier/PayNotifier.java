package com.torvavel.notifier;

public interface PayNotifier {
	/**
	 * @param sdkOrderID 渠道订单号
	 * @param cpOrderID  游戏订单号
	 * @param extrasParams 下单时的透传参数
	 */
	void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

	void onCancel(String cpOrderID);

	void onFailed(String cpOrderID, String message, String trace);
}
