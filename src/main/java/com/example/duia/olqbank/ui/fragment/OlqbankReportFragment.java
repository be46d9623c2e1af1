/*
 * Shows the report for a finished paper. It reads the user's paper record by the "paperid" intent
 * extra, shows the score or rate and the time used, and animates a wave up to the correct rate.
 * setAnim computes how many steps of size high are needed and schedules a first message on a
 * timer. onSuccess then raises the wave one step at a time, each step scheduling the next, until
 * numTime reaches allTime, when it sets the exact rate. Buttons restart the same paper or open a
 * consult page, and fenxiang shares a screenshot when the user is logged in.
 */
package com.example.duia.olqbank.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.res.R;
import com.example.duia.olqbank.common.TitleTypeCodes;
import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.b.StateHandler;
import com.example.duia.olqbank.bean.Userpaper;
import com.example.duia.olqbank.db.Userpaper_Dao;
import com.example.duia.olqbank.prefs.CommonUtils;
import com.example.duia.olqbank.prefs.ConsultHelper;
import com.example.duia.olqbank.prefs.FileStorage;
import com.example.duia.olqbank.prefs.ImageLoader;
import com.example.duia.olqbank.prefs.LoginUtils;
import com.example.duia.olqbank.prefs.PreferenceUtils;
import com.example.duia.olqbank.prefs.TimeFormatter;
import com.example.duia.olqbank.ui.OlqbankAnswerActivity;
import com.example.duia.olqbank.ui.OlqbankBaseFragment;
import com.example.duia.olqbank.view.WaveSView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

public class OlqbankReportFragment extends OlqbankBaseFragment {
    public TextView report_left_time, report_score, report_fen, online_tishi;
    public Long begin;
    public Long end;
    /**
     * right_rate holds 81 until getValue replaces it with the record's rate.
     */
    public int right_rate = 81, scoreAll = 0;
    public ListView listView;
    public SimpleDraweeView olqbank_tiku_againtest;
    public SimpleDraweeView olqbank_tiku_zixun;
    public Userpaper userpaper = new Userpaper();

    public WaveSView wave;
    public StringBuffer timeShow = new StringBuffer();
    /**
     * high is the wave step in percent, numTime the current step and allTime the step count. A
     * rate of 50 gives allTime 25 and steps 2, 4 … 48, then a final 50.
     */
    public int high = 2, numTime = 1, allTime = 1;
    /**
     * Cancelled and set to null in onDestroy; every schedule call checks for null first, because
     * Timer.schedule throws IllegalStateException on a cancelled timer.
     */
    public Timer time = new Timer();
    public LinearLayout online_tishi_layout;
    public String paperType = "";
    public Button report_jiexi_all, report_jiexi_wrong;

    public StateHandler handler = new StateHandler() {
        // 消息处理
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }

