// Stand-in for the quick-login operator SDK bundled in the one-key login SDKs (cc.quicklogin.sdk), which no registry serves.
package cc.quicklogin.sdk.open;

/** The operator's authorization page; never started by the stand-in. */
public class LoginAuthActivity extends android.app.Activity {
}
