/*
 * Stand-in for the 2D engine's rectangle (org.anddev.andengine): an axis-aligned box that a scene
 * can take as a touch area; nothing is drawn.
 */
package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

public class Rectangle extends Entity {
	private final float mInitialX;
	private final float mInitialY;
	private final float mWidth;
	private final float mHeight;

	public Rectangle(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mInitialX = pX;
		this.mInitialY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getInitialX() {
		return this.mInitialX;
	}

	public float getInitialY() {
		return this.mInitialY;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public boolean contains(final float pX, final float pY) {
		return pX >= this.getX() && pX <= this.getX() + this.mWidth && pY >= this.getY() && pY <= this.getY() + this.mHeight;
	}

	/** Subclasses override this to react to a touch; the base rectangle does not take it. */
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
