package com.renvilor.ninja.screen;

import android.content.Context;
import android.view.KeyEvent;

import com.renvilor.ninja.NinjaTurto.GameView;
import com.renvilor.ninja.gui.CButton;
import com.renvilor.ninja.object.ShopItem;
import com.renvilor.ninja.res.CFont;
import com.renvilor.ninja.res.CRes;
import com.renvilor.ninja.res.CSound;
import com.renvilor.ninja.res.ISMSPurchase;
import com.renvilor.ninja.res.SmsPurchase;
import com.renvilor.ninja.tools.myAnimatedSprite;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Shop screen. state OPENING enters, RUNNING is idle and refreshes the items and money, CLOSING
 * slides the sub-menu panels apart and returns to Menu, SWITCHING leaves at once by direct, and PAY
 * runs the payment popup, whose 5k icon buys COINS_5K coins by SMS.
 */
public class Shop extends BaseScreen implements ISMSPurchase {
	public static final String SMS_NUMBER = "0000", SMS_TEXT = "NINJA 5K";
	public static final int COINS_5K = 500;
	SmsPurchase purchase;
	myAnimatedSprite title;
	ChangeableText charMoney;
	float distance = 400;
	int state;
	int slideStep = 0;
	int direct;
	public static final int PAY = 4;
	public ShopItem[] items;
	AnimatedSprite icon5k;
	AnimatedSprite popup;
	AnimatedSprite subMenu;
	int Paystate;
	myAnimatedSprite bgGame, bgLeft, bgRight;

	public Shop(GameView gameView) {
		super(gameView);
	}

	@Override
	public void initComponents() {
		// add background
		state = OPENING;
		bgGame = new myAnimatedSprite(0, 0,
				CRes.getTiledTextureRegion(CRes.IMG_BG_MENU).clone());
		mScene.getBottomLayer().addEntity(bgGame);

		// add title
		title = new myAnimatedSprite(320, 20,
				CRes.getTiledTextureRegion(CRes.IMG_MENU_TEXT));
		title.setVisible(false);
		title.setCurrentTileIndex(4);
		mScene.getLayer(1).addEntity(title);

		// add sub menu backgrounds
		bgLeft = new myAnimatedSprite(0, 0,
				CRes.getTiledTextureRegion(CRes.IMG_BG_SUB_MENU).clone());
		bgRight = new myAnimatedSprite(400, 0,
				CRes.getTiledTextureRegion(CRes.IMG_BG_SUB_MENU).clone());
		bgRight.setCurrentTileIndex(1);
		mScene.getBottomLayer().addEntity(bgLeft);
		mScene.getBottomLayer().addEntity(bgRight);

		// add items
		items = new ShopItem[3];
		for (int i = 0; i < 3; i++) {
			items[i] = new ShopItem(mScene, 100, 120 + i * 100, i);
			items[i].update();
		}

		charMoney = new ChangeableText(320, 365,
				CFont.font[CFont.FONT_TEXT_SHOP], "Moneys: "
						+ GameView.aPlayer.money + " $");
		mScene.getBottomLayer().addEntity(charMoney);

		mScene.setTouchAreaBindingEnabled(true);

		purchase = new SmsPurchase(gameView, this);
		new CButton(mScene, 580, 10, CRes.IMG_BT_COINS) {
			@Override
			public void onClick() {
				if (state == RUNNING) {
					initPayMent();
					state = PAY;
				}
			}
		};
		shortcut(40, CRes.IMG_BT_SOUND, AM_THANH);
		shortcut(300, CRes.IMG_BT_ABOUT, GIOI_THIEU);
		shortcut(560, CRes.IMG_BT_QUEST, NHIEM_VU);
	}

	/** A button that leaves the idle shop for the screen that target names in direct. */
	private void shortcut(float x, int img, final int target) {
		new CButton(mScene, x, 405, img) {
			@Override
			public void onClick() {
				if (state == RUNNING) {
					direct = target;
					state = SWITCHING;
				}
			}
		};
	}

	@Override
	public void onSuccessPuschaseSMS() {
		GameView.aPlayer.money += COINS_5K;
		GameView._5k++;
		gameView.store.save5k();
		gameView.store.savePlayerState(GameView.aPlayer);
	}

	/** A failed purchase changes nothing. */
	@Override
	public void onFalsePuschaseSMS(int errId) {

	}

