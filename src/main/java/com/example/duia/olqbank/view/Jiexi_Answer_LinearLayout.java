/*
 * Builds the read-only answer panel for one question as a vertical LinearLayout that holds a
 * single inflated child. The constructor stores the display settings in fields, then calls one of
 * three builders chosen by the question type code. Each builder fills a reference-answer area and
 * then a user-answer area. The user's answer is coloured by a correctness flag: 1 picks
 * olqbank_right_answer and any other value picks olqbank_right_worng. That flag comes from
 * second_is_right instead of is_right whenever type contains "xiaomie". Where nightMode is read, 0
 * selects day colours and any other value selects night colours.
 */
package com.example.duia.olqbank.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.res.AppResources;
import com.example.duia.olqbank.bean.Title;
import com.example.duia.olqbank.bean.Title_item;
import com.example.duia.olqbank.bean.UserPaperAnswer;
import com.example.duia.olqbank.common.TitleTypeCodes;
import com.example.duia.olqbank.db.Titleitem_Dao;
import com.example.duia.olqbank.view.tiku_data_view.TiikuDataView;

import java.util.ArrayList;
import java.util.List;

public class Jiexi_Answer_LinearLayout extends LinearLayout {
    private int nightMode = 0;//0 表示没有夜间模式   1 表示试试夜间模式
    /**
     * Kept so addSplitItemsView can read the correctness flags, since that builder receives only
     * the item list and not the answer object.
     */
    private UserPaperAnswer paperAnswer;
    /**
     * Must be non-null, because every builder calls equals on it. "collect" hides the user's
     * answer, and in addSplitAnswerView only for titletype 10.
     */
    private String type;

    public Jiexi_Answer_LinearLayout(Context context, int titletype, Title title, UserPaperAnswer answer, ArrayList items, String bundle_type, int nightMode) {
        super(context);
        this.type = bundle_type;
        this.nightMode = nightMode;
        this.setOrientation(LinearLayout.VERTICAL);
        this.paperAnswer = answer;

        // The four long-answer codes get plain text and the two itemised codes get one line per
        // stored item. Every other code, unknown ones included, falls through to the rich-text
        // builder.
        if (titletype == TitleTypeCodes.SHORT_ANSWER || titletype == TitleTypeCodes.ESSAY || titletype == TitleTypeCodes.CALCULATION || titletype == TitleTypeCodes.CASE_ANALYSIS) {
            addSimpleAnswerView(context, title, answer);
        } else if (titletype == TitleTypeCodes.JOURNAL_ENTRY || titletype == TitleTypeCodes.ITEM_ANSWER) {
            addSplitItemsView(context, titletype, title, items);
        } else {
            addSplitAnswerView(context, titletype, title, answer);
        }
    }

    /**
     * 显示简单答案
     *
     * @param context 上下文
     * @param title   提目
     * @param answer  答案
     */

    public void addSimpleAnswerView(Context context, Title title, UserPaperAnswer answer) {
        // Inflated with attachToRoot false so the root gets this layout's params, then attached
        // once by addView at the end.
        View layout = LayoutInflater.from(context).inflate(AppResources.LayoutIds.olqbank_jiexianser_jiandantitle, this, false);
        TextView titel_answer = (TextView) layout.findViewById(AppResources.IdRes.titel_answer);
        LinearLayout myanswer_layout = (LinearLayout) layout.findViewById(AppResources.IdRes.myanswer_layout);
        TextView my_answer = (TextView) layout.findViewById(AppResources.IdRes.my_answer);
        titel_answer.setText(title.getAnswer());
        if (type.equals("collect")) {
            myanswer_layout.setVisibility(View.GONE);
        }
        // A null answer, a null text and an empty string all count as unanswered. For example,
        // text "" shows the no_answer string in 14sp grey instead of a coloured empty line.
        if (answer != null && answer.getAnswer() != null && !answer.getAnswer().equals("")) {
            int myType = answer.getIs_right();
            if (type.contains("xiaomie")) {
                myType = answer.getSecond_is_right();
            }
            if (myType == 1) {
                my_answer.setTextColor(getResources().getColor(AppResources.ColorRes.olqbank_right_answer));
            } else {
                my_answer.setTextColor(getResources().getColor(AppResources.ColorRes.olqbank_right_worng));
            }
            my_answer.setText(answer.getAnswer());
        } else {
            my_answer.setText(getResources().getString(AppResources.StringRes.no_answer));
            my_answer.setTextSize(14);
            if (nightMode == 0) {
                my_answer.setTextColor(getResources().getColor(AppResources.ColorRes.olqbank_text2_color));
            } else {
                my_answer.setTextColor(getResources().getColor(AppResources.ColorRes.olqbank_text2_color_night));
            }
        }
        addView(layout);
    }

