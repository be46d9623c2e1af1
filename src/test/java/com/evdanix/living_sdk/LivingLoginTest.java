package com.evdanix.living_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.evdanix.living_sdk.living.cache.LivingCache;
import com.evdanix.living_sdk.living.cache.UserCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import duia.duiaapp.login.core.helper.LoginHelper;
import duia.duiaapp.login.core.model.UserInfoEntity;
import loginsdk.LoginSdkManager;
import standin.backend.Backend;

/**
 * A login's broadcast reaches the older live module the way the program sends it: the login ends,
 * the app's LoginReceiver hears "<package>.loginSuccess" and hands the user to the live module's
 * cache through APPReflect.
 */
@RunWith(RobolectricTestRunner.class)
public class LivingLoginTest {

    @Before
    public void setUp() {
        Backend.start();
        LoginHelper.getInstance().clearSession();
        LivingCache.getInstance().setUserCache(null);
        LivingCache.getInstance().setVip(false);
    }

    @Test
    public void aLoginReachesTheLiveModulesUser() {
        Application app = RuntimeEnvironment.getApplication();
        UserInfoEntity user = new UserInfoEntity();
        user.setId(31);
        user.setUsername("ann");
        user.setPicUrl("http://img.example/ann.png");
        LoginSdkManager.getInstance().loginSuccess(app, user);
        shadowOf(Looper.getMainLooper()).idle();

        UserCache cached = LivingCache.getInstance().getUserCache();
        assertEquals(31, cached.getUserId());
        assertEquals("ann", cached.getNickName());
        assertEquals("http://img.example/ann.png", cached.getPhotoUrl());
        assertFalse(LivingCache.getInstance().isVip());
    }

    @Test
    public void aBroadcastWithNoUserLoggedInLeavesTheLiveModuleAGuest() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app.getPackageName() + ".loginSuccess");
        intent.setPackage(app.getPackageName());
        intent.putExtra("scheme", new android.os.Bundle());
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(LivingCache.getInstance().getUserCache());
    }
}
