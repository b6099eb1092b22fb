/*
 * Shows a movie full-screen in a VideoView laid over AppActivity's background layout, hiding the
 * game engine view until the movie completes or is stopped. play tears down any previous
 * VideoView, then builds a fresh one with this object as its touch, error and completion listener.
 * For skippable movies a close button is attached too. A touch reveals it and runs movie_anim,
 * whose end collapses it again, and a click on it stops playback. A null videoView is the stopped
 * state that isStopped, and through it VideoEngine, relies on.
 */
package com.selneza.aow.utils.movie;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.VideoView;

import com.selneza.aow.AppActivity;
import com.selneza.aow.R;
import com.selneza.aow.utils.system.AppLog;
import com.selneza.aow.utils.system.DeviceInfo;

public class MoviePlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, OnClickListener, OnTouchListener, AnimationListener {

	/**
	 * Null whenever no movie is showing; removeVideo clears it and isStopped tests it.
	 */
	private VideoView videoView = null;
	private ImageButton closeButton = null;

	private Context context = null;

	/**
	 * Set by play; decides whether closeButton is attached, removed and shown on touch.
	 */
	private boolean skippable = false;
	private Animation buttonAnimation = null;
	private LayoutParams videoLayout = null;
	private LayoutParams buttonLayout = null;
	/**
	 * True between onAnimationStart and onAnimationEnd; onTouch uses it to choose between showing
	 * and hiding the button.
	 */
	private boolean buttonAnimating = false;


	public MoviePlayer(Context context) {

		this.context = context;
		videoLayout = new LayoutParams(DeviceInfo.getScreenWidth(), DeviceInfo.getScreenHeight());
		videoLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
		// Zero size keeps the button collapsed until a touch widens it through setButtonVisible.
		buttonLayout = new LayoutParams(0, 0);
		buttonLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		buttonLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// Integer division: on a 1280-pixel-wide screen the right margin is 91 pixels.
		buttonLayout.rightMargin = DeviceInfo.getScreenWidth() / 14;
		buttonLayout.bottomMargin = 15;
		buttonAnimation = AnimationUtils.loadAnimation(this.context, R.anim.movie_anim);
		// Keeps the animation's final state applied to the button after it ends.
		buttonAnimation.setFillAfter(true);
		buttonAnimation.setAnimationListener(this);
		closeButton = new ImageButton(this.context);
		closeButton.setImageResource(R.drawable.markicable);
		closeButton.setScaleType(ScaleType.CENTER_INSIDE);
		closeButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_bg));
		closeButton.setOnClickListener(this);		
	}

	/**
	 * Hides by collapsing the button to 0 by 0 and disabling it, not by changing its visibility.
	 * The button must already have been added with RelativeLayout params, as addVideo does, for
	 * the cast to work.
	 */
	private void setButtonVisible(boolean visible) {

		LayoutParams layoutParams = (LayoutParams) closeButton.getLayoutParams();
		if(visible){
			layoutParams.width = LayoutParams.WRAP_CONTENT;
			layoutParams.height = LayoutParams.WRAP_CONTENT;
		}else{
			layoutParams.width = 0;
			layoutParams.height = 0;
		}
		closeButton.setLayoutParams(layoutParams);
		closeButton.setEnabled(visible);
	}

	/**
	 * Does not make the game engine view visible again; stop and onCompletion do that around this
	 * call.
	 */
	private void removeVideo() {

		if (videoView != null) {

			// The button is attached only for skippable movies, so only then is it removed.
			if(skippable){

				AppActivity.instance.getBackgroundLayout().removeView(closeButton);
			}
			videoView.stopPlayback();
			AppActivity.instance.getBackgroundLayout().removeView(videoView);
			videoView = null;
			System.gc();
		}
	}

	private void addVideo() {

		// A new VideoView per movie, so the listeners are set again on each one.
		videoView = new VideoView(context);
		AppActivity.instance.getBackgroundLayout().addView(videoView, videoLayout);
		videoView.setOnTouchListener(this);
		videoView.setOnErrorListener(this);
		videoView.setOnCompletionListener(this);
		if(skippable){
			AppActivity.instance.getBackgroundLayout().addView(closeButton, buttonLayout);
		}
	}

	/**
	 * removeVideo runs before skippable is overwritten, so the previous movie's flag decides
	 * whether its close button is removed.
	 */
	public void play(String path, boolean skipable){

		removeVideo();
		this.skippable = skipable;
		addVideo();
		videoView.setVideoPath(path);
		videoView.requestFocus();
		videoView.start();
		// The engine view stays hidden until stop or onCompletion makes it visible.
		AppActivity.instance.gameEngine.setVisibility(View.INVISIBLE);
	}
	
	public boolean isStopped(){
		
		return videoView == null;
	}
	
	public void pause(){
		
		if (videoView != null) {
			
			videoView.pause();
		}
	}
	
	public void resume(){
		
		if (videoView != null) {
			
			// Continues the paused movie; does nothing once stopped.
			videoView.start();
		}
	}
		
	/**
	 * Unlike destroy, this makes the game engine view visible again; when already stopped it does
	 * nothing.
	 */
	public void stop(){
		
		
		if (videoView != null) {

			videoView.stopPlayback();
            AppActivity.instance.gameEngine.setVisibility(View.VISIBLE);
			removeVideo();
		}
	}

	/**
	 * Removes the video without restoring the engine view, then drops the context that play needs
	 * for new views.
	 */
	public void destroy(){

		removeVideo();
		context = null;
		
	}

	@Override
	public void onAnimationEnd(Animation animation) {

		// Clearing the flag first lets the next touch start the animation again.
		buttonAnimating = false;

		// Collapses the button once its animation ends, so it shows only while animating.
		setButtonVisible(false);

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

		buttonAnimating = true;
	}

	@Override
	public void onClick(View v) {

		// Stops the running animation before collapsing the button; stop then restores the engine
		// view and removes video and button.
		closeButton.clearAnimation();
		setButtonVisible(false);

		stop();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {

        // Normal end of the movie: the engine view returns before the player views are torn down.
        AppActivity.instance.gameEngine.setVisibility(View.VISIBLE);
		removeVideo();	
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {

		// Only these three codes are logged; the others pass silently.
		switch(what){
		case MediaPlayer.MEDIA_ERROR_UNKNOWN:
			AppLog.logError("MoviePlayer", "MEDIA_ERROR_UNKNOWN");
			break;
		case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
			AppLog.logError("MoviePlayer", "MEDIA_ERROR_SERVER_DIED");
			break;
		case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
			AppLog.logError("MoviePlayer", "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
			break;
		}

		// false reports the error to the media framework as not handled here.
		return false;
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		boolean isHandled = false;
		int action = event.getAction();
		// getActionMasked strips the pointer index, so a second finger's ACTION_POINTER_DOWN
		// matches below.
		int actionCode = event.getActionMasked();

		if (skippable && (action == MotionEvent.ACTION_DOWN || actionCode == MotionEvent.ACTION_DOWN || actionCode == MotionEvent.ACTION_POINTER_DOWN)) {


			if (buttonAnimating) {

				closeButton.clearAnimation();
				setButtonVisible(false);
				isHandled=true;
			} else {

				setButtonVisible(true);
				closeButton.startAnimation(buttonAnimation);
				isHandled=true;
			}
		} 

		return isHandled;
	}

}
