package com.evdanix.tool_core.base.basemvp;

/**
 * Presenter of an MVP screen: holds the screen's view and the model it creates; onDestroy drops
 * both when the screen goes away.
 */
public abstract class BasePresenter<M, V> {
    protected V mView;
    protected M mModel;

    public BasePresenter(V view) {
        this.mView = view;
        this.mModel = createModel();
    }

    protected abstract M createModel();

    public V getView() {
        return mView;
    }

    public M getModel() {
        return mModel;
    }

    public void onDestroy() {
        mView = null;
        mModel = null;
    }
}