        @Override
        public void onSuccess(int paramInt, Bundle paramBundle) {
            super.onSuccess(paramInt, paramBundle);
            // Rising phase; a rate below 2 skips it and sets the final value at once. The timer
            // thread only increments numTime and sends a message, and the view work happens here.
            if (numTime != allTime && right_rate >= high) {
                // waveSpeed and waveColor are static fields of TitleTypeCodes, so they are shared
                // state rather than per-fragment state.
                TitleTypeCodes.waveSpeed = 10;
                // The colour follows the current height: 2 to 58 uses report_anim1, and 60 or more
                // uses report_anim2.
                if (numTime * high < 60) {
                    TitleTypeCodes.waveColor = R.color.report_anim1;
                } else if (numTime * high >= 60) {
                    TitleTypeCodes.waveColor = R.color.report_anim2;
                }
                wave.setProgress(numTime * high);
                if (time != null)
                    time.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            numTime++;
                            handler.sendMessage(new Message());
                        }
                    }, 50);
            } else {
                // Final state: speed 0, colour chosen by the real rate against 60, and the wave
                // set to the exact rate.
                TitleTypeCodes.waveSpeed = 0;
                if (right_rate < 60) {
                    TitleTypeCodes.waveColor = R.color.report_anim1;
                } else if (right_rate >= 60) {
                    TitleTypeCodes.waveColor = R.color.report_anim2;
                }
                wave.setProgress(right_rate);
            }
        }
    };
    View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // Again-test maps the current title type through get_typeNew, opens the answer screen
            // for the same paper id and finishes this screen.
            if (view.getId() == R.id.olqbank_tiku_againtest) {
                Intent intent1 = getActivity().getIntent();
                String type = intent1.getStringExtra("title_type");
                String typeName = get_typeNew(type);
                jump_answerActivity(typeName);
                getActivity().finish();
            } else if (view.getId() == R.id.olqbank_tiku_zixun) {
                ConsultHelper.openConsult(getActivity());
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    @Override
    public View initView() {

        View v = View.inflate(context, R.layout.fragment_chapter_reportleft, null);

        return v;
    }

    @Override
    public void initData() {
        Intent intent = getActivity().getIntent();
        paperType = intent.getStringExtra("title_type");
        report_left_time = (TextView) view.findViewById(R.id.report_left_time);
        report_score = (TextView) view.findViewById(R.id.report_score);
        report_fen = (TextView) view.findViewById(R.id.report_fen);

        olqbank_tiku_againtest = (SimpleDraweeView) view.findViewById(R.id.olqbank_tiku_againtest);
        online_tishi_layout = (LinearLayout) view.findViewById(R.id.online_tishi_layout);
        online_tishi = (TextView) view.findViewById(R.id.online_tishi);
        olqbank_tiku_zixun = (SimpleDraweeView) view.findViewById(R.id.olqbank_tiku_zixun);
        wave = (WaveSView) view.findViewById(R.id.report_left_img);
        olqbank_tiku_zixun.setOnClickListener(onclick);
        olqbank_tiku_againtest.setOnClickListener(onclick);

        // Defaults to true when the preference has never been written.
        boolean isNewOpenApp = PreferenceUtils.getBoolean(context, "is_new_open_app", true);

        // VIP users, marked by "1", get no consult button and a different again-test image.
        if (UserSession.getUser() != null && "1".equals(UserSession.getUser().getVip())) {
            olqbank_tiku_zixun.setVisibility(View.GONE);
            ImageLoader.loadImage(context, olqbank_tiku_againtest, ImageLoader.resourceIdToUri(R.drawable.olqbank_tiku_againtest_c));
        } else {
            olqbank_tiku_zixun.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, olqbank_tiku_againtest, ImageLoader.resourceIdToUri(R.drawable.olqbank_tiku_againtest));
        }

        if (isNewOpenApp) {
            PreferenceUtils.putBoolean(getActivity(), "COMPLETE_PAPER", true);
        }

        getValue();

    }

    /**
     * Loads the paper record and fills the score, rate and time views, then starts the wave
     * animation.
     */
    public void getValue() {
        wave.setProgress(0);
        Userpaper_Dao userDao = getUserpaper_Dao();
        // A missing extra gives id 0.
        int id = getActivity().getIntent().getIntExtra("paperid", 0);
        userpaper = userDao.findone_nan_pId(id);
        // With no record, nothing is filled and right_rate keeps its previous value (81 at first)
        // for the consult check below.
        if (userpaper != null) {
            scoreAll = (int) userpaper.getGetScore();
            if (paperType != null && !"".equals(paperType)) show_getscore(paperType);
            double rate = userpaper.getScore_rate();
            // The cast truncates, so 59.9 becomes 59.
            right_rate = (int) rate;
            // Rates of 100 or more are capped at 100, and 91–99 all show as 92; for example 95.5
            // becomes 95, then 92.
            if (right_rate >= 100) {
                right_rate = 100;
            } else if (right_rate > 90 && right_rate < 100) {
                right_rate = 92;
            }

            onlineqbank_updateview(right_rate);
            setAnim();
            begin = userpaper.getBegin_time();
            end = userpaper.getEnd_time();
            // Both timestamps must be present, but the text itself comes from the record's use
            // time.
            if (begin != null && end != null) {

                timeShow = TimeFormatter.formatTime(userpaper.getUse_time());

                // A null or empty formatted time falls back to "用时 00:00".
                if (timeShow != null && timeShow.length() > 0) {
                    report_left_time.setText("用时 " + timeShow);
                } else {
                    report_left_time.setText("用时 00:00");
                }

            } else {
                report_left_time.setText("用时 00:00");
            }

        }
        // A rate of 60 or more hides the consult button for every user.
        if (right_rate >= 60) {
            olqbank_tiku_zixun.setVisibility(View.GONE);

        }
    }

    public void onlineqbank_updateview(int right_rate) {

    }

    /**
     * Chapter types show the truncated rate with a percent sign and hide the points label. Topic
     * types show scoreAll. Any other type leaves the score views unchanged.
     */
    public void show_getscore(String types) {

        if (types.equals("chapter") || types.equals("chapter_xiaomiewrong")) {// 章节
            double rate = userpaper.getScore_rate();
            report_score.setText((int) rate + "%");
            report_fen.setVisibility(View.GONE);
        } else if (types.equals("topic") || types.equals("topic_xiaomiewrong")) {// 主题
            report_score.setText(scoreAll + "");
        }

    }

    /**
     * Strips the wrong-question suffix, so "topic_xiaomiewrong" gives "topic"; any other type
     * returns the intent's current title_type.
     */
    public String get_typeNew(String type) {
        String typeName = "";
        if (type.equals("chapter_xiaomiewrong")) {
            typeName = "chapter";
        } else if (type.equals("topic_xiaomiewrong")) {
            typeName = "topic";
        } else {
            Intent intent1 = getActivity().getIntent();
            typeName = intent1.getStringExtra("title_type");
        }

        return typeName;
    }

    /**
     * Stops pending animation steps; nulling the timer makes later schedule calls skip themselves.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (time != null) {
            time.cancel();
            time = null;
        }
    }

    /**
     * Rates from 1 to 10 are raised to 10, so 7 becomes 10 and gives allTime 5. A rate of 0 gives
     * allTime 0, which onSuccess sends straight to the final state. The first message fires after
     * 1000 ms.
     */
    public void setAnim() {
        if (right_rate <= 10 && right_rate > 0) {
            right_rate = 10;
        } else if (right_rate == 0) {// 正确率为0的时候
            right_rate = 0;
        }
        allTime = right_rate / high;
        if (time != null) {
            time.schedule(new TimerTask() {
                @Override
                public void run() {

                    handler.sendMessage(new Message());
                }
            }, 1000);
        }
    }

    /**
     * 截屏
     */
    public Bitmap jieping() {
        View v = getView();
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        v.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        return v.getDrawingCache();
    }

    /**
     * 数据库操作
     */
    public Userpaper_Dao getUserpaper_Dao() {
        return new Userpaper_Dao(context);
    }

    /**
     * Reopens the answer screen for the same paper id with the given title type.
     */
    public void jump_answerActivity(String typeNew) {
        Intent intent = new Intent(getActivity(), OlqbankAnswerActivity.class);
        intent.putExtra("paperid", getActivity().getIntent().getIntExtra("paperid", 0));
        intent.putExtra("title_type", typeNew);
        startActivity(intent);
    }

    /**
     * Logged-out users only trigger a "登陆" string event on the default EventBus. Logged-in users
     * get the screenshot saved under the name "photo1", then an implicit intent whose action is
     * the app's action prefix plus ".circle_of_friends_send" receives that name in
     * "address_string".
     */
    public void fenxiang() {
        boolean isLogin = LoginUtils.isLoggedIn(context);
        if (!isLogin) {
            EventBus.getDefault().post("登陆");
        } else {
            Bitmap bitmap = jieping();
            String account = "photo1";
            FileStorage.saveBitmap(bitmap, account, new Handler());
            {

                String action = CommonUtils.getActionPrefix(context)
                        + ".circle_of_friends_send";

                Intent intent = new Intent();
                intent.setAction(action);
                intent.putExtra("address_string", account);
                // FLAG_ACTIVITY_NEW_TASK starts the receiving activity in a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
            }
        }
    }


}
