/*
 * Runs the credits screen. initComponents builds a menu background, two side panels and nine
 * hidden credit lines. update is called on every frame by the handler that paint registers, and it
 * runs a three-state sequence. OPENING reveals the lines from the last to the first. RUNNING shows
 * a blinking title. The back key, honoured only in RUNNING, starts CLOSING, which hides the lines
 * from the first to the last, slides the panels apart and switches to Menu. The OPENING and
 * CLOSING passes share lineStep, so CLOSING counts up from where OPENING stopped.
 */
package com.renvilor.ninja.screen;

import android.content.Context;
import android.view.KeyEvent;

import com.renvilor.ninja.NinjaTurto.GameView;
import com.renvilor.ninja.gui.CText;
import com.renvilor.ninja.res.CFont;
import com.renvilor.ninja.res.CRes;
import com.renvilor.ninja.res.CSound;
import com.renvilor.ninja.tools.myAnimatedSprite;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public class About extends BaseScreen {
	myAnimatedSprite bgLeft;
	myAnimatedSprite bgRight;
	private CText txt[];
	private String txtabout[] = { "Version 6.0 2013", "Developed By",
			"Example Studio", "Developer", "Dev Group", "Graphic", "Art Group",
			"Support", "support@studio.example" };
	/**
	 * Panel offset used in CLOSING. Each frame subtracts the growing slideStep, so 400 falls as
	 * 399, 397, 394 and so on. It passes zero when slideStep reaches 28, because 1+2+...+28 = 406.
	 */
	float distance = 400;
	int direct, slideStep = 0;

	myAnimatedSprite bgGame;
	myAnimatedSprite title;
	int state;
	/**
	 * The tens digit of this counter picks the credit line. Starting at 89 makes the first OPENING
	 * step (85) land on txt[8].
	 */
	int lineStep = 89;
	int blinkCount = 0;

	public About(GameView gameView) {
		super(gameView);
	}

	public void initComponents() {
		state = OPENING;
		bgGame = new myAnimatedSprite(0, 0, CRes.getTiledTextureRegion(
				CRes.IMG_BG_MENU).clone());
		mScene.getBottomLayer().addEntity(bgGame);
		bgLeft = new myAnimatedSprite(0, 0, CRes.getTiledTextureRegion(
				CRes.IMG_BG_SUB_MENU).clone());

		bgRight = new myAnimatedSprite(400, 0, CRes.getTiledTextureRegion(
				CRes.IMG_BG_SUB_MENU).clone());
		bgRight.setCurrentTileIndex(1);

		title = new myAnimatedSprite(320, 20, CRes
				.getTiledTextureRegion(CRes.IMG_MENU_TEXT));
		title.setVisible(false);
		title.setCurrentTileIndex(3);
		mScene.getLayer(1).addEntity(title);

		mScene.getBottomLayer().addEntity(bgLeft);
		mScene.getBottomLayer().addEntity(bgRight);

		// There are ten slots, but only indexes 0 to 8 are filled, and the lineStep arithmetic in
		// update stays within 0..8.
		txt = new CText[10];
		for (int i = 0; i < 9; i++) {
			// The lines stack 30 px apart from y 135, so the ninth line sits at y 375.
			txt[i] = new CText(mScene, CFont.FONT_PLAY_BAR_TEXT, 400,
					(i * 30) + 135, txtabout[i], 50, 1);
			txt[i].draw();
			txt[i].getText().setVisible(false);

		}

	}

	public void keyEvent(int keyCode, KeyEvent event) {
		switch (event.getAction()) {
		case KeyEvent.ACTION_DOWN:
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if (state == RUNNING)
					state = CLOSING;
				break;
			}
			break;
		}
	}

	public void pointerEvent(TouchEvent event) {
	}

	public void loadScreen(Context context) {
		gameView.getcRes().loadArrayTexture(CRes.aboutArrayImages);
	}

	public void unloadScreen() {
		gameView.getcRes().unloadArrayTexture(CRes.aboutArrayImages);
	}

	public void onPause() {
		CSound.pauseSound(CSound.BG_SOUND_MENU);
	}

	public void onResume() {
		CSound.resumeSound(CSound.BG_SOUND_MENU);
	}

	public void update() {
		switch (state) {
		case OPENING:

			// Trace: 85 and 81 show txt[8], 77 and 73 show txt[7], and so on down to 1, which
			// shows txt[0]. Then -3 also gives index 0, because int division truncates toward
			// zero, and the state becomes RUNNING with lineStep left at -3.
			lineStep -= 4;
			txt[lineStep / 10].getText().setVisible(true);
			if (lineStep <= 0) {
				state = RUNNING;
			}
			break;

		case RUNNING:
			title.setVisible(true);
			blinkCount++;
			// In each 30-frame cycle the title shows tile 3 for counts 0-15 and tile 8 for counts
			// 16-29.
			if (blinkCount % 30 > 15)
				title.setCurrentTileIndex(8);
			else
				title.setCurrentTileIndex(3);

			break;

		case CLOSING:
			title.setVisible(false);
			// hide the text lines first, then slide the panels apart
			if (lineStep >= 85){
				slideStep++;
				distance -= slideStep;
				// At distance 400 the panels sit at their starting x of 0 and 400. As distance
				// drops they move outward toward -400 and 800.
				bgLeft.setPosition(-400 + distance, 0);
				bgRight.setPosition(800 - distance, 0);
				if (distance <= 0) {
					// Handlers are cleared first so that update stops running on this scene once
					// the screen switches.
					mScene.clearUpdateHandlers();
					gameView.setScreen(new Menu(gameView));
				}
			} else {
				// Counts up from -3 in steps of 6. 3 and 9 hide txt[0], and so on up to 81 and 87,
				// which hide txt[8]. Once lineStep is 87, the next frame takes the slide branch
				// instead.
				lineStep += 6;
				txt[lineStep / 10].getText().setVisible(false);
			}
			
			break;
		}

	}

	public Scene paint() {
		// update runs once per scene update and pSecondsElapsed is ignored, so every timing on
		// this screen is counted in frames.
		mScene.registerUpdateHandler(new IUpdateHandler() {
			public void onUpdate(float pSecondsElapsed) {

				update();
			}

			public void reset() {
			}
		});
		// Runs the scene's update once before returning it, so the first OPENING step has already
		// happened.
		mScene.onUpdate(50);
		return mScene;
	}
}
