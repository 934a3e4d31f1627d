// Stand-in for AndEngine's Engine: draws nothing. Its frame loop is a Handler on the main Looper
// that calls the current scene's onUpdate 60 times a second; touches become TouchEvents.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine {
	private static final long FRAME_MILLIS = 1000 / 60;

	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			if (mRunning) {
				mHandler.postDelayed(this, FRAME_MILLIS);
				// Each update passes a fixed 0.016 s (16 ms from 1000/60 in ints), where AndEngine
				// passes the measured elapsed time.
				mScene.onUpdate(FRAME_MILLIS / 1000f);
			}
		}
	};

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mHandler.postDelayed(mFrame, FRAME_MILLIS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}

	public boolean onTouch(MotionEvent pEvent) {
		// Raw view coordinates reach the scene, while AndEngine converts them through its camera.
		return mScene.onSceneTouchEvent(new TouchEvent(pEvent.getActionMasked(), pEvent.getX(), pEvent.getY()));
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}
}
