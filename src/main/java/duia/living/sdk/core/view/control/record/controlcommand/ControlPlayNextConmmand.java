package duia.living.sdk.core.view.control.record.controlcommand;

import duia.living.sdk.core.view.control.ControlView;
import duia.living.sdk.core.view.control.record.RecordControlAction;

/**
 * Replay control command: runs the action's playNext on the control layer it is given.
 */
public class ControlPlayNextConmmand {
    private final RecordControlAction action;

    public ControlPlayNextConmmand(RecordControlAction action) {
        this.action = action;
    }

    public void execute(ControlView view) {
        action.playNext(view);
    }
}
