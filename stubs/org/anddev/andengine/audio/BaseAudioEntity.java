// Stand-in for AndEngine's audio entities: plays nothing; keeps whether it plays and loops.
package org.anddev.andengine.audio;

public abstract class BaseAudioEntity {
	private boolean mPlaying, mLooping, mReleased;

	public void play() {
		if (mReleased)
			throw new IllegalStateException("released");
		mPlaying = true;
	}

	public void resume() {
		play();
	}

	public void pause() {
		mPlaying = false;
	}

	public void stop() {
		mPlaying = false;
	}

	public void release() {
		mPlaying = false;
		mReleased = true;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public boolean isLooping() {
		return mLooping;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}
}
