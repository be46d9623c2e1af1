package com.garvador.app.Tiiku.Duia.KJZ.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

/**
 * 页面基类: onCreate 依次调用 setContentLayout、initResources、initView、initOpration、initListener，
 * 再调用另一种写法的 handleIntent、initLayout、initViews、initListeners、initData (each screen fills
 * in one of the sets, some in setupLayout/findViews/initUi; the others stay empty)；提供加载框与短提示。
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    protected Context context;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentLayout();
        initContentView();
        initIntentData();
        initResources();
        initView();
        initOpration();
        initListener();
        handleIntent();
        initLayout();
        setupLayout();
        initViews();
        findViews();
        initUi();
        initListeners();
        initData();
    }

    /** Sets the screen's layout. */
    public void setContentLayout() {
    }

    /** The exam-date screen's spelling of setContentLayout and of reading its intent. */
    public void initContentView() {
    }

    public void initIntentData() {
    }

    /** Reads the intent and other inputs before the views are found. */
    public void initResources() {
    }

    public void initView() {
    }

    /** Starts the screen's work once its views are found. */
    public void initOpration() {
    }

    public void initListener() {
    }

    /** The other set: reads the intent, sets the layout, finds the views, sets listeners, loads. */
    public void handleIntent() {
    }

    public void initLayout() {
    }

    public void initViews() {
    }

    public void initListeners() {
    }

    /** A third spelling of the same steps (the about and pay screens): set the layout, find the views, fill them. */
    public void setupLayout() {
    }

    public void findViews() {
    }

    public void initUi() {
    }

    public void initData() {
    }

    @Override
    public void onClick(View v) {
    }

    public void showProgressDialog() {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /** As showLoadingDialog (the ad page's spelling). */
    public void showProgressDialog(String message) {
        showLoadingDialog(message);
    }

    /** The loading dialog with the given message; null keeps the default one. */
    public void showLoadingDialog(String message) {
        showProgressDialog();
        if (message != null && progressDialog != null) {
            progressDialog.setMessage(message);
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToast(String text) {
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    /** Ends an Rx request when the screen is destroyed (the register and profile screens' requests). */
    public <T> rx.Observable.Transformer<T, T> bindToLifecycle() {
        return new rx.Observable.Transformer<T, T>() {
            @Override
            public rx.Observable<T> call(rx.Observable<T> source) {
                return source.takeUntil(destroyed);
            }
        };
    }

    private final rx.subjects.PublishSubject<Object> destroyed = rx.subjects.PublishSubject.create();

    @Override
    protected void onDestroy() {
        destroyed.onNext(this);
        dismissProgressDialog();
        super.onDestroy();
    }
}
