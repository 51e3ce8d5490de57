/*
 * Helpers that the screen tests share for driving an activity under Robolectric. open builds and
 * shows an activity, and tap turns scene coordinates into a window touch. Menu items are found by
 * their text in the child scene, and save and saved write and read the progress file as one int.
 * Game time moves only when play idles the main looper for a span; tap and play(0) run only what
 * is already due.
 */
package hu.cyderix.hiddenobject2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: opens a screen under Robolectric and acts on it as a user would. */
final class Screen {
	private Screen() {
	}

	static <T extends BaseGameActivity> T open(final Class<T> pClass) {
		// setup() takes the activity through create, start, resume and visible, so its views
		// exist. The following 0.1 s is five frames at the Engine stub's 20 ms step, once the
		// engine runs.
		final T activity = Robolectric.buildActivity(pClass).setup().get();
		play(0.1f);
		return activity;
	}

	/** Lets the game run for the given seconds of the main looper's clock. */
	static void play(final float pSeconds) {
		// Converts seconds to milliseconds by truncation: 0.1 gives 100, and 3.3 gives 3300.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
	}

	static RenderSurfaceView renderView(final Activity pActivity) {
		return find(pActivity.getWindow().getDecorView(), RenderSurfaceView.class);
	}

	static <V extends View> V find(final View pView, final Class<V> pClass) {
		if (pClass.isInstance(pView)) {
			return pClass.cast(pView);
		}
		if (pView instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) pView).getChildCount(); i++) {
				final V found = find(((ViewGroup) pView).getChildAt(i), pClass);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Taps a scene point: turns it into screen coordinates on the render view and sends a touch down and up to the window. */
	static void tap(final BaseGameActivity pActivity, final float pSceneX, final float pSceneY) {
		final RenderSurfaceView view = renderView(pActivity);
		final Camera camera = pActivity.getEngine().getEngineOptions().getCamera();
		final int[] location = new int[2];
		view.getLocationOnScreen(location);
		// Subtracts the camera corner, scales by view size over camera size, and adds the view's
		// screen position. For example, a 320×480 camera at (0, 0) on a 480×720 view at screen (0,
		// 75) maps scene point (100, 200) to (150, 375); Engine.onTouch reverses this.
		final float x = location[0] + (pSceneX - camera.getMinX()) * view.getWidth() / camera.getWidth();
		final float y = location[1] + (pSceneY - camera.getMinY()) * view.getHeight() / camera.getHeight();
		final long now = SystemClock.uptimeMillis();
		for (final int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			final MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
			pActivity.getWindow().getDecorView().dispatchTouchEvent(event);
			event.recycle();
		}
		// Runs whatever the touch posted, without moving the clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void back(final Activity pActivity) {
		// Sends only the key-down event, so only handling done on key down is exercised.
		pActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** The menu shown over the screen's scene. */
	static Scene menu(final BaseGameActivity pActivity) {
		return pActivity.getEngine().getScene().getChildScene();
	}

	/** Taps the menu item that shows the given text. */
	static void tapItem(final BaseGameActivity pActivity, final String pText) {
		// Uses the item's position as the text's top-left corner. For example, an item at (100,
		// 300) with an 80×20 text is tapped at (140, 310).
		final Entity item = item(pActivity, pText);
		final Text text = (Text) item.getChild(0);
		tap(pActivity, item.getX() + text.getWidth() / 2, item.getY() + text.getHeight() / 2);
	}

	static Entity item(final BaseGameActivity pActivity, final String pText) {
		// Matches the exact text; when texts repeat, the first matching item is used.
		final int index = itemTexts(pActivity).indexOf(pText);
		if (index < 0) {
			throw new AssertionError("no menu item " + pText);
		}
		return menu(pActivity).getChild(index);
	}

	static List<String> itemTexts(final BaseGameActivity pActivity) {
		final List<String> texts = new ArrayList<String>();
		final Scene menu = menu(pActivity);
		for (int i = 0; i < menu.getChildCount(); i++) {
			texts.add(((Text) menu.getChild(i).getChild(0)).getText());
		}
		return texts;
	}

	/** The class of the next activity this one started. */
	static String started(final Activity pActivity) {
		// Removes the intent from Robolectric's queue, so each call sees the next start, and null
		// once none are left.
		final Intent intent = shadowOf(pActivity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	static void save(final int pLevel) throws IOException {
		// Mode 0 is MODE_PRIVATE; the file holds one big-endian int, the form that saved() reads
		// back.
		try (DataOutputStream out = new DataOutputStream(RuntimeEnvironment.getApplication().openFileOutput("save.dat", 0))) {
			out.writeInt(pLevel);
		}
	}

	static int saved() throws IOException {
		try (DataInputStream in = new DataInputStream(RuntimeEnvironment.getApplication().openFileInput("save.dat"))) {
			return in.readInt();
		}
	}
}