	@Override
	public void keyEvent(int keyCode, KeyEvent event) {
		switch (event.getAction()) {
		case KeyEvent.ACTION_DOWN:
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Back only acts while idle or while the popup is fully open (Paystate RUNNING), so
				// it is ignored during the popup's grow and shrink animations.
				if (state == RUNNING)
					state = CLOSING;
				else if (state == PAY && Paystate == RUNNING) {
					Paystate = CLOSING;
				}
				break;
			}
		// ACTION_DOWN falls through to here, and this case only breaks.
		case KeyEvent.ACTION_UP:
			break;
		}
	}

	@Override
	public void loadScreen(Context context) {
		gameView.getcRes().loadArrayTexture(CRes.SHOPArrayImages);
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
		switch (state) {
		case OPENING:
			state = RUNNING;
			break;
		case RUNNING:
			for (int i = 0; i < 3; i++)
				items[i].update();
			charMoney.setText("Moneys: " + GameView.aPlayer.money + " $");
			charMoney.setPosition(
					400 - charMoney.getWidth() / 2.0f, 24);

			break;
		case CLOSING:
			for (int i = 0; i < 3; i++) {
				items[i].invisible();
			}
			charMoney.setVisible(false);
			// The step grows by 1 each update, so distance goes 400, 399, 397, 394, and so on. It
			// reaches 0 or below on the 28th update, because 1+2+...+28 = 406.
			slideStep++;
			distance -= slideStep;
			bgLeft.setPosition(-400 + distance, 0);
			bgRight.setPosition(800 - distance, 0);
			if (distance <= 0) {
				// Handlers are cleared before switching so this update no longer runs against the
				// old scene.
				mScene.clearUpdateHandlers();
				gameView.setScreen(new Menu(gameView));
				gameView.store.savePlayerState(GameView.aPlayer);
			}
			break;
		case SWITCHING:
			// The screen is left in a single update. direct AM_THANH opens Setting, GIOI_THIEU
			// opens About and NHIEM_VU opens scrQuest; any other value only saves.
			mScene.clearUpdateHandlers();
			gameView.store.savePlayerState(GameView.aPlayer);
			switch (direct) {
			case AM_THANH:
				gameView.setScreen(new Setting(gameView));
				break;
			case GIOI_THIEU:
				gameView.setScreen(new About(gameView));
				break;
			case NHIEM_VU:
				gameView.setScreen(new scrQuest(gameView));
				break;
			}
			break;
		case PAY:
			updatePayMent();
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
		// Runs one update pass right away, so state moves from OPENING to RUNNING before the first
		// frame. The handler ignores the elapsed time.
		mScene.onUpdate(50);

		return mScene;
	}

	@Override
	public void unloadScreen() {
		gameView.getcRes().unloadArrayTexture(CRes.SHOPArrayImages);
	}

	/**
	 * Builds the hidden popup and icon. This must run before state becomes PAY, because
	 * updatePayMent uses both sprites.
	 */
	public void initPayMent() {
		Paystate = OPENING;
		popup = new AnimatedSprite(242, 84,
				CRes.getTiledTextureRegion(CRes.IMG_SHOP_BG_POPUP).clone());
		popup.setScale(0.1f);
		popup.setScaleCenter(238, 156);
		icon5k = new AnimatedSprite(440, 200,
				CRes.getTiledTextureRegion(CRes.IMG_SHOP_5).clone()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// A touch on the hidden icon is still reported as handled.
				if (!isVisible())
					return true;
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					setCurrentTileIndex(1);
					break;
				case TouchEvent.ACTION_MOVE:
					// Dragging off the icon returns it to tile 0, so a release there plays no
					// sound.
					if ((pSceneTouchEvent.getX() < getX())
							|| (pSceneTouchEvent.getX() > getX() + getWidth())
							|| (pSceneTouchEvent.getY() < getY())
							|| (pSceneTouchEvent.getY() > getY() + getHeight())) {
						this.setCurrentTileIndex(0);
					} else
						this.setCurrentTileIndex(1);
					break;
				case TouchEvent.ACTION_UP:
					if (getCurrentTileIndex() == 1) {
						this.setCurrentTileIndex(0);
						CSound.playSound(gameView, CSound.EFF_SOUND_BUTTON, 0);
						purchase.send(SMS_NUMBER, SMS_TEXT);
					}

				default:
					break;
				}
				return true;
			}
		};
		popup.setVisible(false);
		icon5k.setVisible(false);
		mScene.getLayer(1).addEntity(popup);
		mScene.getLayer(1).addEntity(icon5k);
		mScene.getLayer(1).registerTouchArea(icon5k);
	}

	float popupScale = 0.1f;

	public void updatePayMent() {
		switch (Paystate) {
		case OPENING:
			popup.setVisible(true);
			// The scale rises by 0.1 per update, so the icon appears after about nine updates.
			popupScale += 0.1;
			if (popupScale < 1) {
				popup.setScale(popupScale);
			} else {
				icon5k.setVisible(true);
				Paystate = RUNNING;
			}
			break;
		// Back sets Paystate CLOSING. The popup then shrinks the same way, is released, and the
		// screen returns to idle.
		case CLOSING:
			icon5k.setVisible(false);
			popupScale -= 0.1;
			if (popupScale > 0)
				popup.setScale(popupScale);
			else {
				releasePlayment();
				state = RUNNING;
			}
			break;
		}
	}

	/**
	 * Takes the popup out of the scene and unloads its textures. initPayMent must run again before
	 * the next PAY.
	 */
	public void releasePlayment() {
		mScene.getLayer(1).removeEntity(popup);
		mScene.getLayer(1).unregisterTouchArea(icon5k);
		mScene.getLayer(1).removeEntity(icon5k);
		GameView.unloadTextureBufferSprite(popup);
		GameView.unloadTextureBufferSprite(icon5k);
	}

}
