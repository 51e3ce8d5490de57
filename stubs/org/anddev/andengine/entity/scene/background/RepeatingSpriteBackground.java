/*
 * Stand-in for the 2D engine's tiled background (org.anddev.andengine): an image asset repeated
 * over the given area; its texture is loaded, nothing is drawn.
 */
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;

public class RepeatingSpriteBackground implements IBackground {
	public RepeatingSpriteBackground(final float pWidth, final float pHeight, final TextureManager pTextureManager, final AssetTextureSource pTextureSource) {
		pTextureManager.loadTexture(new Texture(pTextureSource.getWidth(), pTextureSource.getHeight(), TextureOptions.BILINEAR));
	}
}
