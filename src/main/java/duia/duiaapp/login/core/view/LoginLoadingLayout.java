/*
 * A FrameLayout that switches between its own children, treated as content, and a loading overlay
 * that is inflated the first time it is needed. Every child added through addView without one of
 * the three overlay tags is recorded as content. showLoading hides those children and reveals the
 * overlay. showContent and hideLoading hide every overlay and show the children again. A nonzero
 * overlay color from XML replaces the layout's background while that overlay shows, and the
 * background captured at construction is put back when it hides.
 */
package duia.duiaapp.login.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import duia.duiaapp.login.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoginLoadingLayout extends FrameLayout {
    /**
     * State keys stored in state and compared in applyState. Because they are final and set from
     * literals, they are constants and can serve as case labels.
     */
    final String typeContent = "type_content";
    final String typeLoading = "type_loading";
    final String typeEmpty = "type_empty";
    final String typeError = "type_error";
    Drawable originalBackground;
    /**
     * Zero is the attribute default and means no override: the overlay then shows over the
     * unchanged background.
     */
    int loadingBackgroundColor;
    int emptyImageWidth, emptyImageHeight;
    int emptyTitleTextSize, emptyContentTextSize;
    int emptyTitleTextColor, emptyContentTextColor;
    int emptyBackgroundColor;
    int errorImageWidth, errorImageHeight;
    int errorTitleTextSize, errorContentTextSize;
    int errorTitleTextColor, errorContentTextColor;
    int errorBackgroundColor;
    List<View> contentViews = new ArrayList<>();
    LayoutInflater inflater;
    /**
     * 加载布局
     */
    FrameLayout loadingLayout;
    /**
     * 空数据布局
     */
    FrameLayout emptyLayout;
    FrameLayout errorLayout;
    private String state = typeContent;
    FrameLayout.LayoutParams layoutParams;
    View loadingView;

    private void hideEmptyLayout() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
            if (emptyBackgroundColor != 0) {
                setBackground(originalBackground);
            }
        }

    }
    private void hideErrorLayout() {

        if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
            if (errorBackgroundColor != 0) {
                setBackground(originalBackground);
            }
        }
    }

    private void hideLoadingLayout() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
            if (loadingBackgroundColor != 0) {
                setBackground(originalBackground);
            }
        }

    }

    /**
     * This constructor reads no attributes and creates no inflater. Both are set only by the
     * constructors that take an AttributeSet, and showLoadingLayout inflates its overlay through
     * that inflater.
     */
    public LoginLoadingLayout(Context context) {
        super(context);

    }

    public LoginLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public LoginLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Any attribute that is not set falls back to the default given here, for example 400 px
        // for image sizes and 0 for background colors.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressActivity);
        loadingBackgroundColor = a.getColor(R.styleable.ProgressActivity_loadingBackgroundColor, 0);
        emptyImageWidth = a.getDimensionPixelSize(R.styleable.ProgressActivity_emptyImageWidth, 400);
        emptyImageHeight = a.getDimensionPixelSize(R.styleable.ProgressActivity_emptyImageHeight, 400);
        emptyTitleTextSize = a.getDimensionPixelSize(R.styleable.ProgressActivity_emptyTitleTextSize, 13);
        emptyContentTextSize = a.getDimensionPixelSize(R.styleable.ProgressActivity_emptyContentTextSize, 11);
        emptyTitleTextColor = a.getColor(R.styleable.ProgressActivity_emptyTitleTextColor, 0xff999999);
        emptyContentTextColor = a.getColor(R.styleable.ProgressActivity_emptyContentTextColor, 0xff999999);
        emptyBackgroundColor = a.getColor(R.styleable.ProgressActivity_emptyBackgroundColor, 0);
        errorImageWidth = a.getDimensionPixelSize(R.styleable.ProgressActivity_errorImageWidth, 400);
        errorImageHeight = a.getDimensionPixelSize(R.styleable.ProgressActivity_errorImageHeight, 400);
        errorTitleTextSize = a.getDimensionPixelSize(R.styleable.ProgressActivity_errorTitleTextSize, 13);
        errorContentTextSize = a.getDimensionPixelSize(R.styleable.ProgressActivity_errorContentTextSize, 11);
        errorTitleTextColor = a.getColor(R.styleable.ProgressActivity_errorTitleTextColor, 0xff999999);
        errorContentTextColor = a.getColor(R.styleable.ProgressActivity_errorContentTextColor, 0xff999999);
        errorBackgroundColor = a.getColor(R.styleable.ProgressActivity_errorBackgroundColor, 0);
        a.recycle();
        // This is read last, after super has applied any XML background, so it holds the
        // background the hide methods restore.
        originalBackground = getBackground();
    }

    /**
     * Hide or show content views
     *
     * @param show     show or hide
     * @param excluded exclude id views
     */
    private void setContentViewsVisibility(final boolean show, List<Integer> excluded) {
        // A view whose id is in excluded keeps its current visibility. Every caller here passes an
        // empty list, so all content views change.
        for (View contentView : contentViews) {
            if (!excluded.contains(contentView.getId())) {
                contentView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void showLoadingLayout() {
        // The first call inflates the overlay and tags it, so addView does not record it as
        // content, then attaches it at full size. Later calls only make the cached overlay visible
        // again.
        if (loadingLayout == null) {
            //缓存加载页面布局根布局对象
            loadingView = inflater.inflate(R.layout.login_loading, null);
            //获取加载布局的内容布局对象
            loadingLayout = (FrameLayout) loadingView.findViewById(R.id.login_frame_layout_progress);
            loadingLayout.setTag("ProgressActivity.TAG_LOADING");
            layoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layoutParams.gravity = 13;
            addView(loadingLayout, layoutParams);
        } else {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        //设置根布局颜色
        if (loadingBackgroundColor != 0) {
            setBackgroundColor(loadingBackgroundColor);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // FrameLayout's other addView overloads and XML inflation end up here, so every child goes
        // through the tag check.
        super.addView(child, index, params);
        // An untagged child, or one with any tag other than the three overlay tags, counts as
        // content. For example, an untagged TextView from XML is recorded, but the tagged loading
        // overlay is not.
        if (child.getTag() == null ||
                ((!child.getTag().equals("ProgressActivity.TAG_LOADING"))
                        && (!child.getTag().equals("ProgressActivity.TAG_EMPTY"))
                        && (!child.getTag().equals("ProgressActivity.TAG_ERROR")))) {
            contentViews.add(child);
        }
    }

    private void applyState(String state, int progressDrawableRes, String emptyText, String emptyContent, OnClickListener emptyContentOnClickListener, List<Integer> ignoreContentIds) {
        this.state = state;
        // The callers here pass only the content and loading keys, which are the two cases
        // handled.
        switch (state) {
            case typeContent:
                setContentState(ignoreContentIds);
                break;
            case typeLoading:
                setLoadingState(ignoreContentIds);
                break;
        }

    }

    private void setContentState(List<Integer> ignoreContentIds) {
        hideLoadingLayout();
        hideEmptyLayout();
        hideErrorLayout();
        setContentViewsVisibility(true, ignoreContentIds);
    }

    private void setLoadingState(List<Integer> ignoreContentIds) {
        // The empty and error overlays hide before the loading overlay shows. Otherwise a
        // background they restore could overwrite the loading color set afterwards.
        hideEmptyLayout();
        hideErrorLayout();
        showLoadingLayout();
        setContentViewsVisibility(false, ignoreContentIds);
    }

    public void showContent() {
        applyState(typeContent, 0, null, null, null, Collections.<Integer>emptyList());
    }

    public String getState() {
        return state;
    }




    /**
     * This does the same as showContent, so it hides every overlay, not only the loading one.
     */
    public void hideLoading() {
        showContent();
    }

    public void showLoading() {
        applyState(typeLoading, 0, null, null, null, Collections.<Integer>emptyList());
    }
}
