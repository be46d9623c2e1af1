/*
 * Switches the AppInfo2 API environment between test and release and checks that getFullUrl puts a
 * relative path on that environment's picture host, with or without a leading slash. Absolute URLs
 * are kept, a scheme-relative URL gets https, and null or empty gives "". buildUrl joins a path to
 * a host with a slash.
 */
package com.evdanix.tool_core.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appinfo.AppInfo2;

/**
 * Picture paths of the API answers become full URLs on the picture host of the environment.
 */
@RunWith(RobolectricTestRunner.class)
public class UrlUtilsTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void relativePathGoesOnThePictureHostOfTheEnvironment() {
        // The environment is global state; this test leaves it set to release.
        AppInfo2.setApiEnv(AppInfo2.API_ENV_TEST);
        assertEquals("http://tu.test.example/a/b.png", UrlUtils.getFullUrl("/a/b.png"));
        AppInfo2.setApiEnv(AppInfo2.API_ENV_RELEASE);
        assertEquals("https://tu.example/a/b.png", UrlUtils.getFullUrl("a/b.png"));
    }

    @Test
    public void fullUrlsStayAndEmptyGivesEmpty() {
        assertEquals("https://cdn.example/x.jpg", UrlUtils.getFullUrl("https://cdn.example/x.jpg"));
        // A scheme-relative URL is expected to gain https.
        assertEquals("https://cdn.example/x.jpg", UrlUtils.getFullUrl("//cdn.example/x.jpg"));
        assertEquals("", UrlUtils.getFullUrl(null));
        assertEquals("", UrlUtils.getFullUrl(""));
        assertEquals("http://h.example/p.png", UrlUtils.buildUrl("p.png", "http://h.example"));
    }
}
