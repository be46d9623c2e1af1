package com.evdanix.xntongji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdanix.signature.MD5;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.TreeMap;

import standin.backend.Backend;
import testsupport.Wait;

/**
 * The consult statistics: a consultation asked for on a screen reaches the statistics server as a
 * signed track carrying the sku, position, user and class; a register track is only sent once its
 * parameters were saved.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsultStatisticsTest {

    private Application app;
    private Backend backend;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        backend = Backend.start();
    }

    /**
     * Polls every 10 ms for up to 500 ms, then returns every post to the path even if the count
     * was never reached, so callers assert the size themselves.
     */
    private List<Backend.Request> await(String path, int count) throws InterruptedException {
        Wait.idling(() -> backend.posted(path).size() >= count, 500, 10);
        return backend.posted(path);
    }

    /**
     * The request body is JSON whose "track" field holds Base64, without line wraps, of a UTF-8
     * JSON object.
     */
    private static JSONObject track(Backend.Request request) {
        String b64 = JSON.parseObject(request.body).getString("track");
        return JSON.parseObject(new String(Base64.decode(b64, Base64.NO_WRAP), StandardCharsets.UTF_8));
    }

    @Test
    public void consultationIsSentSigned() throws Exception {
        XnTongjiUtils.init(app, 0, 1, "standin", true);
        int before = backend.posted("/bigdata/consultation").size();
        // The numeric sku 3 and the user "42" come back as the strings skuCode "3" and userId
        // "42", and class 901 lands inside extendParam.
        XnTongjiCall.consultation(app, 3, "study_index", "c_lbbjgqzx_studyconsult", "econsult", "1700000000000",
                "42", "13800000000", "-1", 5, 901, "初级会计实务", 1);
        List<Backend.Request> posted = await("/bigdata/consultation", before + 1);
        assertEquals(before + 1, posted.size());
        // Index before is the first request this call added, since the earlier ones fill indices 0
        // to before-1.
        JSONObject track = track(posted.get(before));
        assertEquals("3", track.getString("skuCode"));
        assertEquals("c_lbbjgqzx_studyconsult", track.getString("position"));
        assertEquals("42", track.getString("userId"));
        assertEquals("1", track.getString("appType"));
        assertEquals(901, track.getJSONObject("extendParam").getIntValue("classId"));
        // the signature covers the sorted pairs without extendParam and signature
        TreeMap<String, String> pairs = new TreeMap<>();
        // The TreeMap keeps the keys sorted, so the string reads like
        // appType=1&position=...&userId=42 whatever order the JSON had.
        for (String key : track.keySet()) {
            if (!key.equals("signature") && !key.equals("extendParam")) pairs.put(key, track.getString(key));
        }
        StringBuilder sign = new StringBuilder();
        for (String key : pairs.keySet()) sign.append(key).append('=').append(pairs.get(key)).append('&');
        // Drops the trailing '&' before the salt is appended, then hashes the result with MD5.
        sign.deleteCharAt(sign.length() - 1).append("SIGNATURE_SALT_PLACEHOLDER");
        assertEquals(MD5.GetMD5Code(sign.toString()), track.getString("signature"));
    }

    @Test
    public void registerWaitsForItsParameters() throws Exception {
        int before = backend.posted("/bigdata/register").size();
        XnTongjiCall.register(app, "register");
        // Checked at once, without waiting: before init and setRegisterParams, register posts
        // nothing.
        assertEquals(before, backend.posted("/bigdata/register").size());
        XnTongjiUtils.init(app, 0, 1, "standin", true);
        XnTongjiUtils.setRegisterParams(app, 3, "home", "reg", "sn", "42", "", "", 5, "21", "101");
        XnTongjiCall.register(app, "register");
        List<Backend.Request> posted = await("/bigdata/register", before + 1);
        JSONObject track = track(posted.get(before));
        assertEquals("-1", track.getString("mobile"));
        assertTrue(track.getJSONObject("extendParam").getString("optionIds").contains("101"));
    }
}
