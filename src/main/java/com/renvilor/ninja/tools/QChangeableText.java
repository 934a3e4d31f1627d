/*
 * Passes position, font and text straight to ChangeableText and adds nothing of its own.
 */
package com.renvilor.ninja.tools;

import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;

/** The game's changeable text. */
public class QChangeableText extends ChangeableText {

	public QChangeableText(float x, float y, Font font, String text) {
		super(x, y, font, text);
	}
}
