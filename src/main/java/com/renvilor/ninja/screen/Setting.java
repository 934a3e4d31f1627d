/*
 * Shows two toggle buttons over a split background and applies each change at once. Back starts a
 * closing slide that update() runs frame by frame from the handler that paint() registers. The
 * flags it flips are GameView's statics, so other screens see them at once.
 */
package com.renvilor.ninja.screen;

import android.content.Context;
import android.view.KeyEvent;

import com.renvilor.ninja.NinjaTurto.GameView;
import com.renvilor.ninja.gui.CButton;
import com.renvilor.ninja.res.CRes;
import com.renvilor.ninja.res.CSound;
import com.renvilor.ninja.tools.myAnimatedSprite;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Sound settings: a toggle for the music (GameView.amthanh) and one for the sound
 * (GameView.hieuung), each on (tile 0) or off (tile 2). The menu music plays while both are on.
 * Back slides the panels apart to Menu.
 */
public class Setting extends BaseScreen {
	myAnimatedSprite title, bgLeft, bgRight;
	CButton music, effects;
	/**
	 * Set by Back; until then update() does nothing each frame.
	 */
	boolean closing;
	/**
	 * How far each panel still has to travel; it starts at half the screen width.
	 */
	float distance = 400;
	int slideStep = 0;

	public Setting(GameView gameView) {
		super(gameView);
	}

	@Override
	public void initComponents() {
		mScene.getBottomLayer().addEntity(new myAnimatedSprite(0, 0,
				CRes.getTiledTextureRegion(CRes.IMG_BG_MENU).clone()));
		bgLeft = new myAnimatedSprite(0, 0, CRes.getTiledTextureRegion(CRes.IMG_BG_SUB_MENU).clone());
		bgRight = new myAnimatedSprite(400, 0, CRes.getTiledTextureRegion(CRes.IMG_BG_SUB_MENU).clone());
		bgRight.setCurrentTileIndex(1);
		mScene.getBottomLayer().addEntity(bgLeft);
		mScene.getBottomLayer().addEntity(bgRight);
		title = new myAnimatedSprite(320, 20, CRes.getTiledTextureRegion(CRes.IMG_MENU_TEXT));
		title.setCurrentTileIndex(2);
		mScene.getLayer(1).addEntity(title);

		music = new CButton(mScene, 300, 160, CRes.IMG_BT_MUSIC) {
			@Override
			public void onClick() {
				GameView.amthanh = !GameView.amthanh;
				apply();
			}
		};
		effects = new CButton(mScene, 300, 260, CRes.IMG_BT_EFFECTS) {
			@Override
			public void onClick() {
				GameView.hieuung = !GameView.hieuung;
				apply();
			}
		};
		// Run once so the buttons show the current flags from the start.
		apply();
	}

	/** Shows both settings, and plays or stops the menu music to match them. */
	void apply() {
		music.setOn(GameView.amthanh);
		effects.setOn(GameView.hieuung);
		if (GameView.amthanh && GameView.hieuung)
			CSound.playSound(gameView, CSound.BG_SOUND_MENU, -1);
		else
			CSound.releaseSound(CSound.BG_SOUND_MENU);
	}

	@Override
	public void keyEvent(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK)
			closing = true;
	}

	public void update() {
		if (!closing)
			return;
		// The hidden buttons also stop taking touches while the panels move.
		title.setVisible(false);
		music.setVisible(false);
		effects.setVisible(false);
		// The step grows by one each frame, so the panels speed up: distance falls by 1, 2, 3 and
		// so on, and after 28 frames it is 400 - 406, below 0.
		slideStep++;
		distance -= slideStep;
		// At distance 400 the panels sit at 0 and 400, as placed; at 0 they would be off screen at
		// -400 and 800.
		bgLeft.setPosition(-400 + distance, 0);
		bgRight.setPosition(800 - distance, 0);
		// The handler is cleared before the switch so that update() can't open Menu twice.
		if (distance <= 0) {
			mScene.clearUpdateHandlers();
			gameView.setScreen(new Menu(gameView));
		}
	}

	@Override
	public Scene paint() {
		mScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				update();
			}

			@Override
			public void reset() {
			}
		});
		return mScene;
	}

	@Override
	public void pointerEvent(TouchEvent event) {
	}

	@Override
	public void loadScreen(Context context) {
		gameView.getcRes().loadArrayTexture(CRes.settingArrayImages);
	}

	@Override
	public void unloadScreen() {
		gameView.getcRes().unloadArrayTexture(CRes.settingArrayImages);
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
