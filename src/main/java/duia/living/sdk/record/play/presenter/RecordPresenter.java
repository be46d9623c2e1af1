package duia.living.sdk.record.play.presenter;

import android.content.Context;

import duia.living.sdk.core.base.basemvp.LivingSdkBasePresenter;
import duia.living.sdk.record.play.playerkit.DuiaRecordCCKit;
import duia.living.sdk.record.play.view.RecordView;

/**
 * The replay screen's presenter: owns the replay's player kit, binds it to the screen's views and
 * data, and passes the screen's lifecycle on to it.
 */
public class RecordPresenter extends LivingSdkBasePresenter<RecordView> {
    private Context context;
    private RecordView view;
    private DuiaRecordCCKit kit;

    public RecordPresenter(Context context, RecordView view) {
        this.context = context;
        this.view = view;
    }

    public DuiaRecordCCKit getProxyKit() {
        return kit;
    }

    /** Makes the kit and binds it; the screen's views must be found before. */
    public void init() {
        kit = new DuiaRecordCCKit();
        kit.init();
        kit.bind(view.getViewBuilder(), view.getDataBuilder());
    }

    public void process() {
        if (kit != null) kit.process();
    }

    public void start() {
        if (kit != null) kit.startPlay();
    }

    /** Goes on from where the viewer left the replay last time (ms; 0 from the start). */
    public void seekToLastPostion(long position) {
        if (kit != null && position > 0) {
            kit.seekto((int) position);
        }
    }

    @Override
    public void onConfigurationChanged() {
        if (kit != null) kit.onConfigurationChanged();
    }

    @Override
    public void onResume() {
        if (kit != null) kit.onResume();
    }

    @Override
    public void onPause() {
        if (kit != null) kit.onPause();
    }

    @Override
    public void onStop() {
        if (kit != null) kit.onStop();
    }

    @Override
    public void onDestroy() {
        if (kit != null) kit.onDestroy();
        kit = null;
        view = null;
        context = null;
    }
}
