package com.evdanix.reportcrash;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.evdanix.ssx.app_ssx.R;

import crashreport.CrashEntry;
import crashreport.CrashReportView;

/**
 * Builds the dialogs of the crash report screen: a tapped place of the trace shows its file and line;
 * any other id goes to the activity's own onCreateDialog.
 */
final class CrashDialogFactory {

    private CrashDialogFactory() {
    }

    static Dialog create(MainActivity activity, int id, Bundle args) {
        if (id != CrashReportView.DIALOG_ENTRY || args == null) {
            return activity.buildDialog(id, args);
        }
        CrashEntry entry = new CrashEntry(args.getString(CrashReportView.ARG_ENTRY));
        String message = entry.getLineNumber() < 0
                ? entry.getFileName()
                : entry.getFileName() + "\n" + activity.getString(R.string.crash_report_line, entry.getLineNumber());
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.crash_report_title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
