/*
 * Stand-in for the support library's MultiDex, which no registry serves as a plain jar. On
 * Android 5 and later the runtime loads every dex file itself, so there is nothing to install.
 */
package android.support.multidex;

import android.content.Context;

public final class MultiDex {
	public static void install(Context context) {
	}
}
