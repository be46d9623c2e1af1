package classview;

import com.evdanix.module_frame.offline.ClassDownedBean;

import java.util.List;

/**
 * The finished downloads of one class, filled by ClassRecordPresenter.
 */
public interface ClassRecordView {
    void onDataLoaded(List<ClassDownedBean> list);
}
