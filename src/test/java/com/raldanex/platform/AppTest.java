/*
 * Tests app start and its support pieces under Robolectric: application-start wiring, the splash
 * sequence on the main looper's clock, settings queries through MyQKManager and Extend, and device
 * identifiers.
 */
package com.raldanex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torvavel.Extend;
import com.torvavel.GameApplication;
import com.torvavel.ex.ExCollector;
import com.torvavel.net.Connect;
import com.torvavel.utility.AppConfig;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AppTest extends GameTest {
	@Test
	public void appStartRunsTheWholeChain() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof GameApplication);
		// The application start has already loaded the settings and the network state before any
		// activity runs.
		assertEquals(15, AppConfig.getInstance().getChannelType());
		assertTrue(Connect.getInstance().isAvailable());
		setNetwork(false);
		assertFalse(Connect.getInstance().isAvailable());

		// Application start installs ExCollector's anonymous handler, and that class's name begins
		// with ExCollector's.
		assertTrue(Thread.getDefaultUncaughtExceptionHandler().getClass().getName().startsWith(ExCollector.class.getName()));
		final List<Throwable> handedOn = new ArrayList<Throwable>();
		// A recording handler goes in first, so the ExCollector installed next wraps it and the
		// hand-off can be checked without ending the test.
		Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn.add(ex));
		ExCollector.init(app);
		RuntimeException crash = new RuntimeException("crash-42");
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
		assertEquals(crash, handedOn.get(0));
		// crash.log is appended to, so the check only requires the text to be contained.
		assertTrue(new String(Files.readAllBytes(new File(app.getFilesDir(), ExCollector.CRASH_FILE).toPath())).contains("crash-42"));
	}

	@Test
	public void splashShowsEachImageThenStartsTheGame() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().start().postCreate(null).resume().get();
		ViewGroup layout = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		ImageView image = (ImageView) layout.getChildAt(0);
		// each image fades in and out over 2 s of the clock
		long start = SystemClock.uptimeMillis();
		List<String> shown = new ArrayList<String>();
		// Runs main-looper tasks one at a time, at most 1000, and records each newly shown image
		// until the splash finishes.
		for (int task = 0; task < 1000 && !splash.isFinishing(); task++) {
			String name = splash.getResources().getResourceEntryName(shadowOf(image.getDrawable()).getCreatedFromResId());
			if (!shown.contains(name)) {
				shown.add(name);
			}
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		assertEquals(Arrays.asList("splash_img_0", "splash_img_1"), shown);
		// Two images at 2000 ms each give at least 4000 ms on the looper clock.
		assertTrue(SystemClock.uptimeMillis() - start >= 4000);
		assertTrue(splash.isFinishing());
		// onSplashStop launched the game activity, checked by class name.
		assertEquals(MyQKCocos2dxActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void settingsQueries() throws Exception {
		MyQKManager manager = startGame();
		assertEquals(15, manager.getChannelType());
		assertEquals("channel=15", MyQKManager.getInstallString());
		assertEquals("小米", manager.getChannelName());
		assertEquals("1.0.0", manager.getChannelSdkVersion());
		assertEquals("1.0.0", manager.getSdkVersion());
		// An absent extras key is expected to give "" rather than null.
		assertEquals("", manager.getExtrasConfig("absent"));
		assertEquals(15, Extend.getInstance().getParentChannelType());
		// Once parent_channelcode is set, the parent type follows it: 15 before the change, 9
		// after.
		setConfig("parent_channelcode", "9");
		assertEquals(9, Extend.getInstance().getParentChannelType());
	}

	@Test
	public void deviceIds() {
		startGame();
		// Robolectric lets the test set ANDROID_ID, so getDeviceID is checked against a known
		// value.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
		assertEquals("a1b2c3d4", Extend.getInstance().getDeviceID(activity));
		String oaid = Extend.getInstance().getOAID(activity);
		assertFalse(oaid.isEmpty());
		// The OAID must be non-empty and the same on a second read.
		assertEquals(oaid, Extend.getInstance().getOAID(activity));
	}
}
