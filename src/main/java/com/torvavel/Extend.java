/*
 * Singleton facade for channel-specific extension features. It reads channel codes and extra
 * settings from AppConfig and routes function calls to the adapter obtained once from
 * AdapterFactoryProvider. Each call* method first notifies plugins at the AT_CALL_EXTEND_FUNCTION
 * node with the same function code, then forwards to the adapter's extend handler; callPlugin
 * stops after the plugins.
 */
package com.torvavel;

import android.app.Activity;
import android.util.Log;

import com.torvavel.apiadapter.IAdapterFactory;
import com.torvavel.plugin.PluginManager;
import com.torvavel.plugin.PluginNode;
import com.torvavel.utility.AppConfig;
import com.torvavel.utility.AdapterFactoryProvider;
import com.torvavel.utility.DeviceIdProvider;

public class Extend {

    /**
     * Created lazily on the first getInstance call and kept in a static field for the life of the
     * process.
     */
    private static Extend instance = null;
    private IAdapterFactory adapterFactory = null;

    private Extend() {
        adapterFactory = AdapterFactoryProvider.getAdapterFactory();
    }

    public static Extend getInstance() {
        if (null == instance) {
            instance = new Extend();
        }
        return instance;
    }

    public int getChannelType() {
        return AppConfig.getInstance().getChannelType();
    }

    public int getParentChannelType() {
        // An empty parent_channelcode falls back to the channel's own type; otherwise the value is
        // parsed, so a non-numeric value throws NumberFormatException.
        return AppConfig.getInstance().getConfigValue("parent_channelcode").equals("") ? AppConfig.getInstance().getChannelType() : Integer.valueOf(AppConfig.getInstance().getConfigValue("parent_channelcode"));
    }

    public String getExtrasConfig(String key) {
        return AppConfig.getInstance().getConfigValue(key);
    }



    public void uploadNode(Activity context, String nodeName, String extraData) {

    }

    public String getDeviceID(final Activity activity) {

        // Any failure, including one from DeviceIdProvider, yields an empty string rather than an
        // exception.
        String deviceId="";
        try
        {
            deviceId= DeviceIdProvider.getInstance(activity).getDeviceId();
        }
        catch(Exception e)
        {
            deviceId="";
            Log.e("quick", "getDeviceID erro"+ e.toString());

        }

        return deviceId;
    }



    public String getOAID(final Activity activity) {
        // Returns the OAID held by AppConfig, or an empty string if reading it throws.
        String oaid="";
        try
        {
            oaid= AppConfig.getInstance().getOaid();
        }
        catch(Exception e)
        {
            oaid="";
            Log.e("quick", "getOaid erro"+ e.toString());

        }

        return oaid;
    }

    /**
     * 判断当前渠道是否支持此功能
     */
    public boolean isFunctionSupported(int funcType) {
        // Real-name registration is reported as supported for every channel without asking the
        // adapter.
        boolean isSupported = true;

        if (funcType == FuncType.REAL_NAME_REGISTER) {
            return true;
        } else {
            isSupported = adapterFactory.adtExtend().isFunctionSupported(funcType);
        }
        return isSupported;
    }

    public void callPlugin(final Activity context, int funcType, Object... params) {
        Log.d("channel.", "callPlugin  funcType : " + funcType);
        PluginManager.getInstance().invokePlugins(PluginNode.AT_CALL_EXTEND_FUNCTION, context, funcType, params);
    }

    public String callFunction(final Activity context, int funcType) {
        // Plugins are told about the call before the adapter handles it; the adapter's string
        // result is returned unchanged.
        PluginManager.getInstance().invokePlugins(PluginNode.AT_CALL_EXTEND_FUNCTION, context, funcType);
        return adapterFactory.adtExtend().callFunction(context, funcType);
    }

    public void callFunctionWithParams(final Activity context, int funcType, Object... params) {
        PluginManager.getInstance().invokePlugins(PluginNode.AT_CALL_EXTEND_FUNCTION, context, funcType, params);
        adapterFactory.adtExtend().callFunctionWithParams(context, funcType, params);
    }

    public void callFunctionWithParamsCallBack(final Activity context, int funcType, final BaseCallBack callBack, Object... params) {
        PluginManager.getInstance().invokePlugins(PluginNode.AT_CALL_EXTEND_FUNCTION, context, funcType, params);

        // 实名注册时额外把用户信息传给插件
        if(funcType == FuncType.REAL_NAME_REGISTER)
        {
            // Plugins receive a second notification under function code 10087 that carries only
            // the current user's info.
            PluginManager.getInstance().invokePlugins(PluginNode.AT_CALL_EXTEND_FUNCTION, context, 10087, new Object[]{User.getInstance().getUserInfo()});
        }

        adapterFactory.adtExtend().callFunctionWithParamsCallBack(context, funcType, callBack, params);
    }
}
