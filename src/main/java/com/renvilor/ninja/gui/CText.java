/*
 * Builds a ChangeableText, trims it and places it by the chosen alignment; it appears only once
 * draw() is called.
 */
package com.renvilor.ninja.gui;

import com.renvilor.ninja.res.CFont;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.ChangeableText;

/**
 * A line of text in one of CFont's fonts, cut to maxLength characters. align 0 starts it at x, 1
 * centres it on x, 2 ends it at x. draw() puts it on layer 1 of the scene.
 */
public class CText {
	private Scene scene;
	private ChangeableText text;

	public CText(Scene scene, int fontIndex, float x, float y, String text, int maxLength, int align) {
		this.scene = scene;
		this.text = new ChangeableText(x, y, CFont.font[fontIndex],
				text.length() > maxLength ? text.substring(0, maxLength) : text);
		// Shifts left by width*align/2: with width 100 and x 400, align 1 starts the text at 350
		// and align 2 at 300.
		this.text.setPosition(x - this.text.getWidth() * align / 2, y);
	}

	public void draw() {
		scene.getLayer(1).addEntity(text);
	}

	public ChangeableText getText() {
		return text;
	}
}
