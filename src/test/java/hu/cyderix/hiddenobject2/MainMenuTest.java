/*
 * Checks the main menu that the launcher intent opens, with its four items. New Game must finish
 * the menu and open the level menu, More Games must open the market page, About must show credits
 * until OK, and Quit must finish. Back asks first: No keeps the menu and Yes finishes it.
 */
package hu.cyderix.hiddenobject2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	@Test
	public void theLauncherOpensMainMenuWithItsFourItems() {
		final Context context = RuntimeEnvironment.getApplication();
		// The package manager builds this intent from the manifest's MAIN/LAUNCHER entry, so
		// MainMenu must be that entry.
		final Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(MainMenu.class.getName(), launch.getComponent().getClassName());
		final MainMenu menu = Screen.open(MainMenu.class);
		assertEquals(Arrays.asList("New Game", "More Games", "About", "Quit"), Screen.itemTexts(menu));
	}

	@Test
	public void newGameFinishesTheMenuAndOpensLevelsMenu() {
		final MainMenu menu = Screen.open(MainMenu.class);
		Screen.tapItem(menu, "New Game");
		assertTrue(menu.isFinishing());
		assertEquals(LevelsMenu.class.getName(), Screen.started(menu));
	}

	@Test
	public void moreGamesShowsTheMarketPageWithoutHistory() {
		final MainMenu menu = Screen.open(MainMenu.class);
		Screen.tapItem(menu, "More Games");
		final Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://market.android.com/developer?pub=Sample+Developer", intent.getDataString());
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);
		// Unlike New Game, More Games leaves the menu running under the market page.
		assertFalse(menu.isFinishing());
	}

	@Test
	public void aboutShowsTheCreditsUntilOk() {
		final MainMenu menu = Screen.open(MainMenu.class);
		Screen.tapItem(menu, "About");
		final AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(about.isShowing());
		// A dialog that is not cancelable closes only through its buttons, not through Back.
		assertFalse(shadowOf(about).isCancelable());
		assertTrue(shadowOf(about).getMessage().toString().contains("wikimedia commons"));
		about.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// play(0) runs the tasks already due on the main looper, so the click's dismissal has
		// happened before isShowing is read.
		Screen.play(0);
		assertFalse(about.isShowing());
	}

	@Test
	public void quitFinishes() {
		final MainMenu menu = Screen.open(MainMenu.class);
		Screen.tapItem(menu, "Quit");
		assertTrue(menu.isFinishing());
	}

	@Test
	public void backAsksFirstNoStaysYesExits() {
		final MainMenu menu = Screen.open(MainMenu.class);
		Screen.back(menu);
		final AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to exit?", shadowOf(ask).getMessage().toString());
		assertFalse(shadowOf(ask).isCancelable());
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Screen.play(0);
		assertFalse(ask.isShowing());
		assertFalse(menu.isFinishing());
		// A second Back shows the question again; the latest shown dialog's Yes must finish the
		// menu.
		Screen.back(menu);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screen.play(0);
		assertTrue(menu.isFinishing());
	}
}
