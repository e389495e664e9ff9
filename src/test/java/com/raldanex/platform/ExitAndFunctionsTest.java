/*
 * Tests exit handling and channel functions. A SecurityManager installed around each test turns
 * System.exit(0) into ExitTrapped, so an exit path can be asserted instead of ending the JVM. The
 * tests also check the answers for function-code support, and that a plugin named in the settings
 * sees channel function calls.
 */
package com.raldanex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.torvavel.Extend;
import com.torvavel.entity.UserInfo;
import com.torvavel.plugin.PluginManager;
import com.torvavel.plugin.PluginNode;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class ExitAndFunctionsTest extends GameTest {
	/** Thrown instead of ending the test JVM. */
	static class ExitTrapped extends SecurityException {
	}

	@Before
	public void trapExit() {
		System.setSecurityManager(new SecurityManager() {
			// Allows every other permission, so only exit is trapped.
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				// Any exit must use status 0, or the assertion fails inside the trap.
				assertEquals(0, status);
				throw new ExitTrapped();
			}
		});
	}

	@After
	public void releaseExit() {
		// Removed after each test, so later tests and the runner can exit normally.
		System.setSecurityManager(null);
	}

	@Test
	public void exitWithoutDialogEndsTheProcess() {
		MyQKManager manager = startGame();
		manager.setShowExitDialog(false);
		// With no dialog, the exit event reaches System.exit while postEvent is still running.
		assertThrows(ExitTrapped.class, () -> MyQKManager.postEvent(PlatformEvent.REQUEST_EXIT_EVENT, ""));
	}

	@Test
	public void exitDialogCancelKeepsTheGameAndConfirmExits() {
		MyQKManager manager = startGame();
		manager.setShowExitDialog(true);
		assertTrue(manager.isShowExitDialog());
		MyQKManager.postEvent(PlatformEvent.REQUEST_EXIT_EVENT, "");
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Cancel must keep the activity alive. callbacks() drains the looper so any deferred
		// handling runs first.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		callbacks();
		assertFalse(activity.isFinishing());

		MyQKManager.postEvent(PlatformEvent.REQUEST_EXIT_EVENT, "");
		AlertDialog again = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The exit after confirming surfaces only while callbacks() idles the looper.
		assertThrows(ExitTrapped.class, () -> callbacks());
		manager.setShowExitDialog(false);

		// With the dialog off, exitGame is expected to finish the activity.
		manager.exitGame();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void callFunctionAnswersWhetherTheChannelSupportsIt() {
		MyQKManager manager = startGame();
		assertTrue(manager.callFunction(107));
		// callFunction returns whether the channel supports the code: true for 107, false for 101.
		assertFalse(manager.callFunction(101));
		assertTrue(manager.isFunctionSupported(105));
		assertFalse(manager.isFunctionSupported(120));
	}

	/** Named in the SDK settings by the test below. */
	public static class RecordingPlugin implements PluginManager.Plugin {
		/**
		 * Static, so the records outlive the instance that the plugin manager creates by
		 * reflection. The test clears them before use.
		 */
		static final List<String> calls = new ArrayList<String>();

		@Override
		public void invoke(int node, Context context, Object... args) {
			calls.add(node + " " + Arrays.deepToString(args));
		}
	}

	@Test
	public void pluginsNamedInTheSettingsSeeChannelFunctions() throws Exception {
		startGame();
		// The plugin is named after start, so init must run again to load it.
		setConfig("plugins", RecordingPlugin.class.getName());
		PluginManager.getInstance().init(RuntimeEnvironment.getApplication());
		RecordingPlugin.calls.clear();

		Extend.getInstance().callPlugin(activity, 109, "share");
		// deepToString shows the arguments as the function code followed by the nested parameter
		// array.
		assertEquals(PluginNode.AT_CALL_EXTEND_FUNCTION + " [109, [share]]", RecordingPlugin.calls.get(0));

		MyQKManager.postEvent(PlatformEvent.REQUEST_LOGIN_EVENT, "");
		callbacks();
		// Login makes function 105 run with no parameters, then 10087 with the signed-in UserInfo.
		assertEquals(PluginNode.AT_CALL_EXTEND_FUNCTION + " [105, []]", RecordingPlugin.calls.get(1));
		assertTrue(RecordingPlugin.calls.get(2).startsWith(PluginNode.AT_CALL_EXTEND_FUNCTION + " [10087, [" + UserInfo.class.getName()));
	}
}
