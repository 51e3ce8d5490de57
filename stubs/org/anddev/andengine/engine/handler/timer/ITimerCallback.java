/*
 * Stand-in for the 2D engine's timer callback (org.anddev.andengine).
 */
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
