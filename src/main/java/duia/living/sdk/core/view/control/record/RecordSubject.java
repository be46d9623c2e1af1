package duia.living.sdk.core.view.control.record;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One publisher of the replay's progress for the whole process; the control layer and the
 * player kit attach their observers and detach them when they go.
 */
public class RecordSubject {
    private static final RecordSubject INSTANCE = new RecordSubject();
    private final List<RecordPlayObserver> observers = new CopyOnWriteArrayList<>();

    private RecordSubject() {
    }

    public static RecordSubject getRecordSubject() {
        return INSTANCE;
    }

    public void attach(RecordPlayObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void detach(RecordPlayObserver observer) {
        observers.remove(observer);
    }

    public void setRecordState(RecordControlView controlView, int current, int sum, String currentText, String sumText) {
        for (RecordPlayObserver observer : observers) {
            observer.onRecordState(controlView, current, sum, currentText, sumText);
        }
    }

    public void setSeekBarPos(RecordControlView controlView, int pos) {
        for (RecordPlayObserver observer : observers) {
            observer.onSeekBarPos(controlView, pos);
        }
    }
}
