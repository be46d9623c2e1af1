package duia.living.sdk.core.view.control.living;

/**
 * The back button of the room's controls.
 */
public interface ContorlBackActionCallBack {
    void onBack();
}
