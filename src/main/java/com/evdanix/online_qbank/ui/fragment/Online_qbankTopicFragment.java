/*
 * Shows a topic list whose item clicks open either an answer screen or a report screen, based on
 * the stored user-paper record for the clicked topic. A click looks up that record through
 * Userpaper_Dao and reads its status. It then calls one of two jump methods, which log a Umeng
 * event for VIP users and then start the chosen activity with the paper id in the extras. A
 * guarded branch of the click handler builds a VIP-only dialog instead of routing. Click-tracking
 * hooks are entered at the start of each click and exited at the end.
 */
package com.evdanix.online_qbank.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.evdanix.online_qbank.navigation.QbankNavigation;
import com.evdanix.online_qbank.ui.Online_qbankHomeworkReportActivity_;
import com.evdanix.online_qbank.ui.Online_qbank_AnswerActivity_;
import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.Userpaper;
import com.example.duia.olqbank.db.Userpaper_Dao;
import com.example.duia.olqbank.ui.fragment.OlqbankTopicFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.HashMap;

public class Online_qbankTopicFragment extends OlqbankTopicFragment {
    @Override
    public void onResume() {
        super.onResume();
        // initData runs on every resume, after the base class's own resume logic, not only when
        // the fragment is first created.
        initData();
    }

    @Override
    public void jump_OlqbankAnswerActivity(int paper_Id) {
        // Putting the constant first keeps the comparison from throwing when the VIP value is
        // null; only the exact string "1" counts as VIP.
        if ("1".equals(UserSession.getUser().getVip())) {

            HashMap<String, String> map = new HashMap<>();
            map.put("type", "其他");
            // String.valueOf turns a null SKU name into the text "null" instead of throwing.
            map.put("sku", String.valueOf(UserSession.getSku().getSkuName()));
            // The combined label is the SKU name plus a fixed suffix; for a SKU named "A" it
            // becomes "A + 其他".
            map.put("total", UserSession.getSku().getSkuName() + " + 其他");

            MobclickAgent.onEvent(context, "tiku_vip_use", map);
        }
        // The extras keys paperid, collect_source and title_type are what this fragment hands to
        // the answer screen; both extras are fixed to "topic" here.
        context.startActivity(new Intent(context, Online_qbank_AnswerActivity_.class).putExtra("paperid", paper_Id)
                .putExtra("collect_source", "topic").putExtra("title_type", "topic"));
    }

    @Override
    public void jump_OlqbankChapterReportActivity(int paper_Id) {
        if ("1".equals(UserSession.getUser().getVip())) {

            HashMap<String, String> map = new HashMap<>();
            map.put("type", "其他");
            map.put("sku", String.valueOf(UserSession.getSku().getSkuName()));
            map.put("total", UserSession.getSku().getSkuName() + " + 其他");

            MobclickAgent.onEvent(context, "tiku_vip_use", map);
        }
        // The report jump sends paperid and title_type but no collect_source extra.
        context.startActivity(new Intent(context, Online_qbankHomeworkReportActivity_.class).putExtra("paperid", paper_Id)
                .putExtra("title_type", "topic"));
    }

    @Override
    public AdapterView.OnItemClickListener getItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The two tracking enter calls must be matched by the onItemClickExit call at the
                // end of this method, which every branch reaches.
                VdsAgent.onItemClick(this, parent, view, position, id);
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                if (position != 0 && !"1".equals(UserSession.getUser().getVip()) && "ssx_tiku".equals("duia_tiku")) {
                    OnlineConfigAgent agent = OnlineConfigAgent.getInstance();
                    // The online config is refreshed before it is read, and the key is built per
                    // SKU, for example "NOTSHOWSKU_" followed by the SKU code.
                    agent.updateOnlineConfig(context);
                    String s = agent.getConfigParams(context, "NOTSHOWSKU_" + UserSession.getSku().getSkuCode());

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    // An empty or missing config value gives a dialog with both a leave button and
                    // a become-VIP button; any non-empty value gives the leave button only.
                    if (TextUtils.isEmpty(s)) {
                        builder.setMessage("VIP专属功能");
                        builder.setNegativeButton("离开", new DialogInterface.OnClickListener() {

                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                dialog.dismiss();
                            }
                        });
                        builder.setPositiveButton("成为VIP", new DialogInterface.OnClickListener() {

                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                // Opens the VIP purchase flow for the current SKU, then closes the
                                // dialog.
                                QbankNavigation.postSkuCode(context);

                                dialog.dismiss();
                            }
                        });
                    } else {
                        builder.setMessage("VIP专属功能");
                        builder.setNegativeButton("离开", new DialogInterface.OnClickListener() {

                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                dialog.dismiss();
                            }
                        });
                    }
                    //显示对话框
                    if (!(builder instanceof AlertDialog.Builder)) {
                        builder.show();
                    } else {
                        VdsAgent.showAlertDialogBuilder((AlertDialog.Builder) builder);
                    }
                } else {
                    // The click position indexes topicList directly, so the list must be loaded
                    // and in the same order as the adapter rows.
                    int topic_id = topicList.get(position).getId();
                    Userpaper_Dao udao = new Userpaper_Dao(context);
                    Userpaper userpaper = udao.findone_nan_pId(topic_id);
                    // With no stored record the topic has not been started, so the answer screen
                    // opens.
                    if (userpaper != null) {
                        int status = userpaper.getStatus();
                        // Status 1 or 2 reopens the answer screen and status 3 opens the report;
                        // any other status leaves the click with no navigation.
                        if (status == 1 || status == 2) {
                            jump_OlqbankAnswerActivity(topic_id);
                        } else if (status == 3) {
                            jump_OlqbankChapterReportActivity(topic_id);
                        }
                    } else {
                        jump_OlqbankAnswerActivity(topic_id);
                    }
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        };
    }
}
