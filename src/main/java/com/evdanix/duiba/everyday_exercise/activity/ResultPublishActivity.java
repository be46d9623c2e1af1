/*
 * Shows the user's result for one paper. onCreate reads the paper id from the "bundle" extra,
 * wires the close and see-questions buttons, then sends getUserScore behind a progress dialog.
 * UserScoreCallback saves the returned UserResult to the local database, stores it and its
 * appStatus on the activity, then calls initData to fill the views. appState must be set before
 * initData runs, because initData reads it to decide whether the alert shows.
 */
package com.evdanix.duiba.everyday_exercise.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evdanix.duiba.everyday_exercise.ResourceIds;
import com.evdanix.duiba.everyday_exercise.api.ExerciseApiClient;
import com.evdanix.duiba.everyday_exercise.entity.UserResult;
import com.evdanix.duiba.everyday_exercise.entity.UserScore;
import com.evdanix.duiba.kjb_lib.activity.BaseActivity;
import com.evdanix.duiba.kjb_lib.api.ToastCallback;
import com.evdanix.duiba.kjb_lib.db.DbHelper;
import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.evdanix.duiba.kjb_lib.util.KjbHelper;
import com.lidroid.xutils.exception.DbException;

import retrofit2.Call;

/**
 * 成绩公布: the user's result of a paper (getUserScore; kept in the UserResult table) and, when a
 * rival was matched, the rival's. Extras as ExerciseNavigator.startResultPublish gives them: the
 * paper id as "intValue" in "bundle".
 */
public class ResultPublishActivity extends BaseActivity {
    /** 考试是否开始: 1 not started, 2 started (UserResult.appStatus). */
    int appState;
    UserResult userResult;
    private int paperId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.LayoutIds.kjb_exe_activity_result_publish);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A missing bundle or key gives paper id 0, and that 0 is still sent to getUserScore.
        paperId = bundle == null ? 0 : bundle.getInt("intValue", 0);
        findViewById(ResourceIds.Id2.result_publish_close_iv).setOnClickListener(v -> finish());
        // 查看题目: the paper's questions with the answers handed in and their explanations
        findViewById(ResourceIds.Id2.result_publish_see_topic_yv).setOnClickListener(v -> {
            Intent intent = new Intent(this, SeeSolutionActivity.class);
            intent.putExtra("paperId", paperId);
            // userResult stays null until the score arrives, so a tap before then passes a null
            // paperTime.
            intent.putExtra("paperTime", userResult == null ? null : userResult.getStaTimeYMD());
            intent.putExtra("isDoit", 1);
            startActivity(intent);
        });
        showProgressDialog();
        Call<BaseModle<UserScore>> call = ExerciseApiClient.provide(context).getUserScore(
                String.valueOf(KjbHelper.getUserId(context)), String.valueOf(paperId));
        addRetrofitCall(call);
        // The activity is passed twice: once as the owner the callback updates, and once as the
        // Context that ToastCallback needs.
        call.enqueue(new UserScoreCallback(this, this));
    }

    /**
     * Own accuracy is rounded (87.6 shows "88%") but the rival's dupre is shown as it is. Use
     * times split into minutes and seconds: 125 gives "02:05".
     */
    void initData(UserResult result) {
        ((TextView) findViewById(ResourceIds.Id2.result_publish_title_tv)).setText(result.getPaperName());
        ((TextView) findViewById(ResourceIds.Id2.result_publish_myself_name_tv)).setText(KjbHelper.getUserName(context));
        ((TextView) findViewById(ResourceIds.Id2.result_publish_myself_accuracy_tv)).setText(Math.round(result.getUpre()) + "%");
        ((TextView) findViewById(ResourceIds.Id2.result_publish_myself_result_tv)).setText(
                String.format("%02d:%02d", result.getUpUseTime() / 60, result.getUpUseTime() % 60));
        // a rival only when one was matched; the duel result only once the exam has started
        boolean rival = result.getDuId() > 0;
        // The rival block is hidden when duId is 0 or less, so a result with no match shows only
        // the user's row.
        findViewById(ResourceIds.Id2.result_publish_yourself_layout).setVisibility(rival ? View.VISIBLE : View.GONE);
        if (rival) {
            ((TextView) findViewById(ResourceIds.Id2.result_publish_yourself_name_tv)).setText(result.getDuName());
            ((TextView) findViewById(ResourceIds.Id2.result_publish_yourself_accuracy_tv)).setText(result.getDupre() + "%");
            ((TextView) findViewById(ResourceIds.Id2.result_publishr_yourself_result_tv)).setText(
                    String.format("%02d:%02d", result.getUpdUseTime() / 60, result.getUpdUseTime() % 60));
        }
        TextView pk = (TextView) findViewById(ResourceIds.Id2.result_publish_pk_result_tv);
        // win 1 shows the win text and win 2 the lose text. Any other value, or no rival, clears
        // the text.
        if (rival && result.getWin() == 1) {
            pk.setText(ResourceIds.StringIds.kjb_exe_text_share_call_war_win);
        } else if (rival && result.getWin() == 2) {
            pk.setText(ResourceIds.StringIds.kjb_exe_text_lose);
        } else {
            pk.setText("");
        }
        // The alert shows only while appState is 1 (exam not started). It stays at 0 until a
        // result arrives.
        findViewById(ResourceIds.Id2.result_publish_result_alert_tv).setVisibility(appState == 1 ? View.VISIBLE : View.GONE);
    }

    /** The user's score of the paper: kept in the UserResult table, then shown. */
    private static class UserScoreCallback extends ToastCallback<BaseModle<UserScore>> {
        final ResultPublishActivity activity;

        UserScoreCallback(final ResultPublishActivity activity, final Context context) {
            super(context);
            this.activity = activity;
        }

        @Override
        public void onDone() {
            // onDone dismisses the dialog. onSuccess also dismisses it before filling the views.
            this.activity.dismissProgressDialog();
        }

        @Override
        public void onSuccess(final BaseModle<UserScore> model) {
            final UserResult userResult = model.getResInfo().getUserResult();
            if (userResult != null) {
                // This call dereferences userResult, so it runs only once the result is known to be present.
                userResult.getUserKv();
                try {
                    // saveOrUpdate writes the row or replaces the existing one. A DbException is
                    // only printed, and the result is still shown below.
                    DbHelper.createDbUtils(this.activity.getApplicationContext()).saveOrUpdate(userResult);
                } catch (DbException ex) {
                    ex.printStackTrace();
                }
            }
            this.activity.dismissProgressDialog();
            this.activity.userResult = userResult;
            // A null result leaves the views as the layout defines them and leaves appState
            // unchanged.
            if (this.activity.userResult != null) {
                this.activity.appState = this.activity.userResult.getAppStatus();
                this.activity.initData(this.activity.userResult);
            }
        }
    }
}
