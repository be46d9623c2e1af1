package duia.living.sdk.core.view.control.record;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * The state screens a control layer lays over the player (loading, no network, the replay's end
 * and its speed list). Each is inflated from the subclass's layout the first time it is asked for
 * and set up once by its init method; LivingStateLayout shows one of them at a time.
 */
public abstract class RecordStateView {
    protected final Context mContext;
    protected View mLoading;
    protected View mNetFailure;
    protected View mRecordPlayEnd;
    protected View mRecordBeisu;

    public RecordStateView(Context context) {
        mContext = context;
        // The speed list is set up at once: its selection is refreshed before it is first shown.
        getRecordBeisuView();
    }

    public abstract int getLoadingViewLayoutId();

    protected abstract int getRecordNetFailureLayoutId();

    protected int getRecordPlayEndLayoutId() {
        return 0;
    }

    public int getRecordBeisuLayoutId() {
        return 0;
    }

    public void initLoadingView() {
    }

    protected void initNetFailureView() {
    }

    protected void initRecordPlayEndView() {
    }

    protected void initRecordBeisuView() {
    }

    private View inflate(int layoutId) {
        return layoutId == 0 ? null : LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    public View getLoadingView() {
        if (mLoading == null) {
            mLoading = inflate(getLoadingViewLayoutId());
            initLoadingView();
        }
        return mLoading;
    }

    public View getNetFailureView() {
        if (mNetFailure == null) {
            mNetFailure = inflate(getRecordNetFailureLayoutId());
            initNetFailureView();
        }
        return mNetFailure;
    }

    public View getRecordPlayEndView() {
        if (mRecordPlayEnd == null) {
            mRecordPlayEnd = inflate(getRecordPlayEndLayoutId());
            if (mRecordPlayEnd != null) {
                initRecordPlayEndView();
            }
        }
        return mRecordPlayEnd;
    }

    public View getRecordBeisuView() {
        if (mRecordBeisu == null) {
            mRecordBeisu = inflate(getRecordBeisuLayoutId());
            if (mRecordBeisu != null) {
                initRecordBeisuView();
            }
        }
        return mRecordBeisu;
    }

    /** The live room's end screen; only the live status view has one. */
    public View getLivingEndView() {
        return null;
    }
}
