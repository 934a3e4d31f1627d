/*
 * Fills items with everything on the course, each at its distance from the start and with its own
 * sprite at the fixed height for its type.
 */
package com.renvilor.ninja.map;

import com.renvilor.ninja.NinjaTurto.GameView;
import com.renvilor.ninja.res.CRes;
import com.renvilor.ninja.screen.Game;
import com.renvilor.ninja.tools.myAnimatedSprite;

import java.util.ArrayList;

import org.anddev.andengine.entity.scene.Scene;

/**
 * The course of one run, made at random when a map is chosen: ground LENGTH long with, every SPACE,
 * an obstacle to jump over (LOW), one to slide under (HIGH) or an enemy, three coins after each,
 * and one shield and one magnet. Game plays it on its own scene.
 */
public class Map2 {
	public static final int LOW = 0, HIGH = 1, ENEMY = 2, COIN = 3, SHIELD = 4, MAGNET = 5;
	/**
	 * LENGTH is 400 * 21 = 8400, so the course runs one SPACE past the last obstacle at 8000.
	 */
	public static final int SPACE = 400, COUNT = 20, LENGTH = SPACE * (COUNT + 1);
	/** The ground is at y 400; HIGH hangs at head height, coins and powers at waist height. */
	private static final float[] Y = { 352, 246, 352, 340, 336, 336 };
	private static final int[] IMG = { CRes.IMG_OBSTACLE_LOW, CRes.IMG_OBSTACLE_HIGH, CRes.IMG_ENEMY,
			CRes.IMG_COIN, CRes.IMG_SHIELD, CRes.IMG_MAGNET };

	public static class Item {
		public int type;
		/** Distance from the start of the course. */
		public float x;
		public boolean taken;
		public myAnimatedSprite sprite;
	}

	public ArrayList<Item> items = new ArrayList<Item>();

	public Map2(GameView gameView, Scene scene) {
		// Each is a slot from 1 to 20; both may fall on the same slot and still don't overlap,
		// being placed 200 and 250 before it.
		int shield = Game.get_random(1, COUNT), magnet = Game.get_random(1, COUNT);
		for (int i = 1; i <= COUNT; i++) {
			// get_random(0, 2) picks LOW, HIGH or ENEMY with equal chance.
			add(Game.get_random(LOW, ENEMY), i * SPACE);
			for (int c = 0; c < 3; c++)
				add(COIN, i * SPACE + 140 + c * 60);
			if (i == shield)
				add(SHIELD, i * SPACE - 200);
			if (i == magnet)
				add(MAGNET, i * SPACE - 250);
		}
	}

	private void add(int type, float x) {
		Item item = new Item();
		item.type = type;
		item.x = x;
		item.sprite = new myAnimatedSprite(x, Y[type], CRes.getTiledTextureRegion(IMG[type]).clone());
		items.add(item);
	}
}
