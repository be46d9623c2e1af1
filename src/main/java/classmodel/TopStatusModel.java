package classmodel;

import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.tool_core.net.MVPModelCallbacks;

import java.util.List;

/**
 * Pins a class to the top of the class lists or takes the pin off. The pins are the user's own,
 * kept by AiClassFrameHelper (most recently pinned first); the answer is the pinned ids.
 */
public class TopStatusModel {

    public void saveTopStatus(int classStudentId, int status, MVPModelCallbacks<List<Integer>> callbacks) {
        List<Integer> ids = AiClassFrameHelper.getInstance().getClassTopIds();
        ids.remove(Integer.valueOf(classStudentId));
        if (status == 1) {
            ids.add(0, classStudentId);
        }
        AiClassFrameHelper.getInstance().setClassTopIds(ids);
        callbacks.onSuccess(ids);
    }
}
