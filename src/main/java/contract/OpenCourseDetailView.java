/*
 * The calls a presenter makes on the open-course detail screen: a wait indicator, a no-network
 * state, course info, subscribe and live states, the open class, and a titled dialog.
 */
package contract;

import com.evdanix.opencourse.info.model.OpenCourseInfoEntity;
import com.evdanix.tool_core.entity.OpenClassesEntity;

import java.util.ArrayList;

/**
 * The open-course detail screen as its presenter sees it.
 */
public interface OpenCourseDetailView {

    void showWait();

    void hideWait();

    void noNet();

    void showCourseInfo(OpenCourseInfoEntity entity);

    void showSubscribeStatus(int subscribeCount, int liveStatus, int subscribeStatus);

    void setOpenClass(OpenClassesEntity openClass);

    void showLivingRedDialog(ArrayList<String> titles);
}
