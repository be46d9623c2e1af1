/*
 * Describes what the replay control layer must expose. The get_P_ and get_L_ bars and time views
 * are updated by RecordPlayObserver. RecordControlAction calls showBeisu, playNext and
 * showFunctionLayout.
 */
package duia.living.sdk.core.view.control.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import duia.living.sdk.core.view.control.ControlView;

/**
 * The replay's control layer: the shared control view plus progress, speed and the end screen.
 */
public interface RecordControlViewImpl extends ControlView {
    /**
     * The narrowed return type lets callers use RecordControlView without a cast.
     */
    @Override
    RecordControlView getControlView();

    /**
     * Called by RecordPlayObserver with current and total milliseconds before it moves the bars.
     */
    void setRecordPlayPos(int playPos, int total);

    void hideRecordPlayEndView();

    void showRecordPlayEndView();

    SeekBar get_P_SeekBarView();

    TextView get_P_SumTimeView();

    TextView get_P_CurrentTimeView();

    ImageView get_P_PlayOrPauseView();

    TextView get_l_CurrentOrSumTimeView();

    SeekBar get_L_SeekBarView();

    ImageView get_L_PlayOrPauseView();

    ImageView getBeisuView();

    void resetBeisu();

    void showBeisu();

    void playNext();

    void showFunctionLayout(View view);
}
