package com.evdanix.online_qbank.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import com.evdanix.online_qbank.bean.ResultEvent;
import com.blankj.utilcode.util.Utils;
import com.evdanix.duiba.base_core.global.config.ApplicationHelper;
import com.evdanix.online_qbank.dao.UserTitleCollectDaoImpl;
import com.evdanix.signature.SignatureUtils;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.UserTitleCollect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;

/**
 * The older question bank's sync service (started by the homework report screen's launcher):
 * the collects sync reads the user's pending collects from the homework database and reports
 * its end on the event bus.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncServiceTest {

    private final BlockingQueue<Integer> results = new ArrayBlockingQueue<>(4);

    public void onEvent(ResultEvent event) {
        results.add(event.getResult());
    }

    @Before
    public void setUp() {
        UserInfoHelper.setPrivacyAgreed(true);
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ApplicationHelper.Companion.setMAppContext(app);
        SignatureUtils.init(app, 7);
        UserSession.init(app);
        UserSession.setUserId(7);
        UserSession.getInstance().setSkuCode(4);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void collectsSyncKeepsPendingCollectsWhenTheServerIsOutOfReach() throws Exception {
        UserTitleCollectDaoImpl dao = new UserTitleCollectDaoImpl(RuntimeEnvironment.getApplication());
        UserTitleCollect collect = new UserTitleCollect();
        collect.setId(-1);
        collect.setUserid(7);
        collect.setSku_id(4);
        collect.setTitle_id(301);
        collect.setSync("-1");
        collect.setIs_del(0);
        dao.saveOrUpdateCollects(Collections.singletonList(collect));
        assertEquals(1, dao.findPendingAdds().size());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SyncService_.class)
                .putExtra("sync_type", 2);
        Robolectric.buildService(SyncService_.class, intent).create().startCommand(0, 1);

        // The qbank hosts are https and no network is reachable here: the upload fails, the
        // failure (-2) is posted and the collect stays pending for the next sync.
        Integer result = results.poll(10, TimeUnit.SECONDS);
        assertNotNull("the collects sync posted no result", result);
        assertEquals(-2, (int) result);
        assertEquals(301, dao.findPendingAdds().get(0).getTitle_id());
    }
}
