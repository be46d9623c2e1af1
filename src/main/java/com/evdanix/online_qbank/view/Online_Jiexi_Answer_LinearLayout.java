/*
 * A Jiexi_Answer_LinearLayout that passes every constructor argument to its base class and swaps
 * in this package's title-item DAO.
 */
package com.evdanix.online_qbank.view;

import android.content.Context;

import com.evdanix.online_qbank.dao.TitleItemDaoImpl;
import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.Title;
import com.example.duia.olqbank.bean.UserPaperAnswer;
import com.example.duia.olqbank.db.Titleitem_Dao;
import com.example.duia.olqbank.view.Jiexi_Answer_LinearLayout;

import java.util.ArrayList;

public class Online_Jiexi_Answer_LinearLayout extends Jiexi_Answer_LinearLayout {

    public Online_Jiexi_Answer_LinearLayout(Context mcontext, int viewpage_index, Title title, UserPaperAnswer userPaperAnswer, ArrayList<String> solutionOrChapterList, String paperType, int from) {
        super(mcontext, viewpage_index, title, userPaperAnswer, solutionOrChapterList, paperType, from);
    }

    @Override
    public Titleitem_Dao getTitleitem_Dao() {
        // Built on UserSession's context rather than the context given to the constructor, and a
        // new DAO is made on each call.
        Titleitem_Dao titleitem_dao = new TitleItemDaoImpl(UserSession.getContext());
        return titleitem_dao;
    }
}
