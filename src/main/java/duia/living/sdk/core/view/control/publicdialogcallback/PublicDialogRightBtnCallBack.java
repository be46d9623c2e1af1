package duia.living.sdk.core.view.control.publicdialogcallback;

/**
 * A click on the right button of a room dialog.
 */
public interface PublicDialogRightBtnCallBack {
    void rightButtonClick();
}
