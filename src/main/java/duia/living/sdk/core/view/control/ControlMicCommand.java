package duia.living.sdk.core.view.control;

import duia.living.sdk.core.view.control.living.LivingControlAction;

/**
 * Live-room control command: runs the action's mic on the control layer it is given.
 */
public class ControlMicCommand {
    private final LivingControlAction action;

    public ControlMicCommand(LivingControlAction action) {
        this.action = action;
    }

    public void execute(ControlView view) {
        action.mic(view);
    }
}
