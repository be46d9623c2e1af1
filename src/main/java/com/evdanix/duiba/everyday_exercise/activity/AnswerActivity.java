/*
 * Drives one exercise paper: onCreate reads the extras and starts loadPaper, whose success calls
 * showQuestions to merge stored choices, save the list, page it and start a one-second timer. next
 * and up move through the pager, and next on the last question calls submit, which reads each
 * choice back from the database, posts them with the seconds used and, on success, marks every
 * question submitted and closes. Each page gets the shared questions list through its arguments,
 * and the timer is stopped on submit and on destroy.
 */
package com.evdanix.duiba.everyday_exercise.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evdanix.duiba.everyday_exercise.ResourceIds;
import com.evdanix.duiba.everyday_exercise.api.ExerciseApiClient;
import com.evdanix.duiba.everyday_exercise.entity.AnswerResInfo;
import com.evdanix.duiba.everyday_exercise.entity.Question;
import com.evdanix.duiba.everyday_exercise.entity.UserResultInfo;
import com.evdanix.duiba.everyday_exercise.fragment.AnswerFragment;
import com.evdanix.duiba.kjb_lib.activity.BaseActivity;
import com.evdanix.duiba.kjb_lib.api.ToastCallback;
import com.evdanix.duiba.kjb_lib.db.DbHelper;
import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.evdanix.duiba.kjb_lib.util.KjbHelper;
import com.google.gson.Gson;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 每日一练答题页: loads the paper (getExerisePaper), shows one AnswerFragment per question, keeps
 * the choices in the Question table and hands the paper in (submitAnswer) after the last question.
 * Extras as ExerciseNavigator.startAnswer gives them: paperId, paperfinsh, paperTime, booleanValue
 * and, in "bundle", questionNum (the question to open at).
 */
public class AnswerActivity extends BaseActivity {
    /** The request code of the answer card, which returns the question to show. */
    public static final int RequestCode = 1001;

    /**
     * 0 when the extra is missing; sent as text in both requests and written onto each question.
     */
    private int paperId;
    /**
     * Page to open at; showQuestions clamps it to the last page.
     */
    private int questionNum;
    private final ArrayList<Question> questions = new ArrayList<>();
    private ViewPager answerVp;
    private TextView answerTimerTv;
    private final Handler timerHandler = new Handler(Looper.getMainLooper());
    /**
     * Seconds counted by timerTick since the questions were shown; sent as the time used on
     * submit.
     */
    private int useSeconds;
    /**
     * Blocks a second hand-in while one is running; cleared when the request ends or the server
     * rejects it.
     */
    private boolean submitted;

    private final Runnable timerTick = new Runnable() {
        @Override
        public void run() {
            useSeconds++;
            // Two digits each: 125 seconds gives 02:05; minutes are not capped at 59, so 6000
            // seconds gives 100:00.
            answerTimerTv.setText(String.format("%02d:%02d", useSeconds / 60, useSeconds % 60));
            // Reposts itself on the main thread, so it ticks until removeCallbacks.
            timerHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.LayoutIds.kjb_exe_activity_answer);
        paperId = getIntent().getIntExtra("paperId", 0);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without the bundle the first question is opened.
        questionNum = bundle == null ? 0 : bundle.getInt("questionNum", 0);

        ((TextView) findViewById(ResourceIds.Id2.bar_title)).setText(ResourceIds.StringIds.kjb_exe_text_evryday_exercis_answer);
        answerTimerTv = (TextView) findViewById(ResourceIds.Id2.answer_timer_tv);
        answerVp = (ViewPager) findViewById(ResourceIds.Id2.answer_vp);
        findViewById(ResourceIds.Id2.bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(ResourceIds.Id2.answer_up_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                up();
            }
        });
        findViewById(ResourceIds.Id2.answer_next_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        loadPaper();
    }

    private void loadPaper() {
        showProgressDialog();
        Call<BaseModle<AnswerResInfo>> call = ExerciseApiClient.provide(context).getExercisePaper(
                String.valueOf(KjbHelper.getUserId(context)), String.valueOf(paperId));
        addRetrofitCall(call);
        call.enqueue(new ToastCallback<BaseModle<AnswerResInfo>>(this) {
            @Override
            public void onSuccess(BaseModle<AnswerResInfo> body) {
                dismissProgressDialog();
                List<Question> titles = body.getResInfo() == null ? null : body.getResInfo().getTitles();
                // An answer without resInfo or titles leaves the pager empty and the timer
                // stopped, so next then does nothing.
                if (titles == null || titles.isEmpty()) {
                    return;
                }
                showQuestions(titles);
            }

            @Override
            public void onDone() {
                dismissProgressDialog();
            }
        });
    }

