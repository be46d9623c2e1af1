/*
 * Builds the live player kit for a view and forwards the host's lifecycle to it. init must run
 * first: it fetches the view builder, prepares chat resources, creates the kit proxy, binds the
 * views and a listener, and starts the audio receiver manager. Later lifecycle calls go straight
 * to the proxy. The listener relays kit events back to the view until onDestroy clears it.
 */
package duia.living.sdk.living.play.presenter;

import android.content.Context;

import duia.living.sdk.chat.tools.ChatResourceManager;
import duia.living.sdk.chat.tools.DuiaChatMessage;
import duia.living.sdk.core.base.basemvp.LivingSdkBasePresenter;
import duia.living.sdk.core.utils.tongji.LivingTongjiUtil;
import duia.living.sdk.living.play.manager.LivingAudioPhoneReceiverManager;
import duia.living.sdk.living.play.playerkit.DuiaLivingKitProxy;
import duia.living.sdk.living.play.playerkit.ViewBuilder;
import duia.living.sdk.living.play.view.DuiaLivingView;

public class DuiaLivingPresenter extends LivingSdkBasePresenter<DuiaLivingView>{
    private Context context;
    private DuiaLivingKitProxy mProxy;
    private DuiaLivingView mView;

    LivingAudioPhoneReceiverManager livingAudioPhoneReceiverManager;
    LivingTongjiUtil tongjiUtil;

    /**
     * Forwards kit callbacks to the view, and skips them once onDestroy has set mView to null.
     */
    private DuiaLivingListener livingListener = new DuiaLivingListener() {

        @Override
        public void clearDatas() {
            if(mView!=null)mView.clearDatas();
        }

        @Override
        public void onHaveMessage(DuiaChatMessage mMessage) {
            if(mView!=null)mView.onHaveMessage(mMessage);
        }
    };


    public DuiaLivingPresenter(Context context, DuiaLivingView mView) {
        this.context = context;
        this.mView = mView;
    }

    public DuiaLivingKitProxy getLivingKit(){
        return mProxy;
    }

    /**
     * Like onPause, onResume and process, this calls mProxy without a null check, so it needs init
     * to have run and onDestroy not to have run yet.
     */
    @Override
    public void onConfigurationChanged() {
        mProxy.onConfigurationChanged();
    }

    public void init(){
        ViewBuilder viewBuilder = mView.initViewBuilder();
        ChatResourceManager.get().init();
        mProxy = new DuiaLivingKitProxy();
        mProxy.init(context);
        mProxy.bind(viewBuilder);
        mProxy.bindListener(livingListener);
        livingAudioPhoneReceiverManager = new LivingAudioPhoneReceiverManager(viewBuilder,mProxy);//监听耳机
        livingAudioPhoneReceiverManager.init();
        // Created only once: a second init keeps the first statistics helper, which is still tied
        // to the first proxy.
        if(tongjiUtil == null){
            tongjiUtil = new LivingTongjiUtil(mProxy);
        }
    }

    @Override
    public void onDestroy() {
        // Any exception is printed and swallowed; the fields are nulled only if both teardown
        // calls return normally.
        try {
            mProxy.onDestory();
            livingAudioPhoneReceiverManager.onDestroy();
            context = null;
            mView = null;
            mProxy = null;
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        mProxy.onPause();
    }

    @Override
    public void onResume() {
        mProxy.onResume();
    }

    @Override
    public void onStop() {
        tongjiUtil.saveWatchProgress();
        mProxy.onStop();
    }

    /**
     * The null guard makes start a no-op before init or after onDestroy.
     */
    public void start(){
        if(mProxy == null){
            return;
        }
        mProxy.startPlay();
    }

    public void process(){
        mProxy.process();
    }

    public void reloadVideoAndDoc() {
        if(mProxy == null){
            return;
        }
        mProxy.reloadVideoAndDoc();
    }
}
