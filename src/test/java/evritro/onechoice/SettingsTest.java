/*
 * Checks the settings screen: each row's click flips a stored 0/1 setting and slides its marker,
 * the difficulty bar saves its level, and the tutorial row resets the tutorial flags and starts a
 * game. A second test reopens the screens to confirm the off values are read back by settings, the
 * menu and the game.
 */
package evritro.onechoice;

import static evritro.onechoice.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.animation.Animation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest
{
	@Test
	public void rowsToggleTheirMarkerAndSaveTheBarSavesTheLevel()
	{
		returningPlayer();
		settings screen = open(settings.class);
		// From the defaults one click turns each of sound, intro and vibration off, storing 0 and
		// sliding the marker right.
		screen.soundly.performClick();
		screen.introSoundly.performClick();
		screen.vibrationly.performClick();
		assertEquals(0, prefs("oc_settings").getInt("sound", -1));
		assertEquals(0, prefs("oc_settings").getInt("introSound", -1));
		assertEquals(0, prefs("oc_settings").getInt("vibration", -1));
		assertSame(screen.SlideRight, screen.soundslider.getAnimation());
		assertSame(screen.SlideRight, screen.vibrationSlider.getAnimation());

		// A second click turns the intro back on and slides its marker left.
		screen.introSoundly.performClick();
		assertEquals(1, prefs("oc_settings").getInt("introSound", -1));
		assertSame(screen.SlideLeft, screen.introSoundslider.getAnimation());

		// Progress 80 rounds to 75, the Hard step, stored as 3.
		drag(screen.difficultySeeker, 80);
		assertEquals("Hard", screen.difficulty_mode.getText().toString());
		assertEquals(3, prefs("oc_settings").getInt("difficulty", -1));

		screen.b1.performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void togglesTurnedOffAreReadBackByTheScreens()
	{
		returningPlayer("difficulty", 2);
		settings options = open(settings.class);
		options.soundly.performClick();
		options.introSoundly.performClick();
		options.vibrationly.performClick();

		settings reopened = open(settings.class);
		// On reopening, off rows are set without visible movement through InstantSlideRight, and
		// difficulty 2 reads as Normal.
		Animation off = reopened.InstantSlideRight;
		assertSame(off, reopened.soundslider.getAnimation());
		assertSame(off, reopened.introSoundslider.getAnimation());
		assertSame(off, reopened.vibrationSlider.getAnimation());
		assertEquals("Normal", reopened.difficulty_mode.getText().toString());

		// With all three off, the menu makes no SoundPool and a right then a wrong answer play
		// nothing and vibrate 0 ms.
		assertNull("no intro", open(mainmenu.class).msoundPool);
		game g = openGame();
		answer(g, g.session.currentQuestion.isRight);
		answer(g, !g.session.currentQuestion.isRight);
		assertFalse(shadowOf(g.soundPool).wasResourcePlayed(R.raw.success));
		assertFalse(shadowOf(g.soundPool).wasResourcePlayed(R.raw.fail));
		assertEquals(0, shadowOf((Vibrator) g.c.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
	}

	@Test
	public void tutorialRowResetsTheTutorialAndStartsAGame()
	{
		returningPlayer();
		settings screen = open(settings.class);
		// Clears all three tutorial flags, starts the game and closes settings; that game opens
		// with the tutorial active.
		screen.tutorial_start.performClick();
		assertEquals(0, prefs("oc_settings").getInt("tutorial_math_shown", -1));
		assertEquals(0, prefs("oc_settings").getInt("tutorial_color_shown", -1));
		assertEquals(0, prefs("oc_settings").getInt("tutorial_geometry_shown", -1));
		assertEquals(game.class.getName(), started(screen).getComponent().getClassName());
		assertTrue(screen.isFinishing());
		assertEquals(1, openGame().session.tutorialActive);
	}
}