    /** Keeps the paper's questions (with the choices already stored for them) and shows them. */
    private void showQuestions(List<Question> titles) {
        questions.clear();
        for (Question question : titles) {
            question.setPaperId(paperId);
            Question stored = findStored(question.getId());
            // A choice already in the answer wins; only a missing one is filled from the stored
            // row with the same id.
            if (stored != null && question.getSelectAnswer() == null) {
                question.setSelectAnswer(stored.getSelectAnswer());
            }
            questions.add(question);
        }
        try {
            // Writes paperId and the merged choices; a database failure is only logged and the
            // questions are still shown.
            DbHelper.createDbUtils(context).saveOrUpdateAll(questions);
        } catch (DbException e) {
            e.printStackTrace();
        }
        answerVp.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                AnswerFragment fragment = new AnswerFragment();
                Bundle args = new Bundle();
                args.putInt("exePaperIndex", position);
                args.putInt("exePaperId", paperId);
                // Each page receives the whole list plus its own position, not a single question.
                args.putSerializable("exePaperarray", questions);
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return questions.size();
            }
        });
        // With 5 questions and questionNum 9, the pager opens at index 4.
        answerVp.setCurrentItem(Math.min(questionNum, questions.size() - 1));
        // Removing first keeps a single timer running if questions are shown again; useSeconds is
        // not reset.
        timerHandler.removeCallbacks(timerTick);
        timerHandler.postDelayed(timerTick, 1000);
    }

    private Question findStored(int questionId) {
        try {
            // First row whose id column equals the question id; null when none is stored or the
            // query fails.
            return DbHelper.createDbUtils(context).findFirst(Selector.from(Question.class).where("id", "=", questionId));
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The next question; after the last one the paper is handed in. */
    public void next() {
        // Nothing to move through or hand in before a paper has loaded.
        if (questions.isEmpty()) {
            return;
        }
        int current = answerVp.getCurrentItem();
        // With 10 questions, indexes 0 to 8 page forward and index 9 submits.
        if (current < questions.size() - 1) {
            answerVp.setCurrentItem(current + 1);
        } else {
            submit();
        }
    }

    private void up() {
        int current = answerVp.getCurrentItem();
        if (current > 0) {
            answerVp.setCurrentItem(current - 1);
        } else {
            // At the first question only a toast is shown.
            Toast.makeText(this, ResourceIds.StringIds.kjb_exe_text_no_up_ti_alert, Toast.LENGTH_SHORT).show();
        }
    }

    /** Hands the paper in: each question's id, type and the answer chosen (from the Question table). */
    private void submit() {
        if (submitted) {
            return;
        }
        submitted = true;
        List<UserResultInfo> results = new ArrayList<>();
        for (Question question : questions) {
            // The stored row, not the in-memory question, supplies the answer; a missing row or
            // choice sends an empty string.
            Question stored = findStored(question.getId());
            UserResultInfo result = new UserResultInfo();
            result.setTitleId(question.getId());
            result.setTitleType(question.getTypeCode());
            result.setAnswer(stored != null && stored.getSelectAnswer() != null ? stored.getSelectAnswer() : "");
            results.add(result);
        }
        // Stopped before the request, so waiting time is not counted; a failed hand-in does not
        // restart it.
        timerHandler.removeCallbacks(timerTick);
        showProgressDialog();
        Call<BaseModle<Object>> call = ExerciseApiClient.provide(context).submitAnswer(
                String.valueOf(KjbHelper.getUserId(context)), String.valueOf(paperId),
                String.valueOf(useSeconds), new Gson().toJson(results));
        addRetrofitCall(call);
        call.enqueue(new ToastCallback<BaseModle<Object>>(this) {
            @Override
            public void onSuccess(BaseModle<Object> body) {
                dismissProgressDialog();
                // Every question is marked submitted and saved, recording the paper as handed in.
                for (Question question : questions) {
                    question.setIsSubmit(1);
                }
                try {
                    DbHelper.createDbUtils(context).saveOrUpdateAll(questions);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                Toast.makeText(AnswerActivity.this, ResourceIds.StringIds.kjb_exe_text_exe_submit_succsess, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onBizError(BaseModle<Object> body) {
                submitted = false;
            }

            @Override
            public void onDone() {
                // Any ending of the request lets next try the hand-in again.
                submitted = false;
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the ticking so the posted runnable no longer runs after the screen is gone.
        timerHandler.removeCallbacks(timerTick);
        super.onDestroy();
    }
}
