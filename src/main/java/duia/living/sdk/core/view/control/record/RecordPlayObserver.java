package duia.living.sdk.core.view.control.record;

import android.widget.SeekBar;

/**
 * Watches the replay's progress as RecordSubject publishes it: the position and times go onto the
 * control layer's bars (portrait and landscape).
 */
public class RecordPlayObserver {

    /** The player moved: current and total in milliseconds, and both as display text. */
    public void onRecordState(RecordControlView controlView, int current, int sum, String currentText, String sumText) {
        if (controlView == null) {
            return;
        }
        controlView.setRecordPlayPos(current, sum);
        // The bars count milliseconds of the whole (a drag's progress is the place to seek to);
        // a bar the viewer holds keeps its thumb.
        for (SeekBar bar : new SeekBar[]{controlView.get_P_SeekBarView(), controlView.get_L_SeekBarView()}) {
            if (bar != null && !bar.isPressed()) {
                bar.setMax(sum);
                bar.setProgress(current);
            }
        }
        if (controlView.get_P_CurrentTimeView() != null) controlView.get_P_CurrentTimeView().setText(currentText);
        if (controlView.get_P_SumTimeView() != null) controlView.get_P_SumTimeView().setText(sumText);
        if (controlView.get_l_CurrentOrSumTimeView() != null) controlView.get_l_CurrentOrSumTimeView().setText(currentText + "/" + sumText);
    }

    /** The viewer dragged a bar: both bars show the same place. */
    public void onSeekBarPos(RecordControlView controlView, int pos) {
        if (controlView == null) {
            return;
        }
        if (controlView.get_P_SeekBarView() != null) controlView.get_P_SeekBarView().setProgress(pos);
        if (controlView.get_L_SeekBarView() != null) controlView.get_L_SeekBarView().setProgress(pos);
    }
}
