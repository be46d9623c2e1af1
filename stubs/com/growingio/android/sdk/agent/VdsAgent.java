/*
 * Stand-in for GrowingIO's VdsAgent, which no registry serves. Event hooks record nothing; the calls
 * that replace a platform call (show a toast, dialog or popup, set a chrome client) run that call.
 */
package com.growingio.android.sdk.agent;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Toast;

public class VdsAgent {

    /**
     * GrowingIO's agent turns these clicks, item choices, checks, seek stops and fragment changes
     * into analytics events; the empty bodies through setFragmentUserVisibleHint mean that nothing
     * is collected.
     */
    public static void onClick(Object owner, View view) {
    }

    public static void onClick(Object owner, DialogInterface dialog, int which) {
    }

    public static void onItemClick(Object owner, AdapterView<?> parent, View view, int position, long id) {
    }

    public static void onChildClick(Object owner, ExpandableListView parent, View view,
                                    int groupPosition, int childPosition, long id) {
    }

    public static void onCheckedChanged(Object owner, RadioGroup group, int checkedId) {
    }

    public static void onCheckedChanged(Object owner, CompoundButton button, boolean isChecked) {
    }

    public static void onStopTrackingTouch(Object owner, SeekBar seekBar) {
    }

    public static void handleClickResult(Boolean result) {
    }

    public static void onFragmentResume(Object fragment) {
    }

    public static void onFragmentPause(Object fragment) {
    }

    public static void onFragmentHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void setFragmentUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }

    public static void showToast(Toast toast) {
        toast.show();
    }

    public static void showDialog(android.app.Dialog dialog) {
        dialog.show();
    }

    public static void showAlertDialogBuilder(android.app.AlertDialog.Builder builder) {
        builder.show();
    }

    public static void showAlertDialogBuilder(androidx.appcompat.app.AlertDialog.Builder builder) {
        builder.show();
    }

    public static void showDialogFragment(android.app.DialogFragment fragment,
                                          android.app.FragmentManager manager, String tag) {
        fragment.show(manager, tag);
    }

    public static void showDialogFragment(androidx.fragment.app.DialogFragment fragment,
                                          androidx.fragment.app.FragmentManager manager, String tag) {
        fragment.show(manager, tag);
    }

    public static void showAtLocation(PopupWindow window, View parent, int gravity, int x, int y) {
        window.showAtLocation(parent, gravity, x, y);
    }

    public static void showAsDropDown(PopupWindow window, View anchor) {
        window.showAsDropDown(anchor);
    }

    public static void showAsDropDown(PopupWindow window, View anchor, int xoff, int yoff) {
        window.showAsDropDown(anchor, xoff, yoff);
    }

    public static void showAsDropDown(PopupWindow window, View anchor, int xoff, int yoff, int gravity) {
        window.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    public static void setWebChromeClient(WebView webView, WebChromeClient client) {
        webView.setWebChromeClient(client);
    }
}
