/*
 * Lays out the player's six quests in a three by two grid, marks which are done from the jump and
 * kill counters, and lets the player claim coins for done quests. pointerEvent splits touches: a
 * touch on quest 0's button claims, and any other touch is stored in x and y. Each RUNNING update
 * turns that point into the selected quest through isTouch. Quests, their flags and money live on
 * GameView.aPlayer, so changes outlive the screen, and the player state is saved on leaving.
 */
package com.renvilor.ninja.screen;

import android.content.Context;
import android.view.KeyEvent;

import com.renvilor.ninja.NinjaTurto.GameView;
import com.renvilor.ninja.res.CFont;
import com.renvilor.ninja.res.CRes;
import com.renvilor.ninja.res.CSound;
import com.renvilor.ninja.tools.QChangeableText;
import com.renvilor.ninja.tools.QTickerText;
import com.renvilor.ninja.tools.myAnimatedSprite;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.HorizontalAlign;

/**
 * Quest screen. state OPENING pops the six quests in one by one, RUNNING lets the player browse
 * and claim, and CLOSING throws the quests off screen and returns to Menu.
 */
public class scrQuest extends BaseScreen {
	myAnimatedSprite bgText, black;
	QChangeableText title;
	myAnimatedSprite bgGame, bgLeft, bgRight;
	QTickerText txtdes;
	QTickerText txtdes1;
	/**
	 * Last touch that fell outside the claim button. It starts at 0,0, which is outside every
	 * quest box, so no quest is selected until the player touches one.
	 */
	float x;
	float y;
	int state;
	/**
	 * Tick counter: it gives the reveal index in OPENING and the exit clock in CLOSING, and is set
	 * back to 0 when OPENING ends.
	 */
	int t = 0;
	int direct;

	public scrQuest(GameView gameView) {
		super(gameView);
	}

	float[] scalebt = new float[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	/**
	 * lift holds each quest's random starting upward speed and drift its sideways speed for the
	 * exit animation. Both are fixed when the screen is created.
	 */
	float[] lift = new float[] { Game.get_random(1, 7), Game.get_random(1, 7),
			Game.get_random(1, 7), Game.get_random(1, 7),
			Game.get_random(1, 7), Game.get_random(1, 7),
			Game.get_random(1, 7), Game.get_random(1, 7),
			Game.get_random(1, 7), Game.get_random(1, 7) };

	/**
	 * Sideways pixels per tick in the exit animation. Quests 0 to 5 take -2, -2, -1, -1, 0, 0, so
	 * no quest drifts right.
	 */
	float[] drift = new float[] { -2, -2, -1, -1, 0, 0, 1, 1, 2, 2 };
	int tmp_switch = 30;
	float distance = 400;

	@Override
	public void initComponents() {
		this.txtdes = new QTickerText(440.0f, 150.0f,
				CFont.font[CFont.FONT_TEXT_MESS], "Click completed quest",
				HorizontalAlign.LEFT, 50.0f);
		this.txtdes.setIgnoreUpdate(true);
		this.txtdes.setVisible(false);
		mScene.getLayer(1).addEntity(this.txtdes);
		this.txtdes1 = new QTickerText(440.0f, 200.0f,
				CFont.font[CFont.FONT_TEXT_MESS], "to get archive coin!",
				HorizontalAlign.LEFT, 50.0f);
		this.txtdes1.setIgnoreUpdate(true);
		this.txtdes1.setVisible(false);
		mScene.getLayer(1).addEntity(this.txtdes1);
		x = y = 0;
		state = OPENING;
		title = new QChangeableText(320, 20,
				CFont.font[CFont.FONT_TEXT_INTRO], "Quest");
		title.setPosition(400 - title.getWidth() / 2.0f,
				title.getY());
		title.setVisible(false);
		mScene.getLayer(1).addEntity(title);
		bgText = new myAnimatedSprite(430, 125,
				CRes.getTiledTextureRegion(CRes.IMG_QUEST_BG_TEXT).clone());
		black = new myAnimatedSprite(0, 0, 800, 480,
				CRes.getTiledTextureRegion(CRes.IMG_BLACK).clone());
		black.setAlpha(0);
		bgGame = new myAnimatedSprite(0, 0,
				CRes.getTiledTextureRegion(CRes.IMG_BG_MENU).clone());
		mScene.getBottomLayer().addEntity(bgGame);

		// add sub menu backgrounds
		bgLeft = new myAnimatedSprite(0, 0,
				CRes.getTiledTextureRegion(CRes.IMG_BG_SUB_MENU).clone());
		bgRight = new myAnimatedSprite(400, 0,
				CRes.getTiledTextureRegion(CRes.IMG_BG_SUB_MENU).clone());
		bgRight.setCurrentTileIndex(1);
		mScene.getBottomLayer().addEntity(bgLeft);
		mScene.getBottomLayer().addEntity(bgRight);
		mScene.getBottomLayer().addEntity(bgText);
		mScene.getLayer(1).addEntity(black);

		// Done flags are set before the loop below calls each quest's update.
		updateQuest();
		// add items

		for (int i = 0; i < 6; i++) {
			// i / 3 picks the row and i % 3 the column: quest 4 gets x = 70 + 1*120 = 190 and y =
			// 125 + 1*150 = 275.
			GameView.aPlayer.questList[i].y = 125 + (i / 3) * 150;
			GameView.aPlayer.questList[i].x = 70 + (i % 3) * 120;
			mScene.getBottomLayer().addEntity(GameView.aPlayer.questList[i].img);
			mScene.getBottomLayer().addEntity(
					GameView.aPlayer.questList[i].txtcost);
			mScene.getBottomLayer().addEntity(
					GameView.aPlayer.questList[i].txtdes);
			mScene.getBottomLayer().addEntity(
					GameView.aPlayer.questList[i].isdone);
			mScene.getBottomLayer().addEntity(
					GameView.aPlayer.questList[i].button);

			// Each quest image starts hidden at scale 0 and is revealed by OPENING; isTouch is
			// cleared so nothing is selected on entry.
			GameView.aPlayer.questList[i].img.setVisible(false);
			GameView.aPlayer.questList[i].img.setScale(scalebt[i]);
			GameView.aPlayer.questList[i].isTouch = false;
			GameView.aPlayer.questList[i].update();

		}
	}

	@Override
	public void keyEvent(int keyCode, KeyEvent event) {
		switch (event.getAction()) {
		case KeyEvent.ACTION_DOWN:
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if (state == RUNNING)
					state = CLOSING;
				break;
			}
		case KeyEvent.ACTION_UP:
			break;
		}
	}

