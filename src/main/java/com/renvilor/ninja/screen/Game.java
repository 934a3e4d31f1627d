/*
 * Plays one run frame by frame. paint() registers a handler that calls update() every frame,
 * moving the course past a ninja fixed at x 100, while gravity and the slide timer shape the
 * ninja's pose. Touches only start a jump or a slide, and meet() settles each item the ninja
 * reaches, once per item. end() stops the handler before saving and switching to Menu.
 */
package com.renvilor.ninja.screen;

import android.content.Context;
import android.view.KeyEvent;

import com.renvilor.ninja.NinjaTurto.GameView;
import com.renvilor.ninja.map.Map2;
import com.renvilor.ninja.object.Player;
import com.renvilor.ninja.res.CFont;
import com.renvilor.ninja.res.CRes;
import com.renvilor.ninja.res.CSound;
import com.renvilor.ninja.tools.myAnimatedSprite;

import java.util.Random;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * One run on map currentScene, over the course that ChosePlay built. The ninja runs by itself; a
 * tap on the right half jumps, on the left half slides. Coins pay, landing on an enemy kills it,
 * and an obstacle or enemy met otherwise costs a heart unless the shield is up. The run ends when
 * the hearts are gone, at the end of the course (which opens the next map) or on Back.
 */
public class Game extends BaseScreen {
	public static int currentScene;
	private static final Random random = new Random();

	static final float SPEED = 8, GROUND = 400, NINJA_X = 100, JUMP = 15;
	/**
	 * Counted in frames, not seconds: a slide lasts 30 frames, and a power lasts 300 plus 120 per
	 * shop level, so shield level 2 gives 540.
	 */
	static final int SLIDE_TIME = 30, POWER_TIME = 300, POWER_STEP = 120, MAGNET_RANGE = 250;

	Map2 map2;
	myAnimatedSprite ninja;
	ChangeableText txtScore, txtCoins;
	/**
	 * ninjaY is the ninja's feet; speedY is pixels per frame and is negative going up.
	 */
	float distance, ninjaY = GROUND, speedY;
	int hearts, score, coins, slide, shield, magnet;

	public Game(GameView gameView) {
		super(gameView);
	}

	/** A random int from min to max, both included. */
	public static int get_random(int min, int max) {
		return min + random.nextInt(max - min + 1);
	}

	@Override
	public void initComponents() {
		// The course comes from ChosePlay, which must have built it before this screen opens.
		map2 = ChosePlay.map2;
		mScene.getBottomLayer().addEntity(new myAnimatedSprite(0, 0,
				CRes.getTiledTextureRegion(CRes.IMG_BG_MAP1 + currentScene).clone()));
		for (Map2.Item item : map2.items)
			mScene.getBottomLayer().addEntity(item.sprite);
		ninja = new myAnimatedSprite(NINJA_X, 0, CRes.getTiledTextureRegion(CRes.IMG_NINJA).clone());
		txtScore = new ChangeableText(10, 10, CFont.font[CFont.FONT_PLAY_BAR], "");
		txtCoins = new ChangeableText(10, 40, CFont.font[CFont.FONT_PLAY], "");
		mScene.getLayer(1).addEntity(ninja);
		mScene.getLayer(1).addEntity(txtScore);
		mScene.getLayer(1).addEntity(txtCoins);
		hearts = 1 + GameView.aPlayer.heartLevel;
		CSound.playSound(gameView, CSound.BG_SOUND_BIEN + currentScene, -1);
	}

