/*
 * Drives the class messages screen through MyNewsView. Three AiClassApi calls (load a page, mark
 * all read, delete all) each report back to the view only while it is attached. Every request
 * subscribes through the inner Observer, which records its Disposable. detach then drops the view
 * and cancels whatever is still running, so a late answer never reaches a closed screen.
 */
package newspresenter;

import com.evdanix.ai_class.api.AiClassApi;
import com.evdanix.ai_class.entity.MyNewsBean;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import newsview.MyNewsView;

/**
 * Loads the user's class messages page by page, marks them all read and clears them.
 */
public class MyNewsPresenter {
    /**
     * Each page request asks the server for this many messages.
     */
    public static final int PAGE_SIZE = 20;

    private MyNewsView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public MyNewsPresenter(MyNewsView view) {
        this.view = view;
    }

    /**
     * page is kept for the failure path: only a failed first page changes the loading layout.
     */
    public void loadNews(int page, int userId) {
        ServiceGenerator.getService(AiClassApi.class)
                .getAllMessage(userId, page, PAGE_SIZE)
                .compose(RxSchedulers.<List<MyNewsBean>>compose())
                .subscribe(new Observer<List<MyNewsBean>>() {
                    @Override
                    protected void onSuccess(List<MyNewsBean> list) {
                        // The view is null after detach, so an answer that arrives late is
                        // ignored.
                        if (view != null) {
                            // Refresh is ended before the rows are delivered, on failure as on
                            // success.
                            view.finishRefresh();
                            view.onNewsLoaded(list);
                        }
                    }

                    @Override
                    protected void onException(BaseModel httpResult) {
                        // The super call keeps BaseObserver's own handling before the screen is
                        // updated.
                        super.onException(httpResult);
                        failed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        failed();
                    }

                    private void failed() {
                        if (view != null) {
                            view.finishRefresh();
                            // For page 0 or 1 a failure switches the loading layout to state 3; a
                            // failure on page 2 or later leaves the rows already shown in place.
                            if (page <= 1) view.setLoadingLayoutState(3);
                        }
                    }
                });
    }

    public void markAllRead(int userId) {
        ServiceGenerator.getService(AiClassApi.class)
                .readAllMessage(userId)
                .compose(RxSchedulers.<String>compose())
                .subscribe(new Observer<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        if (view != null) view.onMarkAllRead();
                    }
                });
    }

    public void deleteAllNews(int userId) {
        ServiceGenerator.getService(AiClassApi.class)
                .delAllMessage(userId)
                .compose(RxSchedulers.<String>compose())
                .subscribe(new Observer<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        if (view != null) view.clearNews();
                    }
                });
    }

    /**
     * Must be called when the screen goes: it drops the view and disposes every tracked request.
     */
    public void detach() {
        view = null;
        disposables.clear();
    }

    /** A request of this presenter, dropped when the screen goes. */
    private abstract class Observer<T> extends BaseObserver<T> {
        @Override
        public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            // Recording each subscription here is what lets detach cancel the request.
            disposables.add(d);
        }
    }
}
