/*
 * Four callbacks, one for each result the presenter delivers: class info, the received-token
 * entity, the ProUpParamBean, and whether the mock-exam entry shows.
 */
package contract;

import com.evdanix.ai_class.entity.ClassShortInfo;
import com.evdanix.ai_class.entity.ProUpParamBean;
import com.evdanix.ai_class.entity.UserReceiveTokenEntity;

/**
 * The special class page as SpecialCoursePresenter fills it.
 */
public interface SpecialCourseView {
    void onClassInfo(ClassShortInfo info);

    void onUserReceiveToken(UserReceiveTokenEntity entity);

    void onProUpParam(ProUpParamBean proUpParam);

    void onMockEntryVisible(boolean visible);
}
