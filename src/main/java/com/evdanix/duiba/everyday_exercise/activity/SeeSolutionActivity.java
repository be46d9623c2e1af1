/*
 * Shows a handed-in paper one question per page, each page carrying the user's own answer.
 * onCreate wires the back, previous and next controls, then fetches the paper together with the
 * user's answers. showSolutions copies each answer onto its question and fills the shared
 * questions list, which the pager adapter, the next button's bound check and every page's
 * arguments all use. Until the reply arrives the pager has no adapter and stays on item 0, so both
 * buttons only show their end-of-list message.
 */
package com.evdanix.duiba.everyday_exercise.activity;

import android.os.Bundle;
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
import com.evdanix.duiba.everyday_exercise.fragment.SeeSolutionFragment;
import com.evdanix.duiba.kjb_lib.activity.BaseActivity;
import com.evdanix.duiba.kjb_lib.api.ToastCallback;
import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.evdanix.duiba.kjb_lib.util.KjbHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 答案解析: the paper handed in (getExerisePaper, with the user's answers), one SeeSolutionFragment
 * a question. Extras as ExerciseNavigator.startSeeSolution gives them: paperId, paperTime, isDoit.
 */
public class SeeSolutionActivity extends BaseActivity {
    /**
     * Filled only by showSolutions; the same list object goes into every page's arguments.
     */
    private final ArrayList<Question> questions = new ArrayList<>();
    private int paperId;
    private ViewPager solutionVp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.LayoutIds.kjb_exe_activity_see_solution);
        // 0 when the extra is missing; it is then sent to the server as "0".
        paperId = getIntent().getIntExtra("paperId", 0);
        ((TextView) findViewById(ResourceIds.Id2.bar_title)).setText(ResourceIds.StringIds.kjb_exe_see_solution);
        solutionVp = (ViewPager) findViewById(ResourceIds.Id2.see_solution_vp);
        findViewById(ResourceIds.Id2.bar_back).setOnClickListener(v -> finish());
        findViewById(ResourceIds.Id2.see_solutionr_up_tv).setOnClickListener(v -> {
            // On the first page a toast is shown instead of a move.
            if (solutionVp.getCurrentItem() > 0) {
                solutionVp.setCurrentItem(solutionVp.getCurrentItem() - 1);
            } else {
                Toast.makeText(this, ResourceIds.StringIds.kjb_exe_text_no_up_ti_alert, Toast.LENGTH_SHORT).show();
            }
        });
        findViewById(ResourceIds.Id2.see_solution_next_tv).setOnClickListener(v -> {
            // The last index is size - 1; with no questions this is -1, so the toast shows.
            if (solutionVp.getCurrentItem() < questions.size() - 1) {
                solutionVp.setCurrentItem(solutionVp.getCurrentItem() + 1);
            } else {
                Toast.makeText(this, ResourceIds.StringIds.kjb_exe_text_no_next_ti_alert, Toast.LENGTH_SHORT).show();
            }
        });
        showProgressDialog();
        Call<BaseModle<AnswerResInfo>> call = ExerciseApiClient.provide(context).getExercisePaper(
                String.valueOf(KjbHelper.getUserId(context)), String.valueOf(paperId));
        addRetrofitCall(call);
        call.enqueue(new ToastCallback<BaseModle<AnswerResInfo>>(this) {
            @Override
            public void onSuccess(BaseModle<AnswerResInfo> body) {
                // Dismissed before the checks, so an empty reply leaves no dialog open.
                dismissProgressDialog();
                AnswerResInfo res = body.getResInfo();
                // With no questions, the pager keeps no adapter and the timer text is not set.
                if (res == null || res.getTitles() == null || res.getTitles().isEmpty()) {
                    return;
                }
                if (res.getUp() != null) {
                    // Seconds are shown as mm:ss, e.g. 125 gives "02:05". Minutes are not capped,
                    // so 3725 gives "62:05".
                    int useTime = res.getUp().getUseTime();
                    ((TextView) findViewById(ResourceIds.Id2.see_solution_timer_tv)).setText(String.format("%02d:%02d", useTime / 60, useTime % 60));
                }
                showSolutions(res.getTitles(), res.getUpas());
            }

            @Override
            public void onDone() {
                dismissProgressDialog();
            }
        });
    }

    /** The questions with the answer the user handed in for each. */
    private void showSolutions(List<Question> titles, List<UserResultInfo> upas) {
        questions.clear();
        for (Question question : titles) {
            // Every question gets this screen's paper id, whatever the reply held.
            question.setPaperId(paperId);
            if (upas != null) {
                for (UserResultInfo answer : upas) {
                    // An answer belongs to the question whose id equals its titleId. If several
                    // match, the last one in upas wins, and a question with no match keeps its
                    // existing selectAnswer.
                    if (answer.getTitleId() == question.getId()) {
                        question.setSelectAnswer(answer.getAnswer());
                    }
                }
            }
            questions.add(question);
        }
        // A new adapter is set per reply; FragmentStatePagerAdapter builds pages on demand from
        // the list's current contents.
        solutionVp.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                SeeSolutionFragment fragment = new SeeSolutionFragment();
                Bundle args = new Bundle();
                // Each page gets its index into the full list rather than a single question.
                args.putInt("exePaperIndex", position);
                args.putInt("exePaperId", paperId);
                args.putSerializable("exePaperarray", questions);
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return questions.size();
            }
        });
    }
}
