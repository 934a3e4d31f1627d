/*
 * Shows one tutorial image and goes back to Menu on Back. An update handler counts ticks up to
 * 100, and Back is ignored until ten ticks have passed, so an early press cannot close the screen
 * straight away.
 */
package com.renvilor.ninja.screen;

import android.content.Context;
import android.view.KeyEvent;

import com.renvilor.ninja.NinjaTurto.GameView;
import com.renvilor.ninja.res.CRes;
import com.renvilor.ninja.res.CSound;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class Tutorial extends BaseScreen {
	AnimatedSprite bgGame;
	int count = 0;

	public Tutorial(GameView gameView) {
		super(gameView);
	}

	@Override
	public void initComponents() {
		bgGame = new AnimatedSprite(0, 0, CRes.getTiledTextureRegion(CRes.IMG_TUTORIAL).clone());
		mScene.getBottomLayer().addEntity(bgGame);
	}

	@Override
	public void keyEvent(int keyCode, KeyEvent event) {
		switch (event.getAction()) {
		case KeyEvent.ACTION_DOWN:
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// count starts at 0 and gains one per tick, so the tenth tick, counting the one
				// run by paint, is the first that lets Back through.
				if (count >= 10) {
					mScene.clearChildScene();
					mScene.getBottomLayer().clear();
					mScene.getLayer(1).clear();
					mScene.clearTouchAreas();
					mScene.clearUpdateHandlers();
					gameView.setScreen(new Menu(gameView));
				}
				break;
			}
		case KeyEvent.ACTION_UP:
			break;
		}
	}

	@Override
	public void loadScreen(Context context) {
		gameView.getcRes().loadArrayTexture(CRes.tutorialArrayImages);
	}

	@Override
	public void onPause() {
		CSound.pauseSound(CSound.BG_SOUND_MENU);

	}

	@Override
	public void onResume() {
		CSound.resumeSound(CSound.BG_SOUND_MENU);
	}

	@Override
	public void pointerEvent(TouchEvent event) {

	}

	public void update() {
		// The cap at 100 stops count from growing without bound while the screen stays open; any
		// value from 10 up passes the Back check.
		if (count < 100)
			count++;
	}

	@Override
	public Scene paint() {
		mScene.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				update();
			}

		});
		// One immediate pass makes count 1 before the first frame; the elapsed time is not used.
		mScene.onUpdate(50);
		return mScene;
	}

	@Override
	public void unloadScreen() {
		gameView.getcRes().unloadArrayTexture(CRes.tutorialArrayImages);
	}
}
