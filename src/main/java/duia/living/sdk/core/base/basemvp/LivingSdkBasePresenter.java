package duia.living.sdk.core.base.basemvp;

/**
 * The live and replay screens' presenter: holds its view while the screen is there and follows the
 * screen's lifecycle.
 */
public abstract class LivingSdkBasePresenter<V> {
    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public V getView() {
        return mView;
    }

    public void onConfigurationChanged() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
