package com.torvavel.utility;

import com.torvavel.apiadapter.IAdapterFactory;
import com.torvavel.apiadapter.xiaomi.AdapterFactory;

/**
 * The app is built for one channel; this hands out its factory.
 */
public class AdapterFactoryProvider {
	private static IAdapterFactory adapterFactory = null;

	public static synchronized IAdapterFactory getAdapterFactory() {
		if (null == adapterFactory) {
			adapterFactory = new AdapterFactory();
		}
		return adapterFactory;
	}
}
