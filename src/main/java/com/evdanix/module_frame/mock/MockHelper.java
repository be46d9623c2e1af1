/*
 * Process-wide singleton that stores the host's MockCallBack and resolves API base URLs from the
 * app's environment code. getMockCallBack returns null until init has run, and destroy drops both
 * the callback and the instance. getAIHost and getMockHost both go through getApi_env, which maps
 * AppInfo2.getEnvCode to test, rdtest or release. The jump methods forward to MockUtil and swallow
 * its exceptions.
 */
package com.evdanix.module_frame.mock;

import android.content.Context;

import com.evdanix.mock.entity.MockUtil;

import appinfo.AppInfo2;

public class MockHelper {
    public static final String AI_TEST="http://ai.api.test.example/";
    public static final String AI_RD="http://ai.api.rd.example/";
    public static final String AI_RELEASE="https://ai.api.example/";


    private static final String DUIA_TEST="http://ketang.api.test.example/";
    private static final String DUIA_RDTEST="http://ketang.api.rd.example/";
    private static final String DUIA_RELEASE="https://ketang.api.example/";

    private MockCallBack mockCallBack;
    private  int appType;
    /**
     * volatile so that the double-checked locking in getInstance never hands a partly built object
     * to another thread.
     */
    private static volatile MockHelper mInstance;

    public static MockHelper getInstance() {
        if (null == mInstance) {
            synchronized (MockHelper.class) {
                if (null == mInstance) {
                    mInstance = new MockHelper();
                }
            }
        }
        return mInstance;
    }

    private MockHelper() {

    }

    /**
     * 资源释放
     */
    public static void destroy() {
        if (null == mInstance) {
            return;
        }
        if (null != mInstance.mockCallBack) {
            mInstance.mockCallBack = null;
        }
        // After this, getInstance builds a fresh helper with no callback, so init has to be called
        // again.
        mInstance = null;
    }

    /**
     * Creates the singleton on first use, then replaces any earlier callback with this one.
     */
    public static void init(MockCallBack mockCallBack) {
        if(mInstance==null){
            getInstance();
        }
        mInstance.setMockCallBack(mockCallBack);
    }




    public String getApi_env() {
        String env = "release";
        // Only two codes are recognised, and every other code falls through to release; for
        // example, 193010 gives rdtest and 0 gives release.
        switch (AppInfo2.getEnvCode()) {
            case 127474:
                env = "test";
                break;
            case 193010:
                env = "rdtest";
                break;
        }
        return env;
    }
    /**
     * Starts from the release host so that any env string still maps to a URL; for example, env
     * test returns AI_TEST.
     */
    public String getAIHost() {
        String aiHost = AI_RELEASE;
        if (getApi_env().equals("test")) {
            aiHost = AI_TEST;
        } else if (getApi_env().equals("rdtest")) {
            aiHost = AI_RD;
        } else if (getApi_env().equals("release")) {
            aiHost = AI_RELEASE;
        }
        return aiHost;
    }

    /**
     * Uses the same mapping as getAIHost, but over the private ketang constants, which can only be
     * reached through this method.
     */
    public String getMockHost() {
        String mockHost = DUIA_RELEASE;
        if (getApi_env().equals("test")) {
            mockHost = DUIA_TEST;
        } else if (getApi_env().equals("rdtest")) {
            mockHost = DUIA_RDTEST;
        } else if (getApi_env().equals("release")) {
            mockHost = DUIA_RELEASE;
        }
        return mockHost;
    }

    /**
     * 模考会场
     * @param context
     * @param groupId
     * @param type
     */

    public void jumpToMockExamList(Context context, int groupId, int type) {
        try {
            // An exception is printed and swallowed, and nothing reaches the caller.
            MockUtil.jumpToMockExamList(context,groupId,type);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 模考历史
     * @param context
     * @param groupId
     * @param type
     */

    public void jumpToMockExamHistory(Context context, int groupId, int type) {
        try {
            MockUtil.jumpToMockExamHistory(context,groupId,type);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 模考报班
     * @param context
     * @param groupId
     * @param type
     */

    public void jumpToMockExamOrder(Context context, int groupId, int type) {
        try {
            MockUtil.jumpToMockExamOrder(context,groupId,type);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 模考报班
     * @param context
     * @param classId
     * @param skuId
     * @param itemType
     */

    public void jumpToMockExamOrder(Context context, int classId, int skuId, int itemType) {
        // This overload forwards to MockUtil.jumpMockExamOrder, a method with a different name
        // from the one the three-int version calls.
        try {
            MockUtil.jumpMockExamOrder(context,classId,skuId,itemType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null before init and after destroy.
     */
    public MockCallBack getMockCallBack() {
        return mockCallBack;
    }

    public void setMockCallBack(MockCallBack mockCallBack) {
        this.mockCallBack = mockCallBack;
    }
}
