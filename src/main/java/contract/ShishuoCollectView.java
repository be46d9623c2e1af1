package contract;

import com.evdanix.wulivideo.entity.ShishuoCollectBean;

import java.util.List;

/** The collected teacher-says list of a user. */
public interface ShishuoCollectView {
    void showContentView(List<ShishuoCollectBean> data);

    void showEmptyView();

    void showLoadFailView();
}
