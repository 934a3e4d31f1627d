/*
 * Plays runs through App, reaching ChosePlay from Menu with Play and 50 frames. The tests share
 * statics with the game: GameView.aPlayer holds the counters and money they check, and
 * ChosePlay.map2 is the course the next Game takes. Setting or clearing map2 therefore decides
 * what a tap on a map starts. The last two tests call CStore and Game.get_random directly.
 */
package com.renvilor.ninja.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.renvilor.ninja.App;
import com.renvilor.ninja.NinjaTurto.GameView;
import com.renvilor.ninja.map.Map2;
import com.renvilor.ninja.object.Player;
import com.renvilor.ninja.res.CStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private final App app = new App().toMenu();
	private final Player player = GameView.aPlayer;

	private ChosePlay chosePlay() {
		return (ChosePlay) app.menu(0).frames(50).screen();
	}

	@Test
	public void aClearedRunCountsItsTapsAndCoinsAndOpensTheNextMap() {
		player.heartLevel = 100;
		ChosePlay chose = chosePlay();
		assertEquals(0, chose.map[0].getCurrentTileIndex());
		// The tap only starts the switch. The Game takes ChosePlay.map2 during these 30 frames, as
		// the next assert checks.
		app.tap(chose.map[0]).frames(30);
		Game game = (Game) app.screen();
		assertSame(ChosePlay.map2, game.map2);
		app.tap(600, 200);
		assertEquals(1, player.countJump);
		app.frames(40).tap(200, 200);
		assertEquals(1, player.countTruot);
		app.frames(1100);

		assertEquals("Menu", app.screenName());
		assertTrue(game.hearts < 101 && game.coins > 0);
		assertEquals(game.coins, player.money);
		assertEquals(game.score, player.scoreMAP[0]);
		assertEquals(game.score, player.score);
		assertTrue(player.map[1]);
		assertEquals(1, player.countRUN);
		assertTrue(app.view.getPreferences(0).getBoolean("state25", false));
	}

	@Test
	public void landingOnAnEnemyKillsIt() {
		player.heartLevel = 100;
		app.tap(chosePlay().map[0]);
		Map2.Item enemy = null;
		while (enemy == null) {
			// Fresh courses are built until one holds an ENEMY item. It replaces map2 after the
			// tap but before the frames in which the Game takes it.
			ChosePlay.map2 = new Map2(app.view, null);
			for (Map2.Item item : ChosePlay.map2.items)
				if (enemy == null && item.type == Map2.ENEMY)
					enemy = item;
		}
		Game game = (Game) app.frames(30).screen();
		// Steps until the enemy is 220 or less ahead of the run's distance, then jumps and gives
		// it 40 frames to land.
		while (enemy.x - game.distance > 220)
			app.frames(1);
		app.tap(600, 200).frames(40);
		assertEquals(1, player.countKill);
		assertFalse(enemy.sprite.isVisible());
	}

	@Test
	public void losingTheLastHeartEndsTheRunWithoutOpeningAMap() {
		// past the shield, should the course start with it
		app.tap(chosePlay().map[0]).frames(30 + 450);
		assertEquals("Menu", app.screenName());
		assertFalse(player.map[1]);
		assertEquals(1, player.countRUN);
	}

	@Test
	public void aLockedMapRefusesATap() {
		ChosePlay.map2 = null;
		ChosePlay chose = chosePlay();
		assertEquals(2, chose.map[1].getCurrentTileIndex());
		app.tap(chose.map[1]).frames(30);
		assertEquals("ChosePlay", app.screenName());
		assertEquals(null, ChosePlay.map2);
	}

	@Test
	public void theHighScoreTableKeepsItsOrderAndFivePlaces() {
		CStore store = app.view.store;
		assertTrue(store.PutHighScore(1200, "a", 1));
		assertTrue(store.PutHighScore(3000, "b", 2));
		// The two accepted scores leave the table at 3000, 2500, 2000, 1500, 1200, so 100, below
		// fifth place, is refused. The new CStore then reads that table back.
		assertFalse(store.PutHighScore(100, "c", 3));
		int[] expected = { 3000, 2500, 2000, 1500, 1200 };
		store = new CStore(app.view);
		for (int i = 0; i < 5; i++)
			assertEquals(expected[i], store.getHighScore(i).getScore());
		assertEquals("b", store.getHighScore(0).getName());
		assertEquals(5, store.getHighScoreCount());
	}

	@Test
	public void randomNumbersCoverTheirBothEnds() {
		boolean[] seen = new boolean[3];
		for (int i = 0; i < 300; i++)
			seen[Game.get_random(1, 3) - 1] = true;
		assertTrue(seen[0] && seen[1] && seen[2]);
	}
}
