/*
 * Main menu activity that also serves as the base class of highscores and retry, which inherit its
 * settings and score storage and its back handling. Its onCreate finds the menu views, wires
 * buttons to the settings, high score and game screens, restores the saved game mode, may play an
 * intro sound and opens the game on the very first start. Settings and high scores are integers
 * kept in two SharedPreferences files, oc_settings and oc_highscores. The int overloads map a mode
 * 0 to 3 and a difficulty 0 to 4 to a string key such as math_hard. Back opens a quit dialog,
 * while subclasses call superBackPressed to close without it.
 */
package evritro.onechoice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

public class mainmenu extends Activity
{
	Button b1;
	Button b2;
	Button modeL;
	Button modeR;
	TextView modeText;
	FrameLayout wrap;
	FrameLayout f1;
	FrameLayout f2;
	FrameLayout midBlock;
	Button midBlock_text;
	LinearLayout l1;
	TextView ocHeader;
	Vibrator vib;
	
	AudioManager maudioManager;
	/**
	 * Null unless the intro sound was set up, which onDestroy checks before releasing.
	 */
	SoundPool msoundPool;
	/**
	 * Maps key 1 to the sample id returned by SoundPool.load for the intro; created only when the
	 * intro is played.
	 */
	HashMap msoundPoolMap;

	// 0 == ALL ; 1 == MATH ; 2 == COLOR ; 3 == GEOMETRY
	int mode_main = 0;
	
