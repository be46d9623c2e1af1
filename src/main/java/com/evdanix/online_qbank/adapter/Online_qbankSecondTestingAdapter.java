/*
 * Second-level exam-point testing adapter that supplies this module's DAOs and navigation to
 * OlqbankSecondTestingAdapter. Each hook takes the position of a parent point in exampoints and
 * acts on that point's id. It loads the child points, restarts or advances the test through
 * QbankNavigation, or opens Online_qbank_AnswerActivity_ in testing mode. Opening the answer
 * screen first restores the session user from the local database if needed and logs a VIP usage
 * event.
 */
package com.evdanix.online_qbank.adapter;

import android.content.Context;
import android.content.Intent;

import com.evdanix.online_qbank.dao.SecondExampointDiamondDao;
import com.evdanix.online_qbank.dao.UserPaperAnswerDaoImpl;
import com.evdanix.online_qbank.navigation.QbankNavigation;
import com.evdanix.online_qbank.ui.Online_qbank_AnswerActivity_;
import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.adapter.OlqbankSecondTestingAdapter;
import com.example.duia.olqbank.bean.Exampoint;
import com.example.duia.olqbank.bean.Users;
import com.example.duia.olqbank.db.UserInfo_DB;
import com.example.duia.olqbank.db.UserPaperAnswer_Dao;
import com.lidroid.xutils.exception.DbException;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 测试页适配器
 */
public class Online_qbankSecondTestingAdapter  extends OlqbankSecondTestingAdapter {

    public Online_qbankSecondTestingAdapter(Context mContext, ArrayList<Exampoint> exampoints) {
        super(mContext, exampoints);
    }

    @Override
    public List<Exampoint> getExampointByParentid_sanji(int parentPosition) {
        // Loads child points from SecondExampointDiamondDao by the parent's id. parentPosition
        // must be a valid index into exampoints.
        return new SecondExampointDiamondDao(mContext).getExampointListByParentId(exampoints.get(parentPosition).getId());
    }

    @Override
    public UserPaperAnswer_Dao getUserPaperDao() {
        // Returns a new DAO on each call.
        return new UserPaperAnswerDaoImpl(mContext);
    }

    @Override
    public void next_Testing(int parentPosition) {
        // Advances to the next point after this parent, while restartTesting reopens the same
        // point's answering.
        QbankNavigation.startNextExampoint(exampoints.get(parentPosition).getId());
    }

    @Override
    public void restartTesting(int parentPosition) {
        QbankNavigation.startExampointAnswer(exampoints.get(parentPosition).getId());
    }

    @Override
    public void jump_OlqbankAnswerActivity(int parentPosition) {

        // Reloads the user from the local database when the session has none; if the database has
        // no user, the session stays without one.
        if(UserSession.getUser() == null){
            try {
                Users user = UserInfo_DB.getDB(UserSession.getContext()).findFirst(Users.class);
                UserSession.setUser(user);
                if (user != null) {
                    UserSession.setUserId(user.getId());
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        //umen 统计 vip 刷题
        if (UserSession.getUser() != null && "1".equals(UserSession.getUser().getVip())) {
            // The event is sent only for users whose getVip is "1". For a SKU named X it sends
            // type 其他, sku X and total "X + 其他".
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "其他");
            map.put("sku", "" + UserSession.getSku().getSkuName());
            map.put("total", UserSession.getSku().getSkuName() + " + " + "其他");
            MobclickAgent.onEvent(mContext, "tiku_vip_use", map);
        }
        if (exampoints != null && exampoints.size() >= 0) {
            // The extras give the answer screen the second-level point's id and name, and mark
            // both the question type and the collection source as testing.
            Intent intent = new Intent(mContext, Online_qbank_AnswerActivity_.class);
            intent.putExtra("second_exampoint_id", exampoints.get(parentPosition).getId());
            intent.putExtra("second_exampoint_name",exampoints.get(parentPosition).getName());
            intent.putExtra("title_type", "testing");
            intent.putExtra("collect_source", "testing");
            mContext.startActivity(intent);
        }
    }
}
