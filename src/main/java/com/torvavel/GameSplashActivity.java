/*
 * Base splash screen for game launch activities. On creation it asks Extend whether the channel
 * supports the splash function and, if so, hands the splash to the channel adapter; otherwise it
 * plays the packaged splash images. Each image fades in and out once, in order, and when the list
 * ends or no image exists, onSplashStop lets the subclass continue. Subclasses supply the
 * background colour and the stop action.
 */
package com.torvavel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class GameSplashActivity  extends Activity {
	public abstract int getBackgroundColor();
	public abstract void onSplashStop();
	
	/**
	 * Drawable ids for consecutive splash_img_N resources, collected by startSplash.
	 */
	private List<Integer> splashImageIds = new ArrayList<Integer>();
	private RelativeLayout splashLayout;
	private ImageView splashImage;
	/**
	 * Set while an image's animation runs, so a second showSplash call cannot start another
	 * animation on the same view.
	 */
	private boolean animating = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Log.d("BaseLib", "splashActivity onCreate");
		
		
		if(Extend.getInstance().isFunctionSupported(FuncType.SPLASH))
		{
			Extend.getInstance().callFunction(this, FuncType.SPLASH);
		}
		else
		{
			startSplash();
		}		
	}
	
	public void startSplash()
	{
		// Probing splash_img_0 first decides between playing images and stopping at once.
		int splashImageId = getResources().getIdentifier("splash_img_0", "drawable", getPackageName()); 
		if(splashImageId != 0)
		{
			int i = 0;
			// Collects ids from index 0 until the first missing name. With splash_img_0 to
			// splash_img_2 present and splash_img_3 absent, three ids are kept and any higher
			// numbers are ignored.
			while (true) {
				splashImageId = getResources().getIdentifier("splash_img_" + (i++), "drawable", getPackageName()); 
				if(splashImageId != 0)
				{
					splashImageIds.add(splashImageId);
				}
				else
				{
					break;
				}
			}
			
			createSplashLayout();
			showSplash(0);
			
		}
		else
		{
			// There are no packaged splash images, so the subclass continues immediately.
			onSplashStop();
		}
	}
	
	public void stopSplash()
	{
		onSplashStop();
	}
	
	private void createSplashLayout() {
		splashLayout = new RelativeLayout(this);
		splashLayout.setBackgroundColor(getBackgroundColor());
		// Stays hidden until showSplash makes it visible as the first animation starts.
		splashLayout.setVisibility(View.INVISIBLE);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		splashImage = new ImageView(this);
		// CENTER_CROP fills the whole screen and crops the image edges when aspect ratios differ.
		splashImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		splashLayout.addView(splashImage, imageParams);
		setContentView(splashLayout, layoutParams);
	}
	
	private static Animation createFadeAnimation() {
		AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0F, 1.0F);
		fadeInAnimation.setInterpolator(new DecelerateInterpolator());
		fadeInAnimation.setDuration(500L);
		AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0F, 0.0F);
		fadeOutAnimation.setInterpolator(new AccelerateInterpolator());
		fadeOutAnimation.setStartOffset(1500L);
		fadeOutAnimation.setDuration(500L);
		AnimationSet animationSet = new AnimationSet(false);
		animationSet.addAnimation(fadeInAnimation);
		animationSet.addAnimation(fadeOutAnimation);
		return animationSet;
	}
	
	private void showSplash(final int index)
	{
		// An index past the last image ends the sequence through onSplashStop.
		if (splashImageIds.size() > index) {
			if(!animating)
			{
				animating = true;
				splashImage.setImageResource(splashImageIds.get(index));
				AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0F, 1.0F);
				fadeInAnimation.setInterpolator(new DecelerateInterpolator());
				fadeInAnimation.setDuration(500L);
				AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0F, 0.0F);
				fadeOutAnimation.setInterpolator(new AccelerateInterpolator());
				// Timeline per image: fade in over 0-500 ms, stay fully visible, then fade out
				// over 1500-2000 ms, so each image takes 2 seconds.
				fadeOutAnimation.setStartOffset(1500L);
				fadeOutAnimation.setDuration(500L);
				// With shareInterpolator false, each fade keeps its own decelerate or accelerate
				// interpolator.
				AnimationSet animationSet = new AnimationSet(false);
				animationSet.addAnimation(fadeInAnimation);
				animationSet.addAnimation(fadeOutAnimation);
				animationSet.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						   
					}
					
					@Override
					public void onAnimationRepeat(Animation animation) {
						
					}
					
					@Override
					public void onAnimationEnd(Animation animation) {
						splashLayout.setVisibility(View.INVISIBLE);
						animating = false;
						// Hiding the layout and clearing animating before recursing lets the next
						// image start from an invisible view; the chain advances one image per
						// animation end.
						showSplash(index + 1);
					}
				});
				splashLayout.startAnimation(animationSet);
				splashLayout.setVisibility(View.VISIBLE);
			}
		} else {
			onSplashStop();
		}	
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	private void createSplashLayoutAndShow() {
		splashLayout = new RelativeLayout(this);
		splashLayout.setBackgroundColor(getBackgroundColor());
		splashLayout.setVisibility(View.INVISIBLE);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		splashImage = new ImageView(this);
		splashImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		splashLayout.addView(splashImage, imageParams);
		setContentView(splashLayout, layoutParams);
		// Same setup as createSplashLayout followed by showSplash(0).
		showSplash(0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);	
		// Any activity result returned here runs the packaged splash sequence.
		startSplash();
	}
}
