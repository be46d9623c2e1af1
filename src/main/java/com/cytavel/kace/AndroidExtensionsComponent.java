/*
 * Declares a generic, nullable view lookup by integer id.
 */
package com.cytavel.kace;

import android.view.View;

import org.jetbrains.annotations.Nullable;

public interface AndroidExtensionsComponent {

    @Nullable
    <V extends View> V findViewById(int id);
}
