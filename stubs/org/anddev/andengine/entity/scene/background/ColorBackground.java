/*
 * Stand-in for the 2D engine's colour background (org.anddev.andengine).
 */
package org.anddev.andengine.entity.scene.background;

public class ColorBackground implements IBackground {
	public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
	}
}
