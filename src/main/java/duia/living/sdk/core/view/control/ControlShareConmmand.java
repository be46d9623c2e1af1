package duia.living.sdk.core.view.control;

/**
 * Control command: runs the action's share on the control layer it is given.
 */
public class ControlShareConmmand {
    private final ControlAction action;

    public ControlShareConmmand(ControlAction action) {
        this.action = action;
    }

    public void execute(ControlView view) {
        action.share(view);
    }
}
