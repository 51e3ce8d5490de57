/*
 * Checks the second page of the level menu. With a save of 9, item 11 stays grey and starts
 * nothing, while 10 is black and starts its level. Both the Back item and the Back key lead to the
 * first page.
 */
package hu.cyderix.hiddenobject2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelsMenu2Test {
	@Test
	public void aSavedNineOpensTenButNotEleven() throws Exception {
		Screen.save(9);
		final LevelsMenu2 menu = Screen.open(LevelsMenu2.class);
		assertEquals(0.5f, LevelsMenuTest.shade(menu, "11"), 0);
		Screen.tapItem(menu, "11");
		assertNull(Screen.started(menu));
		assertEquals(0f, LevelsMenuTest.shade(menu, "10"), 0);
		Screen.tapItem(menu, "10");
		assertTrue(menu.isFinishing());
		assertEquals(Level10.class.getName(), Screen.started(menu));
	}

	@Test
	public void backItemAndKeyOpenTheFirstPage() {
		final LevelsMenu2 menu = Screen.open(LevelsMenu2.class);
		Screen.tapItem(menu, "Back");
		assertEquals(LevelsMenu.class.getName(), Screen.started(menu));
		// A fresh menu is opened so that the Back key is checked on its own, apart from the intent
		// the Back item already started.
		final LevelsMenu2 again = Screen.open(LevelsMenu2.class);
		Screen.back(again);
		assertEquals(LevelsMenu.class.getName(), Screen.started(again));
	}
}
