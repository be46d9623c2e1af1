package duia.living.sdk.core.view.control;

import duia.living.sdk.core.view.control.living.LivingControlAction;

/**
 * Live-room control command: runs the action's gift on the control layer it is given.
 */
public class ControlGiftCommand {
    private final LivingControlAction action;

    public ControlGiftCommand(LivingControlAction action) {
        this.action = action;
    }

    public void execute(ControlView view) {
        action.gift(view);
    }
}
