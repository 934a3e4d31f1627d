/*
 * Persists the player's progress, a few counters and a five-entry high-score table in the
 * activity's private SharedPreferences. The constructor opens the preferences and a single shared
 * editor. LoadData then pulls the activation flag, the counters and the high-score table into
 * memory. loadPlayerState must be called separately to build GameView.aPlayer. All writes go
 * through the same editor, and only savePlayerState, saveActive and the high-score Save commit it.
 * Values put by save5k, save10k and save15k therefore reach storage only with a later commit.
 */
package com.renvilor.ninja.res;

import android.app.Activity;
import android.content.SharedPreferences;

import com.renvilor.ninja.NinjaTurto.GameView;
import com.renvilor.ninja.object.Player;

import java.util.Vector;

public class CStore {

	SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	private Vector<CHighScore> highScores;
	/**
	 * The table length used for loading, saving and getHighScoreCount. After LoadHighScore the
	 * Vector holds exactly this many entries, and PutHighScore keeps that size.
	 */
	private int highScoreTableSize = 5;
	
	private static final String KEY_PLAYER = "player";
	private static final String KEY_SCORE = "score";
	private static final String KEY_LEVEL = "level";
	/**
	 * Player-state keys are this prefix plus a number, e.g. "state1" for the name. Load and save
	 * must use the same numbering.
	 */
	private static final String KEY_STATE = "state";

	public CStore(Activity act) {		
		prefs = act.getPreferences(Activity.MODE_PRIVATE);
		editor = prefs.edit();
		LoadData();
	}
	
	/**
	 * Rebuilds GameView.aPlayer from stored values. When a key is missing it falls back to the
	 * given default name, and to zero or false for everything else.
	 */
	public void loadPlayerState() {
		String player = "iwlutid";
		GameView.aPlayer = new Player(player);
		GameView.aPlayer.setName(prefs.getString(KEY_STATE + 1, player));
		GameView.aPlayer.score = prefs.getInt(KEY_STATE + 2, 0);
		GameView.aPlayer.money = prefs.getInt(KEY_STATE + 3, 0);
		
		GameView.aPlayer.countJump = prefs.getInt(KEY_STATE + 4, 0);
		GameView.aPlayer.countKill = prefs.getInt(KEY_STATE + 5, 0);
		GameView.aPlayer.countTruot = prefs.getInt(KEY_STATE + 6, 0);
		GameView.aPlayer.countRUN = prefs.getInt(KEY_STATE + 7, 0);
		
		GameView.aPlayer.heartLevel = prefs.getInt(KEY_STATE + 8, 0);
		GameView.aPlayer.baoveLevel = prefs.getInt(KEY_STATE + 9, 0);
		GameView.aPlayer.namchamLevel = prefs.getInt(KEY_STATE + 10, 0);
		GameView.aPlayer.bloodLevel = prefs.getInt(KEY_STATE + 11, 0);
		
		GameView.aPlayer.scoreMAP[0] = prefs.getInt(KEY_STATE + 12, 0);
		GameView.aPlayer.scoreMAP[1] = prefs.getInt(KEY_STATE + 13, 0);
		GameView.aPlayer.scoreMAP[2] = prefs.getInt(KEY_STATE + 14, 0);
		GameView.aPlayer.scoreMAP[3] = prefs.getInt(KEY_STATE + 15, 0);
		GameView.aPlayer.scoreMAP[4] = prefs.getInt(KEY_STATE + 16, 0);
		GameView.aPlayer.scoreMAP[5] = prefs.getInt(KEY_STATE + 17, 0);
		
		// Quest flags use keys state18 through state23 for quests 0 to 5.
		for(int i = 0; i < 6; i++) {
			GameView.aPlayer.questList[i].isArchive = prefs.getBoolean(KEY_STATE + (i + 18), false); 		
		}
		
		// Map flags start at index 1 and use keys state25 through state28; index 0 is neither read
		// nor written here.
		for (int i = 1; i < 5; i++) {
			GameView.aPlayer.map[i] = prefs.getBoolean(KEY_STATE + (i + 24), false);
		}
	}
	
