/*
 * Stand-in for the Xiaomi channel's Application base class (the channel SDK is not part of this
 * project). The channel's own start-up runs in AdapterFactory.onApplicationInit.
 */
package com.torvavel.apiadapter.xiaomi;

import android.app.Application;

public class ChannelApplication extends Application {
}
