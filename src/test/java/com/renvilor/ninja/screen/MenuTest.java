/*
 * Opens Menu entries by their buttons and follows each screen over frames through its public
 * sprites and state. About leaves by a slide that lasts past the moment its title hides, and back
 * on Menu itself finishes the activity.
 */
package com.renvilor.ninja.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renvilor.ninja.App;
import com.renvilor.ninja.NinjaTurto.GameView;
import com.renvilor.ninja.res.CSound;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private final App app = new App().toMenu();

	@Test
	public void aboutShowsTheCreditsBlinksAndSlidesBackToMenu() {
		About about = (About) app.menu(3).screen();
		app.frames(25);
		assertEquals(BaseScreen.RUNNING, about.state);
		assertTrue(about.title.isVisible());
		app.frames(15);
		assertEquals(8, about.title.getCurrentTileIndex());
		// Fifteen frames after back the title is hidden but About is still shown. Thirty more
		// frames reach Menu.
		app.back().frames(15);
		assertFalse(about.title.isVisible());
		assertEquals("About", app.screenName());
		app.frames(30);
		assertEquals("Menu", app.screenName());
	}

	@Test
	public void tutorialShowsItsImageAndTakesBackAfterTenUpdates() {
		Tutorial tutorial = (Tutorial) app.menu(5).screen();
		assertTrue(tutorial.bgGame.isVisible());
		assertEquals(1, tutorial.mScene.getBottomLayer().getEntityCount());
		// Fifteen frames go past the ten updates after which, by the test's name, Tutorial takes
		// back.
		app.frames(15).back();
		assertEquals("Menu", app.screenName());
	}

	@Test
	public void settingTurnsTheMusicOffAndOnAndSoundOff() {
		Setting setting = (Setting) app.menu(4).screen();
		app.tap(setting.music);
		assertFalse(GameView.amthanh);
		assertEquals(2, setting.music.getCurrentTileIndex());
		// Turning music off is expected to release the menu music and leave its slot null. Turning
		// it on again plays it.
		assertNull(CSound.soundsArray[CSound.BG_SOUND_MENU].music);
		app.tap(setting.music);
		assertTrue(GameView.amthanh && CSound.soundsArray[CSound.BG_SOUND_MENU].music.isPlaying());
		app.tap(setting.effects);
		assertFalse(GameView.hieuung);
		assertNull(CSound.soundsArray[CSound.BG_SOUND_MENU].music);
		app.back().frames(30);
		assertEquals("Menu", app.screenName());
	}

	@Test
	public void backOnMenuExits() {
		app.back();
		assertEquals("Exit", app.screenName());
		assertTrue(app.view.isFinishing());
	}
}
