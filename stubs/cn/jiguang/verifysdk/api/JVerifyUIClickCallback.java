// Stand-in for the Jiguang JVerification one-key login SDK (cn.jiguang.verifysdk), which no registry serves.
package cn.jiguang.verifysdk.api;

public interface JVerifyUIClickCallback {
    void onClicked(android.content.Context context, android.view.View view);
}
