// Stand-in for AndEngine's TiledTextureRegion: a grid of tiles and the tile now shown.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

public class TiledTextureRegion {
	private final Texture mTexture;
	private final int mWidth, mHeight, mTileColumns, mTileRows;
	private int mCurrentTileIndex;

	public TiledTextureRegion(Texture pTexture, int pWidth, int pHeight, int pTileColumns, int pTileRows) {
		mTexture = pTexture;
		mWidth = pWidth;
		mHeight = pHeight;
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	public int getTileWidth() {
		return mWidth / mTileColumns;
	}

	public int getTileHeight() {
		return mHeight / mTileRows;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	/**
	 * Only the index is kept, since nothing is drawn; AndEngine also moves the region's texture
	 * coordinates to that tile.
	 */
	public void setCurrentTileIndex(int pTileIndex) {
		if (pTileIndex < 0 || pTileIndex >= mTileColumns * mTileRows)
			throw new IndexOutOfBoundsException("tile " + pTileIndex);
		mCurrentTileIndex = pTileIndex;
	}

	@Override
	public TiledTextureRegion clone() {
		return new TiledTextureRegion(mTexture, mWidth, mHeight, mTileColumns, mTileRows);
	}
}
