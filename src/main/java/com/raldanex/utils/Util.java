/*
 * Static helpers that resolve and launch VIEW intents, build random alphanumeric strings and hash
 * text to lowercase hex MD5.
 */
package com.raldanex.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.security.MessageDigest;
import java.util.Random;

public final class Util {
    // ======================================================================
    // Variables
    // ======================================================================
    private static Random random = new Random();
    /**
     * init fills this with 62 characters: indices 0-9 hold digits, 10-35 lowercase letters and
     * 36-61 uppercase letters.
     */
    private static char[] CHAR_LIBS;

    // ======================================================================
    // Statics
    // ======================================================================
    public static boolean checkUrlScheme(final Context context, final Intent intent) {
        // True when at least one activity can handle the intent.
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    /**
     * Must run before randomString, which otherwise indexes a null table.
     */
    public static void init() {
        CHAR_LIBS = new char[62];
        int i = 0;
        int j = 0;

        for (i = 0; i < 10; i ++) {
            CHAR_LIBS[j] = (char) (i + '0');
            j ++;
        }
        for (i = 0; i < 26; i ++) {
            CHAR_LIBS[j] = (char) (i + 'a');
            j ++;
        }
        for (i = 0; i < 26; i ++) {
            CHAR_LIBS[j] = (char) (i + 'A');
            j ++;
        }
    }

    /**
     * Each character is drawn uniformly from the 62-entry table; a length of zero or less yields
     * an empty string.
     */
    public static String randomString(final int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i ++) {
            sb.append(CHAR_LIBS[random.nextInt(CHAR_LIBS.length)]);
        }
        return sb.toString();
    }

    public static void startActivity(final String url, final Context activity) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With component and selector cleared, the intent resolves only by its action and data
        // URI.
        intent.setComponent(null);
        intent.setSelector(null);
        // Starts nothing when no activity resolves the URI; an ActivityNotFoundException from the
        // launch is only logged.
        if (checkUrlScheme(activity, intent)) {
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException exception) {
                exception.printStackTrace();
            }
        }
    }

    public static String strToMd5(String str) {
    	try {
    		MessageDigest md5 = MessageDigest.getInstance("MD5");
    		// getBytes here uses the platform default charset.
    		md5.update(str.getBytes());
    		byte[] bs = md5.digest();

            StringBuilder hexValue = new StringBuilder();  
            for (int i = 0; i < bs.length; i ++) {
            	int val = bs[i] & 0xff;
            	// Pads single-digit bytes, so 0x0a becomes "0a" rather than "a"; sixteen digest
            	// bytes give 32 hex characters, so the substring keeps all of them.
            	if (val < 16)  
            	    hexValue.append("0");  
            	hexValue.append(Integer.toHexString(val));  
            }  
            return hexValue.toString().substring(0, 32);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	return null;
    }
}
