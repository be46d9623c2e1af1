package noticeview;

import com.evdanix.tool_core.entity.OpenClassesEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The recent-notice screen as its presenter drives it.
 */
public interface RecentNoticeView {
    void showWait();

    void hideWait();

    /** The notices as a section list (a day's title, then its classes); null when there are none. */
    void setItems(List<Object> items);

    void setOpenClasses(List<OpenClassesEntity> openClasses);

    void onNoticeEmpty();

    /** The titles of the classes live now that carry red packets. */
    void showLivingRedDialog(ArrayList<String> titles);

    void onSubscribeNumChanged(int num);
}
