/*
 * Gives question-bank fragments the same view model wiring as the activity base, built around the
 * fragment view lifecycle. The first onCreateView inflates getLayoutId's layout, wraps it in a
 * StatusManager and keeps it in rootView. Later calls return that same view after removing it from
 * its old parent. Each onViewCreated fetches the view model again, replaces the observers on its
 * status and toast LiveData, and runs the subclass hooks. Dialogs and toasts use the activity
 * stored in onAttach.
 */
package com.evdanix.qbank.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.evdanix.qbank.R;
import com.evdanix.qbank.view.QbankLoadingDialog;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.cytavel.kace.AndroidExtensions;
import com.cytavel.kace.AndroidExtensionsImpl;
import com.cytavel.kace.ViewContainer;
import com.ui.state.OnRetryListener;
import com.ui.state.StatusManager;

public abstract class QbankBaseFragment extends RxFragment implements LoginUtils, OnRetryListener, AndroidExtensions {
    /**
     * Each fragment owns its own helper, and findViewByIdCached only forwards to it.
     */
    private final AndroidExtensionsImpl androidExtensions = new AndroidExtensionsImpl();

    protected String            mTag;
    /**
     * Replaced on every onViewCreated through initViewModel().
     */
    protected QbankBaseViewModel viewModel;

    /**
     * Set in onAttach; the loading dialog and toasts use it, so they need the fragment to be
     * attached.
     */
    public Activity mActivity;
    protected StatusManager statusManager;

    private Dialog progressDialog;

    private View getContentView(LayoutInflater inflater, ViewGroup container){
        if (getLayoutId() == 0) {
            throw new IllegalStateException("getLayoutId() 必须调用,且返回正常的布局ID");
        }
        // The container is passed so the root gets matching layout params, but attachToRoot is
        // false because the fragment manager adds the view itself.
        View childView = inflater.inflate(getLayoutId(), container, false);
        if (isEnabledStatusManager()){
            return initStatusManager(childView);
        }
        else {
            childView.setVisibility(View.VISIBLE);
            return childView;
        }
    }

    private void initStateLiveData(){
        if (viewModel!=null){
            // Unlike the activity, this observer leaves the value in place after handling it;
            // codes outside 1 to 6 are ignored.
            viewModel.mViewStatusLiveData.observe(this, integer -> {
                switch (integer){
                    case QbankBaseViewModel.VIEW_STATUS_LOADING_SHOW :
                        showProgressDialog();
                        break;
                    case QbankBaseViewModel.VIEW_STATUS_LOADING_SHOW_ALLOW_CANCEL :
                        showProgressDialogAllowCancel();
                        break;
                    case QbankBaseViewModel.VIEW_STATUS_LOADING_HIDE:
                        dismissProgressDialog();
                        break;
                    case QbankBaseViewModel.VIEW_STATUS_CONTENT_SHOW:
                        if (statusManager!=null)statusManager.showContent();
                        break;
                    case QbankBaseViewModel.VIEW_STATUS_NET_ERROR_SHOW:
                        if (statusManager!=null)statusManager.showNetWorkError();
                        break;
                    case QbankBaseViewModel.VIEW_STATUS_EMPTY_SHOW:
                        if (statusManager!=null)statusManager.showEmptyData();
                        break;
                }
            });
            // The toast text is not cleared after it is shown; null and empty texts are skipped.
            viewModel.mToastLiveData.observe(this, s -> {
                if (!TextUtils.isEmpty(s))showToast(s);
            });
        }
    }

    private View initStatusManager(View childView) {
        // Built with the inflated view's context. A getter returning 0 falls back to the default
        // empty-data or network-error layout.
        statusManager = StatusManager.Companion.newBuilder(childView.getContext()).contentView(childView)
                .emptyDataView(getEmptyDataLayout() == 0 ? R.layout.nqbank_fragment_not_data : getEmptyDataLayout()).
                        netWorkErrorView(getNetErrorLayout() == 0 ? R.layout.nqbank_fragment_net_error_data : getNetErrorLayout()).retryViewId(R.id.qbank_status_retry).onRetryListener(QbankBaseFragment.this).build();
        return statusManager.getRootLayout();
    }

    @Override
    public void onRetry() {

    }

    /**
     * 返回 无数据 布局
     * @return
     */
    protected int getEmptyDataLayout() {
        return 0;
    }

    /**
     * 返回 网络错误 布局
     * @return
     */
    protected int getNetErrorLayout() {
        return 0;
    }
    /**
     * 是否启用 状态布局管理器
     * true--启用,false--不启用
     */
    private boolean isEnabledStatusManager(){
        // Private and always true, so every fragment view is wrapped and statusManager is set
        // after the first onCreateView.
        return true;
    }

    /**
     * Kept across view recreations, so each onCreateView returns the same view tree.
     */
    public View rootView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        String clazzName = getClass().getSimpleName();
        // An anonymous subclass has an empty simple name and falls back to the fixed string.
        mTag = TextUtils.isEmpty(clazzName) ? "QbankBaseActivity" : clazzName;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call with a positive layout id inflates; later calls reuse rootView.
        if (rootView == null && getLayoutId() > 0) {
            rootView = getContentView(inflater, container);
        } else {
            // A view can have only one parent, so it is taken out of the previous container before
            // the fragment manager adds it again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // This runs on every view creation, so the previous observers are removed before new ones
        // are added. The view model is also replaced each time by initViewModel().
        if (viewModel != null) {
            viewModel.mViewStatusLiveData.removeObservers(this);
            viewModel.mToastLiveData.removeObservers(this);
        }
        viewModel = initViewModel();
        initStateLiveData();
        // Same hook order as the activity. initView gets the view returned by onCreateView, which
        // is the StatusManager root.
        initBeforeView(savedInstanceState);
        initView(view);
        initListener();
        initAfterView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dismissed on detach so the dialog does not outlive the host activity.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }


    public void showProgressDialog() {
        showProgressDialog(false);
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void showProgressDialogAllowCancel() {
        showProgressDialog(true);
    }

    public void showProgressDialog(boolean type) {
        DialogInterface.OnKeyListener onKey = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // There is no BACK case here, so back returns false and the dialog's cancelable
                // flag decides.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_HOME: {
                        return true;
                    }
                    case KeyEvent.KEYCODE_SEARCH: {
                        return true;
                    }
                    default:
                        break;
                }
                return false;
            }
        };
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // Built on mActivity, so this must run while the fragment is attached.
        progressDialog = new QbankLoadingDialog(mActivity, R.style.qbank_LoadingDialog);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnKeyListener(onKey);
        progressDialog.setCancelable(type);
        progressDialog.show();
    }

    public void showToast(String text) {
        Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public <T extends android.view.View> T findViewByIdCached(ViewContainer owner, int id, Class<T> viewClass) {
        return androidExtensions.findViewByIdCached(owner, id, viewClass);
    }
}
