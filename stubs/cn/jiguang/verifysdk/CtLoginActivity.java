// Stand-in for the Jiguang JVerification one-key login SDK (cn.jiguang.verifysdk), which no registry serves.
package cn.jiguang.verifysdk;

/** The SDK's authorization page of the telecom operator; never started by the stand-in. */
public class CtLoginActivity extends android.app.Activity {
}
