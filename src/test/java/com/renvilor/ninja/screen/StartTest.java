/*
 * Checks start-up timing: Splash right after setup and still after 60 frames, Menu by 90 frames,
 * and then the menu music playing in a loop.
 */
package com.renvilor.ninja.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renvilor.ninja.App;
import com.renvilor.ninja.res.CSound;

import org.anddev.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startsOnSplashAndFadesToMenuWithItsMusic() {
		App app = new App();
		assertEquals("Splash", app.screenName());
		app.frames(60);
		assertEquals("Splash", app.screenName());
		app.frames(30);
		assertEquals("Menu", app.screenName());
		Music music = CSound.soundsArray[CSound.BG_SOUND_MENU].music;
		// Music's isPlaying and isLooping report the last play or stop call and the last
		// setLooping call, as BaseAudioEntity keeps them.
		assertTrue(music.isPlaying() && music.isLooping());
	}
}
