package duia.duiaapp.login.ui.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evdanix.signature.SignatureUtils;
import com.evdanix.tool_core.helper.UserInfoHelper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import appinfo.AppInfo2;
import duia.duiaapp.login.R;
import duia.duiaapp.login.core.helper.LoginHelper;
import duia.duiaapp.login.core.model.UserInfoEntity;
import standin.backend.Backend;
import testsupport.Tap;
import testsupport.Wait;

/**
 * The WeChat study remind: a user who follows the official account switches it on and (after the
 * question) off again on the server; one who doesn't is asked to follow first and stays off.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginWeChatRemindTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppInfo2.setApiEnv(AppInfo2.API_ENV_TEST);
        SignatureUtils.init(app, 7);
        UserInfoHelper.setPrivacyAgreed(true);
        Backend.start();
    }

    private static void waitFor(BooleanSupplier done) {
        // the wait's real time (10 s) raised to the floor of every wait: logins answer on real threads
        try {
            Wait.idling(done, 0, 20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view showing this text in one of the screen's dialogs. */
    private static void clickInDialog(FragmentActivity a, String text) {
        ArrayList<View> found = inDialogs(a, text);
        assertFalse("no dialog shows " + text, found.isEmpty());
        Tap.on(found.get(0));
    }

    /** The views showing this text in the screen's dialogs. */
    private static ArrayList<View> inDialogs(FragmentActivity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                Dialog dialog = ((DialogFragment) f).getDialog();
                dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            }
        }
        found.removeIf(v -> !(v instanceof TextView) || !text.contentEquals(((TextView) v).getText()));
        return found;
    }

    private WeChatRemindActivity open(int userId) {
        UserInfoEntity user = new UserInfoEntity();
        user.setId(userId);
        LoginHelper.getInstance().saveUserInfo(user);
        return Robolectric.buildActivity(WeChatRemindActivity.class).setup().get();
    }

    @Test
    public void follower_switchesTheRemindOnAndOff() {
        WeChatRemindActivity a = open(51001);
        TextView button = a.findViewById(R.id.tv_wechat_btn);
        waitFor(() -> "开启学习提醒".equals(button.getText().toString()));
        assertEquals("开启学习提醒", button.getText().toString());

        Tap.on(button);
        waitFor(() -> "关闭学习提醒".equals(button.getText().toString()));
        assertEquals("关闭学习提醒", button.getText().toString());

        // the button takes one tap per half second
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Tap.on(button);
        shadowOf(Looper.getMainLooper()).idle();
        clickInDialog(a, "关闭");
        waitFor(() -> "开启学习提醒".equals(button.getText().toString()));
        assertEquals("开启学习提醒", button.getText().toString());
    }

    @Test
    public void nonFollower_isAskedToFollowAndStaysOff() {
        WeChatRemindActivity a = open(51002);
        TextView button = a.findViewById(R.id.tv_wechat_btn);
        waitFor(() -> "开启学习提醒".equals(button.getText().toString()));
        Tap.on(button);
        // the progress dialog shows first, then the question
        waitFor(() -> !inDialogs(a, "去关注").isEmpty());
        // following goes through WeChat (the stand-in takes the request, sends nothing): the remind stays off
        clickInDialog(a, "去关注");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("开启学习提醒", button.getText().toString());
    }
}
