package duia.living.sdk.core.view.control;

/**
 * Control command: runs the action's toggle on the control layer it is given.
 */
public class ControlToggleConmmand {
    private final ControlAction action;

    public ControlToggleConmmand(ControlAction action) {
        this.action = action;
    }

    public void execute(ControlView view) {
        action.toggle(view);
    }
}
