/*
 * Runs a settings screen on top of mainmenu's saveSetting and getSavedSetting helpers. Three
 * toggles (sound, intro sound, vibration) slide a knob and store 1 or 0, a seek bar snaps to five
 * difficulty steps and stores the step index, and a tutorial row clears three tutorial flags
 * before starting the game. onCreate wires every listener first, then reads the saved values and
 * replays them into the views. forceUpdate stays true until that restore ends.
 */
package evritro.onechoice;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class settings extends mainmenu {

    TextView soundslider,introSoundslider,vibrationSlider,difficulty_mode,tutorial_start_arrow;
    SeekBar difficultySeeker;
    FrameLayout soundly,introSoundly,vibrationly;
    LinearLayout tutorial_start;

    /**
     * Defaults that hold only until onCreate overwrites them from saved settings.
     */
    boolean sound_on = true;
    boolean introSound_on = true;
    boolean vibration_on = true;
    int difficulty = -1;

    int animationDuration = 200;

    TranslateAnimation SlideRight;
    TranslateAnimation InstantSlideRight;
    TranslateAnimation SlideLeft;

    /**
     * Needed because the restore sets difficulty before calling setProgress, so the resulting
     * callback sees dif equal to difficulty. Without this flag the label would not be written on
     * that pass.
     */
    boolean forceUpdate = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState,true);
        super.onResume();
        setContentView(R.layout.activity_settings);

        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        b1 = (Button) findViewById(R.id.bt_false1);
        b1.setTypeface(font);
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        soundly = (FrameLayout) findViewById(R.id.ly_sound);
        soundslider = (TextView) findViewById(R.id.sound_slider);
        introSoundly = (FrameLayout) findViewById(R.id.ly_introSound);
        introSoundslider = (TextView) findViewById(R.id.introSound_slider);
        vibrationly = (FrameLayout) findViewById(R.id.ly_vibration);
        vibrationSlider = (TextView) findViewById(R.id.vibration_slider);
        difficultySeeker = (SeekBar) findViewById(R.id.difficulty_seeker);
        tutorial_start_arrow = (TextView) findViewById(R.id.tutorial_start_arrow);
        tutorial_start = (LinearLayout) findViewById(R.id.tutorial_start);
        difficulty_mode = (TextView) findViewById(R.id.difficulty_mode);

        tutorial_start_arrow.setTypeface(font);

        // Moves the knob from its laid-out x to half the parent's width. Fill-after keeps it drawn
        // there once the animation ends; the view's real layout position does not change.
        SlideRight = new TranslateAnimation(Animation.ABSOLUTE, 0,Animation.RELATIVE_TO_PARENT, 0.5f, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        SlideRight.setDuration(animationDuration);
        SlideRight.setFillEnabled(true);
        SlideRight.setFillAfter(true);

        // Same end position with zero duration, used on startup to place knobs without visible
        // motion.
        InstantSlideRight= new TranslateAnimation(Animation.ABSOLUTE, 0,Animation.RELATIVE_TO_PARENT, 0.5f, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        InstantSlideRight.setDuration(0);
        InstantSlideRight.setFillEnabled(true);
        InstantSlideRight.setFillAfter(true);

        // Reverse of SlideRight, returning the knob from half the parent's width to its laid-out
        // position.
        SlideLeft= new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.5f,Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        SlideLeft.setDuration(animationDuration);
        SlideLeft.setFillEnabled(true);
        SlideLeft.setFillAfter(true);

        soundly.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View v)  {
                // The knob at the left means on, so a click while on slides it right. The flag
                // flips only after the animation has started, and the new state is saved as 1 or
                // 0.
                if(sound_on)soundslider.startAnimation(SlideRight);
                else{
                    soundslider.startAnimation(SlideLeft);
                }
                sound_on = !sound_on;
                saveSetting("sound",sound_on?1:0);
            }
        });

        introSoundly.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View v)  {
                if(introSound_on)introSoundslider.startAnimation(SlideRight);
                else{
                    introSoundslider.startAnimation(SlideLeft);
                }
                introSound_on = !introSound_on;
                saveSetting("introSound",introSound_on?1:0);
            }
        });

        vibrationly.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View v)  {
                if(vibration_on)vibrationSlider.startAnimation(SlideRight);
                else{
                    vibrationSlider.startAnimation(SlideLeft);
                }
                vibration_on = !vibration_on;
                saveSetting("vibration",vibration_on?1:0);
            }
        });

        difficultySeeker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            // Progress values 0, 25, 50, 75 and 100 map to difficulty indices 0 to 4.
            int stepSize = 25;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // snap the bar to the nearest difficulty step
                progress = Math.round(progress / (float) stepSize) * stepSize;
                // Example: 37 / 25 = 1.48 rounds to 1, giving 25, and 63 gives 2.52, which rounds
                // to 3, giving 75. The nested callback this triggers already sees a snapped value,
                // so setting it again changes nothing.
                seekBar.setProgress(progress);
                int dif = progress / stepSize;
                // Rewrites the label only when the step changes, or during the startup restore.
                if(dif != difficulty||forceUpdate){
                    switch (progress){
                        case 0: difficulty_mode.setText("Training"); break;
                        case 25: difficulty_mode.setText("Easy"); break;
                        case 50: difficulty_mode.setText("Normal"); break;
                        case 75: difficulty_mode.setText("Hard"); break;
                        case 100: difficulty_mode.setText("Extreme"); break;

                        // Reached for any snapped value above 100, such as 125 if the bar's max
                        // allows it.
                        default: difficulty_mode.setText("ERROR"); break;
                    }
                    difficulty = dif;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                // Saving on release means a drag across several steps writes once. Programmatic
                // setProgress during restore never saves.
                saveSetting("difficulty",difficulty);
            }
        });

        tutorial_start.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View v)  {
                // All three flags are cleared to 0 before the game activity is launched.
                saveSetting("tutorial_math_shown",0);
                saveSetting("tutorial_color_shown",0);
                saveSetting("tutorial_geometry_shown",0);

                Intent intent = new Intent(settings.this,game.class);
                startActivity(intent);
                overridePendingTransition(R.anim.ani_activity_slide_up, R.anim.ani_activity_stay);
                superBackPressed();
            }
        });

        // Any non-zero stored value counts as on.
        sound_on = getSavedSetting("sound")!=0;
        introSound_on = getSavedSetting("introSound")!=0;
        vibration_on = getSavedSetting("vibration")!=0;

        difficulty = getSavedSetting("difficulty");

        // A negative stored value is clamped to 0, the Training step.
        if(difficulty < 0)difficulty = 0;

        // Knobs start at the on position, so only settings stored as off need moving.
        if(!sound_on)soundslider.startAnimation(InstantSlideRight);
        if(!introSound_on)introSoundslider.startAnimation(InstantSlideRight);
        if(!vibration_on)vibrationSlider.startAnimation(InstantSlideRight);
        // For 0 the bar is left where it is and no progress callback fires.
        if(difficulty > 0){
            difficultySeeker.setProgress(difficulty*25);
        }
        // From here on the label follows only real step changes.
        forceUpdate = false;
    }




    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Uses mainmenu's superBackPressed, then replaces the exit transition with a slide to the
        // left.
        superBackPressed();
        overridePendingTransition(R.anim.ani_activity_slide_left, R.anim.ani_activity_slide_out_left);
    }

}
