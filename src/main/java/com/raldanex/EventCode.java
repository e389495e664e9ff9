/*
 * Names the JSON keys and status values used in result maps; a failed purchase, for example,
 * carries status "failure" and its order id under "orderId".
 */
package com.raldanex;

public class EventCode {
	public static final String STATUS_FIELD = "status";
	public static final String STATUS_SUCCESS = "success";
	public static final String STATUS_FAILED = "failure";
	
	public static final String PACKAGE_FIELD = "package";
	public static final String AGE_FIELD = "age";	
	public static final String USER_UID_FIELD = "uid";
	public static final String USER_NAME_FIELD = "userName";
	public static final String TOKEN_FIELD = "code";
	public static final String CHANNEL_FIELD = "channel";
	public static final String DATA_FIELD = "data";
	public static final String ORDER_ID_FIELD = "orderId";
	
}
