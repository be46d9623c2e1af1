package com.garvador.app.Tiiku.Duia.KJZ.activity.main;

import android.content.Intent;

import com.evdanix.config.AppChannel;
import com.example.welcome_banner.UserVideoInfoManager;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.util.AppUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.MainDataCache;

/**
 * Runs welcome startup off the main thread: channel-specific database setup, a splash of at least
 * three seconds, then routing to the next screen.
 */
class WelcomeInitThread extends Thread {
    final WelcomeActivity welcomeActivity;
    WelcomeInitThread(WelcomeActivity welcomeActivity) {
        super();
        this.welcomeActivity = welcomeActivity;
    }

    @Override
    public void run() {


        // Channels not listed here get no database setup.
        switch (AppChannel.channelId){
            case 8:
                welcomeActivity.initJSVideoDb();
                break;
            case 13:
                welcomeActivity.initVideoDB();
                break;
            case 3:
                welcomeActivity.initZCVideoDb();
                break;
            case 12:
                welcomeActivity.initSSJideoDb();
                break;



        }

        //标记页面开始初始化
        long loadingStartTime = System.currentTimeMillis();

        //标记页面初始化结束
        long loadingEndTime = System.currentTimeMillis();

        int sleepTime = 3000;
        // Both timestamps are taken back to back after the setup, so timeDiff is near 0 and the
        // sleep is almost the full 3000 ms; the setup time is not counted.
        long timeDiff = loadingEndTime - loadingStartTime;
        if (sleepTime - timeDiff > 0) {
            try {
                Thread.sleep(sleepTime - timeDiff);//保证最少3秒
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // With no saved sku, listed channels open their own picker and finish this screen; every
        // other channel calls getMainSku, and this thread does not finish the activity for them.
        if (MainDataCache.loadSku(welcomeActivity) == null) {

            switch (AppChannel.channelId) {
                case 3:
                    Intent savaIntent = new Intent(welcomeActivity, SelectSkuActivity.class);
                    welcomeActivity.startActivity(savaIntent);
                    welcomeActivity.finish();
                    break;


                case 8:
                    welcomeActivity.startActivity(new Intent(welcomeActivity, TeacherSelectSkuActivity_.class));
                    welcomeActivity.finish();
                    break;
                case 2:
                    Intent savaIntent2 = new Intent(welcomeActivity, AccountingSkuActivity.class);
                    welcomeActivity.startActivity(savaIntent2);
                    welcomeActivity.finish();
                    break;
                case 19:
                    Intent savaIntent3 = new Intent(welcomeActivity, SelectExamTypeactivity.class);
                    welcomeActivity.startActivity(savaIntent3);
                    welcomeActivity.finish();
                    break;

                default:
                    welcomeActivity.getMainSku();
                    break;
            }

        } else {
            // Message 546 hands routing to serverHandler only when online and the video info is
            // ready; otherwise the main screen opens at once.
            if (AppUtils.isNetworkAvailable(welcomeActivity) && UserVideoInfoManager.isVideoReady(welcomeActivity)) {
                welcomeActivity.serverHandler.sendEmptyMessage(546);
            } else {
                welcomeActivity.setIntentMain();
                welcomeActivity.overridePendingTransition(R.anim.olqbank_home_enter, R.anim.olqbank_home_exit);
                welcomeActivity.finish();
            }
        }
    }
}
