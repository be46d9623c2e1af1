/*
 * Fetches the current user's certificates and drives the view. It calls showWait first, then
 * either showContent followed by showCertificates, or showEmptyView. A null or empty list, a
 * server exception and a transport error all end in the empty view.
 */
package certpresenter;

import com.evdanix.ai_class.api.AiClassApi;
import com.evdanix.ai_class.ui.mycertificate.bean.CertificateEntity;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;

import java.util.List;

import certview.CertificateView;
import session.UserSession;

/**
 * Reads the user's professional certificates: the list, or the empty state when there is none
 * (also when the server cannot answer).
 */
public class CertificatePresenter {
    private final CertificateView view;

    public CertificatePresenter(CertificateView view) {
        this.view = view;
    }

    public void loadCertificates() {
        view.showWait();
        // The user id is cast from long to int for the request.
        ServiceGenerator.getService(AiClassApi.class)
                .getProfessionalCertificate((int) UserSession.getUserId())
                .compose(RxSchedulers.<List<CertificateEntity>>compose())
                .subscribe(new BaseObserver<List<CertificateEntity>>() {
                    @Override
                    protected void onSuccess(List<CertificateEntity> list) {
                        if (list == null || list.isEmpty()) {
                            view.showEmptyView();
                        } else {
                            view.showContent();
                            view.showCertificates(list);
                        }
                    }

                    @Override
                    protected void onException(BaseModel httpResult) {
                        // super runs first so that BaseObserver's own handling happens before the
                        // view switches to the empty state; onError below follows the same order.
                        super.onException(httpResult);
                        view.showEmptyView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showEmptyView();
                    }
                });
    }
}
