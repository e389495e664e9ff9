package com.raldanex.platform;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.torvavel.utility.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Starts the game activity as the app does; the native side's stand-in prints each callback,
 * which the tests read back from stdout.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream stdout;
	protected MyQKCocos2dxActivity activity;

	@Before
	public void catchNativeCallbacks() {
		stdout = System.out;
		System.setOut(new PrintStream(out, true));
	}

	@After
	public void releaseStdout() {
		System.setOut(stdout);
	}

	protected MyQKManager startGame() {
		activity = Robolectric.buildActivity(MyQKCocos2dxActivity.class).setup().get();
		return MyQKManager.getInstance();
	}

	/** The callbacks that reached native since the last call. */
	protected List<String> callbacks() {
		shadowOf(Looper.getMainLooper()).idle();
		List<String> lines = new ArrayList<String>();
		for (String line : out.toString().split("\n")) {
			if (line.startsWith("on")) {
				lines.add(line);
			}
		}
		out.reset();
		return lines;
	}

	/** The one callback since the last call, which must be the given event; its JSON. */
	protected JSONObject callback(String event) throws Exception {
		List<String> lines = callbacks();
		assertEquals(lines.toString(), 1, lines.size());
		String[] parts = lines.get(0).split(" ", 3);
		assertEquals(event, parts[1]);
		return new JSONObject(parts[2]);
	}

	protected static void setNetwork(boolean on) {
		Context app = RuntimeEnvironment.getApplication();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Changes a value of the SDK settings for this test (the app start reads them anew). */
	protected static void setConfig(String key, String value) throws Exception {
		Field field = AppConfig.class.getDeclaredField("config");
		field.setAccessible(true);
		((Properties) field.get(AppConfig.getInstance())).setProperty(key, value);
	}
}
