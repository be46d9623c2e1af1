package contract;

import com.evdanix.textdown.TextDownBean;

import java.util.List;

/**
 * A grid of downloaded textbooks, filled by its presenter.
 */
public interface TextBookView {
    void onEmptyResult(List<TextDownBean> books);

    void onTextBooksLoaded(List<TextDownBean> books);
}
