/*
 * Shows the saved high scores of the four game modes for one difficulty, which the user picks on a
 * seek bar. The seek bar listener snaps each move to a multiple of 25 and turns it into a
 * difficulty index from 0 to 4. It then labels that step and refills the four score fields through
 * updateHighScoreTable, which reads them with the inherited getSavedHighscore. The chosen index
 * lives in the difficulty field, shared by the listener and the table, and is written to settings
 * when a drag ends. Both back paths close the screen through superBackPressed, skipping the menu's
 * quit dialog.
 */
package evritro.onechoice;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class highscores extends mainmenu
{
	Button b1;
	FrameLayout l1;
	SeekBar difficultySeeker;
	TextView difficulty_mode;
	TextView highscore_all_num;
	TextView highscore_math_num;
	TextView highscore_color_num;
	TextView highscore_geometry_num;
	/**
	 * Index of the shown difficulty, 0 to 4; starts at -1 until onCreate reads the saved setting.
	 */
	int difficulty = -1;
	/**
	 * True only while onCreate runs, so the first programmatic setProgress refreshes the label and
	 * table even though difficulty already equals the restored step.
	 */
	boolean forceUpdate = true;
	
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Uses the base overload that runs only Activity.onCreate, so this screen sets its own
        // layout instead of the menu's.
        super.onCreate(savedInstanceState, true);
		super.onResume();
        setContentView(R.layout.activity_highscores);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		
        l1 = (FrameLayout) findViewById(R.id.ly_right1);
		
		// retry passes this extra; when opened from the main menu the layout's own background is
		// kept.
		if(getIntent().getBooleanExtra("BGCOLOR_GREEN", false))
		{
			l1.setBackgroundResource(R.color.button_green);
		}
		
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
		
		b1 = (Button) findViewById(R.id.bt_true1);
		b1.setTypeface(tf);
		
		b1.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onBackPressed();
			}
		});
		
		
		difficultySeeker = (SeekBar) findViewById(R.id.difficulty_seeker);
		difficulty_mode = (TextView) findViewById(R.id.difficulty_mode);
		
		highscore_all_num = (TextView) findViewById(R.id.highscore_all_num);
		highscore_math_num = (TextView) findViewById(R.id.highscore_math_num);
		highscore_color_num = (TextView) findViewById(R.id.highscore_color_num);
		highscore_geometry_num = (TextView) findViewById(R.id.highscore_geometry_num);
		
		difficultySeeker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			int stepSize = 25;
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
				// Snaps to the nearest step, so progress 60 snaps to 50 and 99 to 100.
				int roundedProgress = (Math.round(progress / (float) stepSize)) * stepSize;
				seekBar.setProgress(roundedProgress);
				
				// Step index 0 to 4, e.g. 75 / 25 = 3 for Hard; this is also the difficulty
				// argument getSavedHighscore expects.
				int difficulty_i = roundedProgress / stepSize;
				
				// Skips relabelling and reloading while the snapped step stays the same.
				if(difficulty_i != difficulty || forceUpdate)
				{
					switch(roundedProgress)
					{
						case 0:
							difficulty_mode.setText("Training");
							break;
						
						case 25:
							difficulty_mode.setText("Easy");
							break;
							
						case 50:
							difficulty_mode.setText("Normal");
							break;
							
						case 75:
							difficulty_mode.setText("Hard");
							break;
							
						case 100:
							difficulty_mode.setText("Extreme");
							break;
							
						default:
							difficulty_mode.setText("ERROR");
							break;
					}
					
					difficulty = difficulty_i;
					
					updateHighScoreTable();
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
				// Saved only when the finger lifts, not on every intermediate step.
				saveSetting("difficulty", difficulty);
			}
			
		});
		
		difficulty = getSavedSetting("difficulty");
		// getSavedSetting returns -1 when nothing is stored, which falls back to Training.
		if(difficulty < 0) difficulty = 0;
		
		// A non-zero step goes through setProgress so the listener labels it and fills the table,
		// e.g. saved 2 becomes progress 50 and Normal; step 0 fills the table directly.
		if(difficulty > 0)
		{
			difficultySeeker.setProgress(difficulty * 25);
		}
		else
		{
			updateHighScoreTable();
		}
		
		forceUpdate = false;
	}
	
	/**
	 * Fills the score fields in mode order All, Math, Color, Geometry for the current difficulty;
	 * a -1 from an unknown difficulty is shown as 0.
	 */
	private void updateHighScoreTable()
	{
		int allHS = getSavedHighscore(0, difficulty);
		if(allHS < 0) allHS = 0;
		highscore_all_num.setText(String.valueOf(allHS));
		
		int mathHS = getSavedHighscore(1, difficulty);
		if(mathHS < 0) mathHS = 0;
		highscore_math_num.setText(String.valueOf(mathHS));
		
		int colorHS = getSavedHighscore(2, difficulty);
		if(colorHS < 0) colorHS = 0;
		highscore_color_num.setText(String.valueOf(colorHS));
		
		int geometryHS = getSavedHighscore(3, difficulty);
		if(geometryHS < 0) geometryHS = 0;
		highscore_geometry_num.setText(String.valueOf(geometryHS));
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
	}
	
	@Override
	public void onBackPressed()
	{
		// Calls Activity's back handling directly, closing this screen without the quit dialog
		// mainmenu shows.
		superBackPressed();
		overridePendingTransition(R.anim.ani_activity_slide_right, R.anim.ani_activity_slide_out_right);
	}
}
