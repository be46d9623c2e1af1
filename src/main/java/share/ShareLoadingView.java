package share;

import io.reactivex.disposables.Disposable;

/**
 * A screen that shows a loading state while a request it started (a share, the consult service
 * lookup) runs.
 */
public interface ShareLoadingView {
    void onShareSubscribe(Disposable disposable);

    void showShareLoading();

    void hideShareLoading();
}
