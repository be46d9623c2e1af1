package duia.living.sdk.core.view.control;

/**
 * Control command: runs the action's floatWindow on the control layer it is given.
 */
public class ControlFloatWindowCommand {
    private final ControlAction action;

    public ControlFloatWindowCommand(ControlAction action) {
        this.action = action;
    }

    public void execute(ControlView view) {
        action.floatWindow(view);
    }
}
