package offlineview;

import com.evdanix.duia_offline.ui.cet4.offlinecache.other.CacheDownBean;

import java.util.List;

/**
 * The finished-cache list, filled by DownloadedPresenter.
 */
public interface CacheDownedView {
    void showDownloaded(List<CacheDownBean> downloaded);
}
