package remind;

/**
 * The WeChat study-remind screen as its presenter drives it.
 */
public interface WeChatRemindView {

    /** Shows the remind switch as on or off. */
    void setRemindEnabled(boolean enabled);

    /** Asks before the remind is closed. */
    void showCloseRemindDialog();

    /** The user follows no official account yet: asks to follow it first. */
    void showFollowDialog();

    void showProgressDialog();

    void dismissProgressDialog();

    /** The server took the switch: shows the other state. */
    void toggleRemind();
}
