package com.torvavel.plugin;

/**
 * Where in the SDK the plugins are invoked.
 */
public class PluginNode {
	public final static int ONAPPLICATION_ONCREATE = 1; // Application.onCreate
	public final static int AT_CALL_EXTEND_FUNCTION = 2; // Extend 调用渠道功能时
}
