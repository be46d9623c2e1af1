package duia.living.sdk.core.view.control.record.controlcommand;

import duia.living.sdk.core.view.control.ControlView;
import duia.living.sdk.core.view.control.record.RecordControlAction;

/**
 * Replay control command: runs the action's beisu on the control layer it is given.
 */
public class ControlBeisuConmmand {
    private final RecordControlAction action;

    public ControlBeisuConmmand(RecordControlAction action) {
        this.action = action;
    }

    public void execute(ControlView view) {
        action.beisu(view);
    }
}
