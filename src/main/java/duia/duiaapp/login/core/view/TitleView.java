/*
 * Builds a title bar by adding child views to this RelativeLayout: an optional left image or left
 * image-over-text block, a centered text, and an optional right image, right image-over-text block
 * or right text. The two-argument constructor computes default sizes, reads the TitleView XML
 * attributes into fields, and then initViews adds only the parts whose drawable or text is
 * present, with click handlers that do nothing. The chainable setters fill the same fields and
 * call the same add methods for parts not yet built, which is how listeners are supplied. The
 * remaining setters change views that must already exist.
 */
package duia.duiaapp.login.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.ViewClickHelper;

import duia.duiaapp.login.R;

/**
 * Each part's view field stays null until its add method runs, and the getters and public setters
 * read those fields, so a null field means that part was never built.
 */
public class TitleView extends RelativeLayout {
    private ImageView leftImageView;
    private ImageView rightImageView;
    private TextView leftBottomTextView;
    private TextView middleTextView;
    private TextView rightBottomTextView;
    private TextView rightTextView;
    private ImageView leftTopImageView;
    /**
     * Kept for creating child views and resolving resources in setter calls made after
     * construction.
     */
    private Context context;

    private Drawable leftTopImg;
    private Drawable leftImg;
    private int leftImgWidth, leftImgHeight, leftMargin;

    private Drawable rightTopImg;
    private int rightTopImgWidth, rightTopImgHeight;

    private ImageView rightTopImageView;
    private Drawable rightImg;
    private int rightImgWidth, rightImgHeight, rightMargin;


    private LinearLayout leftLayout;
    /**
     * Used both as the horizontal margin on each side of the left image and as the left margin of
     * the left block; setLeftImage overwrites it with 15 dp.
     */
    private int leftLayoutMargin;
    private String leftBottomStr;
    private int  leftBottomColor, leftBottomSize;

    private String middleStr;
    private int middleColor;
    private int middleSize;

    private RelativeLayout rightLayout;
    private int rightLayoutMargin;
    private String rightBottomStr;
    private int rightBottomColor, rightBottomSize;

    private String rightStr;
    private int rightColor;
    private int rightSize;
    /**
     * Zero (transparent) here means initViews skips setBackgroundColor, so a transparent bgColor
     * attribute leaves the background untouched.
     */
    private int bgColor = Color.TRANSPARENT;

    private int leftTopImgHeight;
    private int leftTopImgWidth;
    /**
     * Fallback sizes in pixels for absent attributes; they are set only in the two-argument
     * constructor, so after the one-argument constructor they stay 0.
     */
    private int defaultBottomSize;
    private int defaultRightSize;
    private int defaultColor = Color.WHITE;
    private int defaultMiddleSize;
    private int defaultImgSize;
    private int defaultMargin;
    /**
     * Applied when the bgColor attribute is absent, so an XML-declared bar is white unless told
     * otherwise; text colors likewise fall back to white.
     */
    private int defaultBgColor = Color.WHITE;

    /**
     * Reads no attributes and adds no children, so the bar stays empty until the public setters
     * build parts.
     */
    public TitleView(Context context) {
        super(context);
        this.context = context;
    }

