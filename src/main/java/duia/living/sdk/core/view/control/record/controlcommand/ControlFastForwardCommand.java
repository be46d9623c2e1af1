package duia.living.sdk.core.view.control.record.controlcommand;

import duia.living.sdk.core.view.control.ControlView;
import duia.living.sdk.core.view.control.record.RecordControlAction;

/**
 * Replay control command: runs the action's fastForward on the control layer it is given.
 */
public class ControlFastForwardCommand {
    private final RecordControlAction action;

    public ControlFastForwardCommand(RecordControlAction action) {
        this.action = action;
    }

    public void execute(ControlView view) {
        action.fastForward(view);
    }
}
