package pay.clientZfb.paypost.creater;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import pay.freelogin.WapUserInfo;

/**
 * What the pay pages ask of the app that hosts them: the logged-in user, login, and the app's own
 * screens the pages lead to.
 */
public interface CallBack {

    /** The logged-in user the free-login URL carries. */
    WapUserInfo getWapUserInfo();

    /** The user's login token, set as a cookie when openCookie() is true. */
    String getToken();

    /** True when pages are opened with the login carried in a cookie (URLs built locally). */
    boolean openCookie();

    /** True when the chat robot button shows on course pages. */
    boolean showRobot();

    /** A page asks for the user to log in (or to go on once logged in) with these parameters. */
    void login(Bundle bundle);

    void onClickGoodsDetailBuyBtn();

    void jumpToClass(Bundle bundle);

    void jumpToZhichi(Bundle bundle);

    void jumpToChatRobot(int type, String openPageType);

    /** A page reports an operation done (evaluation, insurance, agreement, ...). */
    void operate(Bundle bundle);

    void operateBookSuccess(Bundle bundle);

    void paySuccess(String orderId);

    void payFail(String orderId);

    void payBookSuccess(String orderId);

    void payBookFail(String orderId);

    /** Refreshes the user's state (VIP) after a payment. */
    void updateUserState();

    void showDialog(Activity activity, int type);

    void SJJ_showDialog(Activity activity, String type, int special);

    /** Whether back may leave a book page; false when the app shows something first. */
    boolean bookCanBack(Context context, Activity activity);
}
