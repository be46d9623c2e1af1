package courseview;

/**
 * The loading states of a class page.
 */
public interface StateView {
    void showProgress();

    void hideProgress();

    void showEmpty();

    void showNetworkError();
}
