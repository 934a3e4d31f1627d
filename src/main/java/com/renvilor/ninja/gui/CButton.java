/*
 * Draws a three-state button and turns a press and release on it into a single onClick call.
 */
package com.renvilor.ninja.gui;

import com.renvilor.ninja.res.CRes;
import com.renvilor.ninja.tools.myAnimatedSprite;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * A button on layer 1 of a scene. Its image has three tiles: 0 on, 1 pressed, 2 off. A press let
 * go on the button calls onClick(); a hidden button takes no touch.
 */
public abstract class CButton extends myAnimatedSprite {
	private boolean pressed;
	private int tile;

	public CButton(Scene scene, float x, float y, int img) {
		// A clone of the region, so this button's tile index doesn't move other sprites drawn from
		// the same image.
		super(x, y, CRes.getTiledTextureRegion(img).clone());
		scene.getLayer(1).addEntity(this);
		scene.getLayer(1).registerTouchArea(this);
		// Binding keeps sending moves and the release to this button after the finger leaves it,
		// which is why the contains check below is needed.
		scene.setTouchAreaBindingEnabled(true);
	}

	public abstract void onClick();

	public void setOn(boolean on) {
		tile = on ? 0 : 2;
		if (!pressed)
			setCurrentTileIndex(tile);
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
		if (!isVisible())
			return false;
		boolean inside = contains(event.getX(), event.getY());
		// A click needs a press still held inside and a release inside: down inside, then move
		// out, then up outside gives no click.
		boolean click = pressed && inside && event.getAction() == TouchEvent.ACTION_UP;
		pressed = inside && event.getAction() != TouchEvent.ACTION_UP;
		setCurrentTileIndex(pressed ? 1 : tile);
		if (click)
			onClick();
		return true;
	}
}
