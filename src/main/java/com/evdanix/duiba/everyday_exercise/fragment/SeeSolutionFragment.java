/*
 * Shows the answer analysis for one question of an exercise paper: a numbered title, the options
 * with the user's choice marked, the user's answer beside the reference answer colored by
 * correctness, a text explanation and an optional voice explanation. In onCreate the fragment
 * arguments supply the question list and an index. onCreateView inflates the layout, then
 * initOpration picks the question and drives initLvAdapter and initResultExplain. Correctness is
 * decided by type code: 1 single choice, 2 multiple choice, 3 true/false. Voice playback shares
 * MEDIA, anim and playState among the click listener, midiaPlayerOpr, the MediaPlayer callbacks,
 * releaseFailedMedia and pauseMedia, which onPause calls so the player is released whenever the
 * page leaves the foreground.
 */
package com.evdanix.duiba.everyday_exercise.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evdanix.duiba.everyday_exercise.ResourceIds;
import com.evdanix.duiba.everyday_exercise.entity.Question;
import com.evdanix.duiba.everyday_exercise.share.ExerciseUtils;
import com.evdanix.duiba.everyday_exercise.share.HtmlTagUtils;
import com.evdanix.duiba.everyday_exercise.view.ListViewForScrollView;
import com.evdanix.duiba.kjb_lib.api.UrlUtils;
import com.evdanix.duiba.kjb_lib.fragment.BaseFragmentObject;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Description ：答案解析Fragment<br>
 */
public class SeeSolutionFragment extends BaseFragmentObject {
    /**
     * Set from questions at answerPosition in initOpration. The adapter and all result code read
     * the type code and answers from it, so it must be set before initLvAdapter and
     * initResultExplain run.
     */
    private Question question;
    public List<Question> questions;
    /**
     * Zero-based index into questions, from the "exePaperIndex" argument. The title shows it as
     * answerPosition + 1, so index 0 of a 10-question list reads "1/10".
     */
    private int answerPosition;
    private TextView seeSolutionFgTitleTv, seeSolutionResultTieleTv;
    private ListViewForScrollView seeSolutionFgOptionsLv;
    private View fragmentView;
    private OptionAdapter seeSolutionOptionAdapter;
    private Resources resources;
    //我的答案
    private TextView seeSolutionMyResultTextTv, seeSolutionMyResultTv;
    //参考答案
    private TextView seeSolutionConfirmResultTv;
    //小d说
    private TextView seeSolutionVoiceTv;
    private RelativeLayout seeSolutionVoiceRl;
    private ImageView seeSolutionNewImgAni;
    //解析
    private TextView seeSolutionTextExplanTitleTv, seeSolutionTextExplanTv;
    private int optionClickPosition = -1;
    private String optionsFlagStrs = "";
    //语音播放器
    public MediaPlayer MEDIA;
    /**
     * True only from onPrepared until completion, a stop, a failure or pauseMedia. midiaPlayerOpr
     * uses it to choose between creating a player and stopping one.
     */
    private boolean playState = false;
    private PopupWindow loadingPop;
    //音频动画
    private AnimationDrawable anim;
    private int paperId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate so the arguments and resources are read before onCreateView needs them.
        intResources();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("SeeSolutionFragment", "onResume()");
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseMedia releases the player and clears playState, so after returning to this page a
        // click starts again with a new player.
        pauseMedia();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Here the player is released only while playing. Because onPause has usually
        // already run, this is normally a no-op.
        if (anim != null && anim.isRunning()) {
            anim.stop();
        }
        if (MEDIA != null && MEDIA.isPlaying()) {
            MEDIA.stop();
            //释放资源
            MEDIA.release();
            MEDIA = null;
            playState = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run first because it fills every view field that initOpration and the
        // methods it calls write to. The inflater and container passed in are not used; the layout
        // is inflated with no parent.
        initView();
        initOpration();
        return fragmentView;
    }

    private void intResources() {
        // context comes from BaseFragmentObject. The three argument keys must match what the code
        // creating this fragment puts into the bundle, and questions is cast unchecked from a
        // Serializable.
        resources = context.getResources();
        Bundle bundle = this.getArguments();
        answerPosition = bundle.getInt("exePaperIndex");
        paperId = bundle.getInt("exePaperId");
        questions = (List<Question>) bundle.getSerializable("exePaperarray");
    }

