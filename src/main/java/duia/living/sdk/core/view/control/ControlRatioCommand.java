package duia.living.sdk.core.view.control;

/**
 * Control command: runs the action's ratio on the control layer it is given.
 */
public class ControlRatioCommand {
    private final ControlAction action;

    public ControlRatioCommand(ControlAction action) {
        this.action = action;
    }

    public void execute(ControlView view) {
        action.ratio(view);
    }
}
