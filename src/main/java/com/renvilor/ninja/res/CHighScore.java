/*
 * Holds one score, name and level, fixed when built; Game passes the map number counted from 1 as
 * the level.
 */
package com.renvilor.ninja.res;

/** One place of the high-score table that CStore keeps. */
public class CHighScore {
	private int score;
	private String name;
	private int level;

	public CHighScore(int score, String name, int level) {
		this.score = score;
		this.name = name;
		this.level = level;
	}

	public int getScore() {
		return score;
	}

	public String getName() {
		return name;
	}

	public int getLevel() {
		return level;
	}
}
