/*
 * Reads the device's ANDROID_ID through a process-wide instance. The instance keeps the
 * application context of the first caller and ignores contexts passed to later getInstance calls.
 */
package com.torvavel.utility;

import android.content.Context;
import android.provider.Settings;

public class DeviceIdProvider {
	private static DeviceIdProvider instance = null;
	private Context context;

	private DeviceIdProvider(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized DeviceIdProvider getInstance(Context context) {
		if (null == instance) {
			instance = new DeviceIdProvider(context);
		}
		return instance;
	}

	/**
	 * The device's ANDROID_ID.
	 */
	public String getDeviceId() {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
