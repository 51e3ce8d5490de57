/*
 * Stand-in for the 2D engine's texture (org.anddev.andengine); nothing is uploaded to a GPU.
 */
package org.anddev.andengine.opengl.texture;

public class Texture {
	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}
}
