/*
 * Event names for pay requests and results; MyQKManager reports every purchase outcome under
 * BUY_PRODUCT_EVENT.
 */
package com.raldanex.pay;

public class PayEvent {
	public static final String START_EVENT 				= "init";
	public static final String REQUEST_PRODUCTS_EVENT	= "request_products";
	public static final String BUY_PRODUCT_EVENT 		= "buy_product";
	public static final String CONSUME_EVENT	 		= "consume_product";
}
