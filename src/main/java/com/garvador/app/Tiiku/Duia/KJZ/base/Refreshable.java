package com.garvador.app.Tiiku.Duia.KJZ.base;

/**
 * A presenter whose data can be loaded again.
 */
public interface Refreshable {
    void refresh();
}
