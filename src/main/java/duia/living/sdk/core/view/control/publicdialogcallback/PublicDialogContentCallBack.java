package duia.living.sdk.core.view.control.publicdialogcallback;

/**
 * A click on the content line of a room dialog.
 */
public interface PublicDialogContentCallBack {
    void contentClick();
}
