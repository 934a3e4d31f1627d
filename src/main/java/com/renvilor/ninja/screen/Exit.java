/*
 * Quits the application. The update handler registered in paint calls gameView.finish() on the
 * first update and then kills the current process. The remaining hooks only load and unload the
 * exit texture array or do nothing.
 */
package com.renvilor.ninja.screen;

import android.content.Context;
import android.view.KeyEvent;

import com.renvilor.ninja.NinjaTurto.GameView;
import com.renvilor.ninja.res.CRes;
import com.renvilor.ninja.tools.myAnimatedSprite;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public class Exit extends BaseScreen {

	private myAnimatedSprite spr;

	public Exit(GameView gameView) {
		super(gameView);
	}

	@Override
	public void initComponents() {
	}

	@Override
	public void loadScreen(Context context) {
		gameView.getcRes().loadArrayTexture(CRes.EXITArrayImages);
	}

	@Override
	public void unloadScreen() {
		gameView.getcRes().unloadArrayTexture(CRes.EXITArrayImages);
	}

	@Override
	public void keyEvent(int keyCode, KeyEvent event) {
	}

	@Override
	public void pointerEvent(TouchEvent event) {
	}
	int count = 0;
	@Override
	public Scene paint() {
		mScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				count ++;
				// count is 1 after the first increment, so this condition already holds on the
				// very first update.
				if(count >=0){
					gameView.finish();
					android.os.Process.killProcess(android.os.Process.myPid());
				}
			}

			@Override
			public void reset() {

			}
		});
		// This immediate update runs the handler, so finish and killProcess take effect during
		// paint itself.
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
