/*
 * Checks the retry screen shown after a game: it displays the reason and score, stores a new best
 * under a key built from mode and difficulty in oc_highscores, and leads on to highscores, a new
 * game or back. The helper ended() opens the screen with the same extras the game sends.
 */
package evritro.onechoice;

import static evritro.onechoice.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class RetryTest
{
	static retry ended(String reason, int score)
	{
		return open(retry.class, new Intent(RuntimeEnvironment.getApplication(), retry.class).putExtra("REASON", reason).putExtra("SCORE", score));
	}

	@Test
	public void showsTheResultStoresANewBestAndLeadsOn()
	{
		// Mode 2 at difficulty 3 reads and writes color_hard; the stored 3 is below 5, so 5
		// becomes the best, both stars show and all_extreme is untouched.
		returningPlayer("mode", 2, "difficulty", 3);
		prefs("oc_highscores").edit().putInt("color_hard", 3).putInt("all_extreme", 7).commit();
		retry screen = ended("Wrong", 5);
		assertEquals("Wrong", screen.ocHeader.getText().toString());
		assertEquals("5", screen.scorenum.getText().toString());
		assertEquals("5", screen.highnum.getText().toString());
		assertEquals(View.VISIBLE, screen.high_star_1.getVisibility());
		assertEquals(View.VISIBLE, screen.high_star_2.getVisibility());
		assertEquals(5, prefs("oc_highscores").getInt("color_hard", -1));
		assertEquals("another mode's best stays", 7, prefs("oc_highscores").getInt("all_extreme", -1));

		// The highscores screen opened from here gets the green background extra.
		screen.b2.performClick();
		Intent highscores = started(screen);
		assertEquals(highscores.class.getName(), highscores.getComponent().getClassName());
		assertTrue(highscores.getBooleanExtra("BGCOLOR_GREEN", false));

		// Tapping the middle block starts a new game and closes this screen.
		screen.midBlock_text.performClick();
		assertEquals(game.class.getName(), started(screen).getComponent().getClassName());
		assertTrue(screen.isFinishing());

		screen = ended("Timeout", 0);
		screen.b1.performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void onlyAHigherScoreIsStored()
	{
		// Mode 0 at difficulty 4 uses all_extreme; a score equal to the stored 4 is not a new
		// best, so the stars stay hidden.
		returningPlayer("mode", 0, "difficulty", 4);
		prefs("oc_highscores").edit().putInt("all_extreme", 4).commit();
		retry screen = ended("Timeout", 4);
		assertEquals("4", screen.highnum.getText().toString());
		assertEquals(View.INVISIBLE, screen.high_star_1.getVisibility());
		assertEquals(4, prefs("oc_highscores").getInt("all_extreme", -1));
	}

	@Test
	public void eachModeAndDifficultyHasItsOwnKey()
	{
		returningPlayer();
		retry screen = ended("Wrong", 0);
		// Writes 4 modes times 5 levels with values 10 * difficulty + mode + 1, all different (1
		// to 4, 11 to 14, up to 41 to 44); finding 20 distinct stored values proves 20 separate
		// keys.
		for(int mode = 0; mode < 4; mode++)
			for(int difficulty = 0; difficulty < 5; difficulty++)
				screen.saveHighscore(mode, difficulty, 10 * difficulty + mode + 1);
		assertEquals(20, new HashSet<Object>(prefs("oc_highscores").getAll().values()).size());
		for(int mode = 0; mode < 4; mode++)
			for(int difficulty = 0; difficulty < 5; difficulty++)
				assertEquals(10 * difficulty + mode + 1, screen.getSavedHighscore(mode, difficulty));
		// Mode 1 at difficulty 4 gives 42, stored as math_extreme.
		assertEquals(42, prefs("oc_highscores").getInt("math_extreme", -1));
	}
}
