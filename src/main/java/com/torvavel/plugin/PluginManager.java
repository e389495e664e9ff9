package com.torvavel.plugin;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.torvavel.utility.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the plugins that the SDK settings name ("plugins", class names separated by commas)
 * and hands each the node and arguments of every invokePlugins call.
 */
public class PluginManager {
	private static PluginManager instance = null;
	private List<Plugin> plugins = new ArrayList<Plugin>();

	public interface Plugin {
		void invoke(int node, Context context, Object... args);
	}

	public static synchronized PluginManager getInstance() {
		if (null == instance) {
			instance = new PluginManager();
		}
		return instance;
	}

	public void init(Application application) {
		List<Plugin> loaded = new ArrayList<Plugin>();
		for (String name : AppConfig.getInstance().getConfigValue("plugins").split(",")) {
			if (name.trim().length() == 0) {
				continue;
			}
			try {
				loaded.add((Plugin) application.getClassLoader().loadClass(name.trim()).newInstance());
			} catch (Exception e) {
				Log.e("plugin", "加载插件失败: " + name + " " + e);
			}
		}
		plugins = loaded;
	}

	public void invokePlugins(int node, Context context, Object... args) {
		for (Plugin plugin : plugins) {
			plugin.invoke(node, context, args);
		}
	}
}
