/*
 * Holds the state of one round for a game screen: score, the current question, the time per
 * question and the last few answered question IDs. The constructor picks the time by difficulty
 * and shows the first question. Each answer then goes through checkAnswer, which either scores and
 * calls nextQuestion with the slide animation or ends the round. nextQuestion draws a random
 * fitting question, swaps in one-time tutorial questions, fills the middle block for the question
 * type and restarts the countdown, whose expiry runs endGame. endGame stops the countdown and
 * passes the reason and score to the retry screen.
 */
package evritro.onechoice;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

public class gamesession extends game {

    /**
     * The game screen whose views, settings and sounds this session drives; all UI work goes
     * through g.
     */
    game g;
    long timePerQuestion;
    long createdAt;
    question currentQuestion;
    /**
     * IDs of recently answered questions, which nextQuestion will not draw again.
     */
    ArrayList<Integer> answeredQuestionIDs = new ArrayList<Integer>();

    int score = 0;
    Handler timeout = new Handler();

    /**
     * 0 when no tutorial is running, otherwise the tutorial stage 1 to 3 that is passed to
     * showTutorial. While it is nonzero no countdown runs, and a wrong answer does not end the
     * round.
     */
    int tutorialActive = 0;

    /**
     * Posted on timeout for each timed question and removed before the next one, so it fires only
     * when the player does not answer in time.
     */
    private Runnable runEndGame = new Runnable() {
        public void run() {
            endGame("Timeout");
        }
    };

    public gamesession(game g) {
        this.g = g;
        this.createdAt = new Date().getTime();
        // Placeholder with id 0, which the loop in nextQuestion never accepts, so it is replaced
        // before it is shown.
        this.currentQuestion = new question(0, new QMath("1+2=3"), true);

        // Difficulty 2 gets the short time, 0 gets the long time, and every other value gets the
        // normal time.
        switch (g.difficulty) {

            case 2:
                this.timePerQuestion = this.db.timePerQuestion_short;
                break;

            case 0:
                this.timePerQuestion = this.db.timePerQuestion_long;
                break;

            default:
                this.timePerQuestion = this.db.timePerQuestion_normal;
                break;
        }

        // The first question appears without the slide animation.
        nextQuestion(false);
    }

