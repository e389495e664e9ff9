/*
 * Application entry point that prepares the SDK before any activity starts. attachBaseContext
 * loads AppConfig, registers the global receiver, sets up exception collection and installs
 * MultiDex. onCreate then notifies the channel adapter and plugins, calls the parent onCreate,
 * loads an optional native library and starts the network connection.
 */
package com.torvavel;

import android.app.ActivityManager;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.torvavel.apiadapter.IAdapterFactory;
import com.torvavel.apiadapter.xiaomi.ChannelApplication;
import com.torvavel.ex.ExCollector;
import com.torvavel.net.Connect;
import com.torvavel.plugin.PluginManager;
import com.torvavel.plugin.PluginNode;
import com.torvavel.plugin.PluginStatus;
import com.torvavel.utility.AppConfig;
import com.torvavel.utility.AdapterFactoryProvider;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * 		Application类在其它任何类初始化之前进行，即是在程序空间下第一个进行实例化的类。
 * 	    这个类只进行一次实例化，并在应用程序的生命周期中一直存在。
 * QuickSDKApplication
 */
public class GameApplication extends ChannelApplication{
    private IAdapterFactory adapterFactory = null;

    @Override
    protected void attachBaseContext(Context base) {
    	Log.d("BaseLib", "QuickSdkApplication attachBaseContext");
        // Runs first, so the configuration is loaded before the receiver and exception collector
        // are set up.
        AppConfig.getInstance().init(base);

        // 注册全局广播接收器
        Sdk.getInstance().registerGlobalReceiver(base);

        ExCollector.init(base);
        // MultiDex.install needs the attached base context, so it follows the super call.
        super.attachBaseContext(base);
        try {
            MultiDex.install(this);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("BaseLib", "QuickSdkApplication attachBaseContext");
        }
    }

    @Override
    public void onCreate() {
        Log.d("BaseLib", "QuickSdkApplication onCreate");
        adapterFactory = AdapterFactoryProvider.getAdapterFactory();
        // The adapter and plugins are initialised before ChannelApplication's own onCreate runs.
        adapterFactory.adtActivity().onApplicationInit(this);

        PluginManager.getInstance().init(this);
        PluginManager.getInstance().invokePlugins(PluginNode.ONAPPLICATION_ONCREATE, this, PluginStatus.ONAPPLICATION_ONCREATE);

        super.onCreate();
        loadLib();

        Connect.getInstance().start();
    }
    
    public void loadLib() {
    	// Builds the path inside the app's native library directory to test whether the library
    	// file is there.
    	String libPath = getApplicationInfo().nativeLibraryDir + File.separator + "libqkcheck.so";
    	File libFile = new File(libPath);
    	// Loading only when the file exists avoids the UnsatisfiedLinkError that
    	// System.loadLibrary throws for a missing library.
    	if (libFile.exists()) {
    		 System.loadLibrary("qkcheck");
    	}
    }
    
    /**
     * Returns the name of the running process whose pid matches this one, or null if the process
     * list is null, no entry matches or a lookup throws.
     */
    private static String getCurrentProcessName(Context context)
    {
        try {
            ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
            if (processes == null) {
                return null;
            }
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = processes.iterator();
            ActivityManager.RunningAppProcessInfo processInfo;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }
                processInfo = iterator.next();
            }
            while ((processInfo.pid != android.os.Process.myPid()) || (processInfo.processName == null));
            return processInfo.processName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
