// Stand-in for AndEngine's SoundManager: the engine hands it to SoundFactory; nothing is mixed.
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
