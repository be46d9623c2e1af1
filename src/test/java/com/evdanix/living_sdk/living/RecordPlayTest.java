package com.evdanix.living_sdk.living;

import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.evdanix.duiba.base_core.global.config.ApplicationHelper;
import com.evdanix.living_sdk.living.cache.LivingCache;
import com.evdanix.signature.SignatureUtils;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appinfo.AppInfo2;
import standin.backend.Backend;

/**
 * The older replay screen (RecordPlayActivity) opened with the intent the KJZ app's
 * LivingLauncher.launchRecordPlayback sends ("record_online"): nothing in the live program opens
 * it. The replay plays, and its chat record shows each message once playback passes its time.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordPlayTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ApplicationHelper.Companion.setMAppContext(app);
        UserInfoHelper.setPrivacyAgreed(true);
        AppInfo2.setApiEnv(AppInfo2.API_ENV_TEST);
        SignatureUtils.init(app, AppInfo2.getAppType());
        Backend.start();
        LivingCache.getInstance().setUserCache(null);
    }

    @Test
    public void theReplayPlaysWithItsChatAsPlaybackPassesEachMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, RecordPlayActivity.class);
        intent.putExtra("action", "record_online");
        intent.putExtra("record_vodmsg", "vod-501");
        intent.putExtra("recordRoomId", "room-501");
        intent.putExtra("islogin", false);
        intent.putExtra("REALVIP", false);
        intent.putExtra("CONTROL_ZIXUN_VISIBLE", true);
        intent.putExtra("TITLE", "公开课回放");
        intent.putExtra("LIVEID", "room-501");
        intent.putExtra("wherefrom", "openlubo");
        intent.putExtra("skuId", 1);
        intent.putExtra("skuName", "会计");
        intent.putExtra("XIAONENG_GROUP", "会计客服");
        intent.putExtra("diff_pacage", app.getPackageName() + ".livingsdk.action");
        RecordPlayActivity replay = Robolectric.buildActivity(RecordPlayActivity.class, intent).setup().get();

        LivingSDKRoomTest.await(() -> replay.outLineFragment != null
                && replay.outLineFragment.getChatLines().contains("学员丙: 老师好"));
        assertFalse(replay.outLineFragment.getChatLines().contains("王老师: 先看第一章的知识点"));
    }
}
