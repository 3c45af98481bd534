/*
 * Drives the app under Robolectric from the launch intent that the manifest declares, so each test
 * starts with a freshly set-up MainMenu in the menu field. The press helper clicks a menu button,
 * checks that it turned dark red and returns the intent it started, which the caller then builds
 * into the target screen. The video tests fire the surface callback by hand, or not at all, and
 * check the player's state after a pause.
 */
package com.welrevex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder;
import org.robolectric.shadows.util.DataSource;

/**
 * Runs the app as the host does: the manifest's launcher activity, then the screens its buttons start.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest
{
	/**
	 * DARK_RED's red channel, 127, is half of RED's 254; buttons show RED at rest and DARK_RED
	 * once pressed.
	 */
	private static final int RED = Color.rgb(254, 0, 0);
	private static final int DARK_RED = Color.rgb(127, 0, 0);

	/**
	 * JUnit makes a new instance for each test, so this initialiser gives every test its own
	 * launched menu.
	 */
	private ActivityController<MainMenu> menu = launch();

	private static ActivityController<MainMenu> launch()
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent start = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Fails early if the manifest's launcher is not MainMenu.
		assertEquals(MainMenu.class.getName(), start.getComponent().getClassName());
		return Robolectric.buildActivity(MainMenu.class, start).setup();
	}

	private static int colour(View view)
	{
		// The cast throws ClassCastException if the background is not a plain colour drawable.
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	/** Presses a menu button and returns the screen it starts. */
	private Intent press(int button, Class<?> screen)
	{
		View view = menu.get().findViewById(button);
		view.performClick();
		assertEquals(DARK_RED, colour(view));
		// Robolectric records started activities rather than running them, so the caller builds
		// the screen from this intent.
		Intent started = shadowOf(menu.get()).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		return started;
	}

	@Test
	public void lyricsButtonOpensTheLyricsInThreeTabs()
	{
		assertEquals(RED, colour(menu.get().findViewById(R.id.btnVideo)));
		assertEquals(RED, colour(menu.get().findViewById(R.id.btnLyrics)));

		Lyrics lyrics = Robolectric.buildActivity(Lyrics.class, press(R.id.btnLyrics, Lyrics.class)).setup().get();
		// Pausing and resuming stands in for coming back from the lyrics screen, after which the
		// button must show RED again.
		menu.pause().resume();
		assertEquals(RED, colour(menu.get().findViewById(R.id.btnLyrics)));

		TextView text = lyrics.findViewById(R.id.txtLyrics);
		TabHost tabs = lyrics.findViewById(android.R.id.tabhost);
		assertTrue(text.getText().toString().startsWith("\nMae hen wlad fy nhadau\n"));
		tabs.setCurrentTabByTag("Phonetic");
		assertTrue(text.getText().toString().startsWith("\nMy hen oo-lad vern had eye\n"));
		tabs.setCurrentTabByTag("English");
		assertTrue(text.getText().toString().startsWith("\nThe old land of my fathers\n"));
		tabs.setCurrentTabByTag("Welsh");
		assertTrue(text.getText().toString().startsWith("\nMae hen wlad fy nhadau\n"));
	}

	@Test
	public void videoButtonOpensTheVideoThatPlaysUntilLeft()
	{
		// the host's part: Robolectric's player plays only the sources it is told about
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.welrevex.android/" + R.raw.video),
			new MediaInfo(3000, 0));
		ActivityController<Video> screen = Robolectric.buildActivity(Video.class, press(R.id.btnVideo, Video.class)).setup();
		// The fake holder never creates a surface by itself, so every callback registered in
		// onCreate is invoked by hand.
		FakeSurfaceHolder holder = shadowOf((SurfaceView) screen.get().findViewById(R.id.surface)).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks())
		{
			callback.surfaceCreated(holder);
		}

		MediaPlayer player = screen.get().mediaPlayer;
		// Confirms that the player was created from the raw video resource.
		assertEquals(R.raw.video, shadowOf(player).getSourceResId());
		assertTrue(player.isPlaying());
		screen.pause();
		// END is the state Robolectric's player reaches after release, so this shows that onPause
		// both stopped and released it.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void leavingTheVideoBeforeItsSurfaceAppearsIsSafe()
	{
		// No press and no surface callback, so mediaPlayer stays null and onPause must take its
		// null branch.
		ActivityController<Video> screen = Robolectric.buildActivity(Video.class).setup();
		screen.pause();
		assertNull(screen.get().mediaPlayer);
	}
}
