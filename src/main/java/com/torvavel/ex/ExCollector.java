/*
 * Each call to init wraps whichever default handler is installed at that moment. Calling it twice
 * therefore chains two writers, and each crash is appended twice.
 */
package com.torvavel.ex;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Collects uncaught exceptions: the trace is appended to files/crash.log, then the previous
 * handler gets the exception.
 */
public class ExCollector {
	public static final String CRASH_FILE = "crash.log";

	public static void init(final Context context) {
		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable ex) {
				try {
					// Append mode keeps earlier crashes, and the thread-name line starts each
					// entry.
					PrintWriter writer = new PrintWriter(new FileWriter(new File(context.getFilesDir(), CRASH_FILE), true));
					writer.println(thread.getName());
					ex.printStackTrace(writer);
					writer.close();
				} catch (Exception e) {
					Log.e("BaseLib", "写入" + CRASH_FILE + "失败: " + e);
				}
				// With no previous handler, the exception goes no further than the file.
				if (previous != null) {
					previous.uncaughtException(thread, ex);
				}
			}
		});
	}
}
