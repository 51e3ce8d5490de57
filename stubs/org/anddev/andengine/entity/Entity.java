/*
 * Stand-in for the 2D engine's entity (org.anddev.andengine): a node of the scene tree with a
 * position and a colour; nothing is drawn, so visibility is not kept.
 */
package org.anddev.andengine.entity;

import java.util.ArrayList;

public class Entity {
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private Entity mParent;
	private float mX;
	private float mY;
	private float mRed = 1;
	private float mGreen = 1;
	private float mBlue = 1;

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public void attachChild(final Entity pEntity) {
		if (pEntity.mParent != null) {
			pEntity.mParent.detachChild(pEntity);
		}
		pEntity.mParent = this;
		this.mChildren.add(pEntity);
	}

	public boolean detachChild(final Entity pEntity) {
		if (this.mChildren.remove(pEntity)) {
			pEntity.mParent = null;
			return true;
		}
		return false;
	}

	public Entity getChild(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	public Entity getLastChild() {
		return this.mChildren.get(this.mChildren.size() - 1);
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public float getRed() {
		return this.mRed;
	}

	public float getGreen() {
		return this.mGreen;
	}

	/**
	 * Does nothing here, unlike the library's entity, which keeps the flag and skips drawing
	 * hidden entities.
	 */
	public void setVisible(final boolean pVisible) {
	}
}
