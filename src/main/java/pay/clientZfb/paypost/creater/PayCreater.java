package pay.clientZfb.paypost.creater;

import appinfo.AppInfo2;

/**
 * The pay pages' settings and state for the app: the app's callback, app type, host environment
 * ("release", "test" or "rdtest"), and what the current payment is (book or course order).
 */
public class PayCreater {

    private static volatile PayCreater instance;

    public CallBack callBack;
    public int appType;
    public String api_env = "release";
    public String orderId;
    public boolean isSpecial;
    public boolean isSSX;

    private boolean bookPay;
    private boolean bookShop;
    private boolean clearCache;
    private String scene;
    private String sourcePosition;

    private PayCreater() {
    }

    public static PayCreater getInstance() {
        if (instance == null) {
            synchronized (PayCreater.class) {
                if (instance == null) {
                    instance = new PayCreater();
                    instance.callBack = new SessionCallBack();
                    instance.followAppEnvironment();
                }
            }
        }
        return instance;
    }

    /**
     * Until the app calls init: the app's own type and host environment (AppInfo2).
     */
    private void followAppEnvironment() {
        try {
            appType = AppInfo2.getAppType();
            int env = AppInfo2.getApiEnv();
            api_env = env == AppInfo2.API_ENV_TEST ? "test" : env == AppInfo2.API_ENV_RDTEST ? "rdtest" : "release";
        } catch (RuntimeException e) {
            // no app context yet: the defaults stay
        }
    }

    /**
     * Called by the app at its start: app type, host environment, whether the app is SSX and its
     * callback (null keeps the session callback).
     */
    public void init(int appType, String apiEnv, boolean isSSX, CallBack callBack) {
        this.appType = appType;
        this.api_env = apiEnv;
        this.isSSX = isSSX;
        if (callBack != null) {
            this.callBack = callBack;
        }
    }

    public boolean isBookPay() {
        return bookPay;
    }

    public void setBookPay(boolean bookPay) {
        this.bookPay = bookPay;
    }

    public boolean isBookShop() {
        return bookShop;
    }

    public void setBookShop(boolean bookShop) {
        this.bookShop = bookShop;
    }

    public boolean isClearCache() {
        return clearCache;
    }

    public void setClearCache(boolean clearCache) {
        this.clearCache = clearCache;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getSourcePosition() {
        return sourcePosition;
    }

    public void setSourcePosition(String sourcePosition) {
        this.sourcePosition = sourcePosition;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
