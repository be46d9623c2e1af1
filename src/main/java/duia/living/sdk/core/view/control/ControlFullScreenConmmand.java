package duia.living.sdk.core.view.control;

/**
 * Control command: runs the action's fullScreen on the control layer it is given.
 */
public class ControlFullScreenConmmand {
    private final ControlAction action;

    public ControlFullScreenConmmand(ControlAction action) {
        this.action = action;
    }

    public void execute(ControlView view) {
        action.fullScreen(view);
    }
}
