/*
 * Draws a row of star images that shows a rating and lets the user change it by tapping, with
 * optional half-star steps. The constructor reads the styled attributes, builds one ImageView per
 * star and attaches a tap handler to each. Every rating change, whether from a tap or from
 * outside, goes through setStar, which stores the value in starStep, tells the listener and
 * repaints every star. A tap is refused with a toast when the data from LVDataTransfer has action
 * 8 or the stored mark time for the live id is below 299.
 */
package duia.living.sdk.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.utils.MarkTimeCache;

import duia.living.sdk.R;
import duia.living.sdk.core.helper.jump.LVDataTransfer;

import java.math.BigDecimal;

public class LivingRatingBar extends LinearLayout {
    private float starImageSize;
    private float starPadding;
    /**
     * Current rating, for example 3.5 for three filled stars and one half star; also the starting
     * value read from the attributes.
     */
    private float starStep;
    private Drawable starEmptyDrawable;
    private Drawable starFillDrawable;
    private Drawable starHalfDrawable;
    private int starCount;
    private StepSize stepSize;

    // 开关,让五星控件能拥有评分功能
    private boolean mClickable;

    public LivingRatingBar(final Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        // Unset dimensions fall back to 20 and 10 pixels, because getDimension returns the raw
        // default unchanged.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyRatingBar);
        starImageSize = array.getDimension(R.styleable.MyRatingBar_starImageSize, 20);
        starPadding = array.getDimension(R.styleable.MyRatingBar_starPadding, 10);
        starStep = array.getFloat(R.styleable.MyRatingBar_starStep, 1.0f);
        // The attribute value 0 maps to Half and 1 to Full; any other value makes fromStep throw,
        // so the view cannot be inflated.
        stepSize = StepSize.fromStep(array.getInt(R.styleable.MyRatingBar_stepSize, 1));
        starCount = array.getInteger(R.styleable.MyRatingBar_starCount, 5);
        starEmptyDrawable = array.getDrawable(R.styleable.MyRatingBar_starEmpty);
        starFillDrawable = array.getDrawable(R.styleable.MyRatingBar_starFill);
        starHalfDrawable = array.getDrawable(R.styleable.MyRatingBar_starHalf);
        mClickable = array.getBoolean(R.styleable.MyRatingBar_clickable, true);

        // Children are added in order, so indexOfChild of a star equals its zero-based position,
        // which the tap logic and setStar rely on.
        for (int i = 0; i < starCount; i++) {
            final ImageView imageView = getStarImageView();
            imageView.setImageDrawable(starEmptyDrawable);
            imageView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (LVDataTransfer.getInstance().getLvData().containAction(8)) {
                        ToastHelper.showToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus, "旁听班级不能打分哦");
                    } else {
                        // The tap is only accepted when the count stored under the current live id
                        // has reached 299; below that a toast refuses it.
                        long haveTime = new MarkTimeCache(context, "duia_living_markTime").getLong(LVDataTransfer.getInstance().getLvData().liveId);
                        if (haveTime >= 299) {
                            if (mClickable) {
                                // lastStar becomes the index of the rightmost lit star: 2.5 gives
                                // 2, and 3.0 gives 3 and then drops to 2 because a whole rating
                                // has no half star.
                                int lastStar = (int) starStep;
                                // BigDecimal built from the decimal string keeps the fractional
                                // part exact, so 3.0 gives exactly 0 and the check below is
                                // reliable.
                                float tempSubtext = new BigDecimal(Float.toString(starStep))
                                        .subtract(new BigDecimal(Integer.toString(lastStar)))
                                        .floatValue();
                                if (tempSubtext == 0) {
                                    lastStar--;
                                }
                                // A tap past the lit stars or on an earlier star sets the rating
                                // to that star fully filled, for example a tap on index 4 sets
                                // 5.0.
                                if (indexOfChild(v) <= lastStar) {
                                    if (indexOfChild(v) == lastStar) {
                                        // In Full mode a tap on the rightmost lit star leaves the
                                        // rating unchanged.
                                        if (stepSize == StepSize.Full) return;
                                        // A repeat tap toggles the last star. With a rating of
                                        // 3.0, a tap on index 2 shows a full star and sets 2.5.
                                        // Tapping it again finds the half drawable and sets 3.0.
                                        // The drawables are matched by constant state.
                                        if (imageView.getDrawable().getCurrent().getConstantState().equals(starHalfDrawable.getConstantState())) {
                                            setStar(indexOfChild(v) + 1);
                                        } else {
                                            setStar(indexOfChild(v) + 0.5f);
                                        }
                                    } else {
                                        setStar(indexOfChild(v) + 1);
                                    }
                                } else {
                                    setStar(indexOfChild(v) + 1);
                                }
                            }
                        } else {
                            ToastHelper.showToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus, "听课不足五分钟,不能打分哦");
                        }
                    }
                }
            });
            addView(imageView);
        }
        // Paints the starting rating; no listener is set yet, so nothing is notified.
        setStar(starStep);
    }

    /**
     * Builds one square star of starImageSize pixels, rounded, with starPadding as its right
     * margin.
     */
    private ImageView getStarImageView() {
        ImageView imageView = new ImageView(getContext());
        LayoutParams lp = new LayoutParams(Math.round(starImageSize),
                Math.round(starImageSize));
        lp.setMargins(0, 0, Math.round(starPadding), 0);
        imageView.setLayoutParams(lp);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageDrawable(starEmptyDrawable);
        imageView.setMinimumWidth(10);
        imageView.setMaxHeight(10);
        return imageView;
    }

    //获取星星
    public float getRething() {
        // Returns the last value passed to setStar.
        return starStep;
    }

    @Override
    public void setClickable(boolean clickable) {
        // Stores only the rating switch and does not call super, so the view's own clickable state
        // stays as it was.
        this.mClickable = clickable;
    }

    public void setOnRatingChangeListener(
            OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }


    /**
     * Replaces each star's tap handler with one that does nothing, so taps no longer change the
     * rating; there is no method that puts the original handler back.
     */
    public void setRatingListenerIsNull() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    /**
     * Expects 0 <= star <= starCount, because stars are fetched by index with getChildAt and cast
     * to ImageView.
     */
    public void setStar(float star) {
        // The listener is notified before the value is stored and the stars are repainted, and it
        // is notified even when the value has not changed.
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(star);
        }
        this.starStep = star;
        int fullStar = (int) star;
        float sub = new BigDecimal(Float.toString(star)).subtract(
                new BigDecimal(Integer.toString(fullStar))).floatValue();
        for (int i = 0; i < fullStar; i++) {
            ImageView fullImageView = (ImageView) getChildAt(i);
            fullImageView.setImageDrawable(starFillDrawable);
        }

        // Every star from fullStar onward is reset to empty first, so no fill or half state is
        // left over from an earlier, higher rating.
        for (int i = fullStar; i < starCount; i++) {
            ImageView emptyImageView = (ImageView) getChildAt(i);
            emptyImageView.setImageDrawable(starEmptyDrawable);
        }

        // Any fractional part shows a half star: 2.3 paints two full stars, one half star and the
        // rest empty.
        if (sub > 0) {
            ImageView halfImageView = (ImageView) getChildAt(fullStar);
            halfImageView.setImageDrawable(starHalfDrawable);
        }
    }

    /**
     * The drawable setters take effect on the next setStar; stars already on screen keep their
     * current images until then.
     */
    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
        this.starEmptyDrawable = starEmptyDrawable;
    }

    public void setStarFillDrawable(Drawable starFillDrawable) {
        this.starFillDrawable = starFillDrawable;
    }

    public void setStarHalfDrawable(Drawable starHalfDrawable) {
        this.starHalfDrawable = starHalfDrawable;
    }

    public void setStarImageSize(float starImageSize) {
        this.starImageSize = starImageSize;
    }

    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
    }

    public interface OnRatingChangeListener {
        public void onRatingChange(float RatingCount);
    }

    private OnRatingChangeListener onRatingChangeListener;

    public enum StepSize {
        Half(0), Full(1);

        StepSize(int step) {
            this.step = step;
        }

        int step;

        /**
         * Linear search over both constants; an unknown value throws IllegalArgumentException.
         */
        public static StepSize fromStep(int step) {
            for (StepSize stepSize : StepSize.values()) {
                if (stepSize.step == step) {
                    return stepSize;
                }
            }
            throw new IllegalArgumentException();
        }
    }

}