    /**
     * 显示分录项
     *
     * @param context 上下文
     * @param title   提目
     * @param items   我的答案项
     */

    public void addSplitItemsView(Context context, int titletype, Title title, ArrayList items) {
        // Uses the same layout file as addSplitAnswerView; here both areas are filled with one
        // TextView per row.
        View layout = LayoutInflater.from(context).inflate(AppResources.LayoutIds.olqbank_jiexianser_fenlutitle, this, false);
        LinearLayout titel_answer = (LinearLayout) layout.findViewById(AppResources.IdRes.titel_answer);
        LinearLayout my_answer = (LinearLayout) layout.findViewById(AppResources.IdRes.my_answer);
        //先查询标题所有的item
        List<Title_item> title_items = getTitleitem_Dao().getTitlitemBytId(title.getId());
        TextView myanswer_title = (TextView) layout.findViewById(AppResources.IdRes.myanswer_title);
        if (type.equals("collect")) {
            myanswer_title.setVisibility(View.GONE);
            my_answer.setVisibility(View.GONE);
        }
        if (title != null) {
            //查询到提目所有的项
            for (int i = 0; i < title_items.size(); i++) {
                LayoutParams params_answer = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                TextView tv_answer = new TextView(context);
                // ITEM_ANSWER rows show each stored answer text. JOURNAL_ENTRY rows join loan
                // type, item name and price with two spaces and a trailing 元, so values A, B and
                // 100 give "A  B  100元".
                if (titletype == TitleTypeCodes.ITEM_ANSWER) {
                    tv_answer.setText(title_items.get(i).getAnswer());
                } else {
                    tv_answer.setText(title_items.get(i).getLoan_type() + "  " + title_items.get(i).getItem_name() + "  " + title_items.get(i).getPrice() + "元");
                }
                tv_answer.setLayoutParams(params_answer);
                if (nightMode == 0) {
                    tv_answer.setTextColor(getResources().getColor(AppResources.ColorRes.report_right));
                } else {
                    tv_answer.setTextColor(getResources().getColor(AppResources.ColorRes.report_right_night));
                }
                titel_answer.addView(tv_answer);
            }
        }
        //我的生成项
        if (items != null && items.size() > 0) {
            // One flag covers the whole answer, so every user row gets the same colour.
            // paperAnswer must be non-null whenever items has elements.
            int myType = paperAnswer.getIs_right();
            if (type.contains("xiaomie")) {
                myType = paperAnswer.getSecond_is_right();
            }
            for (int i = 0; i < items.size(); i++) {
                LayoutParams params_answer = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                TextView tv_answer = new TextView(context);
                tv_answer.setText(items.get(i) + "");
                tv_answer.setLayoutParams(params_answer);
                if (myType == 1) {
                    tv_answer.setTextColor(getResources().getColor(AppResources.ColorRes.olqbank_right_answer));
                } else {
                    tv_answer.setTextColor(getResources().getColor(AppResources.ColorRes.olqbank_right_worng));
                }

                my_answer.addView(tv_answer);
            }
        } else {
            LayoutParams params_answer = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            TextView tv_answer = new TextView(context);
            tv_answer.setText(getResources().getString(AppResources.StringRes.no_answer));
            tv_answer.setTextSize(14);
            if (nightMode == 0) {
                tv_answer.setTextColor(getResources().getColor(AppResources.ColorRes.olqbank_text2_color));
            } else {
                tv_answer.setTextColor(getResources().getColor(AppResources.ColorRes.olqbank_text2_color_night));
            }
            tv_answer.setLayoutParams(params_answer);
            my_answer.addView(tv_answer);
        }
        addView(layout);
    }

