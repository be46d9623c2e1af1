/*
 * Shows four rating bars and a comment box. The send button joins the four rounded ratings into a
 * comma list and posts it, with the user, class and course, to the scoring API. Closing and a
 * successful send both go through the score callback. A failed send only shows a toast and leaves
 * the page as it is. The close button shows only when the arguments set in newInstance allow it.
 */
package duia.living.sdk.living.play.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;

import duia.living.sdk.R;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.core.helper.jump.LivingVodBean;
import duia.living.sdk.core.net.LivingRestApi;
import duia.living.sdk.core.view.control.living.LivingScoreCallBack;
import duia.living.sdk.core.widget.LivingRatingBar;
import session.UserSession;

/**
 * The lesson's grade page (学习评分) in the room's bottom pager: four items marked 1 to 5 and a
 * comment, sent to the server; a closable page goes back to the chat when closed or sent.
 */
public class LivingMarkFragment extends Fragment {
    /**
     * Arguments key of the close button's visibility flag.
     */
    private static final String ARG_CLOSABLE = "closable";
    /**
     * Set only by newInstance and not kept in the arguments, so a fragment built any other way, or
     * recreated by the system, has none; every use checks for null.
     */
    private LivingScoreCallBack callBack;

    public static LivingMarkFragment newInstance(boolean closable, LivingScoreCallBack callBack) {
        LivingMarkFragment fragment = new LivingMarkFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_CLOSABLE, closable);
        fragment.setArguments(args);
        fragment.callBack = callBack;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lv_fragment_mark_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        final LivingRatingBar[] bars = {view.findViewById(R.id.rb_mark1), view.findViewById(R.id.rb_mark2),
                view.findViewById(R.id.rb_mark3), view.findViewById(R.id.rb_mark4)};
        final EditText comment = view.findViewById(R.id.score_commenttext);
        final TextView count = view.findViewById(R.id.tv_inputnum);
        // No arguments or no flag means not closable, so the close button is gone.
        boolean closable = getArguments() != null && getArguments().getBoolean(ARG_CLOSABLE);
        View close = view.findViewById(R.id.iv_close);
        close.setVisibility(closable ? View.VISIBLE : View.GONE);
        close.setOnClickListener(v -> {
            if (callBack != null) callBack.ScoreCallBackClose();
        });
        comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int c) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the typed length against 200, e.g. "37/200"; the count itself limits
                // nothing here.
                count.setText(s.length() + "/200");
            }
        });
        // The text is read at click time, so the latest comment is sent; an empty comment goes as
        // an empty string.
        view.findViewById(R.id.tv_mark).setOnClickListener(v -> submit(bars, comment.getText().toString()));
    }

    private void submit(LivingRatingBar[] bars, String content) {
        StringBuilder scores = new StringBuilder();
        for (LivingRatingBar bar : bars) {
            // Math.round on the bar's value: 4.5 gives 5 and 0.4 gives 0.
            int score = Math.round(bar.getRething());
            // Any bar at zero stops the send before a request is made, so all four must be rated.
            if (score <= 0) {
                ToastHelper.showToast("请为每一项评分");
                return;
            }
            // Commas go only between scores: ratings 4, 5, 3 and 4.6 give "4,5,3,5".
            scores.append(scores.length() > 0 ? "," : "").append(score);
        }
        LivingVodBean data = LVDataTransfer.getInstance().getLvData();
        ServiceGenerator.getService(LivingRestApi.class)
                .submitScore((int) UserSession.userId(), data.classID, data.courseId, scores.toString(), content)
                .compose(RxSchedulers.<Integer>compose())
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    protected void onSuccess(Integer result) {
                        // Any success answer counts, whatever number comes back.
                        ToastHelper.showToast("评分成功");
                        if (callBack != null) callBack.ScoreCallBackClose();
                    }

                    @Override
                    protected void onException(BaseModel httpResult) {
                        super.onException(httpResult);
                        // Server and transport failures both just toast; the page stays open for
                        // another try.
                        ToastHelper.showToast("评分失败，请稍后再试");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastHelper.showToast("评分失败，请稍后再试");
                    }
                });
    }
}