	database db = new database();
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mainmenu);
		getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
		
		b1 = (Button) findViewById(R.id.bt_false1);
		b2 = (Button) findViewById(R.id.bt_true1);
		wrap = (FrameLayout) findViewById(R.id.wrap);
		f1 = (FrameLayout) findViewById(R.id.ly_left1);
		f2 = (FrameLayout) findViewById(R.id.ly_right1);
		l1 = (LinearLayout) findViewById(R.id.linearLayout1);
		vib = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
		midBlock = (FrameLayout) findViewById(R.id.midBlock);
		midBlock_text = (Button) findViewById(R.id.midBlock_text);
		
		ocHeader = (TextView) findViewById(R.id.OC_Header_Title);
		
		modeL = (Button) findViewById(R.id.modeLeft);
		modeR = (Button) findViewById(R.id.modeRight);
		modeText = (TextView) findViewById(R.id.modeText);
		
		midBlock_text.setTypeface(tf);
		b1.setTypeface(tf);
		b2.setTypeface(tf);
		modeL.setTypeface(tf);
		modeR.setTypeface(tf);
		
		// Default shown until the saved mode is restored below; switchGM then repaints the label.
		mode_main = 0;
		modeText.setText("All");
		
		b1.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent;
				intent = new Intent(mainmenu.this, settings.class);
				startActivity(intent);
				overridePendingTransition(R.anim.ani_activity_slide_right, R.anim.ani_activity_slide_out_right);
			}
		});
		
		b2.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent;
				intent = new Intent(mainmenu.this, highscores.class);
				startActivity(intent);
				overridePendingTransition(R.anim.ani_activity_slide_left, R.anim.ani_activity_slide_out_left);
			}
		});
		
		midBlock.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent;
				intent = new Intent(mainmenu.this, game.class);
				startActivity(intent);
				overridePendingTransition(R.anim.ani_activity_slide_up, R.anim.ani_activity_stay);
			}
		});
		
		modeL.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				switchGM(false, false);
			}
		});
		
		modeR.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				switchGM(true, false);
			}
		});
		
		// Tapping the label steps forward, like the right arrow.
		modeText.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				switchGM(true, false);
			}
		});
		
		// A missing setting reads as -1 and 0 is already the default, so only values above 0 are
		// applied.
		int gamemode = getSavedSetting("mode");
		if(gamemode > 0) mode_main = gamemode;
		
		boolean mSoundIntro = false;
		// An unset value reads as -1, which is not 0, so the intro plays by default until the
		// setting is stored as 0.
		if(getSavedSetting("introSound") == 0) mSoundIntro = false;
		else mSoundIntro = true;

		// first is true, so the restored mode is only labelled and saved, not stepped.
		switchGM(false, true);
		
		maudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		
		// Plays only in normal ringer mode, so silent and vibrate modes stay quiet.
		if(mSoundIntro && maudioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL)
		{
			msoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 100);
			msoundPoolMap = new HashMap();
			msoundPoolMap.put(1, msoundPool.load(this, R.raw.intro, 1));
			// load is asynchronous, so playback waits for this callback instead of following load
			// directly.
			msoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
				public void onLoadComplete(SoundPool soundPool, int sampleId,int status)
				{
					float streamVolume = maudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
					// Scales the current music volume to 0..1, e.g. 9 of 15 gives 0.6, used for
					// both channels.
					streamVolume = streamVolume / maudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
					soundPool.play((Integer) msoundPoolMap.get(1), streamVolume, streamVolume, 0, 0, 1);
				}
			});
		}
		
		// Reads -1 when never saved, so the very first launch stores the flag and opens the game
		// straight away.
		if(getSavedSetting("first_start") < 1)
		{
			saveSetting("first_start", 1);
			Intent intent = new Intent(this, game.class);
			startActivity(intent);
			overridePendingTransition(R.anim.ani_activity_slide_up, R.anim.ani_activity_stay);
		}
	}
	
    /**
     * Runs only Activity.onCreate, letting highscores and retry set their own layout without this
     * menu's views and listeners.
     */
    protected void onCreate(Bundle savedInstanceState, boolean lock_landscape)
	{
        super.onCreate(savedInstanceState);
    }
	
	@Override
	protected void onResume()
	{
		super.onResume();
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Frees the intro sound's resources; the pool is null when the intro was never set up.
		if(msoundPool != null) msoundPool.release();
	}
	
	public void showToast(String msg)
	{
		Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
		toast.show();
	}
	
	@Override
	public void onBackPressed()
	{
		// On the menu, back asks before leaving; highscores and retry override this.
		CreateAlertBox_Quit();
	}
	
	/* function to create our alert box */
	public void CreateAlertBox_Quit()
	{
		// Yes finishes the activity through QuitApp; No, or touching outside since the dialog is
		// cancelable, only dismisses it.
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);

		alt_bld.setMessage("Do you really want to quit?");
		alt_bld.setCancelable(true);
		alt_bld.setPositiveButton("Yes",
		new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id)
			{
				QuitApp();
			}
		});

		alt_bld.setNegativeButton("No",
		new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id)
			{
				dialog.cancel();
			}
		});
		
		AlertDialog alert = alt_bld.create();
		alert.show();
	}
	
	public void QuitApp()
	{
		// Goes to Activity's back handling, bypassing the override that would show this dialog
		// again.
		super.onBackPressed();
	}
	
	/**
	 * Lets subclasses that override onBackPressed still reach Activity's default, which finishes
	 * the screen.
	 */
	public void superBackPressed()
	{
		super.onBackPressed();
	}
	
	/**
	 * Vibrates for duration milliseconds unless the vibration setting is 0; an unset value reads
	 * as -1, so vibration is on by default. The setting and the vibrator service are both read
	 * through c rather than this activity.
	 */
	public void vibrate(Context c, long duration)
	{
		if(getSavedSetting(c, "vibration") != 0)
		{
			vib = (Vibrator) c.getSystemService(Context.VIBRATOR_SERVICE);
			vib.vibrate(duration);
			Log.i("DEBUG", "Vibrator called with duration " + duration + "ms.");
		}
	}
	
	// SETTINGS AND HIGHSCORES CATEGORY
	public int getSavedHighscore(String category)
	{
		// Scores live in their own preferences file; a key never saved reads as 0.
		SharedPreferences prefs = getSharedPreferences("oc_highscores", Context.MODE_PRIVATE);
		int prefs_getint = prefs.getInt(category, 0);
		
		Log.i("STORAGE", "Got Highscore for " + category + ":" + prefs_getint);
		
		return prefs_getint;
	}
	
	public int getSavedSetting(String category)
	{
		SharedPreferences prefs = getSharedPreferences("oc_settings", Context.MODE_PRIVATE);
		// The default of -1 lets callers tell an unset setting from a stored 0.
		int prefs_getint = prefs.getInt(category, -1);
		
		Log.i("STORAGE", "Got Setting for " + category + ": " + prefs_getint);
		
		return prefs_getint;
	}
	
	public int getSavedSetting(Context context, String category)
	{
		// Same lookup as the one-argument version, but through the given context's preferences.
		SharedPreferences prefs = context.getSharedPreferences("oc_settings", Context.MODE_PRIVATE);
		int prefs_getint = prefs.getInt(category, -1);
		
		Log.i("STORAGE", "Got Setting for " + category + ": " + prefs_getint);
		
		return prefs_getint;
	}
	
	public void saveHighscore(String category, int score)
	{
		SharedPreferences prefs = getSharedPreferences("oc_highscores", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(category, score); // value to store
		// commit writes synchronously before returning, so a read right after sees the new value.
		editor.commit();
		
		Log.i("STORAGE", "Saving Highscore for " + category + ":" + score);
	}
	
	public void saveSetting(String category, int value)
	{
		SharedPreferences prefs = getSharedPreferences("oc_settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(category, value); // value to store
		editor.commit();
		
		Log.i("STORAGE", "Saving Setting for " + category + ":" + value);
	}
	
	/**
	 * Steps mode_main forward or back unless first is set, wrapping around the four modes, then
	 * shows its name and saves it. E.g. Geometry 3 forward becomes 4 and wraps to 0, All; All back
	 * becomes -1 and wraps to 3.
	 */
	public void switchGM(boolean forw, boolean first)
	{
		if(!first)
		{
			if(forw)
			{
				mode_main += 1;
			}
			else
			{
				mode_main -= 1;
			}

			if(mode_main < 0) mode_main = 3;
			if(mode_main > 3) mode_main = 0;
		}
		
		// After stepping, mode_main is always 0 to 3; ERROR appears only when first is set and the
		// restored value lies outside that range.
		switch(mode_main)
		{
			case 0:
				modeText.setText("All");
				break;
			
			case 1:
				modeText.setText("Math");
				break;
				
			case 2:
				modeText.setText("Color");
				break;
				
			case 3:
				modeText.setText("Geometry");
				break;
				
			default:
				modeText.setText("ERROR");
				break;
		}
		
		// Saved on every call, including the first, so other screens can read the mode from
		// settings.
		saveSetting("mode", mode_main);
	}
	
	/**
	 * Builds the score key from difficulty and mode, e.g. mode 2 with difficulty 3 reads
	 * color_hard. A valid pair returns the stored score, or 0 if it was never saved. A mode
	 * outside 0 to 3 or a difficulty outside 0 to 4 returns -1.
	 */
	public int getSavedHighscore(int mode, int difficulty)
	{
		switch(difficulty)
		{
			case 0: // TRAINING
				switch(mode)
				{
					case 0:
						return getSavedHighscore("all_training"); // ALL
					case 1:
						return getSavedHighscore("math_training"); // MATH
					case 2:
						return getSavedHighscore("color_training"); // COLOR
					case 3:
						return getSavedHighscore("geometry_training"); // GEOMETRY
					default:
						break;
				}
				
			case 1: // EASY
				switch(mode)
				{
					case 0:
						return getSavedHighscore("all_easy"); // ALL
					case 1:
						return getSavedHighscore("math_easy"); // MATH
					case 2:
						return getSavedHighscore("color_easy"); // COLOR
					case 3:
						return getSavedHighscore("geometry_easy"); // GEOMETRY
					default:
						break;
				}
				
			case 2: // NORMAL
				switch(mode)
				{
					case 0:
						return getSavedHighscore("all_normal"); // ALL
					case 1:
						return getSavedHighscore("math_normal"); // MATH
					case 2:
						return getSavedHighscore("color_normal"); // COLOR
					case 3:
						return getSavedHighscore("geometry_normal"); // GEOMETRY
					default:
						break;
				}
				
			case 3: // HARD
				switch(mode)
				{
					case 0:
						return getSavedHighscore("all_hard"); // ALL
					case 1:
						return getSavedHighscore("math_hard"); // MATH
					case 2:
						return getSavedHighscore("color_hard"); // COLOR
					case 3:
						return getSavedHighscore("geometry_hard"); // GEOMETRY
					default:
						break;
				}
				
			case 4: // EXTREME
				switch(mode)
				{
					case 0:
						return getSavedHighscore("all_extreme"); // ALL
					case 1:
						return getSavedHighscore("math_extreme"); // MATH
					case 2:
						return getSavedHighscore("color_extreme"); // COLOR
					case 3:
						return getSavedHighscore("geometry_extreme"); // GEOMETRY
					default:
						break;
				}
				
			default:
				break;
				
		}
		
		return -1;
	}
	
	/**
	 * Writes score under the same key getSavedHighscore(mode, difficulty) reads, overwriting
	 * without comparing, so callers check that it is higher first; an unknown mode or difficulty
	 * writes nothing.
	 */
	public void saveHighscore(int mode, int difficulty, int score)
	{
		switch(difficulty)
		{
			case 0: // TRAINING
				switch(mode)
				{
					case 0:
						saveHighscore("all_training", score); // ALL
						break;
					case 1:
						saveHighscore("math_training", score); // MATH
						break;
					case 2:
						saveHighscore("color_training", score); // COLOR
						break;
					case 3:
						saveHighscore("geometry_training", score); // GEOMETRY
						break;
					default:
						break;
				}
				break;
				
			case 1: // EASY
				switch(mode)
				{
					case 0:
						saveHighscore("all_easy", score); // ALL
						break;
					case 1:
						saveHighscore("math_easy", score); // MATH
						break;
					case 2:
						saveHighscore("color_easy", score); // COLOR
						break;
					case 3:
						saveHighscore("geometry_easy", score); // GEOMETRY
						break;
					default:
						break;
				}
				break;
				
			case 2: // NORMAL
				switch(mode)
				{
					case 0:
						saveHighscore("all_normal", score); // ALL
						break;
					case 1:
						saveHighscore("math_normal", score); // MATH
						break;
					case 2:
						saveHighscore("color_normal", score); // COLOR
						break;
					case 3:
						saveHighscore("geometry_normal", score); // GEOMETRY
						break;
					default:
						break;
				}
				break;
				
			case 3: // HARD
				switch(mode)
				{
					case 0:
						saveHighscore("all_hard", score); // ALL
						break;
					case 1:
						saveHighscore("math_hard", score); // MATH
						break;
					case 2:
						saveHighscore("color_hard", score); // COLOR
						break;
					case 3:
						saveHighscore("geometry_hard", score); // GEOMETRY
						break;
					default:
						break;
				}
				break;
				
			case 4: // EXTREME
				switch(mode)
				{
					case 0:
						saveHighscore("all_extreme", score); // ALL
						break;
					case 1:
						saveHighscore("math_extreme", score); // MATH
						break;
					case 2:
						saveHighscore("color_extreme", score); // COLOR
						break;
					case 3:
						saveHighscore("geometry_extreme", score); // GEOMETRY
						break;
					default:
						break;
				}
				break;
				
			default:
				break;
				
		}
	}
}