    public TitleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        // Defaults must exist before loadAttributes, which uses them as fallbacks; text sizes use
        // sp so they follow the user's font scale, while margins and image sizes use dp.
        defaultRightSize =  TitleView.spToPx(context,15);
        defaultMiddleSize =  TitleView.spToPx(context,18);
        defaultBottomSize =  TitleView.spToPx(context,12);
        defaultMargin =  TitleView.dpToPx(context,15);
        defaultImgSize =  TitleView.dpToPx(context,20);
        // loadAttributes must run before initViews, which decides what to build from the fields it
        // fills.
        loadAttributes(attributeSet);
        initViews();
    }

    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to nearest: 15 dp at density 2.625
        // gives 39.375 + 0.5, so 39, and 20 dp gives 52.5 + 0.5, so 53.
        return (int) (dpValue * scale + 0.5f);
    }

    private void loadAttributes(AttributeSet attributeSet) {
        // Absent attributes give null strings and drawables and the defaults for colors and sizes;
        // getDimensionPixelOffset truncates fractional pixels.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.TitleView);
        bgColor = typedArray.getColor(R.styleable.TitleView_bgColor, defaultBgColor);
        leftBottomColor = typedArray.getColor(R.styleable.TitleView_tvLeftBottomColor, defaultColor);
        rightBottomColor = typedArray.getColor(R.styleable.TitleView_tvRightBottomColor, defaultColor);
        rightColor = typedArray.getColor(R.styleable.TitleView_tvRightColor, defaultColor);
        middleColor = typedArray.getColor(R.styleable.TitleView_tvMiddleColor, defaultColor);

        leftBottomStr = typedArray.getString(R.styleable.TitleView_tvLeftBottomStr);
        rightBottomStr = typedArray.getString(R.styleable.TitleView_tvRightBottomStr);
        rightStr = typedArray.getString(R.styleable.TitleView_tvRightStr);
        middleStr = typedArray.getString(R.styleable.TitleView_tvMiddleStr);

        leftBottomSize = typedArray.getDimensionPixelOffset(R.styleable.TitleView_tvLeftBottomSize, defaultBottomSize);
        rightBottomSize = typedArray.getDimensionPixelOffset(R.styleable.TitleView_tvRightBottomSize, defaultBottomSize);
        rightSize = typedArray.getDimensionPixelOffset(R.styleable.TitleView_tvRightSize, defaultRightSize);
        middleSize = typedArray.getDimensionPixelOffset(R.styleable.TitleView_tvMiddleSize, defaultMiddleSize);


        leftTopImg = typedArray.getDrawable(R.styleable.TitleView_ivLeftTopImg);
        rightTopImg = typedArray.getDrawable(R.styleable.TitleView_ivRightTopImg);

        leftImg = typedArray.getDrawable(R.styleable.TitleView_ivLeftImg);
        rightImg = typedArray.getDrawable(R.styleable.TitleView_ivRightImg);

        leftTopImgHeight = typedArray.getDimensionPixelOffset(R.styleable.TitleView_ivLeftTopImgHeight, defaultImgSize);
        rightTopImgHeight = typedArray.getDimensionPixelOffset(R.styleable.TitleView_ivRightTopImgHeight, defaultImgSize);
        leftImgHeight = typedArray.getDimensionPixelOffset(R.styleable.TitleView_ivLeftImgHeight, defaultImgSize);
        rightImgHeight = typedArray.getDimensionPixelOffset(R.styleable.TitleView_ivRightImgHeight, defaultImgSize);

        leftTopImgWidth = typedArray.getDimensionPixelOffset(R.styleable.TitleView_ivLeftTopImgWidth, defaultImgSize);
        rightTopImgWidth = typedArray.getDimensionPixelOffset(R.styleable.TitleView_ivRightTopImgWidth, defaultImgSize);
        leftImgWidth = typedArray.getDimensionPixelOffset(R.styleable.TitleView_ivLeftImgWidth, defaultImgSize);
        rightImgWidth = typedArray.getDimensionPixelOffset(R.styleable.TitleView_ivRightImgWidth, defaultImgSize);


        leftLayoutMargin = typedArray.getDimensionPixelOffset(R.styleable.TitleView_llLeftMarginleft, defaultMargin);

        rightLayoutMargin = typedArray.getDimensionPixelOffset(R.styleable.TitleView_llRightMarginright, defaultMargin);

        leftMargin = typedArray.getDimensionPixelOffset(R.styleable.TitleView_LeftMarginleft, defaultMargin);
        rightMargin = typedArray.getDimensionPixelOffset(R.styleable.TitleView_RightMarginright, defaultMargin);
        // Releases the TypedArray; it must not be read after this.
        typedArray.recycle();
    }

    private void initViews(){
        // Listeners are null here, so clicks on these parts do nothing; for the left image,
        // setLeftImage can attach one later. Children added later draw over earlier ones, so the
        // middle text sits above the side parts.
        if(leftImg!=null) addLeftImage(null);
        if(!TextUtils.isEmpty(leftBottomStr)) addLeftLayout(null);
        if(rightImg!=null) addRightImage(null);
        if(!TextUtils.isEmpty(rightBottomStr)) addRightLayout(null);
        if(!TextUtils.isEmpty(rightStr)) addRightText(null);
        if(!TextUtils.isEmpty(middleStr)) addMiddleText();
        if(bgColor!=0) setBackgroundColor(bgColor);
    }

    private void addLeftImage(final OnTitleClickListener listener) {
        //图片布局
        RelativeLayout imgLayout = new RelativeLayout(context);
        // The wrapper spans the full height and takes the clicks, so the touch area includes the
        // margins around the image, not only the drawable.
        LayoutParams imgLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        imgLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        leftImageView = new ImageView(context);
        leftImageView.setImageDrawable(leftImg);
        leftImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A size of 0 maps to WRAP_CONTENT; with the attribute absent the 20 dp default applies,
        // so 0 comes only from an explicit zero or from the one-argument constructor.
        int width = leftImgWidth==0 ? LayoutParams.WRAP_CONTENT:leftImgWidth;
        int height = leftImgHeight==0 ? LayoutParams.WRAP_CONTENT:leftImgHeight;
        LayoutParams imgParams = new LayoutParams(width, height);
        imgParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Same margin on both sides: 15 dp at density 2 gives 30 px each side, so the wrapper is
        // the image width plus 60 px.
        imgParams.setMargins(leftLayoutMargin, 0, leftLayoutMargin, 0);
        addView(imgLayout,imgLayoutParams);
        imgLayout.addView(leftImageView,imgParams);
        // The handler sits on the wrapper, which setLeftImage later reaches through
        // leftImageView.getParent().
        ViewClickHelper.setOnClickListener(imgLayout, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                // The null check is needed because initViews passes a null listener.
                if(listener!=null) listener.onClick(view);
            }
        });
    }

    private void addLeftLayout(final OnTitleClickListener listener) {
        leftLayout = new LinearLayout(context);
        leftLayout.setOrientation(LinearLayout.VERTICAL);
        leftTopImageView = new ImageView(context);
        leftTopImageView.setImageDrawable(leftTopImg);
        leftTopImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        leftBottomTextView = new TextView(context);
        leftBottomTextView.setText(leftBottomStr);
        leftBottomTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,leftBottomSize);
        leftBottomTextView.setTextColor(leftBottomColor);
        int w = leftTopImgWidth==0 ? LayoutParams.WRAP_CONTENT:leftTopImgWidth;
        int h = leftTopImgHeight==0 ? LayoutParams.WRAP_CONTENT:leftTopImgHeight;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
        // These 5-pixel margins are raw pixels, not dp, so the gap between image and text is 10 px
        // on every density.
        params.bottomMargin = 5;
        params.gravity = Gravity.CENTER_HORIZONTAL;
        leftLayout.addView(leftTopImageView, params);
        LinearLayout.LayoutParams paramsB = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        paramsB.gravity = Gravity.CENTER_HORIZONTAL;
        paramsB.topMargin = 5;
        leftLayout.addView(leftBottomTextView, paramsB);
        RelativeLayout.LayoutParams rlparams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rlparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        rlparams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // Only a left margin; the block's right side has none.
        rlparams.setMargins(leftLayoutMargin, 0, 0, 0);
        leftLayout.setLayoutParams(rlparams);
        addView(leftLayout);
        ViewClickHelper.setOnClickListener(leftLayout, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null) listener.onClick(view);
            }
        });
    }

    private void addMiddleText() {
        middleTextView = new TextView(context);
        middleTextView.setText(middleStr);
        middleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, middleSize);
        middleTextView.setTextColor(middleColor);
        RelativeLayout.LayoutParams rlparams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centered on the whole bar, independent of which side parts exist.
        rlparams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        middleTextView.setLayoutParams(rlparams);
        addView(middleTextView);
    }

    private void addRightImage(final OnTitleClickListener listener) {
        int w = rightImgWidth==0 ? LayoutParams.WRAP_CONTENT:rightImgWidth;
        RelativeLayout rL = new RelativeLayout(context);
        // The wrapper is 30 dp wider than an explicit image width: a 20 dp image at density 2 is
        // 40 px, 30 dp is 60 px, so the wrapper is 100 px with the centered image 30 px from each
        // edge.
        LayoutParams rL_params = new LayoutParams(w+dpToPx(context,30), LayoutParams.MATCH_PARENT);
        rL_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        rightImageView = new ImageView(context);
        rightImageView.setImageDrawable(rightImg);
        // FIT_XY stretches the drawable to exactly w by h, ignoring aspect ratio, unlike the left
        // image's FIT_CENTER.
        rightImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        int h = rightImgHeight==0 ? LayoutParams.WRAP_CONTENT:rightImgHeight;
        RelativeLayout.LayoutParams rImg_params = new RelativeLayout.LayoutParams(w, h);
        rImg_params.addRule(RelativeLayout.CENTER_IN_PARENT);
        rL.addView(rightImageView, rImg_params);
        addView(rL, rL_params);
        ViewClickHelper.setOnClickListener(rL, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null) listener.onClick(view);
            }
        });
    }

    private void addRightLayout(final OnTitleClickListener listener) {
        rightLayout = new RelativeLayout(context);
        rightTopImageView = new ImageView(context);
        rightTopImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        rightTopImageView.setImageDrawable(rightTopImg);
        // RelativeLayout rules refer to siblings by id, so the image needs one for the text's
        // BELOW rule; without it, both would stack at the top.
        rightTopImageView.setId(R.id.titleview_right_img);
        int w = rightTopImgWidth==0 ? LayoutParams.WRAP_CONTENT:rightTopImgWidth;
        int h = rightTopImgHeight==0 ? LayoutParams.WRAP_CONTENT:rightTopImgHeight;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        params.bottomMargin = 5;
        rightLayout.addView(rightTopImageView, params);
        rightBottomTextView = new TextView(context);
        rightBottomTextView.setText(rightBottomStr);
        rightBottomTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,rightBottomSize);
        rightBottomTextView.setTextColor(rightBottomColor);
        RelativeLayout.LayoutParams paramsB = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        paramsB.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // Depends on the setId call above having run before this rule is built.
        paramsB.addRule(RelativeLayout.BELOW,rightTopImageView.getId());
        paramsB.topMargin = 5;
        rightBottomTextView.setId(R.id.titleview_right_tv);
        rightLayout.addView(rightBottomTextView, paramsB);
        RelativeLayout.LayoutParams rlparams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rlparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        rlparams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rlparams.setMargins(0, 0, rightLayoutMargin, 0);
        rightLayout.setLayoutParams(rlparams);
        addView(rightLayout);
        ViewClickHelper.setOnClickListener(rightLayout, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null) listener.onClick(view);
            }
        });
    }

    private void addRightText(final OnTitleClickListener listener) {
        rightTextView = new TextView(context);
        rightTextView.setText(rightStr);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize);
        rightTextView.setTextColor(rightColor);
        RelativeLayout.LayoutParams rlparams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rlparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        rlparams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // rightMargin comes from the RightMarginright attribute or from setRightText.
        rlparams.setMargins(0, 0, rightMargin, 0);
        rightTextView.setLayoutParams(rlparams);
        addView(rightTextView);
        ViewClickHelper.setOnClickListener(rightTextView, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null) listener.onClick(view);
            }
        });
    }

    public static int spToPx(Context context, float spValue) {
        // scaledDensity includes the user's font scale: 18 sp at scaledDensity 3.0 gives 54 + 0.5,
        // so 54.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }


    public ImageView getRightImg() {
        // Returns null when no right image was built.
        return rightImageView;
    }


    public String getRightTvStr() {
        // Returns the field, which setRightTvStr keeps in step with the view, not the view's
        // current text.
        return rightStr;
    }

    public TitleView setBgColorRes(int colorRes){
        // The argument is a color resource id resolved through the context's resources; returns
        // this so calls can chain.
        setBackgroundColor(context.getResources().getColor(colorRes));
        return this;
    }


    /**
     * Each setter builds its part only once. Later calls are ignored while the view exists,
     * except that setLeftImage still attaches its new listener to the existing left image.
     * The left image uses a fixed 10×17 dp size and 15 dp margins.
     */
    public TitleView setLeftImage(int imgResInt, OnTitleClickListener listener){
        // If the left image already exists, from XML or an earlier call, the else branch is the
        // only way to give it a listener.
        if(leftImageView==null) {
            leftImg = context.getResources().getDrawable(imgResInt);
            leftImgWidth = TitleView.dpToPx(context,10);
            leftImgHeight = TitleView.dpToPx(context,17);
            leftLayoutMargin = TitleView.dpToPx(context,15);
            addLeftImage(listener);
        } else {
            // The parent is the wrapper created in addLeftImage, the same view that received the
            // first click handler, not the ImageView itself.
            ViewClickHelper.setOnClickListener((View) leftImageView.getParent(), new BaseClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null) listener.onClick(view);
                }
            });
        }
        return this;
    }

    public TitleView setMiddleText(String str,int colorInt){
        // If a middle text already exists, from XML or an earlier call, str and the color are
        // ignored.
        if(middleTextView==null) {
            middleStr= str;
            // colorInt is resolved as a color resource id, and the size is fixed at 18 sp.
            middleColor = context.getResources().getColor(colorInt);
            middleSize = TitleView.spToPx(context,18);
            addMiddleText();
        }
        return this;
    }

    public TitleView setRightText(String str, int colorInt, int size, int margin, OnTitleClickListener listener){
        // A right text built from XML also blocks this branch, so its listener cannot be set
        // through this method.
        if(rightTextView==null) {
            rightStr= str;
            // colorInt is a color resource id, size is in sp and margin in dp: size 14 and margin
            // 15 at density and scaledDensity 2 give 28 px text and a 30 px margin.
            rightColor = ContextCompat.getColor(context, colorInt);
            rightSize = TitleView.spToPx(context,size);
            rightMargin = TitleView.dpToPx(context,margin);
            addRightText(listener);
        }
        return this;
    }

    public void setRightImgStatus(int status) {
        // Requires that a right image was built, since rightImageView is otherwise null; status is
        // a View visibility constant.
        rightImageView.setVisibility(status);
    }

    public void setRightTvStr(String str) {
        // Requires that a right text was built; updating rightStr keeps getRightTvStr in step.
        rightStr = str;
        rightTextView.setText(str);
    }

    public void setTvRightColor(int colorInt) {
        // Takes a resolved color value, not a resource id as setRightText does.
        rightTextView.setTextColor(colorInt);
    }
    /**
     * Receives the clicked view, which for the images is their wrapper layout.
     */
    public interface OnTitleClickListener{
        void onClick(View v);
    }
}
