package com.torvavel.entity;

/**
 * Filled by Gson from the game's "orderInfo" JSON.
 */
public class OrderInfo {
	public String cpOrderID; // 游戏订单号，支付结果里的 orderId
	public String goodsName;
	public int count;
	public double amount;
	public String extrasParams; // 透传参数，支付成功时原样返回
}
