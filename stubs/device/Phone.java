/*
 * Stand-in for the phone: runs the app under Robolectric as Android would. GameApplication comes
 * from the manifest; the launcher activity runs on the clock until it hands over; the activity
 * that it starts is opened; and then the game's native side (game.NativeGame) plays the script.
 * Usage: java device.Phone SCRIPT, which the README's start command runs through Maven.
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import game.NativeGame;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

public class Phone {
	public static void main(String[] args) {
		System.setProperty("phone.script", args[0]);
		Result result = new JUnitCore().run(Boot.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	@Config(sdk = 35, shadows = NativeGame.class)
	public static class Boot {
		@Test
		public void run() throws Exception {
			Application app = RuntimeEnvironment.getApplication();
			System.out.println("application " + app.getClass().getName());
			// a phone has an ANDROID_ID
			Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, UUID.randomUUID().toString().substring(0, 16));
			Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			while (intent != null) {
				ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
				Activity activity = controller.create().start().postCreate(null).resume().get();
				System.out.println("activity opened " + activity.getClass().getName());
				runQueued(activity);
				if (!activity.isFinishing()) {
					controller.visible().windowFocusChanged(true);
				}
				intent = shadowOf(activity).getNextStartedActivity();
			}
			NativeGame.play(System.getProperty("phone.script"));
		}

		/**
		 * Runs the main looper one task at a time, on its clock, while the activity has work queued
		 * and is not finishing; prints each image that it shows.
		 */
		private static void runQueued(Activity activity) {
			ShadowLooper looper = shadowOf(Looper.getMainLooper());
			String shown = null;
			while (!activity.isFinishing() && !(looper.isIdle() && looper.getNextScheduledTaskTime().isZero())) {
				looper.runOneTask();
				String image = imageOf(activity.getWindow().getDecorView());
				if (image != null && !image.equals(shown)) {
					System.out.println("shows " + image + " at " + SystemClock.uptimeMillis() + " ms");
					shown = image;
				}
			}
		}

		private static String imageOf(View view) {
			if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
				int id = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
				return id == 0 ? null : view.getResources().getResourceEntryName(id);
			}
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					String image = imageOf(((ViewGroup) view).getChildAt(i));
					if (image != null) {
						return image;
					}
				}
			}
			return null;
		}
	}
}
