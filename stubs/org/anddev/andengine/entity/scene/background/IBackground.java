/*
 * Stand-in for the 2D engine's scene background (org.anddev.andengine): what a scene is given to
 * show behind its entities; nothing is drawn.
 */
package org.anddev.andengine.entity.scene.background;

public interface IBackground {
}
