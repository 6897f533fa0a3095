/*
 * Runs one round of a true-or-false quiz screen. It looks up the views, builds the slide,
 * countdown and tutorial-box animations, loads three sounds, and then hands play to a gamesession
 * created last, because that session's constructor at once reads mode, difficulty, the views and
 * the countdown animation. Each of the four answer buttons forwards false or true to
 * session.checkAnswer, which drives the rest of the round. Two button sets take turns: a correct
 * answer slides the current pair apart, and when the left slide ends currentBlockSet flips and
 * changeBlockSetOrder raises the other set. Tutorial text appears in an overlay box that zooms in
 * and fades out when tapped.
 */
package evritro.onechoice;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

public class game extends mainmenu {

    /**
     * currentBlockSet is 1 or 2 and names the button set that takes answers; mode 0 lets
     * gamesession accept any question type, and difficulty 0 selects the training list and the
     * long time per question.
     */
    int currentBlockSet = 1, score = 0, mode = 0, difficulty = 0;

    Context c;
    FrameLayout f1, f2, f3, f4, wrap, midBlock, midBlock_color, tutorial_wrap,tutorial_box;
    Button b1, b2, b3, b4;
    LinearLayout l1, l2;
    ImageView timeout_dot, midBlock_geo;
    TranslateAnimation timeout_dot_animation, tfBlockLeftSlideAnimation, tfBlockRightSlideAnimation;
    TextView midBlock_text, midBlock_text_line1, midBlock_text_line2, ocHeader, tutorial_message;
    AutoResizeTextView midBlock_color_text;
    AnimationSet boxIn, boxOut;
    ScaleAnimation zoomIn, zoomOut;
    AlphaAnimation fadeIn, fadeOut;

    gamesession session;

    AudioManager audioManager;
    SoundPool soundPool;
    HashMap soundPoolMap;

