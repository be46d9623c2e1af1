package com.evdanix.ssx.app_ssx.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The modules (courses, three-in-one cards, special area, posters, teaching material, question
 * bank, open courses, the live room, the login's logout) send their requests to the app as in-app broadcasts
 * (LocalBroadcastManager), which reach only receivers registered in the process: the app's
 * receivers are registered here for the actions those modules send, once, when the app starts.
 * The same receivers stand in the manifest for the actions sent as ordinary broadcasts.
 */
public class AppReceivers {
    private static boolean registered;

    public static synchronized void register(Context context) {
        if (registered) {
            return;
        }
        registered = true;
        String pkg = context.getPackageName();
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context.getApplicationContext());
        add(manager, new LoginReceiver(), "duia.login.outside.logout.success");
        add(manager, new SSXCourseReceiver(), "COURSE_ACTION", "COURSE_LOGIN_ACTION", "COURSE_SUBSCRIBE_ACTION",
                "COURSE_SUBSCRIBE_LEARNING_PLANNER_ACTION", "COURSE_NOTICE_ACTION", "COURSE_GO_STUDY_ACTION",
                "COURSE_STUDY_IN_CLASS_LP_ACTION", "COURSE_CONSULT_ACTION", "COURSE_HOME_CONSULT_ACTION");
        add(manager, new SSXThreeInOneReceiver(), "THREE_IN_ONE_LEFT_NO_DATA", "THREE_IN_ONE_JUMP_MINI_PROGRAM_ACTION",
                "THREE_IN_ONE_PUBLIC_CLASS_CARD", "THREE_IN_ONE_PUBLIC_CLASS_JUMP", "THREE_IN_ONE_LOGIN_ACTION",
                "THREE_IN_ONE_NEW_USER_WELFARE", "THREE_IN_ONE_STUDY_RECORD_QBANK", "THREE_IN_ONE_STUDY_RECORD_VIDEO",
                "THREE_IN_ONE_HALF_SCREEN_PUSH_JUMP", "THREE_IN_ONE_DY_JUMP");
        // the special area's senders add the category <package name>
        IntentFilter special = filter("com.evdanix.specialarea.intent_qbank", "com.evdanix.specialarea.intent_video",
                "com.evdanix.specialarea.intent_share_picture", "com.evdanix.specialarea.intent_go_shop");
        special.addCategory(pkg);
        manager.registerReceiver(new SAReceiver(), special);
        add(manager, new SSXPosterReceiver(), "POSTER_CLICK_ACTION");
        add(manager, new TeachMaterialReceiver(), pkg + ".teach_material_action");
        add(manager, new QBankOpenZiXunReceiver(), pkg + ".QBANK_ACTION");
        add(manager, new OpenCourseReceiver(), pkg + ".opencourse.share");
        add(manager, new LivingReceive(), "duia.living.outside.SHARE_QQ", "duia.living.outside.SHARE_SINA", "duia.living.outside.SHARE_WECHAT", "duia.living.outside.SHARE_FRIENDCIRCLE", "duia.living.outside.BALANCE", "duia.living.outside.JUMP_LOGIN", "duia.living.outside.JUMP_CONSULTATION", "duia.living.outside.JUMP_REGISTER", "duia.living.outside.lreport", "duia.living.outside.WATCH_RTIME");
    }

    private static void add(LocalBroadcastManager manager, BroadcastReceiver receiver, String... actions) {
        manager.registerReceiver(receiver, filter(actions));
    }

    private static IntentFilter filter(String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        return filter;
    }
}
