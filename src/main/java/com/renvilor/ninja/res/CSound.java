/*
 * Holds a static table of game audio assets and plays, pauses, resumes, stops and releases them by
 * index, loading each one lazily on first play. Each SoundRes entry's type decides whether it is
 * backed by an AndEngine Music (background tracks) or a Sound (short effects); only the matching
 * field is ever filled. The index constants are counted in the same order as soundsArray, so entry
 * positions and constants must stay in step. All methods are static and share that one array, so
 * loaded players persist across screens until releaseSound clears them.
 */
package com.renvilor.ninja.res;

import com.renvilor.ninja.NinjaTurto.GameView;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;

public class CSound {

	/**
	 * These are type tags only, not indexes into soundsArray.
	 */
	public static final int	BG_MUSIC	= 0;
	public static final int	EFFECT_MUSIC	= 1;
	
	private static int sCount = 0;
	/**
	 * The constants run 0 through 16 and must match the order of soundsArray. For example,
	 * EFF_SOUND_BUTTON is 6, the seventh entry, mfx/button.ogg.
	 */
	public static final int	BG_SOUND_MENU	= sCount++;
	public static final int	BG_SOUND_BIEN	= sCount++;
	public static final int	BG_SOUND_HANG	= sCount++;
	public static final int	BG_SOUND_LANG	= sCount++;
	public static final int	BG_SOUND_LAUDAI	= sCount++;
	public static final int	BG_SOUND_RUNG	= sCount++;
	
	public static final int	EFF_SOUND_BUTTON	= sCount++;
	public static final int	EFF_SOUND_BUTTONPLAY	= sCount++;
	public static final int	EFF_SOUND_BONUS	= sCount++;
	
	public static final int	EFF_SOUND_CHAY	= sCount++;
	public static final int	EFF_SOUND_NGA	= sCount++;
	public static final int	EFF_SOUND_NHAY	= sCount++;
	public static final int	EFF_SOUND_SET	= sCount++;
	public static final int	EFF_SOUND_THO	= sCount++;
	public static final int	EFF_SOUND_TRUOT	= sCount++;
	public static final int	EFF_SOUND_LONGSAT	= sCount++;
	public static final int	EFF_SOUND_QUATA	= sCount++;

	/**
	 * One table row: an asset path, a type tag, and a lazily created player that stays null until
	 * loadSound succeeds.
	 */
	public static class SoundRes{
		public String 	path ;
		public int		type ;
		public Sound 	sound;
		public Music 	music;

		public SoundRes(String path, int type){
			this.path = path;
			this.type = type;
			sound = null;
			music = null;
		}
	}

	/*
	 * SOUND
	 */

	public static SoundRes[] soundsArray = new SoundRes[] { 
		new SoundRes("mfx/menu.mp3"		, BG_MUSIC),
		new SoundRes("mfx/bg/bien.ogg"		, BG_MUSIC),
		new SoundRes("mfx/bg/hang.ogg"		, BG_MUSIC),
		new SoundRes("mfx/bg/lang.ogg"		, BG_MUSIC),
		new SoundRes("mfx/bg/laudai.ogg"		, BG_MUSIC),
		new SoundRes("mfx/bg/rung.ogg"		, BG_MUSIC),
		new SoundRes("mfx/button.ogg"	, EFFECT_MUSIC),
		new SoundRes("mfx/PlayButton.mp3"	, EFFECT_MUSIC),
		new SoundRes("mfx/bonus.ogg"		, EFFECT_MUSIC),
		
		new SoundRes("mfx/play/chay.ogg"		, EFFECT_MUSIC),
		new SoundRes("mfx/play/nga.ogg" 		, EFFECT_MUSIC),
		new SoundRes("mfx/play/nhay.ogg"		, EFFECT_MUSIC),
		new SoundRes("mfx/play/set.ogg"		, EFFECT_MUSIC),
		new SoundRes("mfx/play/tho.ogg"		, EFFECT_MUSIC),
		new SoundRes("mfx/play/truot.ogg"	, EFFECT_MUSIC),
		new SoundRes("mfx/play/longsat.ogg"		, EFFECT_MUSIC),
		new SoundRes("mfx/play/quata.ogg"	, EFFECT_MUSIC),
	};

