package offlineview;

import com.evdanix.duia_offline.ui.cet4.offlinecache.other.ClassDowningBean;

import java.util.List;

/**
 * The unfinished video downloads list, filled by DownloadingPresenter.
 */
public interface CacheDownloadingView {
    void showDownloading(List<ClassDowningBean> list);
}
