/*
 * Drives GameView in tests as a player would. The constructor resets the sound statics and builds
 * the activity. After that, time moves only through frames, which idles the main looper so that
 * the engine's frame Handler, posted there, runs its updates. Taps and the back key go in as
 * Android events, and screen reads the activity's private screen field by reflection. Methods
 * return this so that steps chain, as in new App().toMenu().menu(1).
 */
package com.renvilor.ninja;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.renvilor.ninja.NinjaTurto.GameView;
import com.renvilor.ninja.res.CSound;
import com.renvilor.ninja.screen.BaseScreen;

import java.lang.reflect.Field;
import java.time.Duration;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts GameView under Robolectric, runs its frames, and taps and presses keys as a player does. */
public class App {
	public ActivityController<GameView> controller;
	public GameView view;

	public App() {
		// statics outlive an activity: start as a fresh install would
		GameView.amthanh = GameView.hieuung = true;
		for (int i = 0; i < CSound.soundsArray.length; i++)
			CSound.releaseSound(i);
		// setup() runs create, start and resume. The resume starts the engine, whose frames then
		// wait on the looper until frames() moves its clock.
		controller = Robolectric.buildActivity(GameView.class).setup();
		view = controller.get();
	}

	/** Runs the engine's frame loop for n frames of 1/60 s. */
	public App frames(int n) {
		// n = 1 idles 17 ms, which covers at least one 16 ms engine tick. n = 60 idles 1001 ms,
		// which holds 62 or 63 ticks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(n * 1000L / 60 + 1));
		return this;
	}

	public BaseScreen screen() {
		try {
			// If this field is renamed, every test fails with an AssertionError.
			Field f = GameView.class.getDeclaredField("screen");
			f.setAccessible(true);
			return (BaseScreen) f.get(view);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	public String screenName() {
		return screen().getClass().getSimpleName();
	}

	/** From the start, through Splash, to Menu. */
	public App toMenu() {
		return frames(120);
	}

	public void touch(int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	public App tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
		return frames(1);
	}

	public App tap(AnimatedSprite s) {
		return tap(s.getX() + s.getWidth() / 2, s.getY() + s.getHeight() / 2);
	}

	/** Taps Menu's button i: 0 Play, 1 Shop, 2 Quest, 3 About, 4 Sound, 5 Tutorial. */
	public App menu(int i) {
		return tap(400, 90 + i * 70);
	}

	public App back() {
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return frames(1);
	}
}
