// Stand-in for AndEngine's MusicManager: the engine hands it to MusicFactory; nothing is mixed.
package org.anddev.andengine.audio.music;

public class MusicManager {
}
