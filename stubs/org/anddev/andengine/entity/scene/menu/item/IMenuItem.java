/*
 * Stand-in for the 2D engine's menu item (org.anddev.andengine): an entity of a menu scene with
 * an id, a box that takes taps, and a selected state.
 */
package org.anddev.andengine.entity.scene.menu.item;

public interface IMenuItem {
	int getID();

	void setPosition(float pX, float pY);

	void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction);

	void setColor(float pRed, float pGreen, float pBlue);

	float getX();

	float getY();

	float getWidth();

	float getHeight();

	void onSelected();

	void onUnselected();
}
