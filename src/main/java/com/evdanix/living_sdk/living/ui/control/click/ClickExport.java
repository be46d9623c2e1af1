package com.evdanix.living_sdk.living.ui.control.click;

import android.view.View;

import com.evdanix.living_sdk.living.ui.control.click.change.ClickChangeCommand;

/**
 * Hands a button's new look to the command that owns the button (getInstance picks it).
 */
public class ClickExport {
    private static ClickChangeCommand command;

    public static void getInstance(ClickChangeCommand changeCommand) {
        command = changeCommand;
    }

    public static void changeViewKit(View view, int imgId) {
        if (command != null && view != null) {
            command.changeView(view, imgId);
        }
    }
}