    public void nextQuestion(boolean animation) {
        // Pick until the question is new, not the placeholder, and fits the selected mode
        do {
            // Difficulty selects the list: 0 training, 3 hard, 4 extreme, and any other value
            // easy; each draw builds a new Random. The loop ends only when the chosen list holds a
            // question with a nonzero id that is not among the recent IDs and whose type equals
            // g.mode, or any type when mode is 0.
            switch (g.difficulty) {
                case 0: // Training
                    this.currentQuestion = this.db.questions_training.get(new Random().nextInt(this.db.questions_training.size()));
                    break;

                case 3: // Hard
                    this.currentQuestion = this.db.questions_hard.get(new Random().nextInt(this.db.questions_hard.size()));
                    break;

                case 4: // Extreme
                    this.currentQuestion = this.db.questions_extreme.get(new Random().nextInt(this.db.questions_extreme.size()));
                    break;

                default: // Normal or Easy
                    this.currentQuestion = this.db.questions_easy.get(new Random().nextInt(this.db.questions_easy.size()));
                    break;
            }
        } while (answeredQuestionIDs.contains(this.currentQuestion.id) || this.currentQuestion.id == 0 || !(g.mode == this.currentQuestion.item.getType() || g.mode == 0));

        // Tutorial
        if (g.getSavedSetting("tutorial_math_shown") < 1) {
            // A flag below 1 means that tutorial is still pending. The first pending one replaces
            // the drawn question with its tutorial question (index 0 math, 1 color, 2 geometry),
            // marks itself done at once and sets tutorialActive to the matching stage, so each
            // tutorial runs once and in that order.
            this.currentQuestion = this.db.questions_tutorial.get(0);
            g.saveSetting("tutorial_math_shown", 1);
            this.tutorialActive = 1;
        } else if (g.getSavedSetting("tutorial_color_shown") < 1) {
            this.currentQuestion = this.db.questions_tutorial.get(1);
            g.saveSetting("tutorial_color_shown", 1);
            this.tutorialActive = 2;
        } else if (g.getSavedSetting("tutorial_geometry_shown") < 1) {
            this.currentQuestion = this.db.questions_tutorial.get(2);
            g.saveSetting("tutorial_geometry_shown", 1);
            this.tutorialActive = 3;
        } else {
            this.tutorialActive = 0;
        }

        // Animation
        if (animation) {
            // Slides apart the pair currently in front; the left slide's listener in game then
            // swaps to the other pair.
            if (g.currentBlockSet == 1) {
                g.f1.startAnimation(g.tfBlockLeftSlideAnimation);
                g.f2.startAnimation(g.tfBlockRightSlideAnimation);
            } else {
                g.f3.startAnimation(g.tfBlockLeftSlideAnimation);
                g.f4.startAnimation(g.tfBlockRightSlideAnimation);
            }
        }

        // Layout/visuals
        switch (this.currentQuestion.item.getType()) {
            // Type 1 is math, 2 color and 3 geometry; each case shows only its own views in the
            // middle block and sets the header.
            case 1:
                Log.i("QUESTION", this.currentQuestion.isRight + " Math: " + this.currentQuestion.item.getText());
                g.midBlock_text_line1.setVisibility(View.VISIBLE);
                g.midBlock_text_line2.setVisibility(View.VISIBLE);
                g.midBlock_text.setVisibility(View.INVISIBLE);
                g.midBlock_color.setVisibility(View.INVISIBLE);
                g.midBlock_geo.setVisibility(View.INVISIBLE);
                g.ocHeader.setText("Math");

                String sum = this.currentQuestion.item.getText();
                // Splits the text before its '='; for "12-4=8" that gives "12-4" and "=8".
                String line1 = TextUtils.substring(sum, 0, sum.indexOf('='));
                String line2 = TextUtils.substring(sum, sum.indexOf('='), sum.length());

                g.midBlock_text_line1.setText(line1);
                g.midBlock_text_line2.setText(line2);
                break;

            case 2:
                Log.i("QUESTION", this.currentQuestion.isRight + " Color: #" + this.currentQuestion.item.getHex() + ", " + this.currentQuestion.item.getName());
                g.midBlock_text_line1.setVisibility(View.INVISIBLE);
                g.midBlock_text_line2.setVisibility(View.INVISIBLE);
                g.midBlock_text.setVisibility(View.INVISIBLE);
                g.midBlock_color.setVisibility(View.VISIBLE);
                g.midBlock_geo.setVisibility(View.INVISIBLE);
                g.ocHeader.setText("Color");

                // Pads the name with the same two characters on each side before the auto-resizing
                // view sizes it.
                g.midBlock_color_text.setText("\u3000\u2060" + this.currentQuestion.item.getName() + "\u3000\u2060");

                // Resets the background to the round shape before the cast, so the cast to
                // GradientDrawable holds. setColor then fills the shape from the hex, for example
                // "00FF00" becomes "#00FF00".
                g.midBlock_color.setBackgroundResource(R.drawable.roundshape);
                GradientDrawable drawable = (GradientDrawable) g.midBlock_color.getBackground();
                drawable.setColor(Color.parseColor("#" + this.currentQuestion.item.getHex()));
                break;

            case 3:
                Log.i("QUESTION", this.currentQuestion.isRight + " Geo: Image " + this.currentQuestion.item.getImage() + ", " + this.currentQuestion.item.getCorners() + " corners");
                g.midBlock_text_line1.setVisibility(View.INVISIBLE);
                g.midBlock_text_line2.setVisibility(View.INVISIBLE);
                g.midBlock_text.setVisibility(View.VISIBLE);
                g.midBlock_color.setVisibility(View.INVISIBLE);
                g.midBlock_geo.setVisibility(View.VISIBLE);
                g.ocHeader.setText("Geometry");

                // Image numbers 3 to 6 pick the matching drawable, and any other number falls back
                // to geo_0. The corner count shown below is a separate value from the image.
                switch (this.currentQuestion.item.getImage()) {
                    case 3:
                        g.midBlock_geo.setImageDrawable(g.getResources().getDrawable(R.drawable.geo_3));
                        break;
                    case 4:
                        g.midBlock_geo.setImageDrawable(g.getResources().getDrawable(R.drawable.geo_4));
                        break;
                    case 5:
                        g.midBlock_geo.setImageDrawable(g.getResources().getDrawable(R.drawable.geo_5));
                        break;
                    case 6:
                        g.midBlock_geo.setImageDrawable(g.getResources().getDrawable(R.drawable.geo_6));
                        break;
                    default:
                        g.midBlock_geo.setImageDrawable(g.getResources().getDrawable(R.drawable.geo_0));
                        break;
                }

                g.midBlock_text.setText(String.valueOf(this.currentQuestion.item.getCorners()));
                break;

            default:
                Log.e("GAME", "currentQuestion has invalid item type" + this.currentQuestion.item.getType());
                break;
        }


        // Timeout
        timeout.removeCallbacks(runEndGame);
        // Cancels any pending timeout and rewinds the dot before setting this question's duration,
        // so an earlier countdown cannot end the round during the new question.
        g.timeout_dot.clearAnimation();
        g.timeout_dot_animation.cancel();
        g.timeout_dot_animation.reset();
        g.timeout_dot_animation.setDuration(this.timePerQuestion);
        g.timeout_dot_animation.setInterpolator(new LinearInterpolator());

        // Tutorial questions run without a timer and show their overlay instead.
        if (this.tutorialActive == 0) {
            timeout.postDelayed(runEndGame, this.timePerQuestion);
            g.timeout_dot.startAnimation(g.timeout_dot_animation);
        } else {
            g.showTutorial(this.tutorialActive);
        }
    }

