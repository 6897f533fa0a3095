/*
 * Checks the main menu: the mode picker steps both ways, wraps and is saved under "mode" in
 * oc_settings; its buttons start settings, highscores and the game; back asks before quitting; and
 * the intro sound depends on both the introSound setting and the ringer mode.
 */
package evritro.onechoice;

import static evritro.onechoice.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest
{
	@Test
	public void modeStepsBothWaysWrapsAndIsSaved()
	{
		returningPlayer();
		mainmenu menu = open(mainmenu.class);
		// With first_start stored, the menu starts no other screen on opening.
		assertNull("a returning player stays on the menu", started(menu));
		assertEquals("All", menu.modeText.getText().toString());

		// Tapping modeR or the mode text both step forward, so the loop alternates them; stored
		// values run 1, 2, 3 and then wrap to 0 for All.
		String[] forward = {"Math", "Color", "Geometry", "All"};
		for(int i = 0; i < 4; i++)
		{
			(i % 2 == 0 ? menu.modeR : menu.modeText).performClick();
			assertEquals(forward[i], menu.modeText.getText().toString());
			assertEquals((i + 1) % 4, prefs("oc_settings").getInt("mode", -1));
		}
		// modeL steps back from All (0) to Geometry and then Color, stored as 2.
		menu.modeL.performClick();
		assertEquals("Geometry", menu.modeText.getText().toString());
		menu.modeL.performClick();
		assertEquals("Color", menu.modeText.getText().toString());
		assertEquals(2, prefs("oc_settings").getInt("mode", -1));

		// A newly opened menu shows the stored mode.
		assertEquals("the saved mode shows again", "Color", open(mainmenu.class).modeText.getText().toString());
	}

	@Test
	public void buttonsOpenSettingsHighscoresAndTheGame()
	{
		returningPlayer();
		mainmenu menu = open(mainmenu.class);
		menu.b1.performClick();
		assertEquals(settings.class.getName(), started(menu).getComponent().getClassName());
		menu.b2.performClick();
		assertEquals(highscores.class.getName(), started(menu).getComponent().getClassName());
		menu.midBlock.performClick();
		assertEquals(game.class.getName(), started(menu).getComponent().getClassName());
	}

	@Test
	public void backAsksBeforeQuitting()
	{
		returningPlayer();
		mainmenu menu = open(mainmenu.class);

		menu.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you really want to quit?", shadowOf(dialog).getMessage().toString());
		// Cancelling the dialog leaves the menu open; pass(0) runs whatever the click posted
		// before the check.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		pass(0);
		assertFalse(menu.isFinishing());

		menu.onBackPressed();
		// Confirming the dialog finishes the menu.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		pass(0);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void introPlaysOnlyWhenOnAndTheRingerIsNormal()
	{
		returningPlayer();
		mainmenu menu = open(mainmenu.class);
		// Marks the intro as loaded; it is then played once at rate 1.
		shadowOf(menu.msoundPool).notifyResourceLoaded(R.raw.intro, true);
		assertEquals("normal speed", 1f, shadowOf(menu.msoundPool).getResourcePlaybacks(R.raw.intro).get(0).rate, 0);

		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		// In vibrate mode no SoundPool is made at all.
		assertNull(open(mainmenu.class).msoundPool);

		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		returningPlayer("introSound", 0);
		// With introSound 0 the normal ringer makes no SoundPool either.
		assertNull(open(mainmenu.class).msoundPool);
	}
}
