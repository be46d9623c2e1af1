package duia.living.sdk.core.helper.init;

import duia.living.sdk.core.view.control.floatview.IFloatViewClickCallback;

/**
 * The settings the app hands the live module at init (environment, device, app, channel, points,
 * the float window's tap), built into a LivingCreater.
 */
public abstract class Builder {

    public abstract Builder setApi_env(String api_env);

    public abstract Builder setIMEI(String IMEI);

    public abstract Builder setAppType(int appType);

    public abstract Builder setChannel(String channel);

    public abstract Builder ifHasIntgral(boolean ifHasIntgral);

    public abstract Builder setFloatViewClickCallBack(IFloatViewClickCallback callback);

    public abstract LivingCreater build();
}
