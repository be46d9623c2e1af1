/*
 * Grades the user's answer to a choice question against the title's answer, records the result on
 * the inherited userPaperAnswer, and then moves on or shows the jiexi info. jump_title calls
 * jiandan_next, which creates the answer record if it is missing and then calls kaodian_panfen.
 * kaodian_panfen calls answer_right or answer_wrong and caches the answer in userPaperAnswerList
 * by title id.
 */
package com.evdanix.online_qbank.ui.fragment;

import android.view.View;

import com.example.duia.olqbank.common.TitleTypeCodes;
import com.example.duia.olqbank.bean.UserTitleWrong;
import com.example.duia.olqbank.ui.fragment.Olqbank_jiandan_AnswerFragment;

/**
 * 题的解答页面
 */
public class Onlineqbank_jiandan_AnswerFragment extends Olqbank_jiandan_AnswerFragment {


    @Override
    public void jump_title(int viewpage_index) {

        // Only single and multiple choice titles are graded here; other type codes do nothing.
        if (title_typeCode == TitleTypeCodes.SINGLE_CHOICE || title_typeCode == TitleTypeCodes.MULTIPLE_CHOICE) {
            //选择题
            if (paperType.equals("chapter") || paperType.equals("topic")) {//章节、专题  答对会跳下一道

                // For chapter and topic papers, a correct answer advances from viewpage_index and
                // a wrong one shows the tiwen layout. Testing papers are graded without moving,
                // and other paper types are not graded here.
                if (jiandan_next()) {
                    //答对自动跳转
                    olqbankAnswerActivity.next_title(viewpage_index);
                } else {
                    olqbankAnswerActivity.show_tiwen_layout();
                }
            } else if (paperType.equals("testing")) {
                jiandan_next();
            }

        }
    }

    @Override
    public void online_qbank_zhangjie() {
        // An answer whose is_right is not -1 is graded again so the list is locked and the result
        // shown; with no answer, or is_right -1, nothing changes.
        if (userPaperAnswer != null) {
            if (userPaperAnswer.getIs_right() != -1) {//已作答
                fenlu_listivew.setCanTouch(false);//在判断结果时不能滑动
                kaodian_panfen();
            }
        }
    }

    @Override
    public Boolean jiandan_next() {
        // kaodian_panfen reads userPaperAnswer directly, so it is created first when missing.
        if (userPaperAnswer == null) {
            init_answer();
        }
        return kaodian_panfen();
    }


    @Override
    public Boolean kaodian_panfen() {
        fenlu_listivew.setCanTouch(false);//在判断结果时不能滑动
        Boolean panduan = false;
        // The match is exact after trimming both ends: " AB " equals "AB", but "BA" or "ab" does
        // not, and a null answer counts as wrong.
        if (userPaperAnswer.getAnswer() != null && userPaperAnswer.getAnswer().trim().equals(title.getAnswer().trim())) {
            //正确
            panduan = true;
            answer_right();
            showJiexi.put(title, false);
        } else {
            //错误
            answer_wrong();
            // A wrong answer stores true for the title in showJiexi and makes jiexi_layout
            // visible; a correct one stores false.
            showJiexi.put(title, true);
            jiexi_info(null);
            jiexi_layout.setVisibility(View.VISIBLE);
        }
        if (userPaperAnswer != null) {
            // Caching by title id means a regraded title replaces its earlier entry.
            userPaperAnswerList.put(title.getId(), userPaperAnswer);
        }
        olqbank_commit_layout.setVisibility(View.GONE);
        return panduan;
    }

    @Override
    public void answer_right() {
        // For paper types containing "xiaomie", is_right keeps its earlier value and only
        // second_is_right becomes 1.
        if (paperType.contains("xiaomie")) {
            //消灭错题时只更新第二次作答结果
            userPaperAnswer.setSecond_is_right(1);
        } else {
            userPaperAnswer.setIs_right(1);
            userPaperAnswer.setSecond_is_right(1);
        }
    }

    @Override
    public void answer_wrong() {
        // Unlike answer_right, a wrong answer clears both flags for every paper type.
        userPaperAnswer.setIs_right(0);
        userPaperAnswer.setSecond_is_right(0);
    }

    @Override
    public UserTitleWrong get_UserTitleWrong() {
        UserTitleWrong userTitleWrong = null;
        // Same suffix-stripping lookup as in Online_qbank_noPanfen_AnswerFragment:
        // "topic_xiaomiewrong" queries with "topic", and other types pass through unchanged.
        if (paperType.equals("testing_xiaomiewrong")) {
            userTitleWrong = getUserTitleWrong_Dao().find_by_tiId(title.getId(), "testing");
        } else if (paperType.equals("chapter_xiaomiewrong")) {
            userTitleWrong = getUserTitleWrong_Dao().find_by_tiId(title.getId(), "chapter");
        } else if (paperType.equals("topic_xiaomiewrong")) {
            userTitleWrong = getUserTitleWrong_Dao().find_by_tiId(title.getId(), "topic");
        } else if (paperType.equals("4_xiaomiewrong")) {
            userTitleWrong = getUserTitleWrong_Dao().find_by_tiId(title.getId(), "4");
        } else {
            userTitleWrong = getUserTitleWrong_Dao().find_by_tiId(title.getId(), paperType);
        }
        return userTitleWrong;
    }

    @Override
    public void get_XiaomieWrong_userPaperAnswer_list() {
        // Only the four *_xiaomiewrong types assign the list; otherwise it keeps its previous
        // value.
        if (paperType.equals("testing_xiaomiewrong")) {
            xiaomieWrong_userPaperAnswer_list = getUserPaperAnswer_Dao().findBy_pid_titId_oneexpId_difId(userpaper_id, title, second_exampoint_id, "testing");
        } else if (paperType.equals("chapter_xiaomiewrong")) {
            xiaomieWrong_userPaperAnswer_list = getUserPaperAnswer_Dao().findBy_pid_titId_oneexpId_difId(userpaper_id, title, second_exampoint_id, "chapter");
        } else if (paperType.equals("topic_xiaomiewrong")) {
            xiaomieWrong_userPaperAnswer_list = getUserPaperAnswer_Dao().findBy_pid_titId_oneexpId_difId(userpaper_id, title, second_exampoint_id, "topic");
        } else if (paperType.equals("4_xiaomiewrong")) {
            xiaomieWrong_userPaperAnswer_list = getUserPaperAnswer_Dao().findBy_pid_titId_oneexpId_difId(userpaper_id, title, second_exampoint_id, "4");
        }
    }

}
