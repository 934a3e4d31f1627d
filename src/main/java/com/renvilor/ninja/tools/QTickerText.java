/*
 * Times the reveal from uptime rather than from frames; reset() restarts the count, and the
 * constructor calls it.
 */
package com.renvilor.ninja.tools;

import android.os.SystemClock;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

/**
 * A text that ticks in, charactersPerSecond characters a second from its last reset(). It keeps
 * its own clock, so it ticks even when its updates are ignored.
 */
public class QTickerText extends QChangeableText {
	private float charactersPerSecond;
	private long start;

	public QTickerText(float x, float y, Font font, String text, HorizontalAlign align, float charactersPerSecond) {
		super(x, y, font, text);
		this.charactersPerSecond = charactersPerSecond;
		reset();
	}

	public void reset() {
		start = SystemClock.uptimeMillis();
	}

	/** True once every character shows. */
	public boolean isComplete() {
		// Elapsed milliseconds times the rate, over 1000, is the number of characters shown: at 20
		// a second, 10 characters finish after 500 ms.
		return (SystemClock.uptimeMillis() - start) * charactersPerSecond / 1000 >= getText().length();
	}
}
