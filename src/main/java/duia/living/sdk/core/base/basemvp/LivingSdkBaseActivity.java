/*
 * Abstract base for the live-room activities. In onCreate it installs a skin-aware inflater
 * factory and fills a shared level-icon map with six zoomed default drawables, which network icons
 * overwrite as they arrive. It then registers the live-room broadcast receiver, reports the
 * starting network status to the subclass through onNetStatus, and subscribes to connectivity
 * changes. The presenter is created and attached in initDataAfterView, and the lifecycle overrides
 * forward to it. Skin changes reach onThemeUpdate once onResume has attached the activity to
 * SkinManager, and onDestroy undoes the registrations made in onCreate.
 */
package duia.living.sdk.core.base.basemvp;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import androidx.core.view.LayoutInflaterCompat;

import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ApiDomains;
import com.evdanix.tool_core.helper.LevelHelper;
import com.evdanix.tool_core.helper.NetConnectManager;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.NetStatusCallback;
import com.evdanix.tool_core.utils.SpUtils;
import com.tencent.mars.xlog.Log;

import duia.living.sdk.R;
import duia.living.sdk.core.base.BaseViewBuilder;
import duia.living.sdk.core.base.DActivity;
import duia.living.sdk.core.broadcast.LivingBroadcastReceive;
import duia.living.sdk.core.helper.common.LivingUtils;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.core.helper.jump.LivingBroadcastElement;
import duia.living.sdk.core.utils.ToolUtils;
import duia.living.sdk.living.chat.kit.ChatKitTools;
import duia.living.sdk.living.play.chain.interceptor.FollowInterceptor;
import duia.living.sdk.skin.attr.DynamicAttr;
import duia.living.sdk.skin.listener.IDynamicNewView;
import duia.living.sdk.skin.listener.ISkinUpdate;
import duia.living.sdk.skin.load.SkinInflaterFactory;
import duia.living.sdk.skin.load.SkinManager;

import sku.SkuHelper2;
import session.UserSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * V is the view type the presenter is attached to; this activity casts itself to V, so a concrete
 * subclass must implement it.
 */
public abstract class LivingSdkBaseActivity<V, P extends LivingSdkBasePresenter<V>> extends DActivity  implements ISkinUpdate,IDynamicNewView {
    private SkinInflaterFactory mSkinInflaterFactory;
    /**
     * Starts true; when enableResponseOnSkinChanging sets it false, onThemeUpdate returns early
     * and skips both reskinning and the status-bar recolor.
     */
    private boolean isResponseOnSkinChanging = true;
    protected P mPresenter;

    /**
     * Level-icon paths keyed "1" to "6", loaded in onCreate; may be null, in which case no network
     * icons are fetched.
     */
    Map<String, String> map;
    public SpUtils spUtils;

    LivingBroadcastReceive  broadcastReceive;

    FollowInterceptor followInterceptor;
    /**
     * False until the network listener has fired once, so the first callback after registration
     * only sets it and shows no toast; every later callback toasts the connect or disconnect.
     */
    boolean netWarn=false;
    private Function1<Boolean, Unit> netStatusListener;

    /*
    真正的初始化
     */
    @Override
    public abstract void initView(View contentView, @Nullable Bundle savedInstanceState);

    /*
    界面上控件监听
     */
    @Override
    public abstract void initListener();

    @Override
    public abstract void findView(View view, Bundle savedInstanceState);

    /**
     * Empty hook called once during onCreate and again on each theme update, so a subclass can
     * recolor the status bar for the current skin.
     */
    public  void changeStatusColor(){}

    @Override
    public void initDataAfterView() {
        // mPresenter is null until this runs, and onPause, onResume, onStop and onDestroy
        // dereference it without a null check, so this must have run before them.
        mPresenter = createPresenter();
        // Unchecked cast; it only succeeds if the concrete activity implements V.
        mPresenter.attachView((V)this);
    }

    @Override
    public abstract void initDataBeforeView();

