/*
 * Shows a bottom-sheet dialog with login and browse buttons and passes those choices to a
 * CommonLoginCallback set by the caller. Every lifecycle override pushes a FragmentEvent into one
 * BehaviorSubject, which backs the RxLifecycle binding methods. onCreateView sizes the sheet
 * content and binds the buttons. onActivityCreated then sets up the BottomSheetBehavior and a
 * state callback. Hiding the sheet by dragging, or a settle after the dialog is dismissed, ends in
 * listener.finish() about 100 ms later. show() adds the fragment at once, and only when it is
 * neither added nor already present under the tag.
 */
package duia.duiaapp.login.ui.userlogin.login.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.base.DelayCallback;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import duia.duiaapp.login.R;
import duia.duiaapp.login.core.helper.EnvConfig;
import duia.duiaapp.login.core.view.NormalWebViewActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

public class CommonLoginSJJFragmentDialog extends BottomSheetDialogFragment implements LifecycleProvider<FragmentEvent>, BaseClickListener {

    /**
     * Keeps the latest lifecycle event and replays it to new subscribers, so a late binding still
     * knows which stage the fragment is in.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    ConstraintLayout loginParentLayout;

    // 回调
    CommonLoginCallback listener;

    // 登录页面按钮
    TextView loginButton;
    // 去看看按钮
    TextView lookButton;

    /**
     * Null until onActivityCreated finds it on the sheet container, which is why onDismiss checks
     * it.
     */
    BottomSheetBehavior bottomSheetBehavior;

    /**
     * 自定义操作
     */
    private boolean doCustomBefore() {
        //没网络
        if (!CommonUtils2.isNetworkConnected()) {
            // Returns false after the no-network toast, so onClick skips listener.onLogin();
            // otherwise it returns true.
            ToastHelper.show(AppContextHelper.getApplication().getString(R.string.toast_d_login_nonetwork));
            return false;
        }
        return true;
    }

    /**
     * Must run after both buttons are looked up; initView calls it last for that reason.
     */
    private void initDataAfterView() {
        ViewClickHelper.bindClick(loginButton, this);
        ViewClickHelper.bindClick(lookButton, this);
    }

    /**
     * Called from onCreateView with the freshly inflated layout.
     */
    private void initView(View view) {
        loginButton = (TextView) view.findViewById(R.id.iv_login);
        lookButton = (TextView) view.findViewById(R.id.tv_looklook);
        initDataAfterView();
    }

