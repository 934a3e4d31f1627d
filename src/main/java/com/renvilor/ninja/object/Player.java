/*
 * A plain data holder for one player's progress; screens read and change its public fields
 * directly, and only the name sits behind accessors.
 */
package com.renvilor.ninja.object;

/**
 * The player's state, kept by CStore: money and score, what the runs counted, the shop's levels,
 * the best score of each map, the six quests and the maps that are open (map 0 from the start).
 */
public class Player {
	private String name;
	public int score, money;
	public int countJump, countKill, countTruot, countRUN;
	public int heartLevel, baoveLevel, namchamLevel, bloodLevel;
	public int[] scoreMAP = new int[6];
	public Quest[] questList = new Quest[6];
	/**
	 * One flag per map; Game sets the next one when a map is cleared.
	 */
	public boolean[] map = { true, false, false, false, false };

	public Player(String name) {
		this.name = name;
		for (int i = 0; i < questList.length; i++)
			questList[i] = new Quest(i);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
