package p6;

import com.evdanix.textdown.TextDownBean;

import java.util.List;

/**
 * A list of downloaded courseware, filled by its presenter.
 */
public interface TextDownCallback {
    void onDownloadsLoading(List<TextDownBean> list);

    void onDownloadsLoaded(List<TextDownBean> list);
}
