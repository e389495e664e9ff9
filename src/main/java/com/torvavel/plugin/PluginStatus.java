/*
 * Holds one status code, 1, the same value as PluginNode.ONAPPLICATION_ONCREATE.
 */
package com.torvavel.plugin;

public class PluginStatus {
	public final static int ONAPPLICATION_ONCREATE = 1;
}
