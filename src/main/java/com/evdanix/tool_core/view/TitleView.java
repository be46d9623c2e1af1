/*
 * Builds a title bar in code, part by part. The first call to a part's setter creates that part's
 * views and adds them to this RelativeLayout; later calls only change its size, image, text,
 * colour or listener. The real work happens in setLeftImage with a size, setMiddleText with a
 * size, setRightImageView with a size, and setRightText. The many alias setters forward to these,
 * most of them with default sizes. Each click handler is registered once and reads the matching
 * listener field when tapped, so calling a setter again swaps the listener without adding a second
 * handler. The view getters return null until their part has been created.
 */
package com.evdanix.tool_core.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.ViewClickHelper;

/**
 * Title bar built in code by chained setters: a left image (back button), centred middle text, a
 * right image and right text. Each part is created by its first setter and updated by later ones;
 * taps go through ViewClickHelper, which drops repeated taps. Sizes are given in dp, text sizes in
 * sp, colours as colour resources.
 */
public class TitleView extends RelativeLayout {
    /**
     * Null until the first setLeftImage call, and that null check decides whether the left part
     * still has to be built; leftLayout is created in the same step.
     */
    private ImageView leftImageView;
    /**
     * Wrapper that holds the left image and takes its taps; its height matches the bar, so the tap
     * area is taller than the image.
     */
    private RelativeLayout leftLayout;
    private TextView middleTextView;
    private ImageView rightImageView;
    /**
     * Tap area for the right image; setRightImageView resets its width on every call to the image
     * width plus 30 dp.
     */
    private RelativeLayout rightLayout;
    private TextView rightTextView;
    /**
     * The last string passed to setRightTvStr, kept even when no right TextView exists yet, so
     * getRightTvStr can return it.
     */
    private String rightStr;
    /**
     * Read only when a tap arrives, inside handlers registered once; a null listener makes that
     * tap do nothing.
     */
    private TitleClickListener leftListener, rightImgListener, rightTextListener;

