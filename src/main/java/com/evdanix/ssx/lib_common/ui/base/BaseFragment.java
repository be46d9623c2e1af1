package com.evdanix.ssx.lib_common.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cytavel.kace.AndroidExtensions;
import com.cytavel.kace.AndroidExtensionsImpl;
import com.cytavel.kace.ViewContainer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Fragment base of the SSX screens: inflates getLayoutId, lets the page make its view models and
 * bind its views, and drops the subscriptions it added when its view goes.
 */
public abstract class BaseFragment extends Fragment implements AndroidExtensions {
    private final AndroidExtensionsImpl androidExtensions = new AndroidExtensionsImpl();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewModel();
        initView(view);
        // A tab page styles the status bar when its tab is entered; other pages do it at once.
        if (!isTabPage()) {
            initImmersionBar();
        }
    }

    public void initViewModel() {
    }

    protected void initView(View rootView) {
    }

    public boolean isTabPage() {
        return false;
    }

    void initImmersionBar() {
    }

    /**
     * A child page told that the page holding it resumed (a child fragment gets no own resume
     * from a hidden-and-shown parent). Pages that need it override.
     */
    public void onParentResume() {
    }

    /**
     * Closes the bubble tips a page shows over its content; a page that shows some overrides.
     */
    public void dismissBubbleTips() {
    }

    /**
     * Closes the guide tips a page shows over its content; a page that shows some overrides.
     */
    public void dismissGuideTips() {
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }

    @NonNull
    @Override
    public <T extends View> T findViewByIdCached(@NonNull ViewContainer owner, int id, @NonNull Class<T> viewClass) {
        return androidExtensions.findViewByIdCached(owner, id, viewClass);
    }
}
