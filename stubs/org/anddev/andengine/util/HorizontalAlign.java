/*
 * Stand-in for the 2D engine's text alignment (org.anddev.andengine).
 */
package org.anddev.andengine.util;

public enum HorizontalAlign {
	LEFT, CENTER, RIGHT
}
