package com.garvador.app.Tiiku.Duia.KJZ.activity.main;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.evdanix.zhibo.bean.Msgdesc;
import com.evdanix.zhibo.bean.VedioList;
import com.evdanix.zhibo.zhibo.ZhiboFragment;
import com.evdanix.zhibo.zhibo.ZhiboFragment_;
import com.garvador.app.Tiiku.Duia.KJZ.util.LivingLauncher;
import com.garvador.app.Tiiku.Duia.KJZ.util.WapLoginUtils;

/**
 * The list of the live classes, opened from the home page when more than one class is live (and
 * from a live push): the live tab's page on a screen of its own; a class opens its room or its
 * playback.
 */
public class ZhiboListActivity extends FragmentActivity implements ZhiboFragment.JumpLivingListener,
        ZhiboFragment.JumpRecordListener, ZhiboFragment.JumpWebMessageListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new ZhiboFragment_())
                    .commit();
        }
    }

    @Override
    public void jumpLiving(VedioList list) {
        LivingLauncher.launchLiveRoom(getApplicationContext(), list);
    }

    @Override
    public void jumpRecord(VedioList list) {
        LivingLauncher.launchRecordPlayback(this, list);
    }

    @Override
    public void jumpWebMessage(Msgdesc msg) {
        if (msg.getUrl() != null) {
            WapLoginUtils.openWapLoginWithUrl(this, msg.getUrl(), false);
        }
    }
}
