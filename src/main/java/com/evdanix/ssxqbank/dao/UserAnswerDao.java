package com.evdanix.ssxqbank.dao;

import android.content.Context;

import com.example.duia.olqbank.bean.UserPaperAnswer;
import com.example.duia.olqbank.bean.UserTitleWrong;

import java.util.List;

/**
 * A user's local answers of one sku (the older Me page's stats): the answers got right and the
 * titles got wrong, over every subject of the sku.
 */
public class UserAnswerDao extends PaperAnswerDao {

    public UserAnswerDao(Context context) {
        super(context);
    }

    public List<UserPaperAnswer> getPaperAnswers(int sku) {
        return findRightAnswersBySku(sku);
    }

    public List<UserTitleWrong> getTitleWrongs(int sku) {
        return findWrongTitlesBySku(sku);
    }
}
