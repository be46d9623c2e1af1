package com.evdanix.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.evdanix.duiba.base_core.global.config.ApplicationHelper;
import com.evdanix.onlineconfig.b.PrefsUtils;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.teacher.util.ServiceChatUtils;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.video.cache.ShowCacheLectureActivity;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The older video module's pages: the teacher consult opens the QQ consult page on the configured
 * link (or QQ itself on the stored number), and a cached handout opens in its page.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderVideoPagesTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ApplicationHelper.Companion.setMAppContext(app);
        UserInfoHelper.setPrivacyAgreed(true);
        Fresco.initialize(app);
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(app.getPackageManager()).installPackage(qq);
    }

    @Test
    public void consultOpensTheQqPageOnTheConfiguredLink() {
        PrefsUtils.putString2(app, "QQLinkUrl", "http://wpa.qq.example/chat?uin=10001");
        ServiceChatUtils.openQQChat(app);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(QQChatActivity.class.getName(), started.getComponent().getClassName());
        QQChatActivity page = Robolectric.buildActivity(QQChatActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = page.findViewById(R.id.web_qqchat);
        assertEquals("http://wpa.qq.example/chat?uin=10001", shadowOf(web).getLastLoadedUrl());

        page.findViewById(R.id.action_bar_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void consultWithoutLinkOpensQqOnTheStoredNumber() {
        PrefsUtils.putString2(app, "QQLinkUrl", "");
        android.app.Activity screen = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ServiceChatUtils.openQQChat(screen);

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        Uri uri = started.getData();
        assertEquals("mqqwpa", uri.getScheme());
        assertEquals("123456789", uri.getQueryParameter("uin"));
    }

    @Test
    public void cachedHandoutOpensInItsPage() throws Exception {
        File handout = new File(app.getFilesDir(), "lecture/7.html");
        handout.getParentFile().mkdirs();
        java.nio.file.Files.write(handout.toPath(), "<html><body>第7讲讲义</body></html>".getBytes("UTF-8"));
        Intent intent = new Intent(app, ShowCacheLectureActivity.class)
                .putExtra("lectureName", "会计基础 第7讲")
                .putExtra("lecturePath", "file://" + handout.getAbsolutePath());

        ShowCacheLectureActivity page = Robolectric.buildActivity(ShowCacheLectureActivity.class, intent).setup().get();
        assertEquals("会计基础 第7讲", ((TextView) page.findViewById(R.id.bar_title)).getText().toString());
        WebView web = page.findViewById(R.id.cache_webview);
        assertEquals("file://" + handout.getAbsolutePath(), shadowOf(web).getLastLoadedUrl());
    }
}