    public void checkAnswer(boolean answer) {
        // An answer that equals isRight scores and moves on; pressing true on a question whose
        // isRight is false, or the reverse, counts as wrong.
        if (this.currentQuestion.isRight == answer) {
            score++;
            answeredQuestionIDs.add(this.currentQuestion.id);

            // Forget the answered questions once more than five are stored
            if (answeredQuestionIDs.size() > 5) {
                // The sixth stored ID triggers the reset, so nextQuestion excludes at most five
                // IDs, and none right after a reset.
                answeredQuestionIDs = new ArrayList<Integer>();
            }

            g.playSound(g.sound_success);
            nextQuestion(true);
        } else {
            // During a tutorial the question stays and no timer runs, so the player simply tries
            // again after the message.
            if (this.tutorialActive > 0) {
                g.showTutorial(5);
            } else {
                endGame("Wrong");
            }
        }
    }

    public void endGame(String reason) {
        vibrate(g.c, 200);
        g.playSound(g.sound_fail);
        // Removing runEndGame stops a timeout from calling endGame a second time after a back
        // press or a wrong answer.
        timeout.removeCallbacks(runEndGame);
        g.timeout_dot.clearAnimation();
        g.timeout_dot_animation.cancel();
        g.timeout_dot_animation.reset();
        g.wrap.setClickable(false);

        // The retry screen gets the reason ("Timeout", "Wrong" or "Game Aborted" from the callers
        // here) and the score. Finishing g removes the game screen, so back does not return to it.
        Intent intent = new Intent(g.c, retry.class);
        intent.putExtra("REASON", reason);
        intent.putExtra("SCORE", score);
        g.startActivity(intent);
        g.overridePendingTransition(R.anim.ani_activity_zoom_fade, R.anim.ani_activity_stay);
        g.finish();
    }
}
