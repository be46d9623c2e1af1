/*
 * Builds five fixed-size star images in a horizontal row, each wired to select its own 1-based
 * number. setSelectedNumber clamps the number, redraws every star and then notifies the listener.
 * It does this whether the call came from a star tap or from code.
 */
package com.evdanix.ai_class.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evdanix.ai_class.R;

/**
 * A row of five stars to rate with: tapping a star selects it and the ones before it, and the
 * listener hears the new mark (the number of stars as a float) and number.
 */
public class RatingBarView extends LinearLayout {
    private static final int STARS = 5;
    private float mSelectedNumber;
    private OnStarChangeListener onStarChangeListener;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Each star is a 28 dp square.
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STARS; i++) {
            final int number = i + 1;
            ImageView star = new ImageView(context);
            star.setLayoutParams(new LayoutParams(size, size));
            star.setOnClickListener(v -> setSelectedNumber(number));
            addView(star);
        }
        showStars();
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.onStarChangeListener = listener;
    }

    public float getmSelectedNumber() {
        return mSelectedNumber;
    }

    public void setSelectedNumber(int number) {
        // Clamped to 0-5; 0 leaves every star unfilled.
        mSelectedNumber = Math.max(0, Math.min(STARS, number));
        showStars();
        if (onStarChangeListener != null) {
            // The mark and the number carry the same value, once as a float and once as an int.
            // The listener hears it even when the number did not change.
            onStarChangeListener.onStarChange(mSelectedNumber, (int) mSelectedNumber);
        }
    }

    private void showStars() {
        // Star i is filled when i is below the selection: selecting 3 fills the stars at i = 0, 1
        // and 2.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < mSelectedNumber
                    ? R.drawable.ai_service_mock_go : R.drawable.ai_service_courseware_undownload);
        }
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark, int number);
    }
}
