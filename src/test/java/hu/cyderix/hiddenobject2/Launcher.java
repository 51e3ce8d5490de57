package hu.cyderix.hiddenobject2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the game as the phone's launcher does: the package's MAIN/LAUNCHER activity, under
 * Robolectric, then prints the items its screen shows. Run with mvn -q test -Dtest=Launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void start() throws Exception {
		final Context context = RuntimeEnvironment.getApplication();
		final Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		final Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		final BaseGameActivity screen = (BaseGameActivity) Robolectric.buildActivity(launcher, intent).setup().get();
		Screen.play(1);
		System.out.println(launcher.getSimpleName() + " shows: " + String.join(", ", Screen.itemTexts(screen)));
	}
}
