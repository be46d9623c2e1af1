package com.garvador.app.Tiiku.Duia.KJZ.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;

import com.evdanix.config.AppChannel;
import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.example.welcome_banner.AppConfig;
import com.example.welcome_banner.WelcomeBannerFragment;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.HomeActivity_;
import com.garvador.app.Tiiku.Duia.KJZ.bean.BigMainBean;
import com.garvador.app.Tiiku.Duia.KJZ.http.RetrofitClients;
import com.garvador.app.Tiiku.Duia.KJZ.util.MainDataCache;
import com.garvador.app.Tiiku.Duia.KJZ.videodb.JSDownloadHelper;
import com.garvador.app.Tiiku.Duia.KJZ.videodb.SSJDownloadHelper;
import com.garvador.app.Tiiku.Duia.KJZ.videodb.ZcDownloadHelper;
import com.garvador.app.Tiiku.Duia.KJZ.videodb.ZkDownloadHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The older app's start screen (KjbLibReceiver's restart opens it): WelcomeInitThread sets up the
 * channel's video database, waits out the splash and routes; the start report runs beside it
 * (WelcomeTrackTask). With a start banner ready, message 546 shows it and the home follows when it
 * is dismissed; without a chosen sku the product's first sku is fetched and kept first.
 */
public class WelcomeActivity extends FragmentActivity {

    final Handler serverHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 546 && !isFinishing()) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.welcome_banner_container, new WelcomeBannerFragment())
                        .commitAllowingStateLoss();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        EventBus.getDefault().register(this);
        new WelcomeInitThread(this).start();
        new Thread(new WelcomeTrackTask(this)).start();
    }

    /** The banner was dismissed (clickType -1): the home follows. */
    @Subscribe
    public void onBannerEvent(AppConfig event) {
        if (event.getClickType() == -1 && !isFinishing()) {
            setIntentMain();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    void initJSVideoDb() {
        new JSDownloadHelper(this).getWritableDatabase().close();
    }

    void initVideoDB() {
        new ZkDownloadHelper(this).getWritableDatabase().close();
    }

    void initZCVideoDb() {
        new ZcDownloadHelper(this).getWritableDatabase().close();
    }

    void initSSJideoDb() {
        new SSJDownloadHelper(this).getWritableDatabase().close();
    }

    /** No sku chosen yet: the product's skus are fetched, the first kept, then the home. */
    void getMainSku() {
        RetrofitClients.getMainService().getMainPage(AppChannel.appType).enqueue(new Callback<BaseModle<List<BigMainBean>>>() {
            @Override
            public void onResponse(Call<BaseModle<List<BigMainBean>>> call, Response<BaseModle<List<BigMainBean>>> response) {
                if (response.body() != null && response.body().getResInfo() != null && !response.body().getResInfo().isEmpty()) {
                    List<BigMainBean> skus = response.body().getResInfo();
                    MainDataCache.saveMainList(WelcomeActivity.this, skus);
                    MainDataCache.saveSku(skus.get(0), WelcomeActivity.this);
                }
                setIntentMain();
                finish();
            }

            @Override
            public void onFailure(Call<BaseModle<List<BigMainBean>>> call, Throwable t) {
                setIntentMain();
                finish();
            }
        });
    }

    void setIntentMain() {
        startActivity(new Intent(this, HomeActivity_.class));
    }
}
