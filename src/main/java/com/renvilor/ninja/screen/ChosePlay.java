/*
 * Runs the map-selection screen. Five map sprites, each locked or unlocked according to
 * GameView.aPlayer.map, appear one by one in OPENING and respond to touches in RUNNING. Releasing
 * a finger on an unlocked map stores its index in Game.currentScene, builds a Map2 on this scene
 * and starts CLOSING. CLOSING fades a black overlay in, then opens Game or returns to Menu
 * depending on direct. state, direct, touch and map2 are static, so the anonymous sprite handlers
 * and update share them, and initComponents resets them for each new instance.
 */
package com.renvilor.ninja.screen;

import android.content.Context;
import android.view.KeyEvent;

import com.renvilor.ninja.NinjaTurto.GameView;
import com.renvilor.ninja.map.Map2;
import com.renvilor.ninja.res.CRes;
import com.renvilor.ninja.res.CSound;
import com.renvilor.ninja.tools.myAnimatedSprite;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public class ChosePlay extends BaseScreen {
	/**
	 * direct picks the target screen once the fade finishes: -1 goes to Menu and 0 to Game.
	 */
	public static int state, direct;
	myAnimatedSprite black, black1;
	/**
	 * Set once a map is chosen, so later touches on any map return false.
	 */
	public static boolean touch;
	public static Map2 map2;
	/**
	 * Frame counter for the one-by-one reveal in OPENING.
	 */
	int revealCount = 0;
	public myAnimatedSprite map[];

	public ChosePlay(GameView gameView) {
		super(gameView);
	}

	@Override
	public void initComponents() {
		state = OPENING; // OPENING showing maps, RUNNING ready, CLOSING fading out
		direct = -1;
		touch = false;
		
		// Opaque full-screen backdrop on the bottom layer.
		black = new myAnimatedSprite(0, 0, 800, 480, CRes.getTiledTextureRegion(
				CRes.IMG_BLACK).clone());
		black.setAlpha(1);
		
		// Added to layer 1 after the maps so it draws above them. CLOSING raises its alpha from 0
		// to fade the screen out.
		black1 = new myAnimatedSprite(0, 0, 800, 480, CRes.getTiledTextureRegion(
				CRes.IMG_BLACK).clone());
		black1.setAlpha(0);
		
		map = new myAnimatedSprite[5];
		// Tile 0 is idle, 1 is pressed and 2 is locked. The other four map sprites repeat this
		// handler and differ only in position, texture and the Game.currentScene index they store.
		map[0] = new myAnimatedSprite(496, 0, CRes.getTiledTextureRegion(
				CRes.IMG_MAP1).clone()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Touches are consumed but ignored until the reveal finishes, and again once a
				// choice has started closing.
				if (state != RUNNING)
					return true;
				// A locked map swallows the touch with no visual change.
				if (this.getCurrentTileIndex() == 2)
					return true;
				if (touch)
					return false;
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					this.setCurrentTileIndex(1);
					break;
				case TouchEvent.ACTION_MOVE:
					// With touch-area binding on, MOVE and UP keep arriving after the finger
					// leaves the sprite. This bounds test drops the pressed tile when the finger
					// slides off, so lifting outside leaves tile 0 and selects nothing.
					if (pSceneTouchEvent.getX() < this.getX()
							|| pSceneTouchEvent.getX() > this.getX()
									+ this.getWidth()
							|| pSceneTouchEvent.getY() < this.getY()
							|| pSceneTouchEvent.getY() > this.getY()
									+ this.getHeight()) {
						this.setCurrentTileIndex(0);
					} else {
						this.setCurrentTileIndex(1);
					}
					break;
				case TouchEvent.ACTION_UP:
					// Only a release while the tile is still pressed counts as a choice. For
					// example, DOWN, MOVE outside, MOVE back inside, UP selects the map, while
					// DOWN, MOVE outside, UP does not.
					if (this.getCurrentTileIndex() == 1) {
						this.setCurrentTileIndex(0);
						// Map2 is built at the moment of choice, on this screen's scene, before
						// the fade and the switch to Game.
						map2 = new Map2(ChosePlay.this.gameView, ChosePlay.this.mScene);
						touch = true;
						state = CLOSING;
						// direct 0 makes update open Game with Menu.buttonState 0 once the fade
						// completes.
						direct = 0;
						Game.currentScene = 0;
						CSound.playSound(ChosePlay.this.gameView, CSound.EFF_SOUND_BUTTONPLAY, 0);
					}
					break;
				}
				return true;
			}
		};

		map[1] = new myAnimatedSprite(213, 0, CRes.getTiledTextureRegion(
				CRes.IMG_MAP2).clone()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (state != RUNNING)
					return true;
				if (this.getCurrentTileIndex() == 2)
					return true;
				if (touch)
					return false;
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					this.setCurrentTileIndex(1);
					
					break;
				case TouchEvent.ACTION_MOVE:
					if (pSceneTouchEvent.getX() < this.getX()
							|| pSceneTouchEvent.getX() > this.getX()
									+ this.getWidth()
							|| pSceneTouchEvent.getY() < this.getY()
							|| pSceneTouchEvent.getY() > this.getY()
									+ this.getHeight()) {
						this.setCurrentTileIndex(0);
					} else {
						this.setCurrentTileIndex(1);
					}
					break;
				case TouchEvent.ACTION_UP:
					if (this.getCurrentTileIndex() == 1) {
						this.setCurrentTileIndex(0);
						map2 = new Map2(ChosePlay.this.gameView, ChosePlay.this.mScene);
						touch = true;
						state = CLOSING;
						direct = 0;
						Game.currentScene = 1;
						CSound.playSound(ChosePlay.this.gameView, CSound.EFF_SOUND_BUTTONPLAY, 0);
					}
					break;
				}
				return true;
			}
		};

		map[2] = new myAnimatedSprite(0, 0, CRes.getTiledTextureRegion(
				CRes.IMG_MAP3).clone()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (state != RUNNING)
					return true;
				if (this.getCurrentTileIndex() == 2)
					return true;
				if (touch)
					return false;
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					this.setCurrentTileIndex(1);
					break;
				case TouchEvent.ACTION_MOVE:
					if (pSceneTouchEvent.getX() < this.getX()
							|| pSceneTouchEvent.getX() > this.getX()
									+ this.getWidth()
							|| pSceneTouchEvent.getY() < this.getY()
							|| pSceneTouchEvent.getY() > this.getY()
									+ this.getHeight()) {
						this.setCurrentTileIndex(0);
					} else {
						this.setCurrentTileIndex(1);
					}
					break;
				case TouchEvent.ACTION_UP:
					if (this.getCurrentTileIndex() == 1) {
						this.setCurrentTileIndex(0);
						map2 = new Map2(ChosePlay.this.gameView, ChosePlay.this.mScene);
						touch = true;
						state = CLOSING;
						direct = 0;
						Game.currentScene = 2;
						CSound.playSound(ChosePlay.this.gameView, CSound.EFF_SOUND_BUTTONPLAY, 0);
					}

					break;
				}
				return true;
			}
		};
		map[3] = new myAnimatedSprite(472, 267, CRes.getTiledTextureRegion(
				CRes.IMG_MAP4).clone()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (state != RUNNING)
					return true;
				if (this.getCurrentTileIndex() == 2)
					return true;
				if (touch)
					return false;
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					this.setCurrentTileIndex(1);
					break;
				case TouchEvent.ACTION_MOVE:
					if (pSceneTouchEvent.getX() < this.getX()
							|| pSceneTouchEvent.getX() > this.getX()
									+ this.getWidth()
							|| pSceneTouchEvent.getY() < this.getY()
							|| pSceneTouchEvent.getY() > this.getY()
									+ this.getHeight()) {
						this.setCurrentTileIndex(0);
					} else {
						this.setCurrentTileIndex(1);
					}
					break;
				case TouchEvent.ACTION_UP:
					if (this.getCurrentTileIndex() == 1) {
						this.setCurrentTileIndex(0);
						map2 = new Map2(ChosePlay.this.gameView, ChosePlay.this.mScene);
						touch = true;
						state = CLOSING;
						direct = 0;
						Game.currentScene = 3;
						CSound.playSound(ChosePlay.this.gameView, CSound.EFF_SOUND_BUTTONPLAY, 0);
					}

					break;
				}
				return true;
			}
		};
		map[4] = new myAnimatedSprite(176, 245, CRes.getTiledTextureRegion(
				CRes.IMG_MAP5).clone()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (state != RUNNING)
					return true;
				if (this.getCurrentTileIndex() == 2)
					return true;
				if (touch)
					return false;
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					this.setCurrentTileIndex(1);
					break;
				case TouchEvent.ACTION_MOVE:
					if (pSceneTouchEvent.getX() < this.getX()
							|| pSceneTouchEvent.getX() > this.getX()
									+ this.getWidth()
							|| pSceneTouchEvent.getY() < this.getY()
							|| pSceneTouchEvent.getY() > this.getY()
									+ this.getHeight()) {
						this.setCurrentTileIndex(0);
					} else {
						this.setCurrentTileIndex(1);
					}
					break;
				case TouchEvent.ACTION_UP:
					if (this.getCurrentTileIndex() == 1) {
						this.setCurrentTileIndex(0);
						map2 = new Map2(ChosePlay.this.gameView, ChosePlay.this.mScene);
						touch = true;
						state = CLOSING;
						direct = 0;
						Game.currentScene = 4;
						CSound.playSound(ChosePlay.this.gameView, CSound.EFF_SOUND_BUTTONPLAY, 0);
					}

					break;
				}
				return true;
			}
		};
		// Unlocked maps start at tile 0 and locked ones at tile 2, which their handlers ignore.
		// All maps stay hidden until OPENING reveals them, and each is registered as a touch area
		// on layer 1.
		for (int i = 0; i < 5; i++) {
			if (GameView.aPlayer.map[i])
				map[i].setCurrentTileIndex(0);
			else
				map[i].setCurrentTileIndex(2);
			map[i].setVisible(false);
			mScene.getLayer(1).addEntity(map[i]);
			mScene.getLayer(1).registerTouchArea(map[i]);
		}
		// Binding keeps routing MOVE and UP to the sprite that received DOWN, which is why the
		// handlers check bounds themselves.
		mScene.setTouchAreaBindingEnabled(true);
		mScene.getBottomLayer().addEntity(black);
		mScene.getLayer(1).addEntity(black1);
	}

	public void keyEvent(int keyCode, KeyEvent event) {
		switch (event.getAction()) {
		case KeyEvent.ACTION_DOWN:
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// direct is still -1 here, because choosing a map already leaves RUNNING, so the
				// back key always leads to Menu.
				if (state == RUNNING)
					state = CLOSING;
				break;
			}
			break;
		}
	}

	@Override
	public void pointerEvent(TouchEvent event) {

	}

	@Override
	public void loadScreen(Context context) {
		gameView.getcRes().loadArrayTexture(CRes.chosePlayArrayImages);
	}

	public void unloadScreen() {
		gameView.getcRes().unloadArrayTexture(CRes.chosePlayArrayImages);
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
			revealCount++;
			// revealCount/10 picks the map: 1-9 shows map[0], 10-19 map[1], up to 40-43 map[4]. A
			// limit of 49 or more would index past map[4].
			map[revealCount / 10].setVisible(true);
			// The check follows the reveal, so map[4] is already shown at revealCount 43 when
			// RUNNING enables touches.
			if (revealCount > 42)
				state = RUNNING;
			break;
		case CLOSING:
			// At 0.05 per frame from 0, the overlay becomes fully opaque near frame 20. The switch
			// waits until alpha reaches 1.2, at about frame 24.
			black1.setAlpha(black1.getAlpha() + 0.05f);
			if (black1.getAlpha() >= 1.2f) {
				black1.setAlpha(1.2f);
				switch (direct) {
				case 0:
					// Handlers are cleared before setScreen so this branch cannot run a second
					// time on the old scene.
					mScene.clearUpdateHandlers();
					
					gameView.setScreen(new Game(gameView));
					Menu.buttonState = 0;
					CSound.releaseSound(CSound.BG_SOUND_MENU);
					break;
				// direct 3 differs from direct 0 only in setting Menu.buttonState to 1.
				case 3:
					mScene.clearUpdateHandlers();
					gameView.setScreen(new Game(gameView));
					Menu.buttonState = 1;
					CSound.releaseSound(CSound.BG_SOUND_MENU);
					break;
				case -1:
					mScene.clearUpdateHandlers();
					gameView.setScreen(new Menu(gameView));
					break;
				// direct 10 stops updates and releases the menu music but sets no new screen here.
				case 10:
					mScene.clearUpdateHandlers();
					Menu.buttonState = 0;
					CSound.releaseSound(CSound.BG_SOUND_MENU);
					break;
				}
			}

			break;
		}
	}

	public Scene paint() {
		// update runs once per scene update and elapsed time is ignored, so the reveal and fade
		// timings above are counted in frames.
		mScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				update();
			}

			@Override
			public void reset() {

			}
		});
		// Runs one update at once, so the first map reveal happens before the scene is returned.
		mScene.onUpdate(50);
		return mScene;
	}
}
