package duia.living.sdk.core.view.control;

/**
 * Control command: runs the action's quiz on the control layer it is given.
 */
public class ControlQuizCommand {
    private final ControlAction action;

    public ControlQuizCommand(ControlAction action) {
        this.action = action;
    }

    public void execute(ControlView view) {
        action.quiz(view);
    }
}
