// Stand-in for the Shanyan (chuanglan) flash-verify SDK's login listener, under the shrunk name its callers use.
package f3;

/** Answer of a flash-verify login: 1000 with a JSON {"token": ...}, else a failure code. */
public interface LoginResultCallback {
    void onResult(int code, String result);
}
