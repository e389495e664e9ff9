/*
 * Checks the order-paying and role-reporting paths of MyQKManager against the Xiaomi channel stub.
 * Paying answers failure for the order until the stub's static paid flag is set through
 * reflection. After that, the same order answers success. Order JSON that cannot be parsed fails
 * under the id passed beside it. A role update is stored in User and reaches the channel's
 * setGameRoleInfo. A broken role update leaves the stored role in place.
 */
package com.raldanex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.torvavel.User;
import com.torvavel.apiadapter.xiaomi.AdapterFactory;
import com.torvavel.entity.GameRoleInfo;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class PayAndRoleTest extends GameTest {
	/**
	 * The cpOrderID o-1 is the same id the tests pass as the second argument, so the orderId
	 * echoed by the callback is expected to be o-1.
	 */
	private static final String ORDER = "{\"orderInfo\":{\"cpOrderID\":\"o-1\",\"goodsName\":\"钻石\",\"count\":60,\"amount\":6.0,\"extrasParams\":\"x\"},"
			+ "\"gameRoleInfo\":{\"serverID\":\"1\",\"gameRoleID\":\"r1\"}}";

	@Test
	public void payIsUnpaidUnlessTheTestPays() throws Exception {
		startGame();
		MyQKManager.buyProduct(ORDER, "o-1");
		JSONObject unpaid = callback("buy_product");
		assertEquals("failure", unpaid.getString("status"));
		assertEquals("o-1", unpaid.getString("orderId"));

		// paid is a private static field of the stub adapter, so it is set with a null target once
		// setAccessible lifts the access check.
		Field paid = AdapterFactory.class.getDeclaredField("paid");
		paid.setAccessible(true);
		paid.set(null, true);
		try {
			MyQKManager.buyProduct(ORDER, "o-1");
			JSONObject done = callback("buy_product");
			assertEquals("success", done.getString("status"));
			assertEquals("o-1", done.getString("orderId"));
			assertEquals("com.lms.knight", done.getString("package"));
			assertFalse(done.getString("data").isEmpty());
		} finally {
			// The flag is static and outlives this test, so it is put back to unpaid in finally,
			// even when an assertion above fails.
			paid.set(null, false);
		}
	}

	@Test
	public void brokenOrderJsonFailsWithTheGivenUuid() throws Exception {
		startGame();
		// The JSON cannot be parsed, so no cpOrderID can be read from it; the failure must carry
		// u-9, the id given as the second argument.
		MyQKManager.buyProduct("{broken", "u-9");
		JSONObject failed = callback("buy_product");
		assertEquals("参数格式不对!", failed.getString("data"));
		assertEquals("u-9", failed.getString("orderId"));
	}

	@Test
	public void roleInfoReachesTheSdkAndTheChannel() throws Exception {
		startGame();
		MyQKManager.postEvent(PlatformEvent.UPDATE_GAMEROLE_EVENT, "{\"create\":true,\"gameRoleInfo\":{\"serverID\":\"3\",\"serverName\":\"三区\","
				+ "\"gameRoleID\":\"r7\",\"gameRoleName\":\"骑士\",\"gameUserLevel\":\"12\"}}");
		GameRoleInfo role = User.getInstance().getGameRoleInfo();
		assertEquals("骑士", role.gameRoleName);
		// The stub logs under the tag xiaomi, with 创建角色 when create is true, followed by serverID,
		// serverName, gameRoleID, gameRoleName and gameUserLevel separated by spaces.
		assertTrue(ShadowLog.getLogsForTag("xiaomi").get(0).msg.equals("创建角色 3 三区 r7 骑士 12"));

		MyQKManager.postEvent(PlatformEvent.UPDATE_GAMEROLE_EVENT, "{broken");
		// assertSame, not assertEquals, proves that the broken update left the very same role
		// object stored.
		assertSame(role, User.getInstance().getGameRoleInfo());
	}
}
