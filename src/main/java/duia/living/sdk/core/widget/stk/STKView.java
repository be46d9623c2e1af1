/*
 * Drives one line of text through the states of a single quiz, keyed by the id from the last
 * publish. A publish shows the panel and starts a ticking display of elapsed time. Stop, result,
 * statistics and close events are ignored unless their id matches the current one. Close clears
 * the id, so later events for that quiz are dropped until a new publish.
 */
package duia.living.sdk.core.widget.stk;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.pojo.PracticeInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeStatisInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeSubmitResultInfo;

/**
 * The live room's in-class quiz (随堂测) panel: it opens when the teacher publishes a quiz, counts
 * the answering time, tells when answering stopped, shows the viewer's result and the class's
 * correct rate, and closes when the teacher closes the quiz.
 */
public class STKView extends LinearLayout {
    private final TextView stateView;
    private CountDownTimer timer;
    private String practiceId;

    public STKView(Context context) {
        this(context, null);
    }

    public STKView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        stateView = new TextView(context);
        addView(stateView);
        setVisibility(GONE);
    }

    public void onPracticePublish(PracticeInfo practiceInfo) {
        practiceId = practiceInfo.getId();
        setVisibility(VISIBLE);
        stateView.setText("随堂测 答题中 00:00");
        // Cancels any timer left from an earlier quiz, so two timers never write to the same line.
        cancleTimer();
        final long start = System.currentTimeMillis();
        // Long.MAX_VALUE means the countdown effectively never finishes; only its one-second ticks
        // matter. Elapsed time comes from the wall clock, so 125 s elapsed shows as 02:05.
        timer = new CountDownTimer(Long.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = (System.currentTimeMillis() - start) / 1000;
                stateView.setText(String.format("随堂测 答题中 %02d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
            }
        };
        timer.start();
    }

    public void onPracticeStop(String practiceId) {
        if (isCurrent(practiceId)) {
            cancleTimer();
            stateView.setText("随堂测 已停止作答");
        }
    }

    public void onPracticeSubmitResult(PracticeSubmitResultInfo info) {
        if (isCurrent(info.getId())) {
            stateView.setText(info.isIsCorrect() ? "回答正确" : "回答错误，正确答案：" + info.getCorrectOption());
        }
    }

    public void onPracticStatis(PracticeStatisInfo info) {
        if (isCurrent(info.getId())) {
            stateView.setText("作答人数 " + info.getAnswerPersonNum() + "  正确率 " + info.getCorrectRate());
        }
    }

    public void onPracticeClose(String practiceId) {
        if (isCurrent(practiceId)) {
            cancleTimer();
            setVisibility(GONE);
            this.practiceId = null;
        }
    }

    /**
     * A null current id matches nothing, so events that arrive before any publish or after a close
     * are ignored.
     */
    private boolean isCurrent(String id) {
        return practiceId != null && practiceId.equals(id);
    }

    /**
     * Nulls the field after cancelling, so a repeated call does nothing.
     */
    public void cancleTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
