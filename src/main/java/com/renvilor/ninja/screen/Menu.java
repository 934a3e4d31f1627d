/*
 * Builds the menu scene with six buttons stacked 70 pixels apart from y 60, each opening its own
 * screen through setScreen, and keeps the menu music running. Back goes to Exit, while pause and
 * resume only pause and resume the music.
 */
package com.renvilor.ninja.screen;

import android.content.Context;
import android.view.KeyEvent;

import com.renvilor.ninja.NinjaTurto.GameView;
import com.renvilor.ninja.gui.CButton;
import com.renvilor.ninja.res.CRes;
import com.renvilor.ninja.res.CSound;
import com.renvilor.ninja.tools.myAnimatedSprite;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Main menu: the menu music and one button for each screen: Play (ChosePlay), Shop, Quest,
 * About, Sound (Setting) and Tutorial. Back opens Exit.
 */
public class Menu extends BaseScreen {
	/** The menu button chosen last, as an index of BUTTONS: 0 is Play. */
	public static int buttonState;
	/**
	 * The order must match open(): index 0 opens ChosePlay, and 5 or above opens Tutorial.
	 */
	private static final int[] BUTTONS = { CRes.IMG_BT_PLAY, CRes.IMG_BT_SHOP, CRes.IMG_BT_QUEST,
			CRes.IMG_BT_ABOUT, CRes.IMG_BT_SOUND, CRes.IMG_BT_TUTORIAL };

	public Menu(GameView gameView) {
		super(gameView);
	}

	@Override
	public void initComponents() {
		mScene.getBottomLayer().addEntity(new myAnimatedSprite(0, 0,
				CRes.getTiledTextureRegion(CRes.IMG_BG_MENU).clone()));
		for (int i = 0; i < BUTTONS.length; i++) {
			// Copied into a final so each button's onClick keeps its own index.
			final int index = i;
			new CButton(mScene, 300, 60 + i * 70, BUTTONS[i]) {
				@Override
				public void onClick() {
					buttonState = index;
					// setScreen unloads this menu before the new screen loads.
					gameView.setScreen(open(index));
				}
			};
		}
		// The sub-screens only pause and resume the menu music, so it may be playing already.
		Music music = CSound.soundsArray[CSound.BG_SOUND_MENU].music;
		if (music == null || !music.isPlaying())
			CSound.playSound(gameView, CSound.BG_SOUND_MENU, -1);
	}

	/**
	 * Maps a button index to a new screen; any index past 4 gives Tutorial.
	 */
	private BaseScreen open(int button) {
		switch (button) {
		case 0:
			return new ChosePlay(gameView);
		case 1:
			return new Shop(gameView);
		case 2:
			return new scrQuest(gameView);
		case 3:
			return new About(gameView);
		case 4:
			return new Setting(gameView);
		default:
			return new Tutorial(gameView);
		}
	}

	@Override
	public void keyEvent(int keyCode, KeyEvent event) {
		// Acts only on key down, so the release of the same press doesn't act again.
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK)
			gameView.setScreen(new Exit(gameView));
	}

	@Override
	public void pointerEvent(TouchEvent event) {
	}

	@Override
	public void loadScreen(Context context) {
		gameView.getcRes().loadArrayTexture(CRes.menuArrayImages);
	}

	@Override
	public void unloadScreen() {
		gameView.getcRes().unloadArrayTexture(CRes.menuArrayImages);
	}

	@Override
	public Scene paint() {
		// Nothing to add per frame; the buttons were all placed in initComponents.
		return mScene;
	}

	@Override
	public void onPause() {
		CSound.pauseSound(CSound.BG_SOUND_MENU);
	}

	@Override
	public void onResume() {
		CSound.resumeSound(CSound.BG_SOUND_MENU);
	}
}
