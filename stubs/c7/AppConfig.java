/*
 * Stand-in for NewbieGuide's fragment lifecycle listener (com.app.hubert.guide.lifecycle
 * FragmentLifecycle, not served), under the shrunk name its callers use: the guide's listener
 * fragments tell it their host's lifecycle.
 */
package c7;

public interface AppConfig {
    void onStart();

    void onStop();

    void onDestroyView();

    void onDestroy();
}
