/*
 * Stand-in for the 2D engine's options (org.anddev.andengine), written for this game's callers.
 */
package org.anddev.andengine.engine.options;

import android.content.pm.ActivityInfo;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	public enum ScreenOrientation {
		/**
		 * Only PORTRAIT exists here, while the library's enum also has LANDSCAPE.
		 */
		PORTRAIT(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		private final int mActivityInfoOrientation;

		private ScreenOrientation(final int pActivityInfoOrientation) {
			this.mActivityInfoOrientation = pActivityInfoOrientation;
		}

		public int getActivityInfoOrientation() {
			return this.mActivityInfoOrientation;
		}
	}

	private final boolean mFullscreen;
	private final ScreenOrientation mScreenOrientation;
	private final RatioResolutionPolicy mResolutionPolicy;
	private final Camera mCamera;

	/**
	 * Accepts only the ratio policy, while the library's constructor takes any resolution policy
	 * through its interface.
	 */
	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		this.mFullscreen = pFullscreen;
		this.mScreenOrientation = pScreenOrientation;
		this.mResolutionPolicy = pResolutionPolicy;
		this.mCamera = pCamera;
	}

	public boolean isFullscreen() {
		return this.mFullscreen;
	}

	public ScreenOrientation getScreenOrientation() {
		return this.mScreenOrientation;
	}

	public RatioResolutionPolicy getResolutionPolicy() {
		return this.mResolutionPolicy;
	}

	public Camera getCamera() {
		return this.mCamera;
	}
}
