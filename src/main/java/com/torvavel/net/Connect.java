package com.torvavel.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The SDK's view of the network. The global receiver (Sdk.registerGlobalReceiver) updates it on
 * every connectivity change; start reads the current state again.
 */
public class Connect {
	private static Connect instance = null;
	private Context context;
	private boolean available = false;

	public static synchronized Connect getInstance() {
		if (null == instance) {
			instance = new Connect();
		}
		return instance;
	}

	public void update(Context context) {
		this.context = context;
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		available = info != null && info.isConnected();
	}

	public void start() {
		update(context);
	}

	public boolean isAvailable() {
		return available;
	}
}
