/*
 * Shows a paged emoji picker for a chat input. bindEmojiData stores a list of name/drawable pairs,
 * then on the main thread rebuilds the ViewPager with one seven-column grid per 20 emojis and one
 * indicator RadioButton per page. Swiping a page checks the indicator at the same index. Tapping
 * an emoji inserts its name at the cursor of the EditText given to setEmojiMsgCallBackLisenter and
 * then notifies that listener. The delete icon sends a backspace key event to the same field.
 */
package duia.living.sdk.chat.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.viewpager.widget.ViewPager;

import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;

import duia.living.sdk.R;
import duia.living.sdk.chat.adapter.DuiaEmojiAdapter;
import duia.living.sdk.chat.adapter.DuiaImgPagerAdapter;
import duia.living.sdk.chat.tools.ChatResourceManager;

import java.util.ArrayList;
import java.util.List;

/*
 * 类名         EmojiLayout
 *
 * 描述         表情
 */
public class EmojiLayout extends LinearLayout implements BaseClickListener {


    private ViewPager vp_emoji_selector;
    private RadioGroup rg_emoji_selector;
    private ImageView iv_emoji_delete;

    /**
     * Holds the pairs passed to bindEmojiData; null or empty gives a pager with no pages. Each
     * page adapter gets a subList view of this list, so the caller should not add or remove items
     * after binding.
     */
    private List<Pair<String,Drawable>> emojiList;
    private boolean mHide;
    /**
     * Stays null until setEmojiMsgCallBackLisenter runs, so that call must come before any emoji
     * tap or delete click.
     */
    EditText editText;
    View ll_emoji_layout;

    Context context;

