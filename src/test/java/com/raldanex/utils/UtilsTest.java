/*
 * Exercises FileHelper, GsonHelper and Util under Robolectric, mostly through their failure cases,
 * which answer null or false. Util.startActivity is checked against the shadow package manager: it
 * starts nothing until some activity is registered to handle the URL.
 */
package com.raldanex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.Collections;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
	/**
	 * TemporaryFolder gives each test its own empty directory and removes it after the test.
	 */
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void fileHelperSavesAndReads() {
		String path = dir.getRoot() + "/save.txt";
		assertTrue(FileHelper.saveTxtFile("first\nsecond", path));
		// Line breaks are not kept on reading, so "first\nsecond" comes back as firstsecond.
		assertEquals("firstsecond", FileHelper.readTxtFile(path));
		assertNull(FileHelper.readTxtFile(dir.getRoot() + "/missing.txt"));
		// The parent directory no does not exist, and the save reports false for it.
		assertFalse(FileHelper.saveTxtFile("x", dir.getRoot() + "/no/such/dir.txt"));
	}

	@Test
	public void gsonHelper() {
		assertEquals("{\"a\":\"b\"}", GsonHelper.toJson(Collections.singletonMap("a", "b")));
		assertEquals("b", GsonHelper.fromJson("{\"a\":\"b\"}", Map.class).get("a"));
		// Malformed JSON yields null from fromJson.
		assertNull(GsonHelper.fromJson("{broken", Map.class));
	}

	@Test
	public void utilRandomStringMd5AndUrls() {
		Util.init();
		assertTrue(Util.randomString(40).matches("[0-9a-zA-Z]{40}"));
		// The expected value is the 32-character lowercase hex MD5 of abc.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", Util.strToMd5("abc"));

		Application app = RuntimeEnvironment.getApplication();
		Util.startActivity("https://example.com/news", app);
		// With no activity resolving a VIEW intent for the URL, the first call starts nothing.
		assertNull(shadowOf(app).getNextStartedActivity());
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "example.browser";
		browser.activityInfo.name = "example.browser.Main";
		// Registering a browser for exactly this VIEW intent lets the shadow package manager
		// resolve it, so the second call does start an activity whose data is the URL.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/news")), browser);
		Util.startActivity("https://example.com/news", app);
		assertEquals(Uri.parse("https://example.com/news"), shadowOf(app).getNextStartedActivity().getData());
	}
}
