/*
 * Stand-in for the 2D engine's menu scene (org.anddev.andengine): its items are entities of the
 * scene; a touch selects the item under it, and a touch that lifts on an item clicks it.
 */
package org.anddev.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.input.touch.TouchEvent;

public class MenuScene extends Scene {
	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}

	private final Camera mCamera;
	private final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;
	private IMenuItem mSelectedMenuItem;

	public MenuScene(final Camera pCamera) {
		super(0);
		this.mCamera = pCamera;
	}

	public void addMenuItem(final IMenuItem pMenuItem) {
		this.mMenuItems.add(pMenuItem);
		this.attachChild((Entity) pMenuItem);
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		this.mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	/** Places the items added so far one under another, centred in the camera. */
	public void buildAnimations() {
		float height = 0;
		for (final IMenuItem item : this.mMenuItems) {
			height += item.getHeight();
		}
		float y = this.mCamera.getCenterY() - height / 2;
		for (final IMenuItem item : this.mMenuItems) {
			item.setPosition(this.mCamera.getCenterX() - item.getWidth() / 2, y);
			y += item.getHeight();
		}
	}

	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		IMenuItem touched = null;
		for (final IMenuItem item : this.mMenuItems) {
			if (x >= item.getX() && x <= item.getX() + item.getWidth() && y >= item.getY() && y <= item.getY() + item.getHeight()) {
				touched = item;
			}
		}
		if (this.mSelectedMenuItem != null && this.mSelectedMenuItem != touched) {
			this.mSelectedMenuItem.onUnselected();
			this.mSelectedMenuItem = null;
		}
		if (touched == null) {
			return false;
		}
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
			touched.onUnselected();
			this.mSelectedMenuItem = null;
			return this.mOnMenuItemClickListener != null && this.mOnMenuItemClickListener.onMenuItemClicked(this, touched, x - touched.getX(), y - touched.getY());
		}
		touched.onSelected();
		this.mSelectedMenuItem = touched;
		return true;
	}
}
