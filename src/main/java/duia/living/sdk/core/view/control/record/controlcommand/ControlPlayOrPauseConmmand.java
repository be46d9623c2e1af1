package duia.living.sdk.core.view.control.record.controlcommand;

import duia.living.sdk.core.view.control.ControlView;
import duia.living.sdk.core.view.control.record.RecordControlAction;

/**
 * Replay control command: runs the action's playOrPause on the control layer it is given.
 */
public class ControlPlayOrPauseConmmand {
    private final RecordControlAction action;

    public ControlPlayOrPauseConmmand(RecordControlAction action) {
        this.action = action;
    }

    public void execute(ControlView view) {
        action.playOrPause(view);
    }
}
