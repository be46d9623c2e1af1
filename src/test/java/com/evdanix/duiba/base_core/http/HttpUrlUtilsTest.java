/*
 * Checks under Robolectric how HttpUrlUtils picks hosts from ApiEnvHelper's environment or from a
 * stored one, and how it reads a server URL from the "online-config" preferences. It also checks
 * how picture URLs are completed and percent-encoded. setUp puts the environment back to test and
 * clears the Companion's fetched flag and stored URL before each test.
 */
package com.evdanix.duiba.base_core.http;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.evdanix.duiba.base_core.global.config.ApiEnvHelper;
import com.evdanix.duiba.base_core.global.config.ApplicationHelper;

import appinfo.AppInfo2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Host choice by environment and the picture URL completion rules.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpUrlUtilsTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        ApplicationHelper.Companion.setMAppContext(context);
        // HttpUrlUtils keeps these values in Companion fields that outlive a single test, so each
        // test resets them to start from the test environment with nothing fetched.
        ApiEnvHelper.INSTANCE.setAPI_ENV(ApiEnvHelper.INSTANCE.getAPI_ENVRIONMENT_TEST());
        HttpUrlUtils.Companion.setALREADY_GET_BANG_SERVER_URL(false);
        HttpUrlUtils.Companion.setBANG_SERVER_URL_ONLIN("");
    }

    @Test
    public void environmentPicksHosts() {
        assertEquals("http://club.test.eduhub.example/api/", HttpUrlUtils.Companion.getBaseUrl());
        assertEquals("http://tiku.so.eduhub.example/", HttpUrlUtils.Companion.getTiKuBaseUrl());

        ApiEnvHelper.INSTANCE.setAPI_ENV(ApiEnvHelper.INSTANCE.getAPI_ENVRIONMENT_RELEASE());
        assertEquals("https://ketang.api.eduhub.example", HttpUrlUtils.Companion.getKeTang());

        // a stored environment wins over ApiEnvHelper
        AppInfo2.setApiEnv(193010);
        assertEquals("http://api.rd.eduhub.example/", HttpUrlUtils.Companion.getDuiaUrl());
    }

    @Test
    public void storedBangServerUrlWinsAndIsKept() {
        // The file name is "online-config" plus the package name. A stored value without a
        // trailing slash gets "/app/" appended here and "/api/" below.
        context.getSharedPreferences("online-config" + context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("bang_server_url_onlin_key", "http://club.mirror.example").commit();
        assertEquals("http://club.mirror.example/app/", HttpUrlUtils.Companion.getBaseUrl_APP());

        // Clearing the file changes nothing below: the value read the first time is kept, which is
        // why setUp resets the Companion fields.
        context.getSharedPreferences("online-config" + context.getPackageName(), Context.MODE_PRIVATE).edit().clear().commit();
        assertEquals("http://club.mirror.example/api/", HttpUrlUtils.Companion.getBaseUrl());
    }

    @Test
    public void pictureUrlsAreCompletedAndEncoded() {
        // A path starting with "/" gets the test environment's picture host in front of it.
        assertEquals("http://tu.test.eduhub.example/a/b.jpg", HttpUrlUtils.Companion.checkTuUrlIsCompleteAlsoCompletion("/a/b.jpg"));
        // A "//" URL gets "http:" in front, and its space is encoded as %20.
        assertEquals("http://tu.x.example/p%20q.png", HttpUrlUtils.Companion.checkTuUrlIsCompleteAlsoCompletion("//tu.x.example/p q.png"));
        // Non-ASCII path characters become their UTF-8 percent escapes, and the query is left as
        // it was.
        assertEquals("https://s.example/%E5%9B%BE.jpg?w=1", HttpUrlUtils.Companion.checkTuUrlIsCompleteAlsoCompletion("https://s.example/图.jpg?w=1"));
        // An escape that is already there is not encoded a second time, and "&" between query
        // parameters is kept.
        assertEquals("https://s.example/a%20b.jpg?w=1&h=2", HttpUrlUtils.Companion.checkTuUrlIsCompleteAlsoCompletion("https://s.example/a%20b.jpg?w=1&h=2"));
        // A null URL gives an empty string.
        assertEquals("", HttpUrlUtils.Companion.checkTuUrlIsCompleteAlsoCompletion(null));
        assertEquals("http://a.example/x", HttpUrlUtils.Companion.checkStartHttpUrl("a.example/x"));
    }
}
