/*
 * Subclass of the shared WrongPaperAdapter that picks its target screens by pageType, which is
 * "chapter", "topic" or "4". The answer and report intents carry title_type, and the answer intent
 * also carries collect_source, for that type. openReport opens the wrong-answer analysis for type
 * 4 and the homework report screen for the other types.
 */
package com.evdanix.online_qbank.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.evdanix.online_qbank.ui.Online_qbankAnswerActivity_;
import com.evdanix.online_qbank.ui.Online_qbankHomeworkReportActivity_;
import com.evdanix.online_qbank.ui.Online_qbank_AnswerActivity_;
import com.example.duia.olqbank.bean.UserPaperAnswer;

import java.util.ArrayList;
import java.util.List;

public class WrongPaperAdapter extends com.example.duia.olqbank.ui.find.WrongPaperAdapter {

    public ArrayList<UserPaperAnswer> answers = new ArrayList<>();

    public WrongPaperAdapter(Context context, List paperIds, List paperNames, List scoreLabels, ArrayList<ArrayList<Integer>> titleIdGroups, String pageType) {
        super(context, paperIds, paperNames, scoreLabels, titleIdGroups, pageType);
    }

    @Override
    public void updateFoldIcon(int position, ViewHolder holder) {
    }

    @Override
    public Intent createAnswerIntent() {
        // Any other pageType returns null, so callers must handle a null intent.
        Intent intent = null;
        if(pageType.equals("chapter")){
            intent = new Intent(context,Online_qbank_AnswerActivity_.class);
            intent.putExtra("collect_source", "chapter");
            intent.putExtra("title_type", "chapter_xiaomiewrong");
        }else if(pageType.equals("topic")){
            intent = new Intent(context,Online_qbank_AnswerActivity_.class);
            intent.putExtra("collect_source", "topic");
            intent.putExtra("title_type", "topic_xiaomiewrong");
        }else if(pageType.equals("4")){
            intent = new Intent(context,Online_qbankAnswerActivity_.class);
            intent.putExtra("collect_source", "4");
            intent.putExtra("title_type", "4_xiaomiewrong");
        }
        return intent;
    }

    @Override
    public Intent createReportIntent() {
        // Always opens the homework report screen. A pageType outside the three cases gets no
        // title_type.
        Intent intent = new Intent(context,Online_qbankHomeworkReportActivity_.class);
        if(pageType.equals("chapter")){
            intent.putExtra("title_type", "chapter_xiaomiewrong");
        }else if(pageType.equals("topic")){
            intent.putExtra("title_type", "topic_xiaomiewrong");
        }else if(pageType.equals("4")){
            intent.putExtra("title_type", "4_xiaomiewrong");
        }
        return intent;
    }

    @Override
    public void openReport(int paperId) {
        // The paperId argument is a row position that indexes both paperIds and titleIdGroups. For
        // type 4 it opens the answer activity with title_type jiexiworng, userPaperId 0 and that
        // paper's list of question ids as array.
        if(pageType == "4"){
            context.startActivity(new Intent(context, Online_qbankAnswerActivity_.class).
                    putExtra("paperid", (Integer) paperIds.get(paperId)).putExtra("userPaperId",0).
                    putExtra("title_type", "jiexiworng").
                    putExtra("array", titleIdGroups.get(paperId)));
        }else {
            Intent intent = createReportIntent();
            intent.putExtra("paperid", (Integer) paperIds.get(paperId));
            context.startActivity(intent);
        }
    }

    @Override
    public void applyTextStyle(TextView mdata) {
        // Type 4 rows read 错题解析, and other types keep the parent's text.
        if(pageType == "4"){
            mdata.setText("错题解析");
        }
    }
}
