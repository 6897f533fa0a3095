/*
 * Drives the game screen under Robolectric with the helpers from Screens: returningPlayer stores
 * settings and skips the tutorial, openGame pauses the Choreographer so that only pass() moves the
 * clock, and answer presses False or True on whichever row is active. Tests cover scoring and the
 * row swap, each mode's items from the difficulty's pool, the two-line sum, the timer and back,
 * the tutorial, and sound and vibration. An ended game is checked through the Intent it started
 * for the retry screen, with its REASON and SCORE extras.
 */
package evritro.onechoice;

import static evritro.onechoice.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class GameTest
{
	@Test
	public void rightAnswerScoresAndSwapsRowsWrongAnswerEndsTheGame()
	{
		// Difficulty 1 is expected to draw from questions_easy, as the next assert checks.
		returningPlayer("difficulty", 1);
		game g = openGame();
		question first = g.session.currentQuestion;
		assertTrue(database.questions_easy.contains(first));

		// Answering with the item's own isRight counts as correct: score goes to 1, a new question
		// comes, and the active row flips from set 1 to set 2, so b4 takes clicks while b2 stops.
		answer(g, first.isRight);
		assertEquals(1, g.session.score);
		assertNotEquals(first.id, g.session.currentQuestion.id);
		assertEquals(2, g.currentBlockSet);
		assertTrue(g.b4.isClickable());
		assertFalse(g.b2.isClickable());

		// Pressing the opposite of isRight ends the game; the retry Intent keeps the score reached
		// before it, 1.
		answer(g, !g.session.currentQuestion.isRight);
		Intent retry = started(g);
		assertEquals(retry.class.getName(), retry.getComponent().getClassName());
		assertEquals("Wrong", retry.getStringExtra("REASON"));
		assertEquals(1, retry.getIntExtra("SCORE", -1));
		assertTrue(g.isFinishing());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void eachModeShowsOnlyItsKindFromThePoolWithoutRecentRepeats()
	{
		// Indexed by mode, so index 0 is never read by the loop over modes 1 to 3.
		String[] headers = {"", "Math", "Color", "Geometry"};
		for(int mode = 1; mode <= 3; mode++)
		{
			// Difficulty 3 makes every item come from questions_hard.
			returningPlayer("mode", mode, "difficulty", 3);
			game g = openGame();
			// Lets a frame be drawn, so the colour name has a real width when the fit check reads
			// getWidth().
			pass(50);
			for(int i = 0; i < 7; i++)
			{
				question q = g.session.currentQuestion;
				assertEquals(mode, q.item.getType());
				assertTrue(database.questions_hard.contains(q));
				// Over seven answers in a row, no item reuses an id still held in
				// answeredQuestionIDs.
				assertFalse(g.session.answeredQuestionIDs.contains(q.id));
				assertEquals(headers[mode], g.ocHeader.getText().toString());
				if(mode == 1)
				{
					assertEquals(View.VISIBLE, g.midBlock_text_line1.getVisibility());
					// A sum is split over two lines; joined again they give the item's whole text.
					assertEquals(q.item.getText(), g.midBlock_text_line1.getText().toString() + g.midBlock_text_line2.getText());
				}
				if(mode == 2)
				{
					assertEquals(View.VISIBLE, g.midBlock_color.getVisibility());
					TextView name = g.midBlock_color_text;
					assertTrue(name.getText().toString().contains(q.item.getName()));
					assertTrue("the whole name fits", name.getPaint().measureText(name.getText().toString()) <= name.getWidth());
					assertEquals(Color.parseColor("#" + q.item.getHex()), ((GradientDrawable) g.midBlock_color.getBackground()).getColor().getDefaultColor());
				}
				if(mode == 3)
				{
					assertEquals(View.VISIBLE, g.midBlock_geo.getVisibility());
					assertEquals(String.valueOf(q.item.getCorners()), g.midBlock_text.getText().toString());
				}
				answer(g, q.isRight);
			}
		}
	}

	@Test
	public void aSumShowsItsLeftSideOverTheResult()
	{
		returningPlayer("mode", 1, "difficulty", 1);
		game g = openGame();
		// Skips items with nextQuestion(false), at most 2000 times, until "12-4=8" is shown; the
		// split falls before '=', giving "12-4" over "=8".
		for(int i = 0; i < 2000 && !"12-4=8".equals(g.session.currentQuestion.item.getText()); i++) g.session.nextQuestion(false);
		assertEquals("12-4", g.midBlock_text_line1.getText().toString());
		assertEquals("=8", g.midBlock_text_line2.getText().toString());
	}

	@Test
	public void theTimerRestartsWithEachItemAndEndsTheGameAsDoesBack()
	{
		returningPlayer("difficulty", 1);
		game g = openGame();
		pass(1500);
		answer(g, g.session.currentQuestion.isRight);
		// answer() passes 400 ms itself, so the game is still running 1900 ms after the first
		// answer and has timed out by 2100 ms, with score 1.
		pass(1500);
		assertFalse(g.isFinishing());
		pass(200);
		Intent retry = started(g);
		assertEquals("Timeout", retry.getStringExtra("REASON"));
		assertEquals(1, retry.getIntExtra("SCORE", -1));

		// A fresh game ended with back reports "Game Aborted" and finishes.
		g = openGame();
		g.onBackPressed();
		assertEquals("Game Aborted", started(g).getStringExtra("REASON"));
		assertTrue(g.isFinishing());
	}

	@Test
	public void tutorialShowsItsItemUntimedAndHintsAfterAWrongAnswer()
	{
		// Without returningPlayer the tutorial_*_shown keys are unset, so the game opens on the
		// first tutorial item.
		game g = openGame();
		assertSame(database.questions_tutorial.get(0), g.session.currentQuestion);
		assertEquals(View.VISIBLE, g.tutorial_wrap.getVisibility());
		assertEquals("Press the right button if the shown calculation is correct.", g.tutorial_message.getText().toString());
		// Five seconds pass without ending the game, so tutorial items have no time limit.
		pass(5000);
		assertFalse(g.isFinishing());

		// A wrong answer in the tutorial keeps the same item and swaps in a hint instead of ending
		// the game.
		answer(g, false);
		assertFalse(g.isFinishing());
		assertEquals("That was the wrong answer :(\nPlease try again.", g.tutorial_message.getText().toString());
		assertSame(database.questions_tutorial.get(0), g.session.currentQuestion);

		// Tapping the box hides the tutorial overlay once 300 ms of animation have run.
		g.tutorial_box.performClick();
		pass(300);
		assertEquals(View.GONE, g.tutorial_wrap.getVisibility());
	}

	@Test
	public void tutorialRunsMathColorGeometryOnceThenTheTimedGame()
	{
		game g = openGame();
		String[] messages = {"calculation", "color", "corners"};
		for(int i = 0; i < 3; i++)
		{
			assertSame(database.questions_tutorial.get(i), g.session.currentQuestion);
			assertTrue(g.tutorial_message.getText().toString().contains(messages[i]));
			answer(g, true);
		}
		// After the third item the tutorial is off and the timer applies again; on reopening it
		// stays off.
		assertEquals(0, g.session.tutorialActive);
		pass(2500);
		assertEquals("Timeout", started(g).getStringExtra("REASON"));

		assertEquals(0, openGame().session.tutorialActive);
	}

	@Test
	public void soundsPlayAndTheEndVibratesWhenOn()
	{
		returningPlayer();
		game g = openGame();
		answer(g, g.session.currentQuestion.isRight);
		assertEquals("normal speed", 1f, shadowOf(g.soundPool).getResourcePlaybacks(R.raw.success).get(0).rate, 0);
		assertFalse(shadowOf(g.soundPool).wasResourcePlayed(R.raw.fail));

		answer(g, !g.session.currentQuestion.isRight);
		assertTrue(shadowOf(g.soundPool).wasResourcePlayed(R.raw.fail));
		// The fail sound plays and the device vibrates for 200 ms when the game ends.
		assertEquals(200, shadowOf((Vibrator) g.c.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
	}
}
