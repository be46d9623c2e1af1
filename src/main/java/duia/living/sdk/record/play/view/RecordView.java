package duia.living.sdk.record.play.view;

import duia.living.sdk.record.play.playerkit.RecordDataBuilder;
import duia.living.sdk.record.play.playerkit.RecordViewBuilder;

/**
 * The replay screen as its presenter sees it.
 */
public interface RecordView {
    RecordDataBuilder getDataBuilder();

    RecordViewBuilder getViewBuilder();

    void finishActivity();
}
