/*
 * Shows the splash image and runs everything from a tick counter in one update handler. At ticks
 * 5, 10 and 20 it loads images, and at tick 20 it also adds a transparent black overlay. From tick
 * 50 the overlay darkens until the screen switches to Menu. The counter ignores elapsed time, so
 * the timing follows the engine's update rate.
 */
package com.renvilor.ninja.screen;

import android.content.Context;
import android.view.KeyEvent;

import com.renvilor.ninja.NinjaTurto.GameView;
import com.renvilor.ninja.res.CRes;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class Splash extends BaseScreen {
	private AnimatedSprite spr;
	private AnimatedSprite black;

	public Splash(GameView gameView) {
		super(gameView);
	}

	int count = 0;

	@Override
	public void initComponents() {
		spr = new AnimatedSprite(0, 0,
				CRes.getTiledTextureRegion(CRes.IMG_SPLASH).clone());
		mScene.getBottomLayer().addEntity(spr);

	}

	@Override
	public void loadScreen(Context context) {
		gameView.getcRes().loadArrayTexture(CRes.splashArrayImages);
	}

	@Override
	public void unloadScreen() {
		gameView.getcRes().unloadArrayTexture(CRes.splashArrayImages);
	}

	@Override
	public void keyEvent(int keyCode, KeyEvent event) {
		switch (event.getAction()) {
		case KeyEvent.ACTION_DOWN:
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				break;
			}
		case KeyEvent.ACTION_UP:
			break;
		}
	}

	@Override
	public void pointerEvent(TouchEvent event) {
		switch (event.getAction()) {
		case TouchEvent.ACTION_DOWN:
			break;
		case TouchEvent.ACTION_UP:
			break;
		}
	}

	@Override
	public Scene paint() {
		mScene.registerUpdateHandler(new IUpdateHandler() {
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				// count goes up by one per call and passes each value once, so each load in the
				// chain below runs exactly once.
				count++;

				if (count == 5) {
					gameView.getcRes().loadImg(CRes.IMG_BG_LOAD);

				} else if (count == 10) {
					gameView.getcRes().loadImg(CRes.IMG_LOAD);

				} else if (count == 20) {
					gameView.getcRes().loadImg(CRes.IMG_BLACK);
					black = new AnimatedSprite(0, 0, 800, 480,
							CRes.getTiledTextureRegion(CRes.IMG_BLACK)
									.clone());
					black.setAlpha(0);
					mScene.getBottomLayer().addEntity(black);
				}

				// fade to black, then go to the menu
				if (count >= 50) {
					black.setAlpha(black.getAlpha() + 0.05f);
					if (black.getAlpha() >= 1.2f) {
						mScene.clearUpdateHandlers();
						gameView.setScreen(new Menu(gameView));

					}
				}
			}
		});
		// Runs the handler once right away, so count is already 1 before the first frame.
		mScene.onUpdate(50);

		return mScene;
	}

	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {

	}

}
