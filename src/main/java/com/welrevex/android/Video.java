/*
 * Defers creating the media player until the screen's surface exists, because the player needs a
 * holder to draw into: onCreate registers the activity as the holder's callback, surfaceCreated
 * builds, attaches and starts the player, and onPause stops and releases it. The mediaPlayer field
 * carries that state between the callbacks.
 */
package com.welrevex.android;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Plays the anthem karaoke video on the screen's surface once it exists; leaving the screen stops
 * playback and releases the player.
 */
public class Video extends Activity implements SurfaceHolder.Callback
{
	MediaPlayer mediaPlayer = null;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.video);

		SurfaceView surface = this.findViewById(R.id.surface);
		surface.getHolder().addCallback(this);
	}

	public void surfaceCreated(SurfaceHolder holder)
	{
		mediaPlayer = MediaPlayer.create(this, R.raw.video);
		mediaPlayer.setDisplay(holder);
		mediaPlayer.start();
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
	}

	public void surfaceDestroyed(SurfaceHolder holder)
	{
	}

	@Override
	public void onPause()
	{
		super.onPause();

		// the surface may not have appeared yet, so there may be no player
		if (mediaPlayer != null)
		{
			mediaPlayer.stop();
			mediaPlayer.release();
			// Clearing the field lets a later pause skip the released player.
			mediaPlayer = null;
		}
	}
}
