/*
 * Passes session data to static entry points in separately installed modules and closes a floating
 * view. jumpLivingSDK and jumpLivingHuiFang test bits of the bean's actionConfig together with
 * QigsawInstaller.d for the module name. Depending on both, they either go through
 * QigsawInstaller.c with a callback or serialize the bean with Gson and call a static method
 * looked up by name. jumpMNLivingSDK makes the same split on QigsawInstaller.d alone and runs a
 * reflective initializer before its jump. Exceptions are logged, and no jump method rethrows or
 * reports failure to its caller.
 */
package com.evdanix.module_frame.living;

import duia.living.sdk.core.helper.jump.LivingVodHelper;

import com.evdanix.tool_core.helper.AppContextHelper;
import com.google.gson.Gson;
import com.iqiyi.qigsaw.sample.downloader.QigsawInstaller;
import com.tencent.mars.xlog.Log;

import java.lang.reflect.Method;

import appinfo.AppInfo2;

public class APPLivingVodHelper {
    // The live module is reached by name only, so this class compiles without it.
    private static final String LIVING_VOD_HELPER = "duia.living.sdk.core.helper.jump.LivingVodHelper";

    /**
     * Same any-bit test as APPLivingVodBean.containAction, but on plain values; actionConfig 160
     * (128+32) with actions 32 gives 32, so true.
     */
    public static boolean containAction(int actionConfig, int actions) {
        return (actionConfig & actions) != 0;
    }

    /**
     * 需要时先动态加载直播模块，再反射跳转直播
     *
     * @param lb
     */
    public static void jumpLivingSDK(APPLivingVodBean lb) {
        // Only bit 32 counts here, while jumpLivingHuiFang also accepts 128: with actionConfig 128
        // this method takes the reflective branch, and jumpLivingHuiFang may take the callback
        // branch for the same bean.
        boolean containJiangLing = containAction(lb.actionConfig, 32);
        if (containJiangLing && QigsawInstaller.d("duia_genseelib")) {
            QigsawInstaller.c(AppContextHelper.getContext(),
                    "duia_genseelib",
                    new QigsawInstaller.f_2() {
                        @Override
                        public void onSuccess(String moduleKey) {
                            try {
                                QigsawInstaller.e(AppContextHelper.getContext(), AppContextHelper.getContext().getClassLoader(), moduleKey);
                                // Serialization happens inside the callback, so the JSON holds the
                                // bean's fields as they are when the callback runs, including
                                // changes made after jumpLivingSDK returned.
                                String json0 = new Gson().toJson(lb);
                                LivingVodHelper.jumpLivingSDK(json0);
                            } catch (Exception e1) {
                                Log.e("jumpLivingSDK>>[lb]><><><><><><先挂载直播模块点击才能生效><><><><><><", "",
                                        false, "APPLivingVodHelper>>行数:" +
                                                Thread.currentThread().getStackTrace()[2].getLineNumber());
                                Log.e("jumpLivingSDK>>[lb]><><><><><><跳转直播反射失败><><><><><><", "",
                                        false, "APPLivingVodHelper>>行数:" +
                                                Thread.currentThread().getStackTrace()[2].getLineNumber());
                                e1.printStackTrace();
                            }
                        }

                        public void onFailed(String moduleKey, int errorCode) {
                        }
                    });
        } else {
            try {
                String json = new Gson().toJson(lb);
                // getMethod finds only public methods, and invoking with a null receiver needs
                // jumpLivingSDK(String) to be static; a missing class or method, or an exception
                // thrown inside it (wrapped in InvocationTargetException), lands in the catch
                // below.
                Method method = Class.forName(LIVING_VOD_HELPER).getMethod("jumpLivingSDK", String.class);
                method.invoke(null, json);
            } catch (Exception e) {
                // Both log lines take the frame at index 2 of the current thread's stack trace;
                // after logging the method just returns.
                Log.e("jumpLivingSDK>>[lb]><><><><><><先挂载直播模块点击才能生效><><><><><><", "",
                        false, "APPLivingVodHelper>>行数:" +
                                Thread.currentThread().getStackTrace()[2].getLineNumber());
                Log.e("jumpLivingSDK>>[lb]><><><><><><跳转直播反射失败><><><><><><", "",
                        false, "APPLivingVodHelper>>行数:" +
                                Thread.currentThread().getStackTrace()[2].getLineNumber());
                e.printStackTrace();
            }
        }
    }