    /**
     * 显示图文答案
     *
     * @param context 上下文
     * @param title   提目
     * @param answer  答案
     */

    public void addSplitAnswerView(Context context, int titletype, Title title, UserPaperAnswer answer) {
        View layout = LayoutInflater.from(context).inflate(AppResources.LayoutIds.olqbank_jiexianser_fenlutitle, this, false);
        LinearLayout titel_answer = (LinearLayout) layout.findViewById(AppResources.IdRes.titel_answer);
        TextView title_right = (TextView) layout.findViewById(AppResources.IdRes.title_right);
        TextView myanswer_title = (TextView) layout.findViewById(AppResources.IdRes.myanswer_title);
        LinearLayout my_answer = (LinearLayout) layout.findViewById(AppResources.IdRes.my_answer);
        //收藏模式下隐藏我的答案
        if (type.equals("collect") && titletype == 10) {
            myanswer_title.setVisibility(View.GONE);
            my_answer.setVisibility(View.GONE);
        }

        if (title != null) {
            LayoutParams params_answer = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            TiikuDataView tv_answer = new TiikuDataView(context);
            tv_answer.setText(title.getAnswer());
            tv_answer.setLayoutParams(params_answer);
            tv_answer.setTextColor(getResources().getColor(AppResources.ColorRes.olqbank_right_answer));
            String text = title.getAnswer();
            tv_answer.setImageSource(TiikuDataView.ImageSource.HTTP);
            // The answer text must be non-null. <image becomes <img, and url= or url = becomes
            // src=, so <image url="a.png"> turns into <img src="a.png">. Text without these
            // substrings is left unchanged.
            if (text.contains("<image") || text.contains("url=")) {
                text = text.replace("<image", "<img").replace("url=", "src=");
            }
            if (text.contains("url =")) {
                text = text.replace("url =", "src=");
            }
            // Passes the number of pieces left after splitting on <img, which is one more than the
            // tag count when the text doesn't end in a tag. Two tags inside the text give 3, and
            // no tags give 1.
            tv_answer.setimageview_count(text.split("<img").length);
            tv_answer.setText(text);
            titel_answer.addView(tv_answer);
        }
        //我的答案
        if (answer != null && answer.getAnswer() != null && !answer.getAnswer().equals("")) {
            LayoutParams params_answer = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            TextView tv_answer = new TextView(context);
            // Only a non-empty answer text reaches this branch.
            tv_answer.setText(answer.getAnswer() + "");
            tv_answer.setLayoutParams(params_answer);
            int myType = answer.getIs_right();
            if (type.contains("xiaomie")) {
                myType = answer.getSecond_is_right();
            }
            if (myType == 1) {
                tv_answer.setTextColor(getResources().getColor(AppResources.ColorRes.olqbank_right_answer));
            } else {
                tv_answer.setTextColor(getResources().getColor(AppResources.ColorRes.olqbank_right_worng));
            }
            my_answer.addView(tv_answer);
        } else {
            // Unlike the other builders, this unanswered line keeps the default text size and
            // colour and ignores nightMode.
            LayoutParams params_answer = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            TextView tv_answer = new TextView(context);
            tv_answer.setText(getResources().getString(AppResources.StringRes.no_answer));
            tv_answer.setLayoutParams(params_answer);
            my_answer.addView(tv_answer);
        }
        addView(layout);
    }

    /**
     * Returns a fresh DAO bound to this view's context on every call; nothing is cached.
     */
    public Titleitem_Dao getTitleitem_Dao() {
        return new Titleitem_Dao(getContext());
    }
}
