package interaction;

import courselistener.OffsetListener;

/**
 * What a class page's chapter fragment asks of its host activity: the header offset, a refresh
 * of the chapters shown, a reload of the class data (again after an error, or on resume) and a
 * reload of the placement-interview state.
 */
public interface ClassBaseInteraction extends OffsetListener {
    void postChapterRefresh();

    void RequestInterfaceAgain();

    void requestClassData();

    void refreshClassInterView();
}
