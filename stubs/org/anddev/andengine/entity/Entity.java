// Stand-in for AndEngine's Entity: draws nothing; keeps position, visibility, alpha and scale.
package org.anddev.andengine.entity;

public class Entity {
	protected float mX, mY;
	private boolean mVisible = true;
	private float mAlpha = 1, mScale = 1;

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	public float getAlpha() {
		return mAlpha;
	}

	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	public float getScale() {
		return mScale;
	}

	public void setScale(float pScale) {
		mScale = pScale;
	}

	/** Nothing is drawn, so the centre of scaling is not kept. */
	public void setScaleCenter(float pX, float pY) {
	}

	/** Entities get no updates of their own here, so there is nothing to ignore. */
	public void setIgnoreUpdate(boolean pIgnoreUpdate) {
	}
}
