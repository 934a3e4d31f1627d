// Stand-in for AndEngine's TextureManager: keeps the set of loaded textures; uploads nothing.
package org.anddev.andengine.opengl.texture;

import java.util.HashSet;

public class TextureManager {
	private final HashSet<Texture> mTexturesLoaded = new HashSet<Texture>();

	public boolean loadTexture(Texture pTexture) {
		return mTexturesLoaded.add(pTexture);
	}

	public boolean unloadTexture(Texture pTexture) {
		return mTexturesLoaded.remove(pTexture);
	}
}
