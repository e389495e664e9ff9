/*
 * Event names exchanged with native code: postEvent dispatches on the REQUEST_* and
 * UPDATE_GAMEROLE_EVENT names, and results come back under INIT_SDK_EVENT, REQUEST_LOGIN_EVENT,
 * REQUEST_LOGOUT_EVENT or SWITCH_ACCOUNT_EVENT.
 */
package com.raldanex.platform;

public class PlatformEvent {
	public static final String INIT_SDK_EVENT = "INIT_SDK_EVENT";
	public static final String REQUEST_EXIT_EVENT = "REQUEST_EXIT_EVENT";
	public static final String REQUEST_LOGIN_EVENT = "REQUEST_LOGIN_EVENT";
	public static final String REQUEST_LOGOUT_EVENT = "REQUEST_LOGOUT_EVENT";
	public static final String SWITCH_ACCOUNT_EVENT = "SWITCH_ACCOUNT_EVENT";
	public static final String UPDATE_GAME_EVENT = "UPDATE_GAME_EVENT";
	public static final String UPDATE_GAMEROLE_EVENT = "UPDATE_GAMEROLE_EVENT";
	public static final String GOTO_BBS_EVENT = "GOTO_BBS_EVENT";
}