	@Override
	public void loadScreen(Context context) {
		gameView.getcRes().loadArrayTexture(CRes.questArrayImages);
	}

	@Override
	public void onPause() {
		CSound.pauseSound(CSound.BG_SOUND_MENU);

	}

	@Override
	public void onResume() {
		CSound.resumeSound(CSound.BG_SOUND_MENU);
	}

	int slideStep = 0;

	public void update() {
		switch (state) {
		case OPENING:
			// t climbs 2 per tick and is capped at 59, so t / 10 runs from 0 to 5 and a new quest
			// shows every five ticks. For example, t = 30 reveals quest 3, and the cap keeps the
			// index from reaching 6.
			t += 2;
			if (t > 59)
				t = 59;

			// reveal the quests one by one and grow them to full size
			GameView.aPlayer.questList[t / 10].img.setVisible(true);
			// Each visible quest grows by 0.1 per tick. The last quest shows at t = 50, and once
			// it reaches full size the screen turns RUNNING.
			for (int i = 0; i < 6; i++) {
				if (GameView.aPlayer.questList[i].img.isVisible()) {
					if (scalebt[i] < 1.0f)
						scalebt[i] += 0.1f;
					GameView.aPlayer.questList[i].img.setScale(scalebt[i]);
				}
			}
			if (scalebt[5] >= 1) {
				state = RUNNING;
				t = 0;
			}
			break;
		case RUNNING:
			title.setVisible(true);
			boolean check = false;

			// Boxes are 100 wide and spaced 120 across and 150 down, so they never overlap and at
			// most one quest is selected. The strict comparisons leave the box edges out.
			for (int i = 0; i < 6; i++) {
				if (x > GameView.aPlayer.questList[i].x
						&& x < GameView.aPlayer.questList[i].x + 100)
					if (y > GameView.aPlayer.questList[i].y
							&& y < GameView.aPlayer.questList[i].y + 100) {
						GameView.aPlayer.questList[i].isTouch = true;
						check = true;
					} else
						GameView.aPlayer.questList[i].isTouch = false;
				else
					GameView.aPlayer.questList[i].isTouch = false;
				GameView.aPlayer.questList[i].update();

			}
			// With nothing selected, the two-line hint ticks in, with the second line starting
			// only after the first finishes. Selecting a quest hides both lines, and reset makes
			// them replay from the start the next time.
			if (!check) {
				if (!txtdes.isVisible()) {
					txtdes.setVisible(true);
					txtdes.reset();
				}
				if (txtdes.isComplete() && !txtdes1.isVisible()) {
					txtdes1.setVisible(true);
					txtdes1.reset();
				}
			} else {
				txtdes.setVisible(false);
				txtdes1.setVisible(false);
			}

			break;
		case CLOSING:
			t++;
			for (int i = 0; i < 6; i++) {
				// Each quest moves up by lift minus 0.6 per tick, so it rises and then falls. With
				// lift = 4 it climbs for 6 ticks and drops after that.
				float rise = lift[i] - 0.6f * t;
				GameView.aPlayer.questList[i].isdone.setVisible(false);
				GameView.aPlayer.questList[i].img
						.setPosition(GameView.aPlayer.questList[i].img.getX()
								+ drift[i], GameView.aPlayer.questList[i].img
								.getY() - rise);
				if (GameView.aPlayer.questList[i].txtcost.isVisible())
					GameView.aPlayer.questList[i].txtcost.setVisible(false);
				if (GameView.aPlayer.questList[i].txtdes.isVisible())
					GameView.aPlayer.questList[i].txtdes.setVisible(false);
			}
			title.setVisible(false);
			txtdes.setVisible(false);
			txtdes1.setVisible(false);
			// The hint panel sinks 10 pixels per tick while the quests fly off.
			bgText.setPosition(bgText.getX(), bgText.getY() + 10);
			// After 60 ticks the panels slide shut with a step that grows by one each tick. Since
			// 1 + 2 + ... + 28 = 406 covers the 400 gap, they close on tick 88.
			if (t > 60) {
				slideStep++;
				distance -= slideStep;
				bgLeft.setPosition(-400 + distance, 0);
				bgRight.setPosition(800 - distance, 0);
				if (distance <= 0) {
					mScene.clearUpdateHandlers();
					gameView.setScreen(new Menu(gameView));
					gameView.store.savePlayerState(GameView.aPlayer);
				}
			}
			break;
		}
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
		mScene.onUpdate(50);
		return mScene;
	}