    public static void jumpLivingHuiFang(APPLivingVodBean lb) {
        try {
            // Either bit is enough: 160 passes both tests, 64 passes neither, so it goes to the
            // reflective branch.
            boolean containJiangLing = containAction(lb.actionConfig, 32) || containAction(lb.actionConfig, 128);
            // The negation of jumpLivingSDK's condition, so the reflective call comes first here;
            // apart from the extra bit, the routing is the same.
            if (!containJiangLing || !QigsawInstaller.d("duia_genseelib")) {
                String json=new Gson().toJson(lb);
                Method method = Class.forName(LIVING_VOD_HELPER).getMethod("jumpLivingHuiFang", String.class);
                method.invoke(null, json);
            } else {
                QigsawInstaller.c(AppContextHelper.getContext(),
                        "duia_genseelib",
                        new QigsawInstaller.f_2() {
                            @Override
                            public void onSuccess(String moduleKey) {
                                // The callback runs after the outer try has already returned, so
                                // the outer catch does not cover it. Errors here are logged by the
                                // inner catch.
                                try {
                                    QigsawInstaller.e(AppContextHelper.getContext(), AppContextHelper.getContext().getClassLoader(), moduleKey);
                                    String json0=new Gson().toJson(lb);
                                    LivingVodHelper.jumpLivingHuiFang(json0);
                                } catch (Exception e1) {
                                    Log.e("jumpLivingHuiFang>>[lb]><><><><><><跳转回放反射失败><><><><><><", "",
                                            false, "APPLivingVodHelper>>行数:" +
                                                    Thread.currentThread().getStackTrace()[2].getLineNumber());
                                    e1.printStackTrace();
                                }
                            }

                            public void onFailed(String moduleKey, int errorCode) {
                            }
                        });
            }

        } catch (Exception e) {
            Log.e("jumpLivingHuiFang>>[lb]><><><><><><先挂载直播模块点击才能生效><><><><><><", "",
                    false, "APPLivingVodHelper>>行数:" +
                            Thread.currentThread().getStackTrace()[2].getLineNumber());
            Log.e("jumpLivingHuiFang>>[lb]><><><><><><跳转回放反射失败><><><><><><", "",
                    false, "APPLivingVodHelper>>行数:" +
                            Thread.currentThread().getStackTrace()[2].getLineNumber());
            e.printStackTrace();
        }
    }

    public static void jumpMNLivingSDK(String lb) {
        // No actionConfig check: lb is already JSON, and the route depends only on
        // QigsawInstaller.d for this module name.
        if (QigsawInstaller.d("CCRoomUI")) {
            QigsawInstaller.c(AppContextHelper.getContext(),
                    "CCRoomUI",
                    new QigsawInstaller.f_2() {
                        @Override
                        public void onSuccess(String moduleKey) {
                            try {
                                ClassLoader loader = QigsawInstaller.b(AppContextHelper.getContext(), moduleKey);
                                // If no loader comes back, the loader of this anonymous callback
                                // class is used, so the lookups below still have one to search.
                                if (loader == null) {
                                    loader = this.getClass().getClassLoader();
                                }

                                String env = "release";
                                // Only this one env code gives "test"; every other value keeps
                                // "release", and the else branch repeats the same choice.
                                if (AppInfo2.getEnvCode() == 127474) {
                                    env = "test";
                                } else {
                                    AppInfo2.getEnvCode();
                                }
                                //初始化反射
                                Class<?> styleClass = Class.forName("com.bokecc.room.ui.bean.CCMNInitializer", true, loader);
                                styleClass.getDeclaredMethod("initMNClass", String.class, String.class)
                                        .invoke(styleClass, env, AppInfo2.getInitParam());
                                // Runs after initialization and before the jump, and only on this
                                // callback path; the else branch never calls it.
                                QigsawInstaller.i(AppContextHelper.getContext(), moduleKey);

                                //数据反射
                                Class<?> mnClass = Class.forName("com.bokecc.room.ui.bean.MNLivingVodHelperNew", true, loader);
                                // Resolved through the same loader as CCMNInitializer; an
                                // exception from initialization skips the jump and goes to the
                                // catch.
                                mnClass.getDeclaredMethod("jumpLivingSDK", String.class).invoke(mnClass, lb);
                            } catch (Exception e) {
                                Log.e("APPLivingVodHelper", "(jumpMNLivingSDK:" +
                                        Thread.currentThread().getStackTrace()[2].getLineNumber() + ") --->><><><><><><跳转小班课反射失败><><><><><><");
                                e.printStackTrace();
                            }
                        }

                        public void onFailed(String moduleKey, int errorCode) {
                        }
                    });
        } else {
            try {
                //初始化反射
                String env = "release";
                if (AppInfo2.getEnvCode() == 127474) {
                    env = "test";
                } else {
                    AppInfo2.getEnvCode();
                }
                // One-argument Class.forName searches the loader that defined APPLivingVodHelper,
                // not a loader obtained from QigsawInstaller as in the callback.
                Class<?> styleClass = Class.forName("com.bokecc.room.ui.bean.CCMNInitializer");
                styleClass.getDeclaredMethod("initMNClass", String.class, String.class)
                        .invoke(styleClass, env, AppInfo2.getInitParam());
                //数据反射
                Class<?> mnClass = Class.forName("com.bokecc.room.ui.bean.MNLivingVodHelperNew");
                mnClass.getDeclaredMethod("jumpLivingSDK", String.class).invoke(mnClass, lb);
            } catch (Exception e) {
                Log.e("APPLivingVodHelper", "(jumpMNLivingSDK:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") --->><><><><><><跳转小班课反射失败><><><><><><");
                e.printStackTrace();
            }
        }

    }

    public static void closeFloatView() {
        try {
            // Called directly, with no module check; any Exception is logged and swallowed.
            LivingVodHelper.closeFloatView();
        } catch (Exception e) {
            Log.e("jumpLivingSDK>>[lb]><><><><><><先挂载直播模块点击才能生效><><><><><><", "", false,
                    "APPLivingVodHelper>>行数:" +
                            Thread.currentThread().getStackTrace()[2].getLineNumber());
            Log.e("jumpLivingSDK>>[lb]><><><><><><关闭小窗口失败><><><><><><", "", false,
                    "APPLivingVodHelper>>行数:" +
                            Thread.currentThread().getStackTrace()[2].getLineNumber());
            e.printStackTrace();
        }
    }
}