    public EmojiLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public EmojiLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmojiLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }




    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Collects only RadioButton children, so other views in the group do not shift the
            // index: page n checks the n-th button, and a position past the last button is
            // ignored.
            List<RadioButton> rb = new ArrayList<>();
            for(int i = 0; i < rg_emoji_selector.getChildCount(); i++){
                View v = rg_emoji_selector.getChildAt(i);
                if(v instanceof RadioButton){
                    rb.add((RadioButton) v);
                }
            }
            if(rb.size() > position){
               rb.get(position).setChecked(true);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    /**
     * 表情页
     */
    private void initEmojiPage() {
        List<View> viewList = new ArrayList<>();
        // Walks backwards so that removing a child does not shift the indexes still to be visited;
        // children that are not RadioButtons stay in the group.
        for (int i = rg_emoji_selector.getChildCount() - 1; i >= 0; i--) {
            if (rg_emoji_selector.getChildAt(i) instanceof RadioButton) {
                rg_emoji_selector.removeViewAt(i);
            }
        }
        if (emojiList != null && !emojiList.isEmpty()) {

            int total = emojiList.size();
            // With 45 emojis the loop runs at i = 0, 20 and 40 and makes pages of 20, 20 and
            // min(5, 20) = 5. A list of up to 20 fits on one page.
            if (total <= 20) {
                viewList.add(initGridView(emojiList));
            } else {
                int pages = 20;
                for (int i = 0; i < total; i += pages) {
                    int count = Math.min(total - i, pages);
                    List<Pair<String,Drawable>> smileyList = emojiList.subList(i, i + count);
                    viewList.add(initGridView(smileyList));
                }
            }
        }
        // A null or empty list still installs an adapter with no pages, which clears the pages
        // from an earlier bind.
        DuiaImgPagerAdapter imgPagerAdapter = new DuiaImgPagerAdapter(viewList);
        vp_emoji_selector.setAdapter(imgPagerAdapter);
        vp_emoji_selector.setCurrentItem(0);
        // setCurrentItem(0) reports no selection when the pager is already on page 0, so the first
        // indicator is checked directly.
        onPageChangeListener.onPageSelected(0);

    }








    /**
     * 添加表情gridview
     *
     * @param smileyList
     * @return
     */
    private GridView initGridView(List<Pair<String,Drawable>> smileyList) {
        // Every call also appends an indicator RadioButton; initEmojiPage removes the old ones
        // before it builds the pages again.
        GridView smileyView = new GridView(this.getContext());
        smileyView.setGravity(Gravity.CENTER_HORIZONTAL);
        smileyView.setHorizontalSpacing(CommonUtils2.dp2px(15));
        smileyView.setVerticalSpacing(CommonUtils2.dp2px(25));
        // A full page of 20 fills two rows of 7 and a third row of 6.
        smileyView.setNumColumns(7);
        smileyView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        DuiaEmojiAdapter emojiAdapter = new DuiaEmojiAdapter(context, smileyList);
        emojiAdapter.setSelectListener(emojiSelectListener);
        smileyView.setAdapter(emojiAdapter);
        RadioButton rb = new RadioButton(this.getContext());
        rb.setWidth(CommonUtils2.dp2px(6));
        rb.setHeight(CommonUtils2.dp2px(6));
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(CommonUtils2.dp2px(6), 0, CommonUtils2.dp2px(6), 0);
        rb.setLayoutParams(params);
        // Removes the radio circle, so the selector background alone shows the checked and
        // unchecked states.
        rb.setButtonDrawable(null);
        rb.setBackground(getResources().getDrawable(R.drawable.ly_drawble_chat_emoji_seletor));
        rg_emoji_selector.addView(rb);
        return smileyView;
    }

    /**
     * @param emojis
     */
    public void bindEmojiData(List<Pair<String,Drawable>> emojis) {
        this.emojiList = emojis;
        // Page building changes views, so it goes through the helper's main-thread callback. The
        // list is stored first, so the deferred run sees it.
        ViewClickHelper.runOnMainThread(1, new ViewClickHelper.MainThreadCallback() {
            @Override
            public void mianThreadCallBack(int type) {
                //操作ui
                initEmojiPage();
            }
        });

    }




    public void init(Context context) {
        this.context = context;
        // Inflating with this view as root attaches the layout to it and returns this view, so the
        // lookups below search its new children.
        ll_emoji_layout = LayoutInflater.from(context).inflate(R.layout.lv_layout_emoji, this);
        vp_emoji_selector = ll_emoji_layout.findViewById(R.id.vp_emoji_selector);
        rg_emoji_selector = ll_emoji_layout.findViewById(R.id.rg_emoji_selector);
        iv_emoji_delete = ll_emoji_layout.findViewById(R.id.iv_emoji_delete);

        // The listener registered here is also called by hand from initEmojiPage.
        vp_emoji_selector.addOnPageChangeListener(onPageChangeListener);
        ViewClickHelper.setOnClickListener(iv_emoji_delete,this);
    }




    @Override
    public void onClick(android.view.View v) {
        if(v.getId() == R.id.iv_emoji_delete){
            // The delete is sent only when the cursor is past position 0. A cursor at the start,
            // or no selection (-1), does nothing.
            if(editText.getSelectionStart() > 0) {
                editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if(mHide){
            // A size of 0 by 0 with EXACTLY makes the view take no space while it stays in the
            // hierarchy.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Set together with editText, and called after each accepted emoji insert.
     */
    EmojiMsgCallBackLisenter emojiMsgCallBackLisenter;
    interface EmojiMsgCallBackLisenter {
        void emojiMsgCallBack(EditText et_send_message);
    }

    public void setEmojiMsgCallBackLisenter(EditText et_send_message, EmojiMsgCallBackLisenter emojiMsgCallBackLisenter) {
        this.editText = et_send_message;
        this.emojiMsgCallBackLisenter = emojiMsgCallBackLisenter;
    }

    /**
     * Every page adapter shares this one listener, so all pages write into the same EditText.
     */
    private DuiaEmojiAdapter.SelectListener emojiSelectListener = new DuiaEmojiAdapter.SelectListener() {
        @Override
        public void select(String name,Drawable drawable) {
            // The name is refused when the total would pass MAXLENTH. If the limit were 100, text
            // of 98 characters plus a 4-character name would insert nothing, and the listener
            // would not be called.
            if (editText.getText().length() + name.length() > ChatResourceManager.MAXLENTH)
                return;
            // Only the emoji's name text is inserted, not its drawable, at the current selection
            // start.
            editText.getText().insert(editText.getSelectionStart(), name);
            emojiMsgCallBackLisenter.emojiMsgCallBack(editText);
        }
    };

}
