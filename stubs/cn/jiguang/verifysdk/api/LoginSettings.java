// Stand-in for the Jiguang JVerification one-key login SDK (cn.jiguang.verifysdk), which no registry serves.
package cn.jiguang.verifysdk.api;

/** Settings of one loginAuth call. */
public class LoginSettings {
    private boolean autoFinish = true;
    private AuthPageEventListener authPageEventListener;

    public void setAutoFinish(boolean autoFinish) { this.autoFinish = autoFinish; }
    public boolean isAutoFinish() { return autoFinish; }
    public void setAuthPageEventListener(AuthPageEventListener listener) { this.authPageEventListener = listener; }
    public AuthPageEventListener getAuthPageEventListener() { return authPageEventListener; }
}
