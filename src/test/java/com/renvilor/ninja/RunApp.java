/*
 * Runs start-up as a program: main runs the start test through JUnit and exits 0 on success or 1
 * on failure. The test checks the screen before each one-frame step over frames 0 to 300 and
 * prints each change, then reports whether the menu music plays.
 */
package com.renvilor.ninja;

import com.renvilor.ninja.res.CSound;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the game (GameView under Robolectric), lets its frame loop run and prints each screen as it opens. */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
	public static void main(String[] args) {
		boolean ok = JUnitCore.runClasses(RunApp.class).wasSuccessful();
		System.exit(ok ? 0 : 1);
	}

	@Test
	public void start() {
		App app = new App();
		String shown = "";
		for (int frame = 0; frame <= 300; frame++, app.frames(1)) {
			if (!app.screenName().equals(shown)) {
				shown = app.screenName();
				System.out.printf("frame %3d: %s%n", frame, shown);
			}
		}
		System.out.println("menu music playing: " + CSound.soundsArray[CSound.BG_SOUND_MENU].music.isPlaying());
	}
}
