/*
 * A process-wide singleton that holds two flags set by the game: whether Sdk.exit shows its own
 * confirm dialog, and whether the game runs in landscape. Both start false.
 */
package com.torvavel;

/**
 * Flags the game sets for the SDK and the channel.
 */
public class Platform {
	private static Platform instance = null;
	/**
	 * Sdk.exit reads this on every call, so a change takes effect on the next exit.
	 */
	private boolean showExitDialog = false;
	private boolean isLandScape = false;

	public static synchronized Platform getInstance() {
		if (null == instance) {
			instance = new Platform();
		}
		return instance;
	}

	public boolean isShowExitDialog() {
		return showExitDialog;
	}

	public void setShowExitDialog(boolean showExitDialog) {
		this.showExitDialog = showExitDialog;
	}

	public boolean isLandScape() {
		return isLandScape;
	}

	public void setIsLandScape(boolean isLandScape) {
		this.isLandScape = isLandScape;
	}
}
