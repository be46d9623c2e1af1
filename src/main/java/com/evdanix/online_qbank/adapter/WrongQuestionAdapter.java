/*
 * Exam-point wrong-question page. It supplies WrongTitleDao and a WrongExampointAdapter of type
 * "wrong" to WrongExampointPager, opens answers in Online_qbank_AnswerActivity_ as testing, and
 * after loading shows the total number of wrong questions.
 */
package com.evdanix.online_qbank.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evdanix.online_qbank.dao.WrongTitleDao;
import com.evdanix.online_qbank.ui.Online_qbank_AnswerActivity_;
import com.example.duia.olqbank.db.UserTitleWrong_Dao;
import com.example.duia.olqbank.ui.find.WrongExampointPager;

/**
 * 考点错题适配器
 */
public class WrongQuestionAdapter extends WrongExampointPager {

    public WrongQuestionAdapter(Context context) {
        super(context);
    }

    @Override
    public void createAdapter() {
        adapter = new WrongExampointAdapter(context, firstExampoints, secondExampoints, groupCounts, childCounts, "wrong");
    }

    @Override
    public void onLoadFinished() {

        // Sums the per-group counts and skips null or empty strings, so "3", "" and "4" give
        // 共错题7道. A non-numeric string throws NumberFormatException. If groupCounts is null, the
        // label stays hidden.
        if(groupCounts!=null){
            int wrongCount = 0;

            for(int i=0;i<groupCounts.size();++i){

                if(groupCounts.get(i)!=null && !groupCounts.get(i).equals("")){
                    wrongCount += Integer.parseInt(groupCounts.get(i));
                }
            }
            onlineCount.setVisibility(View.VISIBLE);
            onlineCount.setText("共错题" + wrongCount + "道");
        }

    }

    @Override
    public UserTitleWrong_Dao getWrongDao() {
        return new WrongTitleDao(context);
    }

    @Override
    public Intent createAnswerIntent() {
        // Only collect_source testing is set, and the pager is left to add anything else.
        Intent intent = new Intent(context,Online_qbank_AnswerActivity_.class);
        intent.putExtra("collect_source","testing");
        return intent;

    }

}
