/*
 * Splash launcher on a black background that hands off to the game activity when the splash stops.
 */
package com.raldanex.platform;

import android.content.Intent;
import android.graphics.Color;

import com.torvavel.GameSplashActivity;

/**
 * The launcher: the splash images, then the game.
 */
public class SplashActivity extends GameSplashActivity {
	@Override
	public int getBackgroundColor() {
		return Color.BLACK;
	}

	@Override
	public void onSplashStop() {
		startActivity(new Intent(this, MyQKCocos2dxActivity.class));
		// Finishing here removes the splash, so Back does not return to it.
		finish();
	}
}