    /**
     * A bar created in code starts white.
     */
    public TitleView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
    }

    /**
     * An XML background is kept; white is applied only when the layout gave none.
     */
    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) setBackgroundColor(Color.WHITE);
    }

    /**
     * Same rule as the two-argument constructor.
     */
    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getBackground() == null) setBackgroundColor(Color.WHITE);
    }

    /**
     * Converts dp to pixels; adding 0.5 before the int cast rounds to the nearest pixel, e.g. 17
     * dp at density 2.75 gives 46.75 + 0.5 = 47.25, so 47 px.
     */
    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    // ---- background

    public TitleView setBgColor(int colorRes) {
        // colorRes must be a colour resource id; ContextCompat.getColor resolves it and throws
        // Resources.NotFoundException for an id that isn't a resource, so a ready colour int such
        // as Color.RED must not be passed here.
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    /**
     * Alias of setBgColor, as are the next two methods.
     */
    public TitleView setBgColorRes(int colorRes) {
        return setBgColor(colorRes);
    }

    public TitleView setBackgroundColorRes(int colorRes) {
        return setBgColor(colorRes);
    }

    public TitleView setBackgroundRes(int colorRes) {
        return setBgColor(colorRes);
    }

    // ---- left image

    /** Left image of widthDp x heightDp with 15 dp side margins; the whole bar height is the tap area. */
    public TitleView setLeftImage(int imgRes, int widthDp, int heightDp, TitleClickListener listener) {
        // Stored before the creation check so that every call, not only the first, replaces the
        // listener.
        leftListener = listener;
        if (leftImageView == null) {
            leftLayout = new RelativeLayout(getContext());
            // MATCH_PARENT height makes the whole bar height tappable; the width wraps the image
            // plus its margins.
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            leftImageView = new ImageView(getContext());
            leftImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            addView(leftLayout, lp);
            // Placeholder 0 x 0 params; the real size is set below on every call.
            leftLayout.addView(leftImageView, new LayoutParams(0, 0));
            // The handler reads leftListener at tap time, so it sees whatever listener was set
            // last.
            ViewClickHelper.setOnClickListener(leftLayout, new BaseClickListener() {
                @Override
                public void onClick(View view) {
                    if (leftListener != null) leftListener.onClick(view);
                }
            });
        }
        // Recomputed on every call, so a new size replaces the old one; e.g. the default 10 x 17
        // dp at density 3 becomes 30 x 51 px.
        LayoutParams ip = new LayoutParams(dp(widthDp), dp(heightDp));
        ip.addRule(RelativeLayout.CENTER_VERTICAL);
        // 15 dp on each side makes the tap area 30 dp wider than the image, the same extra width
        // the right image gets.
        ip.setMargins(dp(15), 0, dp(15), 0);
        leftImageView.setLayoutParams(ip);
        leftImageView.setImageResource(imgRes);
        return this;
    }

    /** Left image at the back button's 10 x 17 dp. */
    public TitleView setLeftImageView(int imgRes, TitleClickListener listener) {
        // Every one-listener left alias below ends here with the 10 x 17 dp size; the two aliases
        // taking a size go straight to setLeftImage.
        return setLeftImage(imgRes, 10, 17, listener);
    }

    public TitleView setLeftImage(int imgRes, TitleClickListener listener) {
        return setLeftImageView(imgRes, listener);
    }

    public TitleView setLeftIcon(int imgRes, TitleClickListener listener) {
        return setLeftImageView(imgRes, listener);
    }

    public TitleView setLeftButton(int imgRes, TitleClickListener listener) {
        return setLeftImageView(imgRes, listener);
    }

    public TitleView setLeftView(int imgRes, TitleClickListener listener) {
        return setLeftImageView(imgRes, listener);
    }

    public TitleView setLeftImgAndClick(int imgRes, TitleClickListener listener) {
        return setLeftImageView(imgRes, listener);
    }

    public TitleView setLeftButton(int imgRes, int widthDp, int heightDp, TitleClickListener listener) {
        return setLeftImage(imgRes, widthDp, heightDp, listener);
    }

    public TitleView setLeftIconWithSize(int imgRes, int widthDp, int heightDp, TitleClickListener listener) {
        return setLeftImage(imgRes, widthDp, heightDp, listener);
    }

    // ---- middle text

    /** Centred title text of sizeSp in the colour resource. */
    public TitleView setMiddleText(String str, int sizeSp, int colorRes) {
        if (middleTextView == null) {
            middleTextView = new TextView(getContext());
            // One line only, so a long title does not make the bar taller.
            middleTextView.setSingleLine(true);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Centred in the whole bar, regardless of whether a left or right part exists.
            lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            addView(middleTextView, lp);
        }
        middleTextView.setText(str);
        middleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        middleTextView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    /** Centred title text; size and colour stay as they were (18 sp, black when first set). */
    public TitleView setMiddleText(String str) {
        // The first call creates the view through the full setter; later calls change only the
        // text and leave size and colour as they were.
        if (middleTextView == null) return setMiddleText(str, 18, android.R.color.black);
        middleTextView.setText(str);
        return this;
    }

    /**
     * Null until some setMiddleText call has run.
     */
    public TextView getMiddleTextView() {
        return middleTextView;
    }

    /** Centred title text at 18 sp. */
    public TitleView setMiddleText(String str, int colorRes) {
        // Unlike the one-argument form, this always resets the size to 18 sp and applies the
        // colour.
        return setMiddleText(str, 18, colorRes);
    }

    public TitleView setMiddleTv(String str, int colorRes) {
        return setMiddleText(str, colorRes);
    }

    public TitleView setMiddleTitle(String str, int colorRes) {
        return setMiddleText(str, colorRes);
    }

    public TitleView setTitle(String str, int colorRes) {
        return setMiddleText(str, colorRes);
    }

    public TitleView setTitleText(String str, int colorRes) {
        return setMiddleText(str, colorRes);
    }

    public TitleView setCenterText(String str, int colorRes) {
        return setMiddleText(str, colorRes);
    }

    public TitleView setMiddleTv(String str, int sizeSp, int colorRes) {
        return setMiddleText(str, sizeSp, colorRes);
    }

    public TitleView setMiddleTitle(String str, int sizeSp, int colorRes) {
        return setMiddleText(str, sizeSp, colorRes);
    }

    public TitleView setTitle(String str, int sizeSp, int colorRes) {
        return setMiddleText(str, sizeSp, colorRes);
    }

    public TitleView setTitleText(String str, int sizeSp, int colorRes) {
        return setMiddleText(str, sizeSp, colorRes);
    }

    public TitleView setMiddleView(String str, int sizeSp, int colorRes) {
        return setMiddleText(str, sizeSp, colorRes);
    }

    // ---- right image

    /** Right image of widthDp x heightDp, centred in a tap area 30 dp wider than the image. */
    public TitleView setRightImageView(int imgRes, int widthDp, int heightDp, TitleClickListener listener) {
        // Stored before the creation check so that repeated calls replace the listener.
        rightImgListener = listener;
        if (rightImageView == null) {
            rightLayout = new RelativeLayout(getContext());
            rightImageView = new ImageView(getContext());
            rightImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Placeholder 0 x 0 params, replaced below.
            rightLayout.addView(rightImageView, new LayoutParams(0, 0));
            // Width 0 is a placeholder; the width is set from the image width on every call.
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            addView(rightLayout, lp);
            ViewClickHelper.setOnClickListener(rightLayout, new BaseClickListener() {
                @Override
                public void onClick(View view) {
                    if (rightImgListener != null) rightImgListener.onClick(view);
                }
            });
        }
        // With the default 20 dp image the tap area is 50 dp wide, and CENTER_IN_PARENT leaves 15
        // dp of it on each side of the image.
        rightLayout.getLayoutParams().width = dp(widthDp + 30);
        LayoutParams ip = new LayoutParams(dp(widthDp), dp(heightDp));
        ip.addRule(RelativeLayout.CENTER_IN_PARENT);
        rightImageView.setLayoutParams(ip);
        rightImageView.setImageResource(imgRes);
        return this;
    }

    /** Right image at 20 x 20 dp. */
    public TitleView setRightImageView(int imgRes, TitleClickListener listener) {
        // The one-listener right aliases end here with a 20 x 20 dp image.
        return setRightImageView(imgRes, 20, 20, listener);
    }

    public TitleView setRightButton(int imgRes, TitleClickListener listener) {
        return setRightImageView(imgRes, listener);
    }

    public TitleView setRightImgAndClick(int imgRes, TitleClickListener listener) {
        return setRightImageView(imgRes, listener);
    }

    public TitleView setRightImage(int imgRes, int widthDp, int heightDp, TitleClickListener listener) {
        return setRightImageView(imgRes, widthDp, heightDp, listener);
    }

    public TitleView setRightButton(int imgRes, int widthDp, int heightDp, TitleClickListener listener) {
        return setRightImageView(imgRes, widthDp, heightDp, listener);
    }

    public TitleView setRightIconWithSize(int imgRes, int widthDp, int heightDp, TitleClickListener listener) {
        return setRightImageView(imgRes, widthDp, heightDp, listener);
    }

    public TitleView setRightImageViewSized(int imgRes, int widthDp, int heightDp, TitleClickListener listener) {
        return setRightImageView(imgRes, widthDp, heightDp, listener);
    }

    /**
     * Null until setRightImageView has run.
     */
    public ImageView getRightImg() {
        return rightImageView;
    }

    /** Shows or hides the right image (View.VISIBLE / GONE); nothing happens when there is none. */
    public TitleView setRightImgStatus(int visibility) {
        // Acts on the wrapper, so the tap area is hidden along with the image; GONE also frees its
        // space.
        if (rightLayout != null) rightLayout.setVisibility(visibility);
        return this;
    }

    /**
     * Null until setLeftImage has run.
     */
    public ImageView getLeftImg() {
        return leftImageView;
    }

    // ---- right text

    /** Right text of sizeSp in the colour resource, marginDp from the right edge. */
    public TitleView setRightText(String str, int colorRes, int sizeSp, int marginDp, TitleClickListener listener) {
        // Stored before the creation check so that repeated calls replace the listener.
        rightTextListener = listener;
        if (rightTextView == null) {
            rightTextView = new TextView(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Pinned to the right edge and centred vertically; the margin is set below on each
            // call.
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            addView(rightTextView, lp);
            ViewClickHelper.setOnClickListener(rightTextView, new BaseClickListener() {
                @Override
                public void onClick(View view) {
                    if (rightTextListener != null) rightTextListener.onClick(view);
                }
            });
        }
        ((LayoutParams) rightTextView.getLayoutParams()).setMargins(0, 0, dp(marginDp), 0);
        // Size is in sp, so it follows the user's font scale.
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        rightTextView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        // Goes through setRightTvStr so that rightStr and the shown text stay the same.
        setRightTvStr(str);
        return this;
    }

    public TitleView setRightTv(String str, int colorRes, int sizeSp, int marginDp, TitleClickListener listener) {
        return setRightText(str, colorRes, sizeSp, marginDp, listener);
    }

    /**
     * Null until a right text has been given.
     */
    public String getRightTvStr() {
        return rightStr;
    }

    /** Changes the right text (e.g. between "edit" and "cancel"); kept even before the text is shown. */
    public void setRightTvStr(String str) {
        rightStr = str;
        // Before the TextView exists, only rightStr changes; setRightText applies it later.
        if (rightTextView != null) rightTextView.setText(str);
    }

    /**
     * Takes a colour int, not a resource id as the other colour setters do; nothing happens before
     * setRightText has run.
     */
    public void setTvRightColor(int color) {
        if (rightTextView != null) rightTextView.setTextColor(color);
    }

    /**
     * The View passed is the tapped wrapper (leftLayout or rightLayout) or the right TextView, not
     * the ImageView itself.
     */
    public interface TitleClickListener {
        void onClick(View v);
    }

    /** The same listener under the name the login screens use. */
    public interface OnTitleClickListener extends TitleClickListener {
    }
}
