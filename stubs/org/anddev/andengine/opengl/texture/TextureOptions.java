/*
 * Stand-in for the 2D engine's texture options (org.anddev.andengine).
 */
package org.anddev.andengine.opengl.texture;

public enum TextureOptions {
	BILINEAR, BILINEAR_PREMULTIPLYALPHA
}
