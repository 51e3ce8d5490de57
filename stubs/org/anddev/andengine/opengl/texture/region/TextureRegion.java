/*
 * Stand-in for the 2D engine's texture region (org.anddev.andengine): an image placed in a
 * texture; nothing is kept, as nothing is drawn.
 */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

public class TextureRegion {
	public TextureRegion(final Texture pTexture, final int pX, final int pY, final int pWidth, final int pHeight) {
	}
}
