// Stand-in for AndEngine's Music (see BaseAudioEntity).
package org.anddev.andengine.audio.music;

import org.anddev.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
}
