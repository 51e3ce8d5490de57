/*
 * Drives the first page of the level menu through Screen and tells a locked item from an open one
 * by its text colour. It checks that without a save only level 1 opens, and that a save of 6 opens
 * 7 but not 8. Next must lead to the second page, and both the Back item and the Back key must
 * lead to the main menu.
 */
package hu.cyderix.hiddenobject2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelsMenuTest {
	/** Grey (0.5) for a locked item, black (0) for an open one. */
	static float shade(final BaseGameActivity pMenu, final String pItem) {
		// Reads the red channel of the item's first child, which is the same Text that tapItem
		// uses; grey 0.5 and black 0 differ there, so red alone tells them apart.
		return Screen.item(pMenu, pItem).getChild(0).getRed();
	}

	@Test
	public void withoutASaveOnlyLevelOneOpens() {
		// This test writes no save.dat, and Robolectric gives each test its own app files, so the
		// menu finds no save here.
		final LevelsMenu menu = Screen.open(LevelsMenu.class);
		assertEquals(0.5f, shade(menu, "2"), 0);
		Screen.tapItem(menu, "2");
		assertNull(Screen.started(menu));
		assertFalse(menu.isFinishing());
		assertEquals(0f, shade(menu, "1"), 0);
		Screen.tapItem(menu, "1");
		assertTrue(menu.isFinishing());
		assertEquals(Level1.class.getName(), Screen.started(menu));
	}

	@Test
	public void aSavedSixOpensSevenButNotEight() throws Exception {
		// save writes the int 6 to save.dat before the menu is built, so the menu reads it on
		// opening.
		Screen.save(6);
		final LevelsMenu menu = Screen.open(LevelsMenu.class);
		assertEquals(0.5f, shade(menu, "8"), 0);
		Screen.tapItem(menu, "8");
		assertNull(Screen.started(menu));
		assertEquals(0f, shade(menu, "7"), 0);
		Screen.tapItem(menu, "7");
		assertEquals(Level7.class.getName(), Screen.started(menu));
	}

	@Test
	public void nextOpensTheSecondPage() {
		final LevelsMenu menu = Screen.open(LevelsMenu.class);
		Screen.tapItem(menu, "Next");
		assertTrue(menu.isFinishing());
		assertEquals(LevelsMenu2.class.getName(), Screen.started(menu));
	}

	@Test
	public void backItemAndKeyOpenMainMenu() {
		final LevelsMenu menu = Screen.open(LevelsMenu.class);
		Screen.tapItem(menu, "Back");
		assertEquals(MainMenu.class.getName(), Screen.started(menu));
		final LevelsMenu again = Screen.open(LevelsMenu.class);
		Screen.back(again);
		assertTrue(again.isFinishing());
		assertEquals(MainMenu.class.getName(), Screen.started(again));
	}
}
