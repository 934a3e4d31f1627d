/*
 * Passes straight to AnimatedSprite; the five-argument form sizes the sprite to width and height
 * instead of the region's own size.
 */
package com.renvilor.ninja.tools;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** The game's sprite; screens override onAreaTouched to make one tappable. */
public class myAnimatedSprite extends AnimatedSprite {

	public myAnimatedSprite(float x, float y, TiledTextureRegion region) {
		super(x, y, region);
	}

	public myAnimatedSprite(float x, float y, float width, float height, TiledTextureRegion region) {
		super(x, y, width, height, region);
	}
}
