/*
 * Defines the contract the screens share: a GameView reference, a two-layer scene (the bottom
 * layer plus layer 1), and hooks for textures, entity setup, input, painting and pause/resume.
 * loadResource and unLoadResource just forward to the subclass's loadScreen and unloadScreen.
 */
package com.renvilor.ninja.screen;

import android.content.Context;
import android.view.KeyEvent;

import com.renvilor.ninja.NinjaTurto.GameView;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class BaseScreen {
	protected GameView gameView;
	protected Scene mScene = new Scene(2);
	protected boolean isLoad;
	/**
	 * These constants share values with the state constants: GIOI_THIEU and RUNNING are both 1,
	 * and AM_THANH and OPENING are both 0. A single int therefore cannot tell the two kinds apart.
	 */
	public final static int OPENING = 0, GIOI_THIEU = 1, NHIEM_VU = 2,
			CUA_HANG = 3, AM_THANH = 0;
	/**
	 * Values for the per-screen update state machines.
	 */
	public final static int RUNNING = 1, CLOSING = 2, SWITCHING = 3;

	public BaseScreen(GameView gameView) {
		this.gameView = gameView;
		this.isLoad = false;
	}

	public void loadResource(Context context) {
		loadScreen(context);
	}

	public boolean isLoad() {
		return this.isLoad;
	}

	public void unLoadResource() {
		unloadScreen();

	}

	abstract public void initComponents();

	abstract public void loadScreen(Context context);

	abstract public void unloadScreen();

	abstract public void keyEvent(int keyCode, KeyEvent event);

	abstract public void pointerEvent(TouchEvent event);

	abstract public Scene paint();

	abstract public void onPause();

	abstract public void onResume();

}