    private void initView() {
        fragmentView = LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.kjb_exe_fragment_see_solution, null);
        seeSolutionFgTitleTv = (TextView) fragmentView.findViewById(ResourceIds.Id2.see_solution_fg_title_tv);
        seeSolutionFgOptionsLv
                = (ListViewForScrollView) fragmentView.findViewById(ResourceIds.Id2.see_solution_fg_options_lv);

        seeSolutionResultTieleTv = (TextView) fragmentView.findViewById(ResourceIds.Id2.see_solution_result_tiele_tv);
        seeSolutionMyResultTextTv = (TextView) fragmentView.findViewById(ResourceIds.Id2.see_solution_my_result_text_tv);
        seeSolutionMyResultTv = (TextView) fragmentView.findViewById(ResourceIds.Id2.see_solution_my_result_tv);
        seeSolutionConfirmResultTv = (TextView) fragmentView.findViewById(ResourceIds.Id2.see_solution_confirm_result_tv);
        seeSolutionVoiceTv = (TextView) fragmentView.findViewById(ResourceIds.Id2.see_solution_voice_tv);
        seeSolutionVoiceRl = (RelativeLayout) fragmentView.findViewById(ResourceIds.Id2.see_solution_voice_rl);
        seeSolutionNewImgAni = (ImageView) fragmentView.findViewById(ResourceIds.Id2.see_solution_new_img_ani);
        seeSolutionTextExplanTitleTv = (TextView) fragmentView.findViewById(ResourceIds.Id2.see_solution_text_explan_title_tv);
        seeSolutionTextExplanTv = (TextView) fragmentView.findViewById(ResourceIds.Id2.see_solution_text_explan_tv);
    }

    private void initOpration() {
        // With no question list the host activity is finished, and the inflated view is still
        // returned with nothing filled in.
        if (questions == null) {
            activity.finish();
        } else {
            // answerPosition must lie within questions, otherwise get throws.
            question = questions.get(answerPosition);
            //根据题目类型获取题目类型Code,开始组装题目
            String questionTypeStr = "";
            // For a type code other than 1, 2 or 3, questionTypeStr stays empty and the title is
            // just a space followed by the stripped description.
            if (question.getTypeCode() == 1)
                questionTypeStr = (answerPosition + 1) + "/" + this.questions.size()
                        + context.getString(ResourceIds.StringIds.kjb_exe_single_choice_questions);
            else if (question.getTypeCode() == 2)
                questionTypeStr = (answerPosition + 1) + "/" + this.questions.size()
                        + context.getString(ResourceIds.StringIds.kjb_exe_multiple_choice_questions);
            else if (question.getTypeCode() == 3)
                questionTypeStr = (answerPosition + 1) + "/" + this.questions.size()
                        + context.getString(ResourceIds.StringIds.kjb_exe_true_or_false_questions);
            //题目简述
            String questionTextStr = HtmlTagUtils.stripHtmlTags(question.getDes());
            String questionStr = questionTypeStr + " " + questionTextStr;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(questionStr);
            // Colors the title from its start through the first ")" inclusive, so a ")" in the
            // type label bounds the yellow prefix. The description after it keeps the default
            // color.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(
                            context.getResources().getColor(ResourceIds.ColorResourceIds.kjb_exe_yello_l)),
                    0, questionStr.indexOf(")") + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            seeSolutionFgTitleTv.setText(spannableStringBuilder);
            //设置播放监听
            seeSolutionVoiceRl.setOnClickListener(onClickListener);
            //加载选项ListView
            initLvAdapter();
            //加载答案解析部分
            initResultExplain();
        }
    }

    private void initLvAdapter() {
        //获取题目类型
        int questionCode = question.getTypeCode();
        //获取四个选项集合
        List<String> optionStrs = new ArrayList<>();
        // True/false questions (code 3) ignore the item fields and always get two fixed options:
        // true at position 0 and false at position 1. formatSelectAnswerToNum maps "A" and "B" to
        // those positions.
        if (questionCode != 3) {
            String optionAStr = question.getItemA();
            String optionBStr = question.getItemB();
            String optionCStr = question.getItemC();
            String optionDStr = question.getItemD();

            // Empty items are skipped, so the list is compacted. If item B is empty, item C sits
            // at position 1 and getView labels it "B"; the letter and the selection match follow
            // list position, not the item field.
            if (!TextUtils.isEmpty(optionAStr)) optionStrs.add(optionAStr);
            if (!TextUtils.isEmpty(optionBStr)) optionStrs.add(optionBStr);
            if (!TextUtils.isEmpty(optionCStr)) optionStrs.add(optionCStr);
            if (!TextUtils.isEmpty(optionDStr)) optionStrs.add(optionDStr);
        } else {
            optionStrs.add(context.getString(ResourceIds.StringIds.kjb_exe_ture_text));
            optionStrs.add(context.getString(ResourceIds.StringIds.kjb_exe_false_text));
        }
        // The adapter keeps this value from construction and does not re-read the question later.
        String selectedAnswer = question.getSelectAnswer();
        //初始化适配器
        seeSolutionOptionAdapter = new OptionAdapter(optionStrs, context, selectedAnswer);
        seeSolutionFgOptionsLv.setAdapter(seeSolutionOptionAdapter);
    }

    //操作答案解析部分
    private void initResultExplain() {
        // The explanation text first turns "<br />" into a newline so line breaks survive the tag
        // stripping. Any "&nbsp;" left after stripping is then removed.
        if (question != null) {
            //获取我的选择答案
            String mySelectAnswer = question.getSelectAnswer();
            //获取参考答案
            String referenceAnswer = question.getAnswer();
            //获取语音地址
            String vioceDataAddress = question.getAnalyzeVoiceUrl();
            //获取文字解析

            String textExplain = HtmlTagUtils.stripHtmlTags(question.getAnalyzeText().replace("<br />", "\n")).replace("&nbsp;", "");
            //获取题目类型
            int questionTypeCode = question.getTypeCode();
            //判断处理
            if (questionTypeCode == 2) {
                //多选题
                if (!TextUtils.isEmpty(mySelectAnswer)) {
                    char[] c = mySelectAnswer.toCharArray();
                    int ASCIINum = 0;
                    for (int i = 0; i < c.length; i++) {
                        ASCIINum += c[i];
                    }
                }
                if (!TextUtils.isEmpty(referenceAnswer)) {
                    char[] c = referenceAnswer.toCharArray();
                    int ASCIINum = 0;
                    for (int i = 0; i < c.length; i++) {
                        if (' ' == c[i]) {
                            continue;
                        }
                        ASCIINum += c[i];
                    }
                }
                // MCQConfirm takes the reference answer first. The header, label and own-answer
                // text turn green on a match and red otherwise, including when no answer was
                // chosen.
                if (MCQConfirm(referenceAnswer, mySelectAnswer)) {
                    seeSolutionResultTieleTv.setBackgroundColor(resources.getColor(ResourceIds.ColorResourceIds.kjb_exe_green_l));
                    seeSolutionMyResultTextTv.setTextColor(resources.getColor(ResourceIds.ColorResourceIds.kjb_exe_green_l));
                    seeSolutionMyResultTv.setTextColor(resources.getColor(ResourceIds.ColorResourceIds.kjb_exe_green_l));
                } else {
                    seeSolutionResultTieleTv.setBackgroundColor(resources.getColor(ResourceIds.ColorResourceIds.kjb_lib_red_l));
                    seeSolutionMyResultTextTv.setTextColor(resources.getColor(ResourceIds.ColorResourceIds.kjb_lib_red_l));
                    seeSolutionMyResultTv.setTextColor(resources.getColor(ResourceIds.ColorResourceIds.kjb_lib_red_l));
                }

            } else if (questionTypeCode == 1) {
                //单选
                if (!TextUtils.isEmpty(referenceAnswer) && !TextUtils.isEmpty(mySelectAnswer) && referenceAnswer.trim().equals(mySelectAnswer.trim())) {
                    // Single choice needs both answers to be non-empty and equal after trimming: "
                    // A" and "A " match, but "A" and "a" do not.
                    seeSolutionResultTieleTv.setBackgroundColor(resources.getColor(ResourceIds.ColorResourceIds.kjb_exe_green_l));
                    seeSolutionMyResultTextTv.setTextColor(resources.getColor(ResourceIds.ColorResourceIds.kjb_exe_green_l));
                    seeSolutionMyResultTv.setTextColor(resources.getColor(ResourceIds.ColorResourceIds.kjb_exe_green_l));
                } else {
                    seeSolutionResultTieleTv.setBackgroundColor(resources.getColor(ResourceIds.ColorResourceIds.kjb_lib_red_l));
                    seeSolutionMyResultTextTv.setTextColor(resources.getColor(ResourceIds.ColorResourceIds.kjb_lib_red_l));
                    seeSolutionMyResultTv.setTextColor(resources.getColor(ResourceIds.ColorResourceIds.kjb_lib_red_l));
                }
            } else if (questionTypeCode == 3) {
                //对错
                boolean isCorrect = false;//默认是错的
                // True/false answers are stored as the letters "A" or "B", while the reference
                // answer is compared with the text of the true and false strings. Any other
                // selection, or none, leaves isCorrect false and the red colors apply.
                if ("A".equals(mySelectAnswer)) {
                    if (context.getString(ResourceIds.StringIds.kjb_exe_ture_text).equals(referenceAnswer))
                        isCorrect = true;
                } else if ("B".equals(mySelectAnswer)) {
                    if (context.getString(ResourceIds.StringIds.kjb_exe_false_text).equals(referenceAnswer))
                        isCorrect = true;
                }
                if (isCorrect) {
                    seeSolutionResultTieleTv.setBackgroundColor(resources.getColor(ResourceIds.ColorResourceIds.kjb_exe_green_l));
                    seeSolutionMyResultTextTv.setTextColor(resources.getColor(ResourceIds.ColorResourceIds.kjb_exe_green_l));
                    seeSolutionMyResultTv.setTextColor(resources.getColor(ResourceIds.ColorResourceIds.kjb_exe_green_l));
                } else {
                    seeSolutionResultTieleTv.setBackgroundColor(resources.getColor(ResourceIds.ColorResourceIds.kjb_lib_red_l));
                    seeSolutionMyResultTextTv.setTextColor(resources.getColor(ResourceIds.ColorResourceIds.kjb_lib_red_l));
                    seeSolutionMyResultTv.setTextColor(resources.getColor(ResourceIds.ColorResourceIds.kjb_lib_red_l));
                }
            }

            // The own answer is shown by type. True/false letters turn back into the true or false
            // text, single choice shows the letter as stored, and multiple choice shows the
            // letters after ExerciseUtils.sortAndJoinChars. A true/false answer other than "A" or
            // "B" leaves the text set by the layout.
            if (!TextUtils.isEmpty(mySelectAnswer)) {
                if (questionTypeCode == 3) {
                    if ("A".equals(mySelectAnswer)) seeSolutionMyResultTv.setText(context.getString(ResourceIds.StringIds.kjb_exe_ture_text));
                    else if ("B".equals(mySelectAnswer)) seeSolutionMyResultTv.setText(context.getString(ResourceIds.StringIds.kjb_exe_false_text));
                } else if (questionTypeCode == 1) seeSolutionMyResultTv.setText(mySelectAnswer);
                else if (questionTypeCode == 2)
                    seeSolutionMyResultTv.setText(ExerciseUtils.sortAndJoinChars(mySelectAnswer.toCharArray()));
            } else {
                // With no answer a single space is written in place of the layout's text.
                seeSolutionMyResultTv.setText(" ");
            }
            if (!TextUtils.isEmpty(referenceAnswer)) {
                seeSolutionConfirmResultTv.setText(referenceAnswer);
            } else {
                seeSolutionConfirmResultTv.setText(referenceAnswer);
            }
            //处理语音
            if (!TextUtils.isEmpty(vioceDataAddress)) {
                // The voice row appears only when a voice address exists, although midiaPlayerOpr
                // then prefers a local file if one is stored.
                seeSolutionVoiceTv.setVisibility(View.VISIBLE);
                seeSolutionVoiceRl.setVisibility(View.VISIBLE);
            } else {
                seeSolutionVoiceTv.setVisibility(View.GONE);
                seeSolutionVoiceRl.setVisibility(View.GONE);
            }
            //处理解析
            if (!TextUtils.isEmpty(textExplain)) {
                seeSolutionTextExplanTv.setText(textExplain);
            } else {
                // An empty explanation hides both the title and the body, so no empty section is
                // shown.
                seeSolutionTextExplanTv.setVisibility(View.GONE);
                seeSolutionTextExplanTitleTv.setVisibility(View.GONE);
            }

        }

    }


    /**
     * listview item
     */
    private class OptionAdapter extends BaseAdapter {
        /**
         * Option texts in display order. A row's position in this list is the index matched
         * against the selected letters.
         */
        private List<String> options;
        private Context context;
        /**
         * Raw selected letters of the question, such as "A" for single choice or "ACD" for
         * multiple choice. Null or empty leaves every icon unselected.
         */
        private String selectAnswer;

        public OptionAdapter(List<String> options, Context context, String selectAnswer) {
            this.options = options;
            this.context = context;
            this.selectAnswer = selectAnswer;
        }

        @Override
        public int getCount() {
            // Two rows for true/false, otherwise one to four depending on how many items were
            // non-empty.
            return options.size();
        }

        @Override
        public Object getItem(int position) {
            return options.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The new holder is filled only when a row is inflated. For a recycled row it is
            // replaced by the holder stored in the tag, so each row view looks up its icon and
            // text views once.
            OptionViewHolder optionViewHolder = new OptionViewHolder();
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        ResourceIds.LayoutIds.kjb_exe_item_lv_answer_option, null);
                optionViewHolder.optionIcon = (ImageView) convertView.findViewById(ResourceIds.Id2.answer_fg_optios_iv);
                optionViewHolder.optionText = (TextView) convertView.findViewById(ResourceIds.Id2.answer_fg_optios_tv);
                convertView.setTag(optionViewHolder);
            } else {
                optionViewHolder = (OptionViewHolder) convertView.getTag();
            }

            // Read from the outer question field, which is the same question the options were
            // built from.
            int questionCode = question.getTypeCode();

            //根据题目类型显示不同icon,2多选用c，1单选用s
            if (questionCode == 2) {
                //多选题
                optionViewHolder.optionIcon.setImageResource(ResourceIds.DrawableIds.kjb_exe_answer_option_c1);
            } else if (questionCode == 1 || questionCode == 3) {
                //单选题 & 判断题
                optionViewHolder.optionIcon.setImageResource(ResourceIds.DrawableIds.kjb_exe_answer_option_s1);
            }

            // Every icon was reset to its unselected image just above, which matters because row
            // views are recycled; selected positions then switch to the checked image. For "AC"
            // the set is {0, 2}, so rows 0 and 2 show the checked image.
            if (questionCode == 2) {
                //多选题
                if (!TextUtils.isEmpty(selectAnswer))
                    for (Integer integer : formatSelectAnswerToSet(selectAnswer)) {
                        if (position == integer)
                            optionViewHolder.optionIcon.setImageResource(ResourceIds.DrawableIds.kjb_exe_answer_option_c2);
                    }
            } else if (questionCode == 1 || questionCode == 3) {
                //单选题 & 判断题
                optionViewHolder.optionIcon.setImageResource(ResourceIds.DrawableIds.kjb_exe_answer_option_s1);
                if (!TextUtils.isEmpty(selectAnswer)) {
                    // formatSelectAnswerToNum returns -1 for anything but a single letter A to D.
                    // That matches no position, so no row is marked.
                    if (position == formatSelectAnswerToNum(selectAnswer))
                        optionViewHolder.optionIcon.setImageResource(ResourceIds.DrawableIds.kjb_exe_answer_option_s2);
                }
            }
            //判断显示格式,非判断题前面添加 A B C D
            if (questionCode == 1 || questionCode == 2) {
                // Letters follow list position. initLvAdapter adds at most four items, so
                // positions 0 to 3 cover every row.
                switch (position) {
                    case 0:
                        optionViewHolder.optionText.setText("A  " + options.get(position));
                        break;
                    case 1:
                        optionViewHolder.optionText.setText("B  " + options.get(position));
                        break;
                    case 2:
                        optionViewHolder.optionText.setText("C  " + options.get(position));
                        break;
                    case 3:
                        optionViewHolder.optionText.setText("D  " + options.get(position));
                        break;
                }
            } else {
                // True/false rows show the plain true or false text with no letter prefix.
                optionViewHolder.optionText.setText(options.get(position));
            }


            return convertView;
        }

        class OptionViewHolder {
            ImageView optionIcon;
            TextView optionText;
        }
    }


    /**
     * 小d说语音播放
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            // The analytics enter and exit calls are kept paired: the early return below calls
            // onClickEventExit itself before leaving.
            VdsAgent.onClick(this, v);
            NBSEventTraceEngine.onClickEventEnter(v, this);
            if (v.getId() == ResourceIds.Id2.see_solution_voice_rl) {
                // A click during playback does nothing. midiaPlayerOpr is called only from here,
                // so its stop branch runs only when playState is still true while the player is
                // not playing.
                if (MEDIA != null && MEDIA.isPlaying()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // The notice appears before playback is attempted, whether or not preparation
                // later succeeds.
                Toast toast = Toast.makeText(context, context.getString(ResourceIds.StringIds.kjb_exe_voice_playing), Toast.LENGTH_LONG);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
                //开始播放
                midiaPlayerOpr();
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    /**
     * 调用MediaPlayer播放语音
     */
    private void midiaPlayerOpr() {
        //开启动画
        seeSolutionNewImgAni.setImageResource(ResourceIds.DrawableIds.kjb_exe_voice1);
        // The cast needs kjb_exe_voice1 to be an animation-list drawable. The animation starts
        // before the branch below, so on the stop path it is started and then stopped again.
        anim = (AnimationDrawable) (seeSolutionNewImgAni.getDrawable());
        anim.start();
        // playState only becomes true once prepareAsync has finished. While preparing, a second
        // click creates another MediaPlayer and the earlier one is released first.
        if (!playState) {
            // 加载指定的语音
            if (MEDIA != null) MEDIA.release();
            // The player is created on the main thread, so its callbacks are posted to that
            // thread. They cannot run before the listeners below are set, even though prepareAsync
            // is called first.
            MEDIA = new MediaPlayer();
            try {
                //有本地文件时播放本地文件,否则播放网络地址
                if (!TextUtils.isEmpty(question.getAnalyzeVideoLocalAddress())) {
                    File mAddress = new File(question.getAnalyzeVideoLocalAddress());
                    MEDIA.setDataSource(mAddress.getAbsolutePath());
                } else
                    MEDIA.setDataSource(context, Uri.parse(UrlUtils.encodeShareUrl(context, question.getAnalyzeVoiceUrl(), "")));
                // 准备播放
                MEDIA.prepareAsync();
                MEDIA.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // 开始播放
                        mp.start();
                        playState = true;
                    }
                });
                MEDIA.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Clearing playState here makes the next click take the create branch. The
                        // image is not switched to kjb_exe_play3 here, unlike in
                        // releaseFailedMedia.
                        if (playState) {
                            playState = false;
                            anim.stop();
                        }
                    }
                });
                // An error while preparing or playing, for example a bad address, is handled like a
                // failed setDataSource; returning true skips the completion listener.
                MEDIA.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        releaseFailedMedia();
                        return true;
                    }
                });
            } catch (IllegalArgumentException e) {
                // Each exception from setDataSource or prepareAsync ends in releaseFailedMedia,
                // which stops the animation and leaves MEDIA null.
                e.printStackTrace();
                releaseFailedMedia();
            } catch (SecurityException e) {
                e.printStackTrace();
                releaseFailedMedia();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                releaseFailedMedia();
            } catch (IOException e) {
                e.printStackTrace();
                releaseFailedMedia();
            }
        } else {//正在播放
            // This path stops the player but does not release it or clear MEDIA. The next start
            // releases it and replaces the reference.
            if (MEDIA != null && MEDIA.isPlaying()) {
                MEDIA.stop();
                //更改状态
                playState = false;
            } else {
                //更改状态
                playState = false;
            }
            if (anim != null)
                anim.stop();
        }
    }

    /**
     * Cleanup shared by the catch blocks and the error listener: it stops the animation, shows the
     * kjb_exe_play3 image, releases and clears MEDIA, and resets playState so the next click
     * builds a new player.
     */
    private void releaseFailedMedia() {
        if (anim != null) anim.stop();
        seeSolutionNewImgAni.setImageResource(ResourceIds.DrawableIds.kjb_exe_play3);
        if (MEDIA != null) {
            MEDIA.release();
            MEDIA = null;
        }
        playState = false;
    }

    /**
     * 格式化答案A/B/C/D为数字0,1,2,3
     *
     * @param stringFlag 单个答案字母
     * @return 对应的数字, 无法识别时返回-1
     */
    private int formatSelectAnswerToNum(String stringFlag) {
        // Only a single upper-case letter A to D maps to 0 to 3; "AB", "a" or an empty string give
        // -1.
        if (!TextUtils.isEmpty(stringFlag) && stringFlag.length() == 1) {
            if ("A".equals(stringFlag)) return 0;
            else if ("B".equals(stringFlag)) return 1;
            else if ("C".equals(stringFlag)) return 2;
            else if ("D".equals(stringFlag)) return 3;
        }
        return -1;
    }

    /**
     * 字母转数字集合
     */
    private HashSet<Integer> formatSelectAnswerToSet(String stringFlag) {
        // Unknown characters are ignored and repeats collapse, so "CAC" gives {0, 2}. The caller
        // checks for empty first, and a null argument would throw at toCharArray.
        HashSet<Integer> numSet = new HashSet<>();
        char[] cs = stringFlag.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            if ('A' == cs[i]) {
                numSet.add(0);
            } else if ('B' == cs[i]) {
                numSet.add(1);
            } else if ('C' == cs[i]) {
                numSet.add(2);
            } else if ('D' == cs[i]) {
                numSet.add(3);
            }
        }
        return numSet;
    }

    /**
     * 打开加载对话框
     */
    private void openLoadingPop() {
        View loadingPopView = LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.kjb_exe_pop_vice_loading, null);
        loadingPop = new PopupWindow(loadingPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadingPop.setFocusable(true);
        loadingPop.setOutsideTouchable(true);
    }

    /**
     * 关闭加载对话框
     */
    private void closeLoadingPop() {
        if (loadingPop != null && loadingPop.isShowing()) {
            loadingPop.dismiss();
        }
    }

    /**
     * 计时器
     */
    private Timer timer;
    private TimerHandler handler;

    /**
     * 初始化计时器
     */
    private void initAnswerTimer() {
        handler = new TimerHandler();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        };
        timer = new Timer();
        timer.schedule(task, 0, 2000);
    }

    /**
     * 处理handler
     */
    class TimerHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
            }
        }
    }

    /**
     * Parameters : [correctStr 正确字符串, answerStr 答案字符串]<br>
     * Return : [boolean]<br>
     * Description : 多选题,判断是否答案与正确答案一致<br>
     */
    private boolean MCQConfirm(String correctStr, String answerStr) {
        // Only correctStr goes through ExerciseUtils.removeSpaces; answerStr is compared as given.
        correctStr = ExerciseUtils.removeSpaces(correctStr);
        boolean confirmSuccess = false;
        // The lengths must match, then each answer letter must occur in the reference. Example: if
        // removeSpaces turns "A B D" into "ABD", the answer "DBA" has length 3 and three hits, so
        // sameNum is 3 and it matches; the answer "AB" fails the length check.
        if (!TextUtils.isEmpty(answerStr) && !TextUtils.isEmpty(correctStr) && answerStr.length() == correctStr.length()) {
            char[] answerChars = answerStr.toCharArray();
            int sameNum = 0;
            for (int i = 0; i < answerChars.length; i++) {
                if (correctStr.contains(String.valueOf(answerChars[i]))) {
                    sameNum++;
                }
            }
            if (sameNum == correctStr.length()) {
                confirmSuccess = true;
            }
        }
        return confirmSuccess;
    }

    //停止播放
    public void pauseMedia() {
        //暂停动画
        if (anim != null && anim.isRunning()) {
            // The play image is restored only when the animation was running.
            anim.stop();
            seeSolutionNewImgAni.setImageResource(ResourceIds.DrawableIds.kjb_exe_play3);
        }
        //销毁播放器
        if (MEDIA != null) {
            //停止播放
            if (MEDIA.isPlaying()) MEDIA.stop();
            //释放资源
            MEDIA.release();
            // The player is released whether or not it is playing, so one still preparing is
            // discarded too.
            MEDIA = null;
            playState = false;
        }
    }
}
