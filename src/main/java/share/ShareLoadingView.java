package share;

import io.reactivex.disposables.Disposable;

/**
 * A screen that shows a loading dialog while a share request runs and can cancel it.
 */
public interface ShareLoadingView {

    void showShareLoading();

    void hideShareLoading();

    void onShareSubscribe(Disposable disposable);
}