	/**
	 * Creates the Music or Sound for an entry from its asset path, using the engine's managers and
	 * the view's context. Load errors are only printed, which leaves the field null. An entry
	 * whose type matches neither tag loads nothing.
	 */
	public static void loadSound(GameView gameView, int index) {

		if (soundsArray[index].type == BG_MUSIC) {
			try {
				soundsArray[index].music = MusicFactory.createMusicFromAsset(
						gameView.getmEngine().getMusicManager(), gameView.getContext(),soundsArray[index].path);
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		} else if (soundsArray[index].type == EFFECT_MUSIC) {
			try {
				soundsArray[index].sound = SoundFactory.createSoundFromAsset(
						gameView.getmEngine().getSoundManager(), gameView.getContext(), soundsArray[index].path);

			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Background music plays only when both GameView.hieuung and GameView.amthanh are set; effects
	 * need only GameView.hieuung. A pLoop of -1 loops forever. Any other value turns looping off
	 * for music, and for effects it is passed on as the loop count.
	 */
	public static void playSound(GameView gameView, int index, int pLoop) {
		
		if (soundsArray[index].type == BG_MUSIC) {

			if (GameView.hieuung && GameView.amthanh) {
				// Loading happens on first use, so the first play of an entry pays the
				// asset-loading cost.
				if (soundsArray[index].music == null)
					loadSound(gameView, index);

				/*
				 * Play background music
				 */

				if (pLoop == -1)
					soundsArray[index].music.setLooping(true);
				else
					soundsArray[index].music.setLooping(false);

				soundsArray[index].music.play();
			}
		}

		else if (soundsArray[index].type == EFFECT_MUSIC) {

			if (GameView.hieuung) {
				if (soundsArray[index].sound == null)
					loadSound(gameView, index);

				/*
				 * Play effect music sound
				 */

				if (pLoop == -1)
					soundsArray[index].sound.setLooping(true);
				else
					soundsArray[index].sound.setLoopCount(pLoop);

				soundsArray[index].sound.play();
			}
		}
	}

	/**
	 * pause, stop and resume do nothing for entries that were never loaded or have been released.
	 */
	public static void pauseSound(int index) {
		if (soundsArray[index].type == BG_MUSIC) {

			if (soundsArray[index].music != null)
				soundsArray[index].music.pause();
		}

		else if (soundsArray[index].type == EFFECT_MUSIC) {

			if (soundsArray[index].sound != null)
				soundsArray[index].sound.pause();
		}
	}

	public static void stopSound(int index) {
		if (soundsArray[index].type == BG_MUSIC) {

			if (soundsArray[index].music != null)
				soundsArray[index].music.stop();
		}

		else if (soundsArray[index].type == EFFECT_MUSIC) {

			if (soundsArray[index].sound != null)
				soundsArray[index].sound.stop();
		}

	}

	public static void resumeSound(int index) {
		if (soundsArray[index].type == BG_MUSIC) {

			if (soundsArray[index].music != null)
				soundsArray[index].music.resume();
		}

		else if (soundsArray[index].type == EFFECT_MUSIC) {

			if (soundsArray[index].sound != null)
				soundsArray[index].sound.resume();
		}
	}

	/**
	 * Stops, frees and nulls the player, so a later playSound reloads the asset from scratch.
	 */
	public static void releaseSound(int index) {
		if (soundsArray[index].type == BG_MUSIC) {

			if (soundsArray[index].music != null) {
				soundsArray[index].music.stop();
				soundsArray[index].music.release();
				soundsArray[index].music = null;
			}
		}

		else if (soundsArray[index].type == EFFECT_MUSIC) {

			if (soundsArray[index].sound != null) {
				soundsArray[index].sound.stop();
				soundsArray[index].sound.release();
				soundsArray[index].sound = null;
			}
		}
	}
}