    @Override
    public  abstract void onClick(View view);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Keeps the screen on for as long as this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mSkinInflaterFactory = new SkinInflaterFactory();
        // Installed before super.onCreate so that views inflated during creation pass through the
        // skin factory and can be reskinned later.
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), mSkinInflaterFactory);
        super.onCreate(savedInstanceState);
        ChatKitTools.parseByMe("【礼物】【礼物】");

         map = SkuHelper2.getLevelIconMap(AppContextHelper.getContext());
            // The horizontal dpi, truncated to an int, is used as the zoom target for every level
            // icon; for example, an xdpi of 420.7 gives 420.
            int targetWidth = (int) AppContextHelper.getContext().getResources().getDisplayMetrics().xdpi;
        Log.e("直播回放","targetWidth:"+targetWidth);
        //初始化等级图标
        if(LVDataTransfer.getInstance().getDataBean().levelDrawable==null){
            LVDataTransfer.getInstance().getDataBean().levelDrawable=new HashMap<>();
        }
        // Seeds string keys "1" to "6" with zoomed local defaults, so every level has an icon
        // before or without the network fetch.
        for(int x=1;x<=6;x++){
            Drawable drawable=getResources().getDrawable(LevelHelper.Companion.getDefualtDid(x));
            LVDataTransfer.getInstance().getDataBean().levelDrawable.put(""+x,new android.graphics.drawable.BitmapDrawable(getResources(),LivingUtils.zoom(LivingUtils.drawableToBitmap(drawable),targetWidth)));
        }
        if (map!=null){
            for(int x=1;x<=6;x++){
               // For each level, fetches the icon at the full URL built from map's path; the
               // callback's own x, which shadows the loop variable, picks the key that is
               // replaced.
               LevelHelper.Companion.getNetLevelIcon(x, ApiDomains.getFullUrl(map.get(""+x)), new LevelHelper.LevelIconCallBack() {
                   @Override
                   public void levelIconBack(int x, @Nullable Drawable drawable) {
                       // Replaces the default for that level with the fetched drawable, zoomed to
                       // the same targetWidth as the defaults.
                       LVDataTransfer.getInstance().getDataBean().levelDrawable.put(""+x,new android.graphics.drawable.BitmapDrawable(getResources(),LivingUtils.zoom(LivingUtils.drawableToBitmap(drawable),targetWidth)));
                   }
               });
            }

        }

        // Created once per instance, backed by the preferences file named "living_sp".
        if (spUtils==null){
            spUtils=new SpUtils(AppContextHelper.getContext(),"living_sp");
        }

        changeStatusColor();

