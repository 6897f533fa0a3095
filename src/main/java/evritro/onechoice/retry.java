/*
 * Result screen shown after a round. It displays the reason and score passed in the intent and
 * compares the score with the stored high score for the saved mode and difficulty. On a strictly
 * higher score it saves the new record and spins in two star icons. The left button goes back and
 * the right opens the high score screen with a green panel. The middle button starts a new game
 * and finishes this screen.
 */
package evritro.onechoice;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.TextView;

public class retry extends mainmenu
{
	Button b1;
	Button b2;
	TextView ocHeader;
	TextView scorenum;
	TextView highnum;
	
	TextView high_star_1;
	TextView high_star_2;
	Button midBlock_text;
	
	ScaleAnimation zoomInStars;
	RotateAnimation rotateStars;
	RotateAnimation rotateStarsL;
	AnimationSet starAnimations;
	AnimationSet starAnimationsL;
	
	int lastScore = 0;
	int highscore = 0;
	int mode = 0;
	int difficulty = 0;
	
	protected void onCreate(Bundle savedInstanceState)
	{
		// Runs only Activity.onCreate, so this screen's layout replaces the menu's.
		super.onCreate(savedInstanceState, true);
		
		setContentView(R.layout.activity_retry);
		getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		
		b1 = (Button) findViewById(R.id.bt_false1);
		b2 = (Button) findViewById(R.id.bt_true1);
		
		ocHeader = (TextView) findViewById(R.id.OC_Header_Title);
		scorenum = (TextView) findViewById(R.id.scorenum);
		highnum = (TextView) findViewById(R.id.highnum);
		high_star_1 = (TextView) findViewById(R.id.high_star_1);
		high_star_2 = (TextView) findViewById(R.id.high_star_2);
		midBlock_text = (Button) findViewById(R.id.midBlock_text);
		
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
		
		midBlock_text.setTypeface(tf);
		b1.setTypeface(tf);
		b2.setTypeface(tf);
		
		high_star_1.setTypeface(tf);
		high_star_2.setTypeface(tf);
		
		b1.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onBackPressed();
			}
		});
		
		b2.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent;
				intent = new Intent(retry.this, highscores.class);
				// Tells highscores to paint its panel green.
				intent.putExtra("BGCOLOR_GREEN", true);
				startActivity(intent);
				overridePendingTransition(R.anim.ani_activity_slide_left, R.anim.ani_activity_slide_out_left);
			}
		});
		
		midBlock_text.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent;
				intent = new Intent(retry.this, game.class);
				startActivity(intent);
				overridePendingTransition(R.anim.ani_activity_slide_up, R.anim.ani_activity_stay);
				// Finishing removes this result from the stack, so backing out of the new game
				// does not land on it.
				retry.this.finish();
			}
		});
		
		Intent intent = getIntent();
		
		// Mode and difficulty come from settings, with an unset -1 clamped to 0, so the score is
		// filed under the last saved choice.
		mode = getSavedSetting("mode");
		if(mode < 0) mode = 0;
		
		difficulty = getSavedSetting("difficulty");
		if(difficulty < 0) difficulty = 0;
		
		highscore = getSavedHighscore(mode, difficulty);
		if(highscore < 0) highscore = 0;
		
		// REASON and SCORE come from the launching intent; a missing SCORE counts as 0.
		ocHeader.setText(intent.getStringExtra("REASON"));
		lastScore = intent.getIntExtra("SCORE", 0);
		
		scorenum.setText(String.valueOf(lastScore));
		
		// Fill-after keeps the stars at their final scale and angle instead of snapping back.
		starAnimations = new AnimationSet(false);
		starAnimations.setFillEnabled(true);
		starAnimations.setFillAfter(true);
		
		starAnimationsL = new AnimationSet(false);
		starAnimationsL.setFillEnabled(true);
		starAnimationsL.setFillAfter(true);
		
		zoomInStars = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		zoomInStars.setInterpolator(new BounceInterpolator());
		zoomInStars.setDuration(1700);
		starAnimations.addAnimation(zoomInStars);
		// Both sets share this zoom, so the stars grow together while one spins clockwise and the
		// other counter-clockwise.
		starAnimationsL.addAnimation(zoomInStars);
		
		rotateStars = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateStars.setInterpolator(new DecelerateInterpolator());
		rotateStars.setDuration(1150);
		starAnimations.addAnimation(rotateStars);
		
		rotateStarsL = new RotateAnimation(360.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateStarsL.setInterpolator(new DecelerateInterpolator());
		rotateStarsL.setDuration(1150);
		starAnimationsL.addAnimation(rotateStarsL);
		
		// Strictly greater, so tying the record shows no stars and writes nothing; e.g. score 12
		// over a record of 10 saves 12 and shows 12 below.
		if(lastScore > highscore)
		{
			highscore = lastScore;
			Log.d("GAME", "** === ** NEW HIGHSCORE ** === **");
			saveHighscore(mode, difficulty, highscore);
			
			high_star_1.setVisibility(View.VISIBLE);
			high_star_2.setVisibility(View.VISIBLE);
			
			high_star_1.startAnimation(starAnimations);
			high_star_2.startAnimation(starAnimationsL);
		}
		
		highnum.setText(String.valueOf(highscore));
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
	}
	
	@Override
	public void onBackPressed()
	{
		// Closes without mainmenu's quit dialog, using its own zoom-and-fade exit.
		superBackPressed();
		overridePendingTransition(R.anim.ani_activity_stay, R.anim.ani_activity_zoom_fade_out);
	}
}