	public void savePlayerState(Player player) {
		this.editor.putString(KEY_STATE + 1, player.getName());		
		this.editor.putInt(KEY_STATE + 2, player.score);
		this.editor.putInt(KEY_STATE + 3, player.money);
		
		this.editor.putInt(KEY_STATE + 4, player.countJump);
		this.editor.putInt(KEY_STATE + 5, player.countKill);
		this.editor.putInt(KEY_STATE + 6, player.countTruot);
		this.editor.putInt(KEY_STATE + 7, player.countRUN);
		
		this.editor.putInt(KEY_STATE + 8, player.heartLevel);
		this.editor.putInt(KEY_STATE + 9, player.baoveLevel);
		this.editor.putInt(KEY_STATE + 10, player.namchamLevel);
		this.editor.putInt(KEY_STATE + 11, player.bloodLevel);
		
		this.editor.putInt(KEY_STATE + 12, player.scoreMAP[0]);
		this.editor.putInt(KEY_STATE + 13, player.scoreMAP[1]);
		this.editor.putInt(KEY_STATE + 14, player.scoreMAP[2]);
		this.editor.putInt(KEY_STATE + 15, player.scoreMAP[3]);
		this.editor.putInt(KEY_STATE + 16, player.scoreMAP[4]);
		this.editor.putInt(KEY_STATE + 17, player.scoreMAP[5]);
		
		for(int i = 0; i < 6; i++) {
			this.editor.putBoolean(KEY_STATE + (i + 18), player.questList[i].isArchive);			
		}
		
		for (int i = 1; i < 5; i++) {
			// Map flags are read from GameView.aPlayer, not from the player argument.
			this.editor.putBoolean(KEY_STATE + (i + 24), GameView.aPlayer.map[i]);
		}
		
		this.editor.commit();
	}
	
	public void save5k() {
		this.editor.putInt("5k", GameView._5k);
	}
	
	private void load5k() {	
		GameView._5k = prefs.getInt("5k", 0);
	}
	
	public void save10k() {
		this.editor.putInt("10k", GameView._10k);
	}
	
	private void load10k() {	
		GameView._10k = prefs.getInt("10k", 0);
	}
	
	public void save15k() {
		this.editor.putInt("15k", GameView._15k);
	}
	
	private void load15k() {	
		GameView._15k = prefs.getInt("15k", 0);
	}
	
	public void saveActive(){
		this.editor.putBoolean("Active", true);
		this.editor.commit();
	}

	private void LoadData(){
		GameView.isActive = prefs.getBoolean("Active", false);
		load5k();
		load10k();
		load15k();
		LoadHighScore();
	}
	
	private void LoadHighScore() 
	{		
		// + Load top 5 high scores with simple default values
		highScores = new Vector<CHighScore>();

		for (int i = 0; i < highScoreTableSize; i++) {
			// Missing entries get descending defaults. Position 0 gets score 2500, name "Player 1"
			// and level 10; position 4 gets 500, "Player 5" and level 6.
			int score = prefs.getInt(KEY_SCORE + i, (3000 - ((i + 1) * 500)));
			String name = prefs.getString(KEY_PLAYER + i, "Player " + (i + 1));
			int level = prefs.getInt(KEY_LEVEL + i, 10 - i);
			CHighScore hs = new CHighScore(score, name, level);
			highScores.add(hs);
		}
	}
	
	private void Save() { // save to the HighScore table		
		for (int i = 0; i < highScoreTableSize; i++) {			
			this.editor.putInt(KEY_SCORE + i, highScores.get(i).getScore());
			this.editor.putString(KEY_PLAYER + i, highScores.get(i).getName());
			this.editor.putInt(KEY_LEVEL + i, highScores.get(i).getLevel());
		}

		this.editor.commit();
	}
	
	/**
	 * Inserts at the first position whose score is strictly lower, shifts the lower entries down
	 * one, drops the last, then commits the table. Example: with scores 2500, 2000, 1500, 1000,
	 * 500, a new 1200 lands at position 3, giving 2500, 2000, 1500, 1200, 1000. A tie places the
	 * new entry below the equal score. Returns false when no entry is beaten.
	 */
	public boolean PutHighScore(int score, String name, int level) {
		for (int i = 0; i < highScores.size(); i++) {
			CHighScore current = highScores.get(i);

			if (current.getScore() < score) {
				for (int j = highScores.size() - 1; j > i; j--) {
					highScores.set(j, highScores.get(j - 1));					
				}

				highScores.set(i, new CHighScore(score, name, level));
				Save();
				return true;
			}
		}

		return false;
	}

	/**
	 * Uses the same strict comparison as PutHighScore, so true means PutHighScore would insert
	 * this score.
	 */
	public boolean isHighScore(int score) {
		for (int i =0; i < highScores.size(); i++) {
			CHighScore current = highScores.get(i);
			
			if (current.getScore() < score) 
				return true;
		}

		return false;
		
	}
	
	public int getHighScoreCount() {
		return highScoreTableSize;
	}
	
	/**
	 * Position 0 is the top score. Indices outside 0 to 4 throw from the Vector.
	 */
	public CHighScore getHighScore(int highscorepos) {
		return highScores.get(highscorepos);
	}
}
