package duia.living.sdk.core.view.control;

/**
 * Control command: runs the action's back on the control layer it is given.
 */
public class ControlBackConmmand {
    private final ControlAction action;

    public ControlBackConmmand(ControlAction action) {
        this.action = action;
    }

    public void execute(ControlView view) {
        action.back(view);
    }
}
