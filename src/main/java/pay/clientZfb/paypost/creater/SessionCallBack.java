package pay.clientZfb.paypost.creater;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.evdanix.duiba.base_core.global.config.SkuHelper;
import com.evdanix.ssx.robot_chat.RobotChatHelper;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.IntentFactory;

import appinfo.AppInfo2;
import duia.duiaapp.login.core.helper.LoginHelper;
import duia.duiaapp.login.core.helper.LoginParamsHolder;
import duia.duiaapp.login.core.model.UserInfoEntity;
import pay.freelogin.WapUserInfo;

/**
 * The pay pages' callback until the app installs its own (PayCreater.init): the user is the
 * logged-in one of the login module; a page that asks for login opens the login screen (code
 * 61591) with its parameters, or, when the user is logged in already, goes on at once through the
 * login broadcast the app's LoginReceiver hears. The robot button shows when the pay pages' robot
 * chat is deployed and opens it. Screens of other parts (class, customer service, dialogs) are
 * left to the app's callback.
 */
public class SessionCallBack implements CallBack {

    private static final int LOGIN_SCREEN = 61591;
    /** The robot chat of the pay pages (the number their robot button opens). */
    private static final int ROBOT_CHAT = 31;

    @Override
    public WapUserInfo getWapUserInfo() {
        UserInfoEntity user = LoginHelper.getInstance().getUserInfo();
        WapUserInfo info = new WapUserInfo();
        info.setUserId(user == null ? 0 : user.getId());
        info.setToken(user == null ? "" : user.getLoginToken());
        info.setPassword("");
        info.setDeviceId(AppInfo2.getDeviceId());
        info.setAppType(PayCreater.getInstance().appType);
        return info;
    }

    @Override
    public String getToken() {
        return LoginHelper.getInstance().getLoginToken();
    }

    @Override
    public boolean openCookie() {
        return false;
    }

    @Override
    public boolean showRobot() {
        return RobotChatHelper.isUpStat(ROBOT_CHAT);
    }

    @Override
    public void login(Bundle bundle) {
        Context context = AppContextHelper.getContext();
        LoginParamsHolder.getInstance().setParams(bundle);
        if (LoginHelper.getInstance().isLogin()) {
            Intent intent = new Intent(context.getPackageName() + ".loginSuccess");
            intent.setPackage(context.getPackageName());
            intent.putExtra("scheme", bundle);
            context.sendBroadcast(intent);
        } else {
            IntentFactory.startActivity(LOGIN_SCREEN, bundle);
        }
    }

    @Override
    public void onClickGoodsDetailBuyBtn() {
        Log.d("payment", "buy button");
    }

    @Override
    public void jumpToClass(Bundle bundle) {
        Log.d("payment", "jumpToClass " + bundle);
    }

    @Override
    public void jumpToZhichi(Bundle bundle) {
        Log.d("payment", "jumpToZhichi " + bundle);
    }

    @Override
    public void jumpToChatRobot(int type, String openPageType) {
        RobotChatHelper.startCustomerServiceActivity(AppContextHelper.getContext(), type,
                String.valueOf(SkuHelper.INSTANCE.getSKU_ID_CURRENT()), openPageType, PayCreater.getInstance().getScene(), false);
    }

    @Override
    public void operate(Bundle bundle) {
        Log.d("payment", "operate " + bundle);
    }

    @Override
    public void operateBookSuccess(Bundle bundle) {
        Log.d("payment", "operateBookSuccess " + bundle);
    }

    @Override
    public void paySuccess(String orderId) {
        updateUserState();
    }

    @Override
    public void payFail(String orderId) {
        Log.d("payment", "payFail " + orderId);
    }

    @Override
    public void payBookSuccess(String orderId) {
        updateUserState();
    }

    @Override
    public void payBookFail(String orderId) {
        Log.d("payment", "payBookFail " + orderId);
    }

    @Override
    public void updateUserState() {
        LoginHelper.refreshLoginToken(null);
    }

    @Override
    public void showDialog(Activity activity, int type) {
        Log.d("payment", "showDialog " + type);
    }

    @Override
    public void SJJ_showDialog(Activity activity, String type, int special) {
        Log.d("payment", "SJJ_showDialog " + type + " " + special);
    }

    @Override
    public boolean bookCanBack(Context context, Activity activity) {
        return true;
    }
}
