/*
 * Lays out one shop row of name, level and price texts plus a buy button, all on layer 1. The
 * levels live in the shared player, so the row keeps only its index and reads everything else
 * afresh each time.
 */
package com.renvilor.ninja.object;

import com.renvilor.ninja.NinjaTurto.GameView;
import com.renvilor.ninja.gui.CButton;
import com.renvilor.ninja.res.CFont;
import com.renvilor.ninja.res.CRes;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.ChangeableText;

/**
 * One upgrade of the shop: item 0 raises heartLevel, 1 baoveLevel (shield) and 2 namchamLevel
 * (magnet), one level a buy, for a price that grows with the level.
 */
public class ShopItem {
	private static final String[] NAME = { "Heart", "Shield", "Magnet" };
	private int index;
	private ChangeableText txtName, txtLevel, txtPrice;
	private CButton buy;

	public ShopItem(Scene scene, float x, float y, int index) {
		this.index = index;
		txtName = new ChangeableText(x, y, CFont.font[CFont.FONT_TEXT_SHOP], NAME[index]);
		txtLevel = new ChangeableText(x + 150, y, CFont.font[CFont.FONT_TEXT_SHOP], "");
		txtPrice = new ChangeableText(x + 300, y, CFont.font[CFont.FONT_TEXT_SHOP], "");
		scene.getLayer(1).addEntity(txtName);
		scene.getLayer(1).addEntity(txtLevel);
		scene.getLayer(1).addEntity(txtPrice);
		buy = new CButton(scene, x + 460, y - 15, CRes.IMG_BT_BUY) {
			@Override
			public void onClick() {
				buy();
			}
		};
	}

	private int getLevel() {
		Player p = GameView.aPlayer;
		// Any index above 1 reads namchamLevel.
		return index == 0 ? p.heartLevel : index == 1 ? p.baoveLevel : p.namchamLevel;
	}

	private int getPrice() {
		// The price is 50 times the next level: level 0 costs 50, level 2 costs 150.
		return 50 * (getLevel() + 1);
	}

	/** Takes the price and raises the level; with too little money nothing changes. */
	private void buy() {
		Player p = GameView.aPlayer;
		// The price is read before the level rises, so the check and the charge use the same
		// amount.
		if (p.money < getPrice())
			return;
		p.money -= getPrice();
		// The texts and the button don't reflect a purchase until update() runs.
		if (index == 0)
			p.heartLevel++;
		else if (index == 1)
			p.baoveLevel++;
		else
			p.namchamLevel++;
	}

	/** Shows the level and price; the buy button is on (tile 0) while the money pays for it. */
	public void update() {
		txtLevel.setText("Level " + getLevel());
		txtPrice.setText(getPrice() + " $");
		buy.setOn(GameView.aPlayer.money >= getPrice());
	}

	/**
	 * Hides all four parts; the hidden buy button also stops taking touches.
	 */
	public void invisible() {
		txtName.setVisible(false);
		txtLevel.setVisible(false);
		txtPrice.setVisible(false);
		buy.setVisible(false);
	}
}