	@Override
	public void pointerEvent(TouchEvent event) {
		// Only quest 0's button rectangle is tested, so it acts as the claim button for whichever
		// quest is selected.
		if (event.getX() > GameView.aPlayer.questList[0].button.getX()
				&& event.getX() < GameView.aPlayer.questList[0].button.getX()
						+ GameView.aPlayer.questList[0].button.getWidth()
				&& event.getY() > GameView.aPlayer.questList[0].button.getY()
				&& event.getY() < GameView.aPlayer.questList[0].button.getY()
						+ GameView.aPlayer.questList[0].button.getHeight()) {
			// A quest pays its cost once: it must be selected and done, and isArchive, set here,
			// blocks a second claim from later touch events.
			for (int i = 0; i < 6; i++)
				if (GameView.aPlayer.questList[i].isTouch
						&& GameView.aPlayer.questList[i].isDone
						&& !GameView.aPlayer.questList[i].isArchive) {
					GameView.aPlayer.questList[i].isArchive = true;
					GameView.aPlayer.money += GameView.aPlayer.questList[i].cost;
				}
		} else {
			// Any other touch, whatever its action, becomes the new selection point for the next
			// RUNNING update.
			x = event.getX();
			y = event.getY();
		}

	}

	@Override
	public void unloadScreen() {
		gameView.getcRes().unloadArrayTexture(CRes.questArrayImages);
	}

	/**
	 * Thresholds are strict: 51 kills completes quest 0, but 50 does not. Kills drive quests 0 to
	 * 2 and jumps drive quests 3 to 5, and the flags are only set here, never cleared.
	 */
	public void updateQuest() {
		if (GameView.aPlayer.countJump > 50) {
			GameView.aPlayer.questList[3].isDone = true;
		}
		if (GameView.aPlayer.countJump > 200) {
			GameView.aPlayer.questList[4].isDone = true;
		}
		if (GameView.aPlayer.countJump > 350) {
			GameView.aPlayer.questList[5].isDone = true;
		}
		if (GameView.aPlayer.countKill > 50) {
			GameView.aPlayer.questList[0].isDone = true;
		}
		if (GameView.aPlayer.countKill > 200) {
			GameView.aPlayer.questList[1].isDone = true;
		}
		if (GameView.aPlayer.countKill > 350) {
			GameView.aPlayer.questList[2].isDone = true;
		}
	}
}