//直播间广播

        if (!ToolUtils.NonNull(broadcastReceive)){
            broadcastReceive=new LivingBroadcastReceive();
        }
        // From API 33 the receiver is registered as not exported, so broadcasts sent from other
        // apps do not reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(broadcastReceive, ToolUtils.livingIntentFilter(), android.content.Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceive, ToolUtils.livingIntentFilter());
        }

        //网络状态
        Log.e("网络","网络注册");
        NetConnectManager manager = NetConnectManager.INSTANCE;
        manager.init(this);
        Log.e("qingshan", "网络是否连接= " + manager.isConnected() + " 网络类型= " + manager.getConnectType());
        // Maps the connection to a status: when connected, a type value of -1 gives NONE, 0 gives
        // MOBILE, and 1 or any other value gives WIFI; when not connected it is NONE.
        NetStatusCallback.NetStatus status= NetStatusCallback.NetStatus.WIFI;
        if (manager.isConnected()) {
            switch (manager.getConnectType().getValue()) {
                case -1:
                    status=NetStatusCallback.NetStatus.NONE;
                    break;
                case 0:
                    status=NetStatusCallback.NetStatus.MOBILE;
                    break;
                case 1:
                default:
                    status=NetStatusCallback.NetStatus.WIFI;
                    break;
            }
        }else {
            status=NetStatusCallback.NetStatus.NONE;
        }
        // The subclass gets the starting status synchronously during onCreate, before the change
        // listener below is registered.
        onNetStatus(status);

        // Returns null to satisfy the Kotlin Unit return type; the toast is gated by netWarn.
        netStatusListener = connect -> {
            Log.e("qingshan", "网络是否已连接[监听]=" + connect);
            if(netWarn){
                ToastHelper.showToast(connect ? "网络已连接" : "网络已断开");
            }
            netWarn=true;
            return null;
        };
        // Kept in a field so onDestroy can remove this same instance.
        manager.addNetStatusChangeListener(netStatusListener);
    }


    @Override
    protected void onDestroy() {
        // If any teardown step throws, the exception is printed and the steps after it, including
        // super.onDestroy, are skipped.
        try {
            mPresenter.onDestroy();
            mPresenter.detachView();
            Log.e("网络","网络反注册");
            NetConnectManager manager = NetConnectManager.INSTANCE;
            // The status listener added in onCreate is removed; the type removal passes a new lambda.
            manager.removeNetStatusChangeListener(netStatusListener);
            manager.removeNetTypeChangeListener(connectType -> null);
            if (ToolUtils.NonNull(broadcastReceive)){
                unregisterReceiver(broadcastReceive);
            }
            // Pairs with the attach in onResume, so skin updates stop after destruction.
            SkinManager.getInstance().detach(this);
            mSkinInflaterFactory.clean();
            super.onDestroy();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Called from initDataAfterView; the result becomes mPresenter.
     */
    protected abstract P createPresenter();

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void onPause() {
        mPresenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mPresenter.onResume();
        super.onResume();
        //把当前要换肤的activity添加到SkinManager里面
        SkinManager.getInstance().attach(this);
    }

    @Override
    public void onStop() {
        mPresenter.onStop();
        super.onStop();
    }

    @Override
    public void onThemeUpdate() {
        Log.i("SkinBaseActivity", "onThemeUpdate");
        if (!isResponseOnSkinChanging) {
            return;
        }
        // Reapplies the current skin to every view the factory recorded at inflation or through
        // dynamicAddSkinEnableView.
        mSkinInflaterFactory.applySkin();
        changeStatusColor();//修改沉浸式颜色
    }

    protected final void enableResponseOnSkinChanging(boolean enable) {
        isResponseOnSkinChanging = enable;
    }

    /**
     * Views built in code do not pass through the inflater factory, so they must be registered
     * here to follow skin changes.
     */
    protected void dynamicAddSkinEnableView(View view, String attrName, int attrValueResId) {
        mSkinInflaterFactory.dynamicAddSkinEnableView(this,view, attrName, attrValueResId);
    }

   protected void dynamicAddSkinEnableView(View view, List<DynamicAttr> pDAttrs) {
        mSkinInflaterFactory.dynamicAddSkinEnableView(this,view, pDAttrs);
    }

    @Override
    public void dynamicAddView(View view, List<DynamicAttr> pDAttrs) {
        mSkinInflaterFactory.dynamicAddSkinEnableView(this, view, pDAttrs);
    }

    @Override
    @LayoutRes
    public abstract int getCreateViewLayoutId();

    /*
    关注
    */
    public void clickGuanzhu(BaseViewBuilder viewBuilder) {
        //判断是否登录
        if (!UserSession.isLogin()){
            // A user who is not logged in is sent to login through a broadcast, and the follow
            // request stops here.
            LivingBroadcastElement.sendBroadcast(AppContextHelper.getContext(), "duia.jump.LOGIN", "直播_发言");
            return;
        }
        //判断网络
        if (!CommonUtils2.isNetworkConnected()){
            ToastHelper.showToast(AppContextHelper.getContext().getResources().getString(R.string.net_error_tip));
            return;
        }
        // The "yes" tag marks the follow icon as already followed; in that case the user is sent
        // to consultation only if they do not own the current SKU, and nothing happens otherwise.
        if (viewBuilder.getIv_guanzhu().getTag()!=null&&viewBuilder.getIv_guanzhu().getTag().toString().equals("yes")){
            boolean isCurskuFlag = UserSession.hasSku(LVDataTransfer.getInstance().getLvData().skuID);
            if (!isCurskuFlag){
                LivingBroadcastElement.sendBroadcast(AppContextHelper.getContext(), "duia.jump.CONSULTATION", "直播底部");
            }
        }else {
            // Not yet followed, so the follow request is made.
            doFollow(viewBuilder);
        }

    }

    public void doFollow(BaseViewBuilder viewBuilder){
        // The interceptor is created with the first viewBuilder and reused, so later calls keep it
        // bound to that first builder while the callback below uses the current one.
        if (followInterceptor==null){
            followInterceptor=new FollowInterceptor(viewBuilder);
        }
        followInterceptor.followSku(new FollowInterceptor.FollowSkuIml() {
            @Override
            public void followSuccess(boolean is) {
                // The follow animation runs only when the request reports true and the animation
                // is not already playing; the static icon is hidden and replaced by the Lottie
                // view.
                if (!viewBuilder.getLottieGuanzhu().isAnimating()) {
                    if (is){
                        viewBuilder.getIv_guanzhu().setVisibility(View.GONE);
                        viewBuilder.getLottieGuanzhu().setVisibility(View.VISIBLE);
                        viewBuilder.getLottieGuanzhu().playAnimation();
                    }
                }
            }

            @Override
            public void followError() {
                // A failed follow only shows a toast; the icon state is left unchanged.
                ToastHelper.showToast("请求失败，请稍后再试");

            }
        });
    }

    /**
     * Receives the starting network status once from onCreate.
     */
    public abstract void onNetStatus(NetStatusCallback.NetStatus netStatus);
}
