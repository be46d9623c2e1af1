/*
 * Holds the living SDK's configuration in one process-wide instance: API environment, app type,
 * channel, device id, a points flag and a float-view click callback. Callers build an instance
 * with `LivingBuilder` and install it with `init`, which replaces the singleton and then runs
 * `LivingInitializer`. The `reflectInit` variants do both steps from plain arguments or a map. If
 * `getInstance` runs before any `init`, it lazily creates one from default builder values.
 */
package duia.living.sdk.core.helper.init;

import android.app.Application;

import com.bokecc.sdk.mobile.live.DWLiveEngine;
import com.evdanix.tool_core.helper.ApplicationsHelper;

import duia.living.sdk.core.utils.ForegroundCallbacks;
import duia.living.sdk.core.view.control.floatview.IFloatViewClickCallback;

import java.util.HashMap;

/**
 * 功能：收敛参数、提供初始化、提供外部获取 <br>
 */


public class LivingCreater {


    /**
     * The constructor overwrites these field defaults with the builder's values, so a created
     * instance reflects the builder, not these initializers.
     */
    public String api_env = "release";

    public int appType = 1;

    public String Channel;
    public String IMEI = "";
    public boolean ifHasIntgral = true;
    private static LivingCreater instance;
    /**
     * This stays true until `LivingInitializer.doGenseeInit` sets it to false.
     */
    public boolean isShouldGenseeInit = true;

    public IFloatViewClickCallback floatViewClickCallBack;

    /**
     * Values are copied from the builder once, so changing the builder afterwards does not affect
     * this instance.
     */
    private LivingCreater(LivingBuilder builder) {
        this.appType = builder.appType;
        api_env = builder.api_env;
        IMEI = builder.IMEI;
        Channel = builder.Channel;
        this.ifHasIntgral = builder.ifHasIntgral;
        this.floatViewClickCallBack = builder.mFloatViewClickCallBack;
    }

    /**
     * 提供外部get方法获取Creater实例
     */
    public synchronized static LivingCreater getInstance() {
        // A lazily made default instance has `appType` 0, because the builder's int field has no
        // initializer, not 1 as declared here; `api_env` is "release" and the callback is null.
        if (instance == null) instance = new LivingCreater(new LivingBuilder());
        return instance;
    }

    /**
     * The setters return the parent `Builder` type, so a chain continues through `Builder` methods
     * and ends with `build()` to get a `LivingCreater`.
     */
    public static class LivingBuilder extends Builder {
        public String api_env = "release";
        public String IMEI = "";
        public String Channel = "";
        public boolean ifHasIntgral = true;//是否获取积分相关
        private int appType;
        IFloatViewClickCallback mFloatViewClickCallBack;


        @Override
        public Builder setApi_env(String api_env) {
            this.api_env = api_env;
            return this;
        }

        @Override
        public Builder setIMEI(String IMEI) {
            this.IMEI = IMEI;
            return this;
        }

        @Override
        public Builder setAppType(int appType) {
            this.appType = appType;
            return this;
        }


        @Override
        public Builder setChannel(String channel) {
            Channel = channel;
            return this;
        }


        @Override
        public Builder ifHasIntgral(boolean ifHasIntgral) {
            this.ifHasIntgral = ifHasIntgral;
            return this;
        }

        @Override
        public Builder setFloatViewClickCallBack(IFloatViewClickCallback mFloatViewClickCallBack) {
            this.mFloatViewClickCallBack = mFloatViewClickCallBack;
            return this;
        }

        @Override
        public LivingCreater build() {
            // Every `build` call also registers `ForegroundCallbacks` with the helper's
            // application, so that helper must already hold the application.
            ForegroundCallbacks.init(ApplicationsHelper.getApplication());
            return new LivingCreater(this);
        }

    }

    /**
     * 设置实例并初始化
     */
    public static void init(Application application, LivingCreater creater) {
        // This replaces any existing instance, including a default one made by `getInstance`,
        // before initialization runs.
        instance = creater;
        initLiving(application);
    }


    /**
     * 通过反射进行初始化
     *
     * @param env     环境
     * @param appType app
     * @param channel 渠道
     */
    public static void reflectInit(String env, int appType, String channel) {
        // `ifHasIntgral` keeps its default of true and the float-view callback stays null on this
        // path.
        LivingCreater creater = new LivingBuilder().setApi_env(env)
                .setAppType(appType)
                .setChannel(channel)
                .build();
        LivingCreater.init(ApplicationsHelper.getApplication(), creater);
    }

    /**
     * 通过反射进行初始化
     *
     * @param pramas 参数
     */
    public static void reflectInit(HashMap<String, Object> pramas) {
        boolean ifHasIntgral;
        // A missing key means true. A present value must be a `Boolean`, or the cast throws
        // `ClassCastException`.
        if (pramas.get("ifHasIntgral") != null) {
            ifHasIntgral = (boolean) pramas.get("ifHasIntgral");
        } else
            ifHasIntgral = true;
        // "env" and "channel" are required, because `toString` on a missing entry throws
        // `NullPointerException`. "appType" must be an `Integer`, since unboxing null also throws.
        LivingCreater creater = new LivingBuilder().setApi_env(pramas.get("env").toString())
                .setAppType((Integer) pramas.get("appType"))
                .setChannel(pramas.get("channel").toString())
                .ifHasIntgral(ifHasIntgral)
                .build();
        LivingCreater.init(ApplicationsHelper.getApplication(), creater);
    }

    /**
     * 初始化
     */
    private static void initLiving(Application application) {
        LivingInitializer.init(application);
    }


    public static void onTerminate() {
        // Forwards shutdown to the CC live engine instance.
        DWLiveEngine.getInstance().onTerminate();
    }
}
