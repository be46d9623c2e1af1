/*
 * Shows one question from an exercise paper as a coloured title and a list of options, and records
 * the learner's choice. onCreate reads the question list and index from the arguments.
 * onCreateView inflates the layout, then fills the title and the option adapter. The item click
 * listener updates the selection, saves the question and, for single-choice and true/false
 * questions, asks the host AnswerActivity to move on. The fragment and its inner adapter share the
 * selected-position set and the last clicked position, so a click changes what getView draws once
 * notifyDataSetChanged runs.
 */
package com.evdanix.duiba.everyday_exercise.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdanix.duiba.everyday_exercise.ResourceIds;
import com.evdanix.duiba.everyday_exercise.activity.AnswerActivity;
import com.evdanix.duiba.everyday_exercise.entity.Question;
import com.evdanix.duiba.everyday_exercise.share.HtmlTagUtils;
import com.evdanix.duiba.everyday_exercise.view.ListViewForScrollView;
import com.evdanix.duiba.kjb_lib.db.DbHelper;
import com.evdanix.duiba.kjb_lib.util.DraweeUtils;
import com.evdanix.duiba.kjb_lib.fragment.BaseFragmentObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.DbException;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class AnswerFragment extends BaseFragmentObject {
    /**
     * 练习题的当前位置
     */
    public static String QUESTION_PSITION = "questionPosition";
    /**
     * 练习题的父布局
     */
    private View fragmentView;
    /**
     * 标题
     */
    private TextView answerFgTitleTv;
    /**
     * 选项
     */
    private ListViewForScrollView answerFgOptionsLv;
    /**
     * 当前练习题的题号
     */
    private int answerPosition;
    /**
     * 练习题的集合
     */
    public List<Question> questions;
    /**
     * 试卷id
     */
    private int paperId;
    /**
     * 資源
     */
    private Resources resources;
    /**
     * 练习题单元对象
     */
    private Question question;
    /**
     * 选项单元对象适配器
     */
    private AnswerOptionAdapter answerOptionAdapter;
    /**
     * 選項被選中的位置
     */
    private HashSet<Integer> optionClickPositions = null;
    /**
     * 最近一次点击的选项位置
     */
    private int optionClickPosition = -1;
    /**
     * 多选题通过找出题中选中的位置标识，和点击项的位置来确定一次选题
     */
    private String optionsFlagStrs = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onCreateView, so questions and answerPosition are
        // already set when the views are filled.
        intResources();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The views must exist before initOpration, because it sets the title text and the list
        // adapter on them.
        initView();
        initOpration();
        return fragmentView;
    }

    /**
     * 拿到传递的值
     */
    private void intResources() {
        resources = context.getResources();
        Bundle bundle = getArguments();
        // answerPosition indexes questions directly, so it must be between 0 and questions.size()
        // - 1; index 0 shows as 1/N in the title.
        answerPosition = bundle.getInt("exePaperIndex");
        paperId = bundle.getInt("exePaperId");
        // The list arrives serialized under exePaperarray; if it is absent, initOpration finishes
        // the activity instead of showing a question.
        questions = (List<Question>) bundle.getSerializable("exePaperarray");
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Inflated with no parent view; onCreateView returns this view for the host to attach.
        fragmentView = LayoutInflater.from(context.getApplicationContext()).inflate(ResourceIds.LayoutIds.kjb_exe_fragment_answer, null);
        answerFgTitleTv = (TextView) fragmentView.findViewById(ResourceIds.Id2.answer_fg_title_tv);
        answerFgOptionsLv = (ListViewForScrollView) fragmentView.findViewById(ResourceIds.Id2.answer_fg_options_lv);
    }

    /**
     * 设置控件的数据源和事件
     */
    private void initOpration() {
        // With no question list the host activity is finished, and onCreateView still returns the
        // inflated view with nothing filled in.
        if (null == questions) {
            activity.finish();
        } else {
            question = questions.get(answerPosition);
            // A previously saved answer is reloaded so earlier choices show again; null becomes
            // empty so later contains and append calls on it work.
            optionsFlagStrs = question.getSelectAnswer();
            if (null == optionsFlagStrs) {
                optionsFlagStrs = "";
            }

            String titleStr = "";
            // Type code 1 is single choice, 2 multiple choice and 3 true or false, going by the
            // label chosen for each; any other code leaves the prefix empty.
            if (question.getTypeCode() == 1) {
                // For answerPosition 2 of 10 questions the prefix is "3/10" followed by the type
                // label.
                titleStr = answerPosition + 1 + "/" + questions.size() + context.getString(ResourceIds.StringIds.kjb_exe_single_choice_questions);
            } else if (question.getTypeCode() == 2) {
                titleStr = answerPosition + 1 + "/" + questions.size() + context.getString(ResourceIds.StringIds.kjb_exe_multiple_choice_questions);
            } else if (question.getTypeCode() == 3) {
                titleStr = answerPosition + 1 + "/" + questions.size() + context.getString(ResourceIds.StringIds.kjb_exe_true_or_false_questions);
            }
            // HTML tags are stripped from the question text before it is appended after a space.
            String finalTitle = titleStr + " " + HtmlTagUtils.stripHtmlTags(question.getDes());

            SpannableStringBuilder titleSsb = new SpannableStringBuilder(finalTitle);
            // Only the characters from the start up to and including the first ")" in the combined
            // title take the highlight colour.
            titleSsb.setSpan(new ForegroundColorSpan(context.getResources().getColor(ResourceIds.ColorResourceIds.kjb_exe_yello_l)), 0, finalTitle.indexOf(")") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            answerFgTitleTv.setText(titleSsb);
            //initLvData---------------
            initLvAdapter();
            // Submitted questions get no click listener, so their options are shown read-only with
            // the saved answer marked.
            if (question.getIsSubmit() != 1) {
                //初始化选项点击数据----------
                answerFgOptionsLv.setOnItemClickListener(onItemClickListener);
            }
        }
    }

    /**
     * 初始化选项适配器
     */
    private void initLvAdapter() {
        List<String> options = new ArrayList();
        // Types other than 3 list the non-empty items A to D in order and skip empty ones, so
        // there are at most four rows and every position falls within the click handler's switch
        // cases.
        if (question.getTypeCode() != 3) {
            String optionA = question.getItemA();
            String optionB = question.getItemB();
            String optionC = question.getItemC();
            String optionD = question.getItemD();
            if (!TextUtils.isEmpty(optionA)) {
                options.add(optionA);
            }
            if (!TextUtils.isEmpty(optionB)) {
                options.add(optionB);
            }
            if (!TextUtils.isEmpty(optionC)) {
                options.add(optionC);
            }
            if (!TextUtils.isEmpty(optionD)) {
                options.add(optionD);
            }
        } else {

            // True/false questions always get exactly two rows, true at position 0 and false at
            // position 1; the click handler saves them as "A" or "B".
            options.add(context.getString(ResourceIds.StringIds.kjb_exe_ture_text));
            options.add(context.getString(ResourceIds.StringIds.kjb_exe_false_text));
        }
        String selectedAnswer = question.getSelectAnswer();
        // The set is rebuilt from the saved letters, e.g. "CA" gives {2, 0}. The adapter reads
        // this same object, so later toggles in the click handler show without a new adapter.
        optionClickPositions = new HashSet<>();
        if (!TextUtils.isEmpty(optionsFlagStrs)) {
            optionClickPositions = formatSelectAnswerToSet(optionsFlagStrs);
        }
        // The adapter keeps the saved answer string as it is now and only sees later clicks
        // through optionClickPosition and the shared set.
        answerOptionAdapter = new AnswerOptionAdapter(options, context.getApplicationContext(), selectedAnswer, optionClickPositions);
        answerFgOptionsLv.setAdapter(answerOptionAdapter);
    }

    /**
     * 选项的点击事件
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        @Instrumented
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            VdsAgent.onItemClick(this, adapterView, view, position, l);
            NBSEventTraceEngine.onItemClickEnter(view, position, this);
            // Recording the click makes getView prefer this position over the saved answer for
            // single-choice and true/false questions.
            optionClickPosition = position;

            // Clicking a position again removes it, which gives multiple choice its checkbox
            // behaviour; for other types the set does not affect drawing.
            if (optionClickPositions.contains(position)) {
                optionClickPositions.remove(position);
            } else {
                optionClickPositions.add(position);
            }

            // The redraw reads the updated set and optionClickPosition before the answer is saved
            // below.
            answerOptionAdapter.notifyDataSetChanged();
            int questionType = question.getTypeCode();
            // Position n maps to the letter A plus n; true/false rows also use A and B.
            switch (position) {
                case 0:
                    // 多选题
                    if (questionType == 2) {
                        abortCheckBoxOptionOptions("A");
                    } else {
                        // Single-choice and true/false questions overwrite the answer with one
                        // letter and save it at once.
                        question.setSelectAnswer("A"); // 択一
                        updateQuestionToDb(context.getApplicationContext(), question);
                    }
                    break;
                case 1:
                    if (questionType == 2) {
                        abortCheckBoxOptionOptions("B");
                    } else {
                        question.setSelectAnswer("B");
                        updateQuestionToDb(context.getApplicationContext(), question);
                    }
                    break;
                case 2:
                    if (questionType == 2) {
                        abortCheckBoxOptionOptions("C");
                    } else {
                        question.setSelectAnswer("C");
                        updateQuestionToDb(context.getApplicationContext(), question);
                    }
                    break;
                case 3:
                    if (questionType == 2) {
                        abortCheckBoxOptionOptions("D");
                    } else {
                        question.setSelectAnswer("D");
                        updateQuestionToDb(context.getApplicationContext(), question);
                    }
                    break;
            }
            // Only multiple-choice questions stay on the page so more options can be toggled; the
            // others advance right after saving, which requires the host activity to be an
            // AnswerActivity for this cast.
            if (questionType != 2) {
                ((AnswerActivity) activity).next();
            }
            NBSEventTraceEngine.onItemClickExit();
        }
    };

    private void abortCheckBoxSelectedOpration(int position) {
    }

    /**
     * 更新答题到数据库
     */
    private void updateQuestionToDb(Context context, Question question) {
        try {
            // saveOrUpdate writes the whole question, including selectAnswer. A DbException is
            // only printed, so after a failure the in-memory answer can differ from the stored
            // one.
            DbHelper.createDbUtils(context).saveOrUpdate(question);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 多选题的答题点击过程中的选项判断
     */
    private void abortCheckBoxOptionOptions(String selectedChar) {
        // Toggles one letter in the saved string: a missing letter is appended and a present one
        // is removed. Starting from "A", clicking C gives "AC", then clicking A gives "C"; letters
        // stay in click order, not alphabetical order.
        StringBuffer sb = new StringBuffer(optionsFlagStrs);
        if (!optionsFlagStrs.contains(selectedChar)) {
            optionsFlagStrs = sb.append(selectedChar).toString();
        } else {
            int index = sb.indexOf(selectedChar);
            optionsFlagStrs = sb.deleteCharAt(index).toString();
        }
        // The combined string is saved after every toggle, so partial multiple-choice answers
        // persist even without moving on.
        question.setSelectAnswer(optionsFlagStrs);
        updateQuestionToDb(context, question);
    }

    /**
     * 将选中的选项标识转换为位置，针对之前选择过该题后自动选中选项逻辑
     */
    private int formatSelectAnswerToNum(String selectedAnswer) {
        // Returns -1 when nothing matches; no row has that position, so no option is drawn as
        // selected.
        int selectedNumPosition = -1;
        // A one-character answer is checked first as a letter A to D, then against the true and
        // false strings.
        if (!TextUtils.isEmpty(selectedAnswer) && selectedAnswer.length() == 1) {
            if ("A".equals(selectedAnswer)) {
                selectedNumPosition = 0;
            } else if ("B".equals(selectedAnswer)) {
                selectedNumPosition = 1;
            } else if ("C".equals(selectedAnswer)) {
                selectedNumPosition = 2;
            } else if ("D".equals(selectedAnswer)) {
                selectedNumPosition = 3;
            } else if (context.getString(ResourceIds.StringIds.kjb_exe_ture_text).equals(selectedAnswer)) {
                selectedNumPosition = 0;
            } else if (context.getString(ResourceIds.StringIds.kjb_exe_false_text).equals(selectedAnswer)) {
                selectedNumPosition = 1;
            }
        }
        // A two-character answer is compared only with the true and false strings.
        if (!TextUtils.isEmpty(selectedAnswer) && selectedAnswer.length() == 2) {
            if (context.getString(ResourceIds.StringIds.kjb_exe_ture_text).equals(selectedAnswer)) {
                selectedNumPosition = 0;
            } else if (context.getString(ResourceIds.StringIds.kjb_exe_false_text).equals(selectedAnswer)) {
                selectedNumPosition = 1;
            }
        }
        return selectedNumPosition;
    }

    /**
     * 将选中的标识字符串转换为集合进行循环遍历，为判断逻辑做准备
     */
    private HashSet<Integer> formatSelectAnswerToSet(String selectedAnswer) {
        HashSet<Integer> selectedNumPositions = new HashSet<>();
        // Characters other than A to D are ignored, and a repeated letter adds its position only
        // once.
        char[] selectNums = selectedAnswer.toCharArray();
        for (int i = 0; i < selectNums.length; i++) {
            char number = selectNums[i];
            if ('A' == number) {
                selectedNumPositions.add(0);
            } else if ('B' == number) {
                selectedNumPositions.add(1);
            } else if ('C' == number) {
                selectedNumPositions.add(2);
            } else if ('D' == number) {
                selectedNumPositions.add(3);
            }
        }
        return selectedNumPositions;
    }

    /**
     * 选项适配器
     */
    public class AnswerOptionAdapter extends BaseAdapter {
        /**
         * 选项数据集合
         */
        private List<String> items;
        /**
         * 上下文
         */
        private Context context;

        /**
         * The saved answer as it was when the adapter was built; for types 1 and 3 it picks the
         * row that is drawn as selected.
         */
        private String selectedAnswer;

        /**
         * The same set instance as optionClickPositions in the fragment, so the fragment's toggles
         * are visible here.
         */
        private HashSet<Integer> selectedPositions;

        public AnswerOptionAdapter(List<String> items, Context context, String selectedAnswer, HashSet<Integer> selectedPositions) {
            this.items = items;
            this.context = context;
            this.selectedAnswer = selectedAnswer;
            this.selectedPositions = selectedPositions;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A holder is created on every call but is replaced by the tagged holder when a
            // recycled row view is passed in.
            OptionViewHolder optionViewHolder = new OptionViewHolder();
            if (convertView == null) {
                // Rows are inflated with the context given to the adapter, which initLvAdapter
                // passes as the application context.
                convertView = LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.kjb_exe_item_lv_answer_option, null);
                optionViewHolder.image = (SimpleDraweeView) convertView.findViewById(ResourceIds.Id2.answer_fg_optios_iv);
                optionViewHolder.text = (TextView) convertView.findViewById(ResourceIds.Id2.answer_fg_optios_tv);
                convertView.setTag(optionViewHolder);
            } else {
                optionViewHolder = (OptionViewHolder) convertView.getTag();
            }
            int questionType = question.getTypeCode();
            // Each row is first set to the unselected image because a recycled view still shows
            // the image from its previous row.
            if (questionType == 2) {
                optionViewHolder.image.setImageURI(DraweeUtils.resourceToUri(ResourceIds.DrawableIds.kjb_exe_answer_option_c1));
                for (Integer selectedPosition : selectedPositions) {
                    if (position == selectedPosition) {
                        optionViewHolder.image.setImageURI(DraweeUtils.resourceToUri(ResourceIds.DrawableIds.kjb_exe_answer_option_c2));
                    }
                }
            } else if (questionType == 1 || questionType == 3) {
                optionViewHolder.image.setImageURI(DraweeUtils.resourceToUri(ResourceIds.DrawableIds.kjb_exe_answer_option_s1));
                if (position == formatSelectAnswerToNum(selectedAnswer)) {
                    optionViewHolder.image.setImageURI(DraweeUtils.resourceToUri(ResourceIds.DrawableIds.kjb_exe_answer_option_s2));
                }
            }
            // After a click in this fragment, the clicked position decides the radio image for
            // single-choice and true/false questions, because selectedAnswer in this adapter was
            // captured before the click.
            if (optionClickPosition != -1) {

                if (questionType == 2) {
                    if (null != selectedPositions && selectedPositions.size() > 0) {
                        for (Integer selectedPosition : selectedPositions) {
                            if (position == selectedPosition) {
                                optionViewHolder.image.setImageURI(DraweeUtils.resourceToUri(ResourceIds.DrawableIds.kjb_exe_answer_option_c2));
                            }
                        }
                    }
                } else if (questionType == 1) {

                    if (position == optionClickPosition) {
                        optionViewHolder.image.setImageURI(DraweeUtils.resourceToUri(ResourceIds.DrawableIds.kjb_exe_answer_option_s2));
                    } else {
                        optionViewHolder.image.setImageURI(DraweeUtils.resourceToUri(ResourceIds.DrawableIds.kjb_exe_answer_option_s1));
                    }
                } else if (questionType == 3) {
                    if (position == optionClickPosition) {
                        optionViewHolder.image.setImageURI(DraweeUtils.resourceToUri(ResourceIds.DrawableIds.kjb_exe_answer_option_s2));
                    } else {
                        optionViewHolder.image.setImageURI(DraweeUtils.resourceToUri(ResourceIds.DrawableIds.kjb_exe_answer_option_s1));
                    }
                }
            }
            // Types 1 and 2 prefix each row with a letter taken from its position, e.g. position 2
            // shows "C  " before the text; true/false rows show the text alone.
            if (questionType == 1 || questionType == 2) {
                switch (position) {
                    case 0:
                        optionViewHolder.text.setText("A  " + items.get(position));
                        break;
                    case 1:
                        optionViewHolder.text.setText("B  " + items.get(position));
                        break;
                    case 2:
                        optionViewHolder.text.setText("C  " + items.get(position));
                        break;
                    case 3:
                        optionViewHolder.text.setText("D  " + items.get(position));
                        break;
                }
            } else {
                optionViewHolder.text.setText(items.get(position));
            }
            return convertView;
        }

        /**
         * Holds the row's image and text views and is stored as the row view's tag for reuse.
         */
        class OptionViewHolder {
            SimpleDraweeView image;
            TextView text;
        }
    }
}