	public void update() {
		// A fresh jump starts on the ground with speedY negative, so both tests are needed. With
		// JUMP 15 the ninja rises 105 pixels by frame 14 and lands on frame 29, 232 pixels of
		// course later.
		if (ninjaY < GROUND || speedY < 0) {
			speedY++;
			ninjaY = Math.min(GROUND, ninjaY + speedY);
			if (ninjaY == GROUND)
				speedY = 0;
		}
		distance += SPEED;
		slide = Math.max(0, slide - 1);
		shield = Math.max(0, shield - 1);
		magnet = Math.max(0, magnet - 1);
		ninja.setPosition(NINJA_X, ninjaY - ninja.getHeight());
		ninja.setCurrentTileIndex(ninjaY < GROUND ? 1 : slide > 0 ? 2 : 0);
		// While sliding, only the lower half of the ninja's height counts for hits.
		float top = ninjaY - (slide > 0 ? ninja.getHeight() / 2 : ninja.getHeight());
		for (Map2.Item item : map2.items) {
			myAnimatedSprite s = item.sprite;
			// An item reaches the ninja's x when distance equals its x: a coin at 540 stands at
			// 200 when distance is 440.
			s.setPosition(item.x - distance + NINJA_X, s.getY());
			float dx = s.getX() - NINJA_X;
			// With the magnet up, a coin up to 250 pixels ahead counts as met without touching.
			boolean pulled = item.type == Map2.COIN && magnet > 0 && dx > 0 && dx < MAGNET_RANGE;
			// Otherwise the boxes must overlap both horizontally and vertically, between the
			// ninja's top and its feet; taken items are skipped.
			if (!item.taken && (pulled || dx < ninja.getWidth() && dx + s.getWidth() > 0
					&& s.getY() < ninjaY && s.getY() + s.getHeight() > top))
				meet(item);
		}
		txtScore.setText("Score: " + score);
		txtCoins.setText("Coins: " + coins + "   Hearts: " + hearts);
		// Losing all hearts is checked first, so dying on the last stretch still counts as a loss.
		if (hearts <= 0)
			end(false);
		else if (distance >= Map2.LENGTH)
			end(true);
	}

	private void meet(Map2.Item item) {
		Player p = GameView.aPlayer;
		// Set before the switch, even when a heart is lost, so each item acts only once.
		item.taken = true;
		switch (item.type) {
		case Map2.COIN:
			coins++;
			p.money++;
			score += 10;
			CSound.playSound(gameView, CSound.EFF_SOUND_BONUS, 0);
			break;
		case Map2.SHIELD:
			shield = POWER_TIME + p.baoveLevel * POWER_STEP;
			break;
		case Map2.MAGNET:
			magnet = POWER_TIME + p.namchamLevel * POWER_STEP;
			break;
		default:
			// speedY above 0 means falling, so only a landing on the enemy kills it.
			if (item.type == Map2.ENEMY && speedY > 0) {
				p.countKill++;
				score += 50;
			} else if (shield == 0) {
				// an obstacle, or an enemy met on foot: the shield breaks it, else it costs a heart
				hearts--;
				CSound.playSound(gameView, CSound.EFF_SOUND_NGA, 0);
				// Returning here leaves the hit item drawn, though it is already taken.
				return;
			}
		}
		item.sprite.setVisible(false);
	}

	/** Counts the run, keeps its score, opens the next map when cleared, saves and shows Menu. */
	void end(boolean cleared) {
		Player p = GameView.aPlayer;
		// Cleared first, so update() can't call end() again on a later frame.
		mScene.clearUpdateHandlers();
		p.countRUN++;
		p.score += score;
		p.scoreMAP[currentScene] = Math.max(p.scoreMAP[currentScene], score);
		if (cleared && currentScene + 1 < p.map.length)
			p.map[currentScene + 1] = true;
		gameView.store.PutHighScore(score, p.getName(), currentScene + 1);
		gameView.store.savePlayerState(p);
		CSound.releaseSound(CSound.BG_SOUND_BIEN + currentScene);
		gameView.setScreen(new Menu(gameView));
	}

	@Override
	public void pointerEvent(TouchEvent event) {
		// Only taps on the ground count, so neither a jump nor a slide can start in the air.
		if (event.getAction() != TouchEvent.ACTION_DOWN || ninjaY < GROUND)
			return;
		if (event.getX() >= 400) {
			speedY = -JUMP;
			slide = 0;
			GameView.aPlayer.countJump++;
			CSound.playSound(gameView, CSound.EFF_SOUND_NHAY, 0);
		} else {
			slide = SLIDE_TIME;
			GameView.aPlayer.countTruot++;
			CSound.playSound(gameView, CSound.EFF_SOUND_TRUOT, 0);
		}
	}

	@Override
	public void keyEvent(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK)
			end(false);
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
	public void loadScreen(Context context) {
		gameView.getcRes().loadArrayTexture(CRes.gameArrayImages);
	}

	@Override
	public void unloadScreen() {
		gameView.getcRes().unloadArrayTexture(CRes.gameArrayImages);
	}

	@Override
	public void onPause() {
		CSound.pauseSound(CSound.BG_SOUND_BIEN + currentScene);
	}

	@Override
	public void onResume() {
		CSound.resumeSound(CSound.BG_SOUND_BIEN + currentScene);
	}
}
