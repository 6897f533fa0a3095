package evritro.onechoice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.SeekBar;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * Test helpers: stored settings, opening a screen as the app does, and letting time pass.
 */
class Screens
{
	static SharedPreferences prefs(String name)
	{
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** Stores settings as key/value pairs; a returning player has seen the start and the tutorial. */
	static void returningPlayer(Object... keyValues)
	{
		// Pairs must alternate a String key and an Integer value. An odd count or another value
		// type throws.
		SharedPreferences.Editor editor = prefs("oc_settings").edit().putInt("first_start", 1)
				.putInt("tutorial_math_shown", 1).putInt("tutorial_color_shown", 1).putInt("tutorial_geometry_shown", 1);
		for(int i = 0; i < keyValues.length; i += 2) editor.putInt((String) keyValues[i], (Integer) keyValues[i + 1]);
		editor.commit();
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent)
	{
		// setup() takes the screen through create, start and resume, so it is shown.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static <T extends Activity> T open(Class<T> screen)
	{
		return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
	}

	/**
	 * Opens the game with the Choreographer paused, so that only pass() moves the clock (the timer
	 * dot's animation would otherwise run it past the question's time limit).
	 */
	static game openGame()
	{
		ShadowChoreographer.setPaused(true);
		return open(game.class);
	}

	/** The screen that activity started last, or null. */
	static Intent started(Activity activity)
	{
		// Each call takes the next started intent off the queue. After the queue is empty it
		// returns null.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Lets time pass in small steps, so that frames are drawn and view animations run. */
	static void pass(long millis)
	{
		// 2 ms steps let each frame and animation tick run; 400 ms is 200 steps. The final idle
		// runs what is due now.
		for(long t = 0; t < millis; t += 2) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Drags a difficulty bar to progress and lets go of it. */
	static void drag(SeekBar bar, int progress)
	{
		bar.setProgress(progress);
		// setProgress does not call the release callback, so it is called here; the level is saved
		// on release.
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
	}

	/** Presses False or True on the game's active row and lets the row slide away. */
	static void answer(game g, boolean answer)
	{
		// The first row is b1 for False and b2 for True; the second row is b3 and b4. 400 ms lets
		// the row slide away.
		if(g.currentBlockSet == 1) (answer ? g.b2 : g.b1).performClick();
		else (answer ? g.b4 : g.b3).performClick();
		pass(400);
	}
}
