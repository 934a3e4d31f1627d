/*
 * Runs the whole game as one AndEngine activity, which calls onLoadEngine, onLoadResources and
 * onLoadScene in that order. So the image registry, the fonts and the store exist before the first
 * screen is built. After that, setScreen swaps the single current screen, and every touch, key,
 * pause and resume goes to whichever screen is current.
 */
package com.renvilor.ninja.NinjaTurto;

import android.content.Context;
import android.view.KeyEvent;

import com.renvilor.ninja.object.Player;
import com.renvilor.ninja.res.CFont;
import com.renvilor.ninja.res.CRes;
import com.renvilor.ninja.res.CStore;
import com.renvilor.ninja.screen.BaseScreen;
import com.renvilor.ninja.screen.Splash;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * The game's activity. It builds the engine, the images, the fonts and the store, loads the
 * player and shows Splash; then it shows one screen at a time and hands it the keys, the scene's
 * touches and the pauses.
 */
public class GameView extends BaseGameActivity implements Scene.IOnSceneTouchListener {
	public static Player aPlayer;
	/** Music on, and sound on; CSound.playSound reads both. */
	public static boolean amthanh = true, hieuung = true;
	/** How many coin packs of 5k, 10k and 15k were bought. */
	public static int _5k, _10k, _15k;
	public static boolean isActive;

	public CStore store;
	private CRes cRes;
	private BaseScreen screen;

	@Override
	public Engine onLoadEngine() {
		return new Engine();
	}

	@Override
	public void onLoadResources() {
		// CRes comes first because its constructor fills every texture region that the screens'
		// sprites are made from.
		cRes = new CRes(this);
		new CFont(this).loadFonts(this);
		store = new CStore(this);
		store.loadPlayerState();
	}

	@Override
	public Scene onLoadScene() {
		// setScreen hands the new screen's scene to the engine, so the scene returned here is
		// Splash's.
		setScreen(new Splash(this));
		return mEngine.getScene();
	}

	/** Unloads the screen shown, then loads and shows the next one. */
	public void setScreen(BaseScreen next) {
		// The old screen's resources go before the next screen loads; screen is null only when the
		// first screen opens.
		if (screen != null)
			screen.unLoadResource();
		screen = next;
		next.loadResource(this);
		next.initComponents();
		Scene scene = next.paint();
		// Each screen brings its own scene, so the touch listener has to be set again on every
		// switch.
		scene.setOnSceneTouchListener(this);
		mEngine.setScene(scene);
	}

	@Override
	public boolean onSceneTouchEvent(Scene scene, TouchEvent event) {
		screen.pointerEvent(event);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		screen.keyEvent(keyCode, event);
		// Back always reports handled, so the activity never takes its default Back action and the
		// screen alone decides what Back does.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		screen.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		screen.onResume();
	}

	/** Frees what a sprite taken out of its scene holds: the engine keeps no buffer of its own for it. */
	public static void unloadTextureBufferSprite(AnimatedSprite sprite) {
	}

	public Engine getmEngine() {
		return mEngine;
	}

	public Context getContext() {
		return this;
	}

	public CRes getcRes() {
		return cRes;
	}
}
