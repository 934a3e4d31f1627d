/*
 * Builds the sprites and texts of one quest from its index; update() then places them from x and y
 * and shows or hides them from the three flags.
 */
package com.renvilor.ninja.object;

import com.renvilor.ninja.res.CFont;
import com.renvilor.ninja.res.CRes;
import com.renvilor.ninja.tools.myAnimatedSprite;

import org.anddev.andengine.entity.text.ChangeableText;

/**
 * One of the player's six quests: 0-2 kill more than 50, 200 and 350 enemies, 3-5 jump more than
 * 50, 200 and 350 times; cost is the reward in coins. scrQuest places it at x, y, sets isTouch and
 * isDone and pays it once (isArchive).
 */
public class Quest {
	private static final int[] GOAL = { 50, 200, 350 };
	private static final int[] REWARD = { 100, 300, 600 };

	public float x, y;
	public boolean isTouch, isDone, isArchive;
	public int cost;
	public myAnimatedSprite img, isdone, button;
	public ChangeableText txtdes, txtcost;

	public Quest(int index) {
		// index % 3 picks the step: quest 4 has goal 200 and reward 300.
		cost = REWARD[index % 3];
		img = new myAnimatedSprite(0, 0, CRes.getTiledTextureRegion(CRes.IMG_QUEST).clone());
		isdone = new myAnimatedSprite(0, 0, CRes.getTiledTextureRegion(CRes.IMG_QUEST_DONE).clone());
		// the claim button stands at the same place for every quest
		button = new myAnimatedSprite(500, 320, CRes.getTiledTextureRegion(CRes.IMG_BT_CLAIM).clone());
		// The description and reward texts share one position for every quest; update() shows only
		// the highlighted quest's texts.
		txtdes = new ChangeableText(440, 150, CFont.font[CFont.FONT_TEXT_MESS], (index < 3 ? "Kill more than "
				+ GOAL[index % 3] + " enemies" : "Jump more than " + GOAL[index % 3] + " times"));
		txtcost = new ChangeableText(440, 200, CFont.font[CFont.FONT_TEXT_MESS], "Reward: " + cost + " $");
	}

	/** Places the icon (tile 1 when highlighted), the done mark, and the text and claim button of a highlighted quest. */
	public void update() {
		img.setPosition(x, y);
		img.setCurrentTileIndex(isTouch ? 1 : 0);
		isdone.setPosition(x + 68, y);
		// The done mark follows the icon's visibility, so hiding img also hides the mark at the
		// next update().
		isdone.setVisible(isDone && img.isVisible());
		txtdes.setVisible(isTouch);
		txtcost.setVisible(isTouch);
		// Claim shows only while the quest is done and not yet paid.
		button.setVisible(isTouch && isDone && !isArchive);
	}
}