    /**
     * Keys into soundPoolMap; callers pass these numbers to playSound.
     */
    int sound_fail = 1, sound_success = 2, sound_intro = 3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, true);

        setContentView(R.layout.activity_game);
        // The window paints no background of its own behind the layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Kept so gamesession can pass it to vibrate and to the Intent for the retry screen.
        this.c = getBaseContext();

        // Init fonts
        Typeface iconFont = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        // Init layout
        b1 = (Button) findViewById(R.id.bt_false1);
        b2 = (Button) findViewById(R.id.bt_true1);
        b3 = (Button) findViewById(R.id.bt_false2);
        b4 = (Button) findViewById(R.id.bt_true2);
        midBlock_text = (TextView) findViewById(R.id.midBlock_text);
        midBlock_text_line1 = (TextView) findViewById(R.id.midBlock_text_line1);
        midBlock_text_line2 = (TextView) findViewById(R.id.midBlock_text_line2);
        midBlock_color = (FrameLayout) findViewById(R.id.midBlock_color);
        midBlock_color_text = (AutoResizeTextView) findViewById(R.id.midBlock_color_text);
        midBlock_geo = (ImageView) findViewById(R.id.midBlock_geo);
        timeout_dot = (ImageView) findViewById(R.id.timeout_dot);
        wrap = (FrameLayout) findViewById(R.id.wrap);
        f1 = (FrameLayout) findViewById(R.id.ly_left1);
        f2 = (FrameLayout) findViewById(R.id.ly_right1);
        f3 = (FrameLayout) findViewById(R.id.ly_left2);
        f4 = (FrameLayout) findViewById(R.id.ly_right2);
        l1 = (LinearLayout) findViewById(R.id.linearLayout1);
        l2 = (LinearLayout) findViewById(R.id.linearLayout2);
        midBlock = (FrameLayout) findViewById(R.id.midBlock);
        ocHeader = (TextView) findViewById(R.id.OC_Header_Title);
        tutorial_wrap = (FrameLayout) findViewById(R.id.tutorial);
        tutorial_box = (FrameLayout) findViewById(R.id.tutorial_box);
        tutorial_message = (TextView) findViewById(R.id.tutorial_message);

        // Init
        b3.setClickable(false);
        b4.setClickable(false);

        b1.setTypeface(iconFont);
        b2.setTypeface(iconFont);
        b3.setTypeface(iconFont);
        b4.setTypeface(iconFont);

        // Moves the countdown dot across one full parent width. gamesession sets its duration to
        // the time per question and restarts it with each question, so the dot reaches the far
        // side as the timeout fires.
        timeout_dot_animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 1.0f,
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, 0
        );

        // Slides a block one full parent width to the left in 300 ms. Only this slide carries a
        // listener, so the set swap happens once per answer even though both halves move.
        tfBlockLeftSlideAnimation = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, -1.0f,
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, 0
        );

        tfBlockLeftSlideAnimation.setDuration(300);
        tfBlockLeftSlideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Locks the outgoing pair when the slide starts, so a second tap during the 300 ms
                // slide cannot answer again.
                if (currentBlockSet == 1) {
                    b1.setClickable(false);
                    b2.setClickable(false);
                } else {
                    b3.setClickable(false);
                    b4.setClickable(false);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Unlocks the other pair, flips currentBlockSet (1 to 2 or 2 to 1), and raises
                // that pair's layout so it covers the pair that just slid away.
                if (currentBlockSet == 1) {
                    b3.setClickable(true);
                    b4.setClickable(true);
                    currentBlockSet = 2;
                    changeBlockSetOrder();
                } else {
                    b1.setClickable(true);
                    b2.setClickable(true);
                    currentBlockSet = 1;
                    changeBlockSetOrder();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Mirror slide to the right for the other half of the pair. It decelerates and needs no
        // listener, since the left slide handles the swap.
        tfBlockRightSlideAnimation = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 1.0f,
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, 0
        );

        tfBlockRightSlideAnimation.setDuration(300);
        tfBlockRightSlideAnimation.setInterpolator(new DecelerateInterpolator());

        // Buttons
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                session.checkAnswer(false);
            }
        });
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                session.checkAnswer(true);
            }
        });
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                session.checkAnswer(false);
            }
        });
        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                session.checkAnswer(true);
            }
        });

        // get selected mode and difficulty
        int tempMode = getSavedSetting("mode");
        if (tempMode > 0) {
            this.mode = tempMode;
        }
        int tempDifficulty = getSavedSetting("difficulty");
        if (tempDifficulty > 0) {
            this.difficulty = tempDifficulty;
        }

        // Sounds
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Allows up to three streams at once on the music stream.
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 100);

        // Maps each sound key to the ID that load returns, for example sound_success to the ID of
        // R.raw.success.
        soundPoolMap = new HashMap(3);
        soundPoolMap.put(sound_fail, soundPool.load(this, R.raw.fail, 1));
        soundPoolMap.put(sound_success, soundPool.load(this, R.raw.success, 1));
        soundPoolMap.put(sound_intro, soundPool.load(this, R.raw.intro, 1));

        // Tutorial
        tutorial_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tutorial_box.startAnimation(boxOut);
            }
        });

        // Zooms from nothing to full size with a fade-in over 300 ms; the listener makes the
        // overlay visible as the animation starts.
        boxIn = new AnimationSet(true);
        boxIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                tutorial_wrap.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Keeps the box at full size and opacity after the animation instead of letting it snap
        // back.
        boxIn.setFillEnabled(true);
        boxIn.setFillAfter(true);
        // Grows the box to 1.2 times its size while fading it to transparent over 200 ms, then
        // sets the overlay to GONE.
        boxOut = new AnimationSet(true);
        boxOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tutorial_wrap.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Both scales pivot on the box centre (0.5 of its own width and height).
        zoomIn = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        zoomIn.setDuration(300);
        boxIn.addAnimation(zoomIn);
        zoomOut = new ScaleAnimation(1, 1.2f, 1, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        zoomOut.setDuration(200);
        boxOut.addAnimation(zoomOut);
        fadeIn = new AlphaAnimation(0,1);
        fadeIn.setDuration(300);
        boxIn.addAnimation(fadeIn);
        fadeOut = new AlphaAnimation(1,0);
        fadeOut.setDuration(200);
        boxOut.addAnimation(fadeOut);

        // Init session
        session = new gamesession(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Frees the loaded sounds together with the activity.
        super.onDestroy();
        soundPool.release();
    }

    /**
     * Raises the active button layout, then stacks midBlock, header, countdown dot and tutorial
     * overlay above it in that order. Each bringToFront puts its view on top, so the overlay ends
     * uppermost. requestLayout and invalidate make the parent redraw with the new child order.
     */
    public void changeBlockSetOrder() {
        if (currentBlockSet == 1) {
            l1.bringToFront();
        } else {
            l2.bringToFront();
        }
        midBlock.bringToFront();
        ocHeader.bringToFront();
        timeout_dot.bringToFront();
        tutorial_wrap.bringToFront();

        wrap.requestLayout();
        wrap.invalidate();
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Plays only when the saved "sound" setting is nonzero. The volume is the music stream's
     * current level divided by its maximum, so a level of 6 out of 15 plays at 0.4 on both
     * channels, with priority 0, no loop and normal rate.
     */
    public void playSound(int sound) {
        if (getSavedSetting("sound") != 0) {
            Log.i("SOUND", "Playing " + sound);
            float volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            soundPool.play(sound, volume, volume, 0, 0, 1f);
        }
    }

    @Override
    public void onBackPressed() {
        // Back ends the round like a loss and goes to the retry screen with the current score,
        // instead of leaving the screen.
        session.endGame("Game Aborted");
    }

    /**
     * Create a small tutorial box for new players
     *
     * @param stage the current stage of the tutorial, needed to show the right text
     */
    public void CreateTutorialBox(int stage) {
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
        switch (stage) {
            case 1:
                myAlertDialog.setMessage("Press the right button if the shown calculation is correct.");
                break;

            case 2:
                myAlertDialog.setMessage("Press the right button if the color in the circle matches the shown name.");
                break;

            case 3:
                myAlertDialog.setMessage("Press the right button if the shown number of corners matches the amount of corners of the polygon.");
                break;
            case 4:
                myAlertDialog.setMessage("Super! You have finished the tutorial. The small indicator above shows you the remaining time to answer.");
                break;
            case 5:
                myAlertDialog.setMessage("That was the wrong answer :( Please try again.");
                break;
        }
        myAlertDialog.setCancelable(false);
        myAlertDialog.setPositiveButton("Okay!",new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        myAlertDialog.create().show();
    }
    /**
     * Raises the overlay above every other view and redraws the parent first, so the box shows
     * over the button sets. Then it sets the text, shows the overlay and zooms the box in.
     */
    public void showTutorial(final String t) {

        tutorial_wrap.bringToFront();
        wrap.requestLayout();
        wrap.invalidate();

        tutorial_message.setText(t);
        tutorial_wrap.setVisibility(View.VISIBLE);

        tutorial_box.startAnimation(boxIn);
    }
    /**
     * Stages 1 to 3 match the tutorial question types that gamesession stores in tutorialActive, 4
     * is a closing note, and 5 is shown after a wrong tutorial answer; any other stage shows
     * nothing.
     */
    public void showTutorial(int stage) {
        switch (stage) {
            case 1:
                showTutorial("Press the right button if the shown calculation is correct.");
                break;

            case 2:
                showTutorial("Press the right button if the color in the circle matches the shown name.");
                break;

            case 3:
                showTutorial("Press the right button if the shown number of corners matches the amount of corners of the shapes.");
                break;
            case 4:
                showTutorial("Super! You have finished the tutorial. The small indicator above shows you the remaining time to answer.");
                break;
            case 5:
                showTutorial("That was the wrong answer :(\nPlease try again.");
                break;
        }
    }
}
