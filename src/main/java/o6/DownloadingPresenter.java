package o6;

import db.TextDownQueryHelper;
import p6.AppConfig;

/**
 * Fills a list of unfinished text downloads with the tasks of its cache type (downType).
 */
public class DownloadingPresenter {
    private final AppConfig view;

    public DownloadingPresenter(AppConfig view) {
        this.view = view;
    }

    public void bind(TextDownQueryHelper manager, int cacheType) {
        view.setTasks(TextDownQueryHelper.reader.getTasks(cacheType));
    }
}
