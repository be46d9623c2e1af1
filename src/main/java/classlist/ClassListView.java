package classlist;

import java.util.List;

/**
 * A tab page of the class list, as its presenter sees it: the loading dialog while a pin is
 * saved, and the pinned ids once it is.
 */
public interface ClassListView {
    void showLoading();

    void hideLoading();

    void onTopChanged(List<Integer> ids);
}
