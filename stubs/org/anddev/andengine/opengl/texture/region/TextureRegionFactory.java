// Stand-in for AndEngine's TextureRegionFactory: the region takes its size from the PNG asset.
package org.anddev.andengine.opengl.texture.region;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.Texture;

public class TextureRegionFactory {
	public static TiledTextureRegion createTiledFromAsset(Texture pTexture, Context pContext,
			String pAssetPath, int pTexturePositionX, int pTexturePositionY, int pTileColumns, int pTileRows) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed loading asset " + pAssetPath, e);
		}
		// The texture position is ignored, while AndEngine places the asset at that position on
		// the texture.
		return new TiledTextureRegion(pTexture, options.outWidth, options.outHeight, pTileColumns, pTileRows);
	}
}
