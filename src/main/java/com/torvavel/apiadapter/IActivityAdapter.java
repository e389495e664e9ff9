/*
 * Channel hooks for application start, init and exit. Init and exit answer through the notifier
 * passed in.
 */
package com.torvavel.apiadapter;

import android.app.Activity;
import android.app.Application;

import com.torvavel.notifier.ExitNotifier;
import com.torvavel.notifier.InitNotifier;

public interface IActivityAdapter {
	void onApplicationInit(Application application);

	void init(Activity activity, InitNotifier notifier);

	void exit(Activity activity, ExitNotifier notifier);
}
