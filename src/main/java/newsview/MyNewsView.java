package newsview;

import com.evdanix.ai_class.entity.MyNewsBean;

import java.util.List;

/**
 * The class messages screen as its presenter sees it.
 */
public interface MyNewsView {
    void onNewsLoaded(List<MyNewsBean> list);

    void onMarkAllRead();

    void clearNews();

    void finishRefresh();

    void setLoadingLayoutState(int type);
}
