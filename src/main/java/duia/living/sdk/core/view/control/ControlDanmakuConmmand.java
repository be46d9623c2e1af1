package duia.living.sdk.core.view.control;

/**
 * Control command: runs the action's danmaku on the control layer it is given.
 */
public class ControlDanmakuConmmand {
    private final ControlAction action;

    public ControlDanmakuConmmand(ControlAction action) {
        this.action = action;
    }

    public void execute(ControlView view) {
        action.danmaku(view);
    }
}