    /**
     * May be left unset; every use of listener checks for null, so without it clicks and sheet
     * dismissal do nothing beyond their UI effect.
     */
    public void setListener(CommonLoginCallback listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // bindFragment ends a stream on the counterpart of the latest event; for example,
        // subscribing after START completes at STOP, and after CREATE_VIEW at DESTROY_VIEW.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        // Completes bound streams as soon as the given event is pushed into lifecycleSubject.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @Override
    public Observable<FragmentEvent> lifecycle() {
        // Exposes the subject only as an Observable, so outside code cannot push events into it.
        return lifecycleSubject.hide();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no content view there is no sheet to configure, but the dismiss listener below is
        // still registered.
        if (getView() != null) {
            // The parent of the fragment's view is the sheet container in BottomSheetDialog;
            // BottomSheetBehavior.from throws if that view carries no bottom-sheet behavior.
            View view = (View) getView().getParent();
            bottomSheetBehavior = BottomSheetBehavior.from(view);
            // 400 dp peek converted to pixels with screen density, e.g. density 3.0 gives 1200 px.
            bottomSheetBehavior.setPeekHeight((int) (400 * getContext().getResources().getDisplayMetrics().density));
            // 点击外部失效
            getDialog().setCanceledOnTouchOutside(false);
            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    Log.d("BottomSheet", "newState=" + newState);
                    // A drag that hides the sheet, or a settle after the dialog is dismissed, ends
                    // in listener.finish() about 100 ms later.
                    boolean dismissed = getDialog() == null || !getDialog().isShowing();
                    if ((BottomSheetBehavior.STATE_HIDDEN == newState && !dismissed)
                            || (BottomSheetBehavior.STATE_SETTLING == newState && dismissed)) {
                        // The Disposable handed back is not kept, so the delayed finish cannot be
                        // cancelled from here.
                        ViewClickHelper.delay(TimeUnit.MILLISECONDS, 100, new ViewClickHelper.DelayDisposableListener() {
                            @Override
                            public void getDisposable(Disposable d) {

                            }
                        }, new DelayCallback() {
                            @Override
                            public void onDelay(Long aLong) {
                                // The callback may still be unset when the delay fires.
                                if (listener != null) {
                                    listener.finish();
                                }
                            }
                        });
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    // Logging only; sliding has no effect on state.
                    Log.d("BottomSheet", "onSlide=" + slideOffset);
                }
            });
        }
        // DialogFragment is itself a DialogInterface.OnDismissListener, so this routes the
        // dialog's dismissal to onDismiss below, which hides the sheet.
        getDialog().setOnDismissListener(this);
    }

    @SuppressWarnings("RestrictedApi")
    @Override
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Start-type events are pushed after super and end-type events before super, so bound work
        // stops while the fragment is still in a valid state.
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; each id is handled only if a click listener reaches this method
        // for that view.
        int id = v.getId();
        // 关闭
        if (id == R.id.iv_close) {
            dismiss();
            // 登录
        } else if (id == R.id.iv_login) {
            // Login is forwarded only with a network connection; browse below has no such check.
            if (doCustomBefore()) {
                if (listener != null) {
                    listener.onLogin();
                }
            }
            // 随便看看
        } else if (id == R.id.tv_looklook) {
            if (listener != null) {
                listener.onBrowse();
            }
            // 跳转到用户协议
        } else if (id == R.id.user_affair) {
            // EnvConfig.env picks the page by case-insensitive match; any other value leaves url
            // empty, and the page is still opened with it.
            String url = "";
            if (EnvConfig.env.equalsIgnoreCase("rdtest")) {
                url = "https://list.rd.login.example/userAgreement";
            } else if (EnvConfig.env.equalsIgnoreCase("test")) {
                url = "https://list.test.login.example/userAgreement";
            } else if (EnvConfig.env.equalsIgnoreCase("release")) {
                url = "https://list.login.example/userAgreement";
            }
            // NormalWebViewActivity gets the page title and url through the "title" and "url"
            // extras.
            Intent intent = new Intent(getActivity(), NormalWebViewActivity.class);
            intent.putExtra("title", "《用户注册协议》");
            intent.putExtra("url", url);
            startActivity(intent);
            // 跳转到隐私条款
        } else if (id == R.id.user_Privacy) {
            // Uses the same env-to-host mapping as the user-agreement branch, with the policy
            // path.
            String url = "";
            if (EnvConfig.env.equalsIgnoreCase("rdtest")) {
                url = "https://list.rd.login.example/policy";
            } else if (EnvConfig.env.equalsIgnoreCase("test")) {
                url = "https://list.test.login.example/policy";
            } else if (EnvConfig.env.equalsIgnoreCase("release")) {
                url = "https://list.login.example/policy";
            }
            Intent intent = new Intent(getActivity(), NormalWebViewActivity.class);
            intent.putExtra("title", "《隐私条款》");
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }

    @SuppressWarnings("RestrictedApi")
    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pushed after super, matching the other start-type events.
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a context the styled sheet cannot be built, so the default dialog is used.
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        // The custom theme is passed to BottomSheetDialog as its style.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.TransparentBottomSheetStyle);
        return bottomSheetDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with the container for layout params but not attached; the dialog attaches it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_onekey_sjj_login, container, false);
        loginParentLayout = (ConstraintLayout) view.findViewById(R.id.c_loginParent);
        // Content height is 170 dp in pixels, e.g. 340 px at density 2.0, while the behavior's
        // peek height is set to 400 dp later.
        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (170 * getContext().getResources().getDisplayMetrics().density));
        view.setLayoutParams(layoutParams);
        // activity 上启动的设置
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // dialog 上启动的设置
        if (getDialog().getWindow() != null) {
            // Both the host activity window and the dialog window get ADJUST_NOTHING, so the
            // keyboard resizes neither.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        initView(view);
        return view;
    }

    @SuppressWarnings("RestrictedApi")
    @Override
    @CallSuper
    public void onDestroy() {
        // Pushed before super so subscribers bound with bindToLifecycle from CREATE stop first.
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @SuppressWarnings("RestrictedApi")
    @Override
    @CallSuper
    public void onDestroyView() {
        // Ends streams bound after CREATE_VIEW before the view hierarchy is torn down.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @SuppressWarnings("RestrictedApi")
    @Override
    @CallSuper
    public void onDetach() {
        // Ends streams bound after ATTACH.
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Hiding the sheet after dismissal starts a settle; a STATE_SETTLING report arriving while
        // the dialog no longer shows meets the callback's second condition and leads to
        // listener.finish().
        super.onDismiss(dialog);
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    @SuppressWarnings("RestrictedApi")
    @Override
    @CallSuper
    public void onPause() {
        // Ends streams bound after RESUME.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @SuppressWarnings("RestrictedApi")
    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        // Pushed after super so subscribers see a fully resumed fragment.
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Adds nothing to the default state saving.
        super.onSaveInstanceState(outState);
    }

    @SuppressWarnings("RestrictedApi")
    @Override
    @CallSuper
    public void onStart() {
        super.onStart();
        // Pushed after super, so streams bound now end at STOP.
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @SuppressWarnings("RestrictedApi")
    @Override
    @CallSuper
    public void onStop() {
        // Ends streams bound after START.
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @SuppressWarnings("RestrictedApi")
    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pushed after super, so streams bound now end at DESTROY_VIEW.
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Both checks block a second copy: one for this instance, one for any fragment already
        // under the same tag.
        if (!isAdded() && manager.findFragmentByTag(tag) == null) {
            FragmentTransaction transaction = manager.beginTransaction();
            // Flushes queued transactions before this one is built up and committed.
            manager.executePendingTransactions();
            transaction.add(this, tag);
            // Commits synchronously and does not throw if state was already saved; in that case
            // the add can be lost on restore.
            transaction.commitNowAllowingStateLoss();
        }
    }
}
