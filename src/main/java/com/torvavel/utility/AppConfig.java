/*
 * init replaces the whole settings table with a freshly read one, and a read failure leaves it
 * empty. Getters trim values and give an empty string for absent keys. The context kept by init is
 * later used for the OAID lookup, so init must run before getOaid.
 */
package com.torvavel.utility;

import android.content.Context;
import android.util.Log;

import device.IdentifierService;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * The SDK's settings, read from assets/sdk_config.properties (UTF-8).
 */
public class AppConfig {
	private static final String CONFIG_FILE = "sdk_config.properties";
	private static AppConfig instance = null;
	private Context context;
	private Properties config = new Properties();

	public static synchronized AppConfig getInstance() {
		if (null == instance) {
			instance = new AppConfig();
		}
		return instance;
	}

	public void init(Context context) {
		this.context = context;
		Properties loaded = new Properties();
		try {
			InputStream in = context.getAssets().open(CONFIG_FILE);
			// Read through a UTF-8 reader because Properties.load on a raw stream uses ISO-8859-1,
			// which would garble Chinese values.
			loaded.load(new InputStreamReader(in, "UTF-8"));
			in.close();
		} catch (Exception e) {
			Log.e("BaseLib", "读取" + CONFIG_FILE + "失败: " + e);
		}
		// Assigned only after loading, so a failed read leaves an empty table rather than values
		// from an earlier init.
		config = loaded;
	}

	/**
	 * Returns "" when the key is absent.
	 */
	public String getConfigValue(String key) {
		return config.getProperty(key, "").trim();
	}

	public int getChannelType() {
		// An absent channel_type gives "", and parseInt then throws NumberFormatException, as it
		// does for any non-numeric value; "15" gives 15.
		return Integer.parseInt(getConfigValue("channel_type"));
	}

	public String getChannelSdkVersion() {
		return getConfigValue("channel_sdk_version");
	}

	public String getSdkVersion() {
		return getConfigValue("sdk_version");
	}

	/**
	 * The OAID comes from the device's identifier service.
	 */
	public String getOaid() {
		return IdentifierService.getOaid(context);
	}
}
