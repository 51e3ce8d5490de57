/*
 * Plays all 17 levels through their real screens under Robolectric. Each level must show an ad
 * banner above the game view and hold 9 object rectangles and 9 name texts. After all 9 objects
 * are tapped, it must show Congratulations!, frame every object and strike every name in red, save
 * its own number, and lead on to the next level or to the market page. Other tests check scaling
 * on a wider screen, that eight finds plus a repeat do not finish, that a lower level keeps a
 * higher save, the timer text, and taps beside objects.
 */
package hu.cyderix.hiddenobject2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelsTest {
	/**
	 * Index n - 1 holds level n, so LEVELS.get(n) in the play-through is the level that Next Level
	 * must start.
	 */
	private static final List<Class<? extends BaseGameActivity>> LEVELS = List.of(Level1.class, Level2.class, Level3.class, Level4.class, Level5.class, Level6.class, Level7.class, Level8.class, Level9.class, Level10.class, Level11.class, Level12.class, Level13.class, Level14.class, Level15.class, Level16.class, Level17.class);

	/** The one layer that holds the picture, the hidden objects, the texts and the marks. */
	private static Entity layer(final BaseGameActivity pLevel) {
		return pLevel.getEngine().getScene().getChild(0);
	}

	/**
	 * Keeps the layer's direct children of one class in child order; find() takes that order as
	 * bottom to top.
	 */
	private static <T> List<T> children(final Entity pLayer, final Class<T> pClass) {
		final List<T> found = new ArrayList<T>();
		for (int i = 0; i < pLayer.getChildCount(); i++) {
			if (pClass.isInstance(pLayer.getChild(i))) {
				found.add(pClass.cast(pLayer.getChild(i)));
			}
		}
		return found;
	}

	private static List<String> texts(final BaseGameActivity pLevel) {
		final List<String> texts = new ArrayList<String>();
		for (final Text text : children(layer(pLevel), Text.class)) {
			texts.add(text.getText());
		}
		return texts;
	}

	/** Taps a point of the object that no object registered after it covers, as touches go to the topmost. */
	private static void find(final BaseGameActivity pLevel, final List<Rectangle> pObjects, final int pIndex) {
		final Rectangle object = pObjects.get(pIndex);
		// Scans row by row from one unit inside the top-left corner and taps the first point that
		// no later rectangle contains. For example, an object at (10, 20) sized 30×40 is first
		// tried at (11, 21), and its edge points are never used.
		for (float y = object.getY() + 1; y < object.getY() + object.getHeight(); y++) {
			for (float x = object.getX() + 1; x < object.getX() + object.getWidth(); x++) {
				boolean covered = false;
				for (final Rectangle later : pObjects.subList(pIndex + 1, pObjects.size())) {
					covered |= later.contains(x, y);
				}
				if (!covered) {
					Screen.tap(pLevel, x, y);
					return;
				}
			}
		}
		// Reached only when every scanned point lies under later objects, which fails the test for
		// that level.
		throw new AssertionError("object " + pIndex + " cannot be tapped");
	}

	private static boolean redLine(final Entity pLayer, final float pX1, final float pY1, final float pX2, final float pY2) {
		for (final Line line : children(pLayer, Line.class)) {
			// Matches a frame side by exact float equality of both end points, with red 1 and
			// green 0.
			if (line.getRed() == 1 && line.getGreen() == 0 && line.getX() == pX1 && line.getY() == pY1 && line.getX2() == pX2 && line.getY2() == pY2) {
				return true;
			}
		}
		return false;
	}

	private static boolean struck(final Entity pLayer, final Text pName) {
		for (final Line line : children(pLayer, Line.class)) {
			// A strike is a red horizontal line inside the text's height that starts at or left of
			// its x and reaches more than 10 units past it. For example, a name at (100, 400) with
			// height 20 counts as struck by a line at y 410 from x 100 to 150.
			if (line.getRed() == 1 && line.getY() == line.getY2() && line.getY() > pName.getY() && line.getY() < pName.getY() + pName.getHeight() && line.getX() <= pName.getX() && line.getX2() > pName.getX() + 10) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void everyLevelPlaysThroughToTheNextOne() throws Exception {
		for (int n = 1; n <= 17; n++) {
			final BaseGameActivity level = Screen.open(LEVELS.get(n - 1));
			// Screen.find searches the decor view tree depth first; without an AdView, banner is
			// null and the next call throws.
			final AdView banner = Screen.find(level.getWindow().getDecorView(), AdView.class);
			final int[] bannerAt = new int[2];
			final int[] gameAt = new int[2];
			banner.getLocationOnScreen(bannerAt);
			Screen.renderView(level).getLocationOnScreen(gameAt);
			// In screen coordinates, the banner must have a height and its bottom must lie at or
			// above the top of the render view.
			assertTrue("banner of level " + n, banner.getHeight() > 0 && bannerAt[1] + banner.getHeight() <= gameAt[1]);
			// The AdView stub keeps what loadAd was given, so a non-null request means the level
			// called loadAd.
			assertNotNull(banner.getAdRequest());

			final Entity layer = layer(level);
			final List<Rectangle> objects = children(layer, Rectangle.class);
			final List<Text> names = new ArrayList<Text>();
			for (final Text text : children(layer, Text.class)) {
				// Only texts below scene y 320 are taken as object names; the count of 9 below
				// checks this split.
				if (text.getY() > 320) {
					names.add(text);
				}
			}
			assertEquals(9, objects.size());
			assertEquals(9, names.size());
			for (int i = 0; i < 9; i++) {
				find(level, objects, i);
			}
			Screen.play(1);
			assertTrue("level " + n, texts(level).contains("Congratulations!"));
			for (final Rectangle o : objects) {
				// For an object at (10, 20) sized 30×40, the red lines must be (10,20)-(40,20),
				// (10,60)-(40,60), (10,20)-(10,60) and (40,20)-(40,60).
				final float x = o.getInitialX(), y = o.getInitialY(), w = o.getWidth(), h = o.getHeight();
				assertTrue("frame in level " + n, redLine(layer, x, y, x + w, y) && redLine(layer, x, y + h, x + w, y + h) && redLine(layer, x, y, x, y + h) && redLine(layer, x + w, y, x + w, y + h));
			}
			for (final Text name : names) {
				assertTrue(name.getText() + " struck in level " + n, struck(layer, name));
			}
			assertEquals(n, Screen.saved());

			// Levels 6 and 17 offer More Games instead of Next Level, and the market intent is
			// popped directly from the shadow.
			if (n == 6 || n == 17) {
				Screen.tapItem(level, "More Games");
				final Intent market = shadowOf(level).getNextStartedActivity();
				assertEquals(Intent.ACTION_VIEW, market.getAction());
				assertTrue(market.getDataString().startsWith("http://market.android.com/developer"));
				assertTrue((market.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);
			} else {
				Screen.tapItem(level, "Next Level");
				assertTrue(level.isFinishing());
				assertEquals(LEVELS.get(n).getName(), Screen.started(level));
			}
			Screen.back(level);
			// Levels 1 to 9 go back to the first menu page and 10 to 17 to the second; for
			// example, n 10 expects LevelsMenu2.
			assertEquals("back from level " + n, (n <= 9 ? LevelsMenu.class : LevelsMenu2.class).getName(), Screen.started(level));
		}
	}

	@Test
	public void theObjectsKeepTheirPlaceInTheWiderPictureOfAWiderScreen() {
		for (final Class<? extends BaseGameActivity> levelClass : LEVELS) {
			// The qualifiers are set before each open, so the two builds of one level see
			// different screens; 480 dp over 320 dp gives the 1.5 factor checked below.
			RuntimeEnvironment.setQualifiers("w320dp-h470dp");
			final List<Rectangle> narrow = children(layer(Screen.open(levelClass)), Rectangle.class);
			RuntimeEnvironment.setQualifiers("w480dp-h800dp");
			final List<Rectangle> wide = children(layer(Screen.open(levelClass)), Rectangle.class);
			for (int i = 0; i < 9; i++) {
				final Rectangle n = narrow.get(i), w = wide.get(i);
				final String object = levelClass.getSimpleName() + " object " + i;
				// For example, an object at x 100 on the narrow screen must sit at x 150 on the
				// wide one, within 0.01.
				assertEquals(object, 1.5f * n.getX(), w.getX(), 0.01f);
				assertEquals(object, 1.5f * n.getY(), w.getY(), 0.01f);
				assertEquals(object, 1.5f * n.getWidth(), w.getWidth(), 0.01f);
				assertEquals(object, 1.5f * n.getHeight(), w.getHeight(), 0.01f);
			}
		}
	}

	@Test
	public void eightFoundAndARepeatDoNotFinish() {
		final Level1 level = Screen.open(Level1.class);
		final List<Rectangle> objects = children(layer(level), Rectangle.class);
		for (int i = 0; i < 8; i++) {
			find(level, objects, i);
		}
		// Tapping object 0 a second time must not count as a ninth find.
		find(level, objects, 0);
		Screen.play(2);
		assertFalse(texts(level).contains("Congratulations!"));
		assertNull(Screen.menu(level));
		// An unfinished level writes no save file at all.
		assertFalse(RuntimeEnvironment.getApplication().getFileStreamPath("save.dat").exists());
	}

	@Test
	public void aLowerLevelNeverLowersAHigherSave() throws Exception {
		Screen.save(12);
		final Level3 level = Screen.open(Level3.class);
		final List<Rectangle> objects = children(layer(level), Rectangle.class);
		for (int i = 0; i < 9; i++) {
			find(level, objects, i);
		}
		Screen.play(1);
		assertTrue(texts(level).contains("Congratulations!"));
		assertEquals(12, Screen.saved());
	}

	@Test
	public void theTimeShowsTheWholeSecondsPassed() {
		final Level1 level = Screen.open(Level1.class);
		// After 3.3 s the timer shows 3, the whole seconds with the fraction dropped, on a new
		// line after the label.
		Screen.play(3.3f);
		assertEquals("Time: \n3", children(layer(level), ChangeableText.class).get(0).getText());
	}

	@Test
	public void aTapBesideEveryObjectFindsNothing() {
		final Level1 level = Screen.open(Level1.class);
		final List<Rectangle> objects = children(layer(level), Rectangle.class);
		for (final Rectangle o : objects) {
			// Four points, each one unit outside a side (left, right, above, below) and one unit
			// in along it.
			final float[][] beside = { { o.getX() - 1, o.getY() + 1 }, { o.getX() + o.getWidth() + 1, o.getY() + 1 }, { o.getX() + 1, o.getY() - 1 }, { o.getX() + 1, o.getY() + o.getHeight() + 1 } };
			for (final float[] p : beside) {
				boolean inAny = false;
				for (final Rectangle other : objects) {
					inAny |= other.contains(p[0], p[1]);
				}
				// Points inside another object are skipped, because a tap there would find that
				// object.
				if (!inAny) {
					Screen.tap(level, p[0], p[1]);
				}
			}
		}
		Screen.play(1);
		// Nothing may change: the 9 rectangles stay and no frame or strike line is added.
		assertEquals(9, children(layer(level), Rectangle.class).size());
		assertTrue(children(layer(level), Line.class).isEmpty());
	}
}
