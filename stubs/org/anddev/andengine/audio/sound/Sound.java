// Stand-in for AndEngine's Sound (see BaseAudioEntity), with its loop count.
package org.anddev.andengine.audio.sound;

import org.anddev.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
	private int mLoopCount;

	public void setLoopCount(int pLoopCount) {
		mLoopCount = pLoopCount;
	}
}
