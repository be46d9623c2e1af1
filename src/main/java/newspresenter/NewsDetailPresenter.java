/*
 * Tells the server that the opened message has been read. The call is fire-and-forget: success
 * does nothing and the view is never called back.
 */
package newspresenter;

import com.evdanix.ai_class.api.AiClassApi;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;

import newsview.NewsDetailView;

/**
 * Marks the opened message read on the server.
 */
public class NewsDetailPresenter {
    private NewsDetailView view;

    public NewsDetailPresenter(NewsDetailView view) {
        this.view = view;
    }

    /**
     * Failures fall to BaseObserver's default handling, so the user sees no result either way.
     */
    public void markRead(int id) {
        ServiceGenerator.getService(AiClassApi.class)
                .readMessage(id)
                .compose(RxSchedulers.<String>compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                    }
                });
    }

    public void detach() {
        view = null;
    }
}
