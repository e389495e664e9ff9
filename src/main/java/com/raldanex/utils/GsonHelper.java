/*
 * Wraps one shared Gson instance; fromJson prints the stack trace and returns null when parsing
 * throws.
 */
package com.raldanex.utils;

import com.google.gson.Gson;

public class GsonHelper {
	private static Gson gson = new Gson();
	
	public static <T> T fromJson(String json, Class<T> classOfT) {
		T result = null;
		try {
			result = gson.fromJson(json, classOfT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static <T> String toJson(T src) {
		return gson.toJson(src);
	}
}
