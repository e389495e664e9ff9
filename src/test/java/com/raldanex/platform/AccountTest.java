/*
 * Tests the account lifecycle end to end from the game activity. Each test starts the game, drives
 * MyQKManager directly or through posted events, and checks the single JSON callback that reached
 * native since the last read. GameTest helpers switch the network and the settings, so cases such
 * as no network and channel-specific real-name rules run without a device.
 */
package com.raldanex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

public class AccountTest extends GameTest {
	@Test
	public void initReachesNativeOnlyAfterSetInitOK() throws Exception {
		MyQKManager manager = startGame();
		// Status 1 after start means init succeeded, yet nothing reached native. Only after
		// setInitOK does a second init send INIT_SDK_EVENT.
		assertEquals(1, manager.getInitStatus());
		assertEquals(0, callbacks().size());
		manager.setInitOK();
		manager.init(QKConst.PRODUCT_CODE, QKConst.PRODUCT_KEY);
		assertEquals("success", callback(PlatformEvent.INIT_SDK_EVENT).getString("status"));
	}

	@Test
	public void initFailsWithoutNetwork() throws Exception {
		setNetwork(false);
		MyQKManager manager = startGame();
		// Status 2 records the init that failed because the network was off before the game
		// started.
		assertEquals(2, manager.getInitStatus());
		assertEquals(0, callbacks().size());
		manager.setInitOK();
		manager.init(QKConst.PRODUCT_CODE, QKConst.PRODUCT_KEY);
		assertEquals("failure", callback(PlatformEvent.INIT_SDK_EVENT).getString("status"));
	}

	@Test
	public void loginAfterFailedInitRunsInitAgainThenLogsIn() throws Exception {
		setNetwork(false);
		MyQKManager manager = startGame();
		MyQKManager.postEvent(PlatformEvent.REQUEST_LOGIN_EVENT, "");
		JSONObject failed = callback(PlatformEvent.REQUEST_LOGIN_EVENT);
		assertEquals("failure", failed.getString("status"));
		// The login answers with the init failure text, which shows that login ran init again
		// because the earlier one had failed.
		assertEquals("网络不可用", failed.getString("data"));
		setNetwork(true);
		MyQKManager.postEvent(PlatformEvent.REQUEST_LOGIN_EVENT, "");
		// With the network back, the same event inits and signs in. The uid is channel type 15, a
		// bar, then the account.
		assertEquals("15|mi10001", callback(PlatformEvent.REQUEST_LOGIN_EVENT).getString("uid"));
		assertEquals(1, manager.getInitStatus());
	}

	@Test
	public void loginChecksRealNameAndSwitchSignsInTheNextAccount() throws Exception {
		MyQKManager manager = startGame();
		MyQKManager.postEvent(PlatformEvent.REQUEST_LOGIN_EVENT, "");
		JSONObject login = callback(PlatformEvent.REQUEST_LOGIN_EVENT);
		assertEquals("success", login.getString("status"));
		assertEquals("15|mi10001", login.getString("uid"));
		assertEquals("米粉一号", login.getString("userName"));
		assertEquals(28, login.getInt("age"));

		// Function 107 switches account. The next account fails the real-name check, and the
		// following switch signs mi10001 in again.
		assertTrue(manager.callFunction(107));
		JSONObject second = callback(PlatformEvent.SWITCH_ACCOUNT_EVENT);
		assertEquals("failure", second.getString("status"));
		assertEquals("需要实名认证才能进游戏!", second.getString("data"));

		assertTrue(manager.callFunction(107));
		JSONObject back = callback(PlatformEvent.SWITCH_ACCOUNT_EVENT);
		assertEquals("15|mi10001", back.getString("uid"));
		// A fresh sign-in of the same uid must carry a different code.
		assertNotEquals(login.getString("code"), back.getString("code"));
	}

	@Test
	public void ucAndBilibiliSkipTheRealNameCheck() throws Exception {
		startGame();
		// Changing channel_type between logins makes the uid prefix follow it, and the age
		// reported is 20 instead of the 28 seen on channel 15.
		for (int channelType : new int[] {QKConst.CHANNEL_TYPE_UC, QKConst.CHANNEL_TYPE_BILIBILI}) {
			setConfig("channel_type", String.valueOf(channelType));
			MyQKManager.postEvent(PlatformEvent.REQUEST_LOGIN_EVENT, "");
			JSONObject login = callback(PlatformEvent.REQUEST_LOGIN_EVENT);
			assertEquals(channelType + "|mi10001", login.getString("uid"));
			assertEquals(20, login.getInt("age"));
		}
	}

	@Test
	public void logoutNeedsASignedInUser() throws Exception {
		startGame();
		MyQKManager.postEvent(PlatformEvent.REQUEST_LOGIN_EVENT, "");
		// Discards the login callback, so the next read holds only the logout.
		callbacks();
		MyQKManager.postEvent(PlatformEvent.REQUEST_LOGOUT_EVENT, "");
		assertEquals("success", callback(PlatformEvent.REQUEST_LOGOUT_EVENT).getString("status"));
		// A second logout fails with 未登录 because the first success cleared the user.
		MyQKManager.postEvent(PlatformEvent.REQUEST_LOGOUT_EVENT, "");
		JSONObject again = callback(PlatformEvent.REQUEST_LOGOUT_EVENT);
		assertEquals("failure", again.getString("status"));
		assertEquals("未登录", again.getString("data"));
	}
}
