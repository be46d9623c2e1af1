/*
 * Fetches the teacher-says categories for the SKU chosen in the app and hands the outcome to the
 * caller's MVPModelCallbacks. The request goes through SpeakService with the shared RxSchedulers
 * transformer. Each of BaseObserver's three outcomes is passed on unchanged, so the caller decides
 * what success, a refused answer or an error means for its screen.
 */
package model;

import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.evdanix.wulivideo.entity.CategoryEntity;

import java.util.List;

import api.SpeakService;
import sku.SkuHelper2;

/** Loads the teacher-says categories of the current SKU. */
public class TSpeakModelImpl {

    public void loadCategory(final MVPModelCallbacks<List<CategoryEntity>> callbacks) {
        // The SKU id is read from the app context at call time and narrowed to int for the
        // request, so a SKU switch takes effect on the next load.
        ServiceGenerator.getService(SpeakService.class)
                .category((int) SkuHelper2.getSkuId(AppContextHelper.getContext()))
                .compose(RxSchedulers.<List<CategoryEntity>>compose())
                .subscribe(new BaseObserver<List<CategoryEntity>>() {
                    @Override
                    protected void onSuccess(List<CategoryEntity> data) {
                        callbacks.onSuccess(data);
                    }

                    @Override
                    protected void onException(BaseModel model) {
                        callbacks.onException(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callbacks.onError(e);
                    }
                });
    }
}
