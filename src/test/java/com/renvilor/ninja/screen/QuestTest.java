/*
 * Claims one quest end to end. With 51 kills, quest 0 is expected to be done. A tap on a quest
 * selects it and shows its description, and only the selected quest's button pays. The activity is
 * then destroyed, and a new App checks that the money and isArchive were kept.
 */
package com.renvilor.ninja.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renvilor.ninja.App;
import com.renvilor.ninja.NinjaTurto.GameView;
import com.renvilor.ninja.object.Quest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuestTest {
	@Test
	public void aDoneQuestPaysOnceAndTheClaimOutlivesARestart() {
		App app = new App().toMenu();
		GameView.aPlayer.countKill = 51;
		scrQuest screen = (scrQuest) app.menu(2).screen();
		app.frames(45);
		assertEquals(BaseScreen.RUNNING, screen.state);
		Quest[] quests = GameView.aPlayer.questList;
		for (Quest q : quests)
			assertTrue(q.img.isVisible() && q.img.getScale() >= 1);
		assertTrue(screen.txtdes.isVisible());

		app.tap(quests[1].img).frames(1);
		assertTrue(quests[1].isTouch && quests[1].txtdes.isVisible());
		assertFalse(screen.txtdes.isVisible() || quests[1].button.isVisible());
		// Quest 1 is selected, so quest 0's hidden button pays nothing.
		app.tap(quests[0].button);
		assertEquals(0, GameView.aPlayer.money);

		app.tap(quests[0].img).frames(1);
		assertTrue(quests[0].button.isVisible());
		// Two taps pay once: money equals cost, not twice the cost.
		app.tap(quests[0].button).tap(quests[0].button);
		assertEquals(quests[0].cost, GameView.aPlayer.money);

		app.back().frames(100);
		assertEquals("Menu", app.screenName());
		app.controller.pause().stop().destroy();
		new App();
		assertEquals(quests[0].cost, GameView.aPlayer.money);
		assertTrue(GameView.aPlayer.questList[0].isArchive);
	}
}
