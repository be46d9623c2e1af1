package duia.living.sdk.core.view.control.record;

import android.widget.SeekBar;

/**
 * The replay's progress bars' listener: while the viewer drags, the bar's own time text follows
 * the thumb; subclasses add what the drag does to the player.
 */
public class RecordSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
