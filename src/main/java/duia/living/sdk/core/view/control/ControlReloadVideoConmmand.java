package duia.living.sdk.core.view.control;

/**
 * Control command: runs the action's reloadVideo on the control layer it is given.
 */
public class ControlReloadVideoConmmand {
    private final ControlAction action;

    public ControlReloadVideoConmmand(ControlAction action) {
        this.action = action;
    }

    public void execute(ControlView view) {
        action.reloadVideo(view);
    }
}
