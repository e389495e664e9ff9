/*
 * SDK channel types that skip the real-name check at login, plus the product code and key used for
 * init.
 */
package com.raldanex.platform;

public class QKConst {
	public static final int CHANNEL_TYPE_UC         = 9;    //UC渠道
	public static final int CHANNEL_TYPE_BILIBILI   = 114;  //bilibili渠道
	public static final String PRODUCT_CODE = "YOUR_PRODUCT_CODE";
	public static final String PRODUCT_KEY  = "YOUR_PRODUCT_KEY";
}
