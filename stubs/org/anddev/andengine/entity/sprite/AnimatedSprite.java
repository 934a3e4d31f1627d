// Stand-in for AndEngine's AnimatedSprite: draws nothing; keeps its size and its region's tile.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Entity {
	private final TiledTextureRegion mTextureRegion;
	private final float mWidth, mHeight;

	public AnimatedSprite(float pX, float pY, TiledTextureRegion pTextureRegion) {
		this(pX, pY, pTextureRegion.getTileWidth(), pTextureRegion.getTileHeight(), pTextureRegion);
	}

	public AnimatedSprite(float pX, float pY, float pWidth, float pHeight, TiledTextureRegion pTextureRegion) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
		mTextureRegion = pTextureRegion;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	/** The tile is the region's, as in AndEngine: sprites that share a region share the tile. */
	public int getCurrentTileIndex() {
		return mTextureRegion.getCurrentTileIndex();
	}

	public void setCurrentTileIndex(int pTileIndex) {
		mTextureRegion.setCurrentTileIndex(pTileIndex);
	}

	public boolean contains(float pX, float pY) {
		// The box ignores scale and rotation, which AndEngine's contains takes into account.
		return pX >= mX && pX <= mX + mWidth && pY >= mY && pY <= mY + mHeight;
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
