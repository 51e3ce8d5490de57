/*
 * Stand-in for the 2D engine's update handler (org.anddev.andengine): called once per frame.
 */
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
