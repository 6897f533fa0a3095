/*
 * Launches the app as Android does, by resolving the manifest's MAIN/LAUNCHER activity, and checks
 * that with no stored settings it goes straight to the game.
 */
package evritro.onechoice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: launches the app as Android does, through the manifest's MAIN/LAUNCHER activity.
 * Run with -Drobolectric.logging=stdout to see the app's own log.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void firstLaunchOpensTheGame() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		// The package manager finds the activity declared for this Intent in the manifest.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
		// The resolved name is loaded by reflection and built like any other screen.
		Activity menu = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();

		// A first launch leads straight from the launcher screen to the game.
		assertEquals(game.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}
}
