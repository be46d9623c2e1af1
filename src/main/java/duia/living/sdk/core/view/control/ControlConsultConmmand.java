package duia.living.sdk.core.view.control;

/**
 * Control command: runs the action's consult on the control layer it is given.
 */
public class ControlConsultConmmand {
    private final ControlAction action;

    public ControlConsultConmmand(ControlAction action) {
        this.action = action;
    }

    public void execute(ControlView view) {
        action.consult(view);
    }
}
