package com.evdanix.ssx.app_ssx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.evdanix.duiba.base_core.global.config.SkuHelper;
import com.evdanix.duiba.base_core.global.config.UserHelper;
import com.evdanix.qbank_transfer.init.QbankInitHelper;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.three_in_one.init.ThreeInOneInitHelper;
import com.garvador.app.Tiiku.Duia.KJZ.bean.User;
import com.garvador.app.Tiiku.Duia.KJZ.util.UserSessionUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import duia.duiaapp.login.core.helper.LoginHelper;
import duia.duiaapp.login.core.model.UserInfoEntity;
import standin.backend.Backend;

/**
 * What the app's start hands the modules: their app callbacks, the current user and SKU (kept in
 * step with login and the SKU choice), and, once the user agrees, the consult chat's login.
 */
@RunWith(RobolectricTestRunner.class)
public class HostInitTest {

    /** The chat SDK's entry is one singleton per sandbox: start each test with no visitor logged in. */
    @Before
    public void setUp() {
        cn.xiaoneng.api.b_2.a().b();
    }

    @Test
    public void theModulesGetTheAppsSideAtStart() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.diff_ali_wechat_appid), QbankInitHelper.Companion.getInstance().getQbankInitCallBack().getWxAppId());
        assertEquals(app.getString(R.string.diff_ali_wechat_appid), ThreeInOneInitHelper.Companion.getInstance().getThreeInOneInitCallBack().getWxAppId());
        assertEquals(-1, UserHelper.INSTANCE.getUSERID());
    }

    @Test
    public void loginAndTheSkuChoiceReachBaseCore() {
        Application app = RuntimeEnvironment.getApplication();
        ChannelHelper2.saveSku(app, 2);
        assertEquals(2, SkuHelper.INSTANCE.getSKU_ID_CURRENT());
        UserInfoEntity user = new UserInfoEntity();
        user.setId(9);
        LoginHelper.getInstance().saveUserInfo(user);
        assertEquals(9, UserHelper.INSTANCE.getUSERID());
        LoginHelper.getInstance().clearSession();
        assertEquals(-1, UserHelper.INSTANCE.getUSERID());
    }

    @Test
    public void consentLogsTheConsultChatInAsTheUser() throws Exception {
        Backend.start();
        UserInfoEntity user = new UserInfoEntity();
        user.setId(9);
        LoginHelper.getInstance().saveUserInfo(user);
        assertEquals("guest", cn.xiaoneng.api.b_2.a().getUid());
        StartHost host = new StartHost();
        host.follow(host.launch(host.launcher()), 2000, 10000);
        assertEquals("9", cn.xiaoneng.api.b_2.a().getUid());
    }

    /** User 9 logs out and 11 logs in: the forum module started again with the user pushes to 11 (the alias stayed 9's). */
    @Test
    public void theForumsPushAliasFollowsTheNextUserWhoLogsIn() {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        UserSessionUtils.login(user(9, "学员9"));
        UserSessionUtils.initKjbLib(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("duiba_jpush_9", pushAlias(app));
        UserSessionUtils.logout();
        UserSessionUtils.login(user(11, "学员11"));
        UserSessionUtils.initKjbLib(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("duiba_jpush_11", pushAlias(app));
    }

    private static User user(int id, String name) {
        User user = new User();
        user.setId(id);
        user.setUsername(name);
        user.setPicUrl("");
        return user;
    }

    /** The alias the push service (its stand-in) was last given. */
    private static String pushAlias(Application app) {
        return app.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE).getString("alias", null);
    }
}
