/*
 * Defines the operations a live-room player kit exposes: setup, starting and reloading playback,
 * lifecycle callbacks from the host screen, and phone, headset and Bluetooth events. The presenter
 * in this package calls init, then bind, then bindListener, and only afterwards starts playback.
 */
package duia.living.sdk.living.play.playerkit;

import android.content.Context;

import duia.living.sdk.core.view.control.living.LivingPlayerFirstStartImpl;
import duia.living.sdk.living.play.presenter.DuiaLivingListener;

public interface IDuiaLivingKit {
    /**
     * Single-method callback type nested here; no method of this interface takes or returns it.
     */
    interface FinishImpl{
        void finishAction();
    }
    //开始播放
    void startPlay();
    //初始化播放器
    void init(Context ctx);
    //绑定view
    void bind(ViewBuilder viewBuilder);
    //销毁
    void onDestory();
    void process();
    void onConfigurationChanged();
    void onPause();
    void onResume();
    void onStop();

    void reloadVideoAndDoc();
    //绑定监听
    void bindListener(DuiaLivingListener listener);

    DuiaLivingListener getListener ();

    Object getCore();

    void phoneIdle();

    /**
     * 来电话
     */
    void phoneBussy(String number);
    void onUpMic(int vidohight);
    void setLivingPlayerFirstStartImpl(LivingPlayerFirstStartImpl livingPlayerFirstStartImpl);




    void headsetcon();

    void headsetDiscon();

    void bluetoothCon();

    void bluetoothDiscon();

    void dofinishAtFirst();

    void resetLivingPlayUI();
}
