package duia.living.sdk.core.view.control.record.controlcommand;

import duia.living.sdk.core.view.control.ControlView;
import duia.living.sdk.core.view.control.record.RecordControlAction;

/**
 * Replay control command: runs the action's suiTangKao on the control layer it is given.
 */
public class ControlSuiTangKaoCommand {
    private final RecordControlAction action;

    public ControlSuiTangKaoCommand(RecordControlAction action) {
        this.action = action;
    }

    public void execute(ControlView view) {
        action.suiTangKao(view);
    }
}
