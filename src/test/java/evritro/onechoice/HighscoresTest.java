/*
 * Checks the highscores screen: its difficulty bar names the level, fills the four score fields
 * from oc_highscores keys made of mode and level names, and stores the chosen level in
 * oc_settings. The bar's snapping is compared with the settings screen's bar over the edges
 * between levels.
 */
package evritro.onechoice;

import static evritro.onechoice.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HighscoresTest
{
	@Test
	public void barNamesTheLevelFillsItsScoresAndSavesIt()
	{
		returningPlayer("difficulty", 3);
		// Hard has all, math and geometry scores and no color score, so that field shows 0;
		// color_easy only appears once Easy is chosen.
		prefs("oc_highscores").edit().putInt("all_hard", 9).putInt("math_hard", 4).putInt("geometry_hard", 2)
				.putInt("color_easy", 6).commit();
		highscores screen = open(highscores.class);
		assertEquals("Hard", screen.difficulty_mode.getText().toString());
		assertEquals("9 4 0 2", screen.highscore_all_num.getText() + " " + screen.highscore_math_num.getText() + " "
				+ screen.highscore_color_num.getText() + " " + screen.highscore_geometry_num.getText());

		// Progress 30 rounds to the Easy step; drag() also calls onStopTrackingTouch, as lifting a
		// finger would.
		drag(screen.difficultySeeker, 30);
		assertEquals("Easy", screen.difficulty_mode.getText().toString());
		assertEquals("0 0 6 0", screen.highscore_all_num.getText() + " " + screen.highscore_math_num.getText() + " "
				+ screen.highscore_color_num.getText() + " " + screen.highscore_geometry_num.getText());
		assertEquals(1, prefs("oc_settings").getInt("difficulty", -1));

		screen.b1.performClick();
		assertTrue(screen.isFinishing());

		// The BGCOLOR_GREEN extra turns the background to button_green.
		screen = open(highscores.class, new Intent(RuntimeEnvironment.getApplication(), highscores.class).putExtra("BGCOLOR_GREEN", true));
		assertEquals(screen.getResources().getColor(R.color.button_green), ((ColorDrawable) screen.l1.getBackground()).getColor());
	}

	@Test
	public void bothDifficultyBarsSnapToTheSameLevels()
	{
		returningPlayer();
		highscores scores = open(highscores.class);
		settings options = open(settings.class);
		// Values sit either side of the midpoints between steps of 25: 12/25 = 0.48 rounds to 0
		// (Training) while 13/25 = 0.52 rounds to 25 (Easy), and likewise 37/38, 62/63 and 87/88.
		int[] progress = {12, 13, 37, 38, 62, 63, 70, 87, 88, 99, 0};
		String[] levels = {"Training", "Easy", "Easy", "Normal", "Normal", "Hard", "Hard", "Hard", "Extreme", "Extreme", "Training"};
		for(int i = 0; i < progress.length; i++)
		{
			scores.difficultySeeker.setProgress(progress[i]);
			options.difficultySeeker.setProgress(progress[i]);
			int step = Math.round(progress[i] / 25f) * 25;
			assertEquals(step, scores.difficultySeeker.getProgress());
			assertEquals(step, options.difficultySeeker.getProgress());
			assertEquals(levels[i], scores.difficulty_mode.getText().toString());
			assertEquals(levels[i], options.difficulty_mode.getText().toString());
		}
	}
}
