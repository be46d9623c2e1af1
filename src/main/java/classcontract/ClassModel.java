package classcontract;

import com.evdanix.tool_core.net.MVPModelCallbacks;

import netcallback.BaseCallback;

/**
 * The class list's requests on a class of the user: delete an expired class, and whether an
 * expired sale-fission class may still be extended.
 */
public interface ClassModel {
    void delClass(long classStudentId, MVPModelCallbacks<String> callbacks);

    void checkSaleFissionDelay(int classStudentId, BaseCallback<Object> callback);
}
