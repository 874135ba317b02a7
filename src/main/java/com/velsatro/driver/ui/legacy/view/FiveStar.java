/*
 * Horizontal row of five star images where tapping the nth star sets the score to n. setScore
 * redraws every star, lighting those whose index is below the score. The score starts at 0, and
 * because setScore is private it changes only through a tap.
 */
package com.velsatro.driver.ui.legacy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 五星评分, 点击第n颗星得n分
 */
public class FiveStar extends LinearLayout {

    private static final int COUNT = 5;
    private int score;

    public FiveStar(Context context) {
        this(context, null);
    }

    public FiveStar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < COUNT; i++) {
            ImageView star = new ImageView(context);
            // Copied into a final per-iteration value so each click lambda keeps its own score.
            final int value = i + 1;
            star.setOnClickListener(v -> setScore(value));
            addView(star);
        }
        setScore(0);
    }

    private void setScore(int score) {
        this.score = score;
        // Example: score 3 lights stars 0, 1 and 2 and leaves 3 and 4 off.
        for (int i = 0; i < COUNT; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < score
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }

    public int getScore() {
        return score;
    }
}
