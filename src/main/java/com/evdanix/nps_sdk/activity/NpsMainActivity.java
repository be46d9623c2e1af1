/*
 * Runs the survey as a dialog inside an otherwise empty activity: onCreate builds and shows the
 * dialog, and every dismissal finishes the activity. The submitted flag tells the dismiss listener
 * whether a score was taken.
 */
package com.evdanix.nps_sdk.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evdanix.nps_sdk.manager.NpsManager;
import com.evdanix.nps_sdk.view.NpsDialog;
import com.evdanix.ssx.app_ssx.R;

/**
 * The NPS survey: how likely the user is to recommend the app, 0 to 10. Submitting stores the
 * score and uploads it (NpsManager.saveScore); a promoter (9, 10) is then asked to share the app,
 * a detractor (0 to 6) to give feedback, through the app's npsFeedbackShare broadcast. Closing
 * without a score asks again later (a repeat prompt).
 */
public class NpsMainActivity extends Activity {

    private NpsDialog dialog;
    private boolean submitted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = new NpsDialog(this, R.layout.nps_dialog);
        final SeekBar seekBar = dialog.contentView.findViewById(R.id.nps_seekbar);
        final TextView score = dialog.contentView.findViewById(R.id.nps_score);
        // Scores run 0 to 10. The label is set from the starting progress so that it is right
        // before the first move.
        seekBar.setMax(10);
        score.setText(String.valueOf(seekBar.getProgress()));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                score.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        dialog.contentView.findViewById(R.id.nps_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(seekBar.getProgress());
            }
        });
        dialog.contentView.findViewById(R.id.nps_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // The close button, a back press (the dialog is cancelable) and onDestroy all
                // dismiss without a score. Only submit sets the flag that skips the repeat-prompt
                // call.
                if (!submitted) {
                    NpsManager.getInstance().handleOpenState(NpsMainActivity.this, -2);
                }
                finish();
            }
        });
        dialog.show();
    }

    private void submit(int score) {
        // Set before the dismissal below, whose listener reads it.
        submitted = true;
        NpsManager.getInstance().saveScore(this, score, true);
        // Scores 7 and 8 match neither branch: a score of 8 is saved, but no broadcast is sent.
        if (score >= 9) {
            NpsManager.getInstance().sendShareBroadcast(this, "nps_share");
        } else if (score <= 6) {
            NpsManager.getInstance().sendShareBroadcast(this, "nps_feedback");
        }
        dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // A survey still open when the activity is destroyed is dismissed here, which reaches the
        // dismiss listener as any other close does.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
