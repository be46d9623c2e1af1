package duia.living.sdk.core.view.control.record.controlcommand;

import duia.living.sdk.core.view.control.ControlView;
import duia.living.sdk.core.view.control.record.RecordControlAction;

/**
 * Replay control command: runs the action's playOnBack on the control layer it is given.
 */
public class ControlPlayOnBackConmmand {
    private final RecordControlAction action;

    public ControlPlayOnBackConmmand(RecordControlAction action) {
        this.action = action;
    }

    public void execute(ControlView view) {
        action.playOnBack(view);
    }
}
