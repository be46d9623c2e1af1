package duia.living.sdk.core.view.control.floatview;

/**
 * The app's handler of a tap on the live/replay float window (set through LivingCreater).
 */
public interface IFloatViewClickCallback {
    void onFloatViewClick();
}
