/*
 * Shows a dialog that lets the user pick the phone or the SD card as the cache location. Callers
 * configure it through the static factory and chained setters before it is shown.
 * onActivityCreated then copies those fields, or values restored from a saved Bundle, into the
 * inflated layout, highlights the stored location and binds clicks. Row clicks are forwarded to a
 * StorageClickListener, while the close icon dismisses the dialog. onSaveInstanceState writes the
 * same fields back, so a recreated dialog shows the same content.
 */
package com.evdanix.ai_class.ui.addofflinecache.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdanix.ai_class.R;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;

/**
 * 选择缓存路径
 */

public class StorageLocationDialog extends BaseDialogHelper implements BaseClickListener{
    private LinearLayout sdCardLayout;
    private LinearLayout phoneLayout;

    /**
     * isAlong goes to setCanceledBack and isCancelable to setCanceledOnTouchOutside; the setters
     * below return this so they can be chained after this factory.
     */
    public static StorageLocationDialog newInstance(boolean isAlong,boolean isCancelable, int gravity) {
        StorageLocationDialog dialog = new StorageLocationDialog();
        dialog.setCanceledBack(isAlong);
        dialog.setCanceledOnTouchOutside(isCancelable);
        dialog.setGravity(gravity);
        return dialog;
    }

    //手机存储空间
    private String phoneSpace;
    //SD卡存储空间
    private String sdCardSpace;
    //是否显示sdcard
    private Boolean sdCardInvisible;
    //标题
    private String title;
    private TextView sdCardSpaceText;
    private TextView phoneSpaceText;
    private TextView titleText;
    private TextView phoneStorageText;
    private TextView sdCardStorageText;
    private View centreLine;
    //手机存储空间
    public StorageLocationDialog setPhoneSpace(String phoneSpace) {
        this.phoneSpace = phoneSpace;
        return this;
    }
    //是否显示sdcard
    public StorageLocationDialog setSdCardInvisible(Boolean sdCardInvisible) {
        this.sdCardInvisible = sdCardInvisible;
        return this;
    }
    //SD卡存储空间
    public StorageLocationDialog setSdCardSpace(String sdCardSpace) {
        this.sdCardSpace = sdCardSpace;
        return this;
    }
    private BaseClickListener closeListener;
    /**
     * Stays null until setStorageListener is called; with no listener, taps on either storage row
     * do nothing.
     */
    private StorageClickListener storageListener;

    public void setStorageListener(StorageClickListener storageListener) {
        this.storageListener = storageListener;
    }

    /**
     * Callback for the two storage rows: SDCardStorageOnClick fires for the SD card row and
     * PhoneStorageOnClick for the phone row, and the dialog stays open after either.
     */
    public interface StorageClickListener{
        void SDCardStorageOnClick();
        void PhoneStorageOnClick();
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.ai_dialog_storage_location,container,false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // After recreation a saved Bundle overrides setter values; a missing "sdCardInvisible"
            // key reads as null, which keeps the SD card row visible.
            sdCardInvisible = savedInstanceState.containsKey("sdCardInvisible") ? savedInstanceState.getBoolean("sdCardInvisible") : null;
            phoneSpace = savedInstanceState.getString("phoneSpace");
            sdCardSpace = savedInstanceState.getString("sdCardSpace");
            title = savedInstanceState.getString("title");
        }
        final View view = getView();
        sdCardSpaceText = (TextView) view.findViewById(R.id.tv_sdcard_storage_space);
        phoneSpaceText = (TextView) view.findViewById(R.id.tv_phone_storage_space);
        sdCardLayout = (LinearLayout) view.findViewById(R.id.ll_sdcard_storage);
        phoneLayout = (LinearLayout) view.findViewById(R.id.ll_phone_storage);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        phoneStorageText = (TextView) view.findViewById(R.id.tv_phone_storage);
        sdCardStorageText = (TextView) view.findViewById(R.id.tv_sdcard_storage);
        centreLine = view.findViewById(R.id.centre_line);

        // Null or empty values leave the text already set in the layout untouched.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        if (!TextUtils.isEmpty(phoneSpace)) {
            phoneSpaceText.setText(phoneSpace);
        }
        if (!TextUtils.isEmpty(sdCardSpace)) {
            sdCardSpaceText.setText(sdCardSpace);
        }
        //根据本地的缓存路径 设置不同的样式
        if (UserInfoHelper.getStorageLocation().equals("SDCARD_STORAGE")) {
            sdCardStorageText.setTextColor(ContextCompat.getColor(getContext(), R.color.cl_47c88a));
        } else if (UserInfoHelper.getStorageLocation().equals("PHONE_STORAGE")) {
            phoneStorageText.setTextColor(ContextCompat.getColor(getContext(), R.color.cl_47c88a));
        }

        // sdCardInvisible has three states: null logs an error and keeps the SD card row shown,
        // true keeps it shown, and false (e.g. setSdCardInvisible(false)) hides both the SD card
        // row and the centre line.
        if (sdCardInvisible != null) {
            if (!sdCardInvisible){
                sdCardLayout.setVisibility(View.GONE);
                centreLine.setVisibility(View.GONE);
            }
        }else {
            Log.e("StorageLocationDialog", "sdCardInvisible:NULL ");
        }
        // The close icon, both storage rows, tv_content and fl_title_second are all routed to
        // onClick, which only branches on the close icon and the two rows.
        int id = R.id.iv_close;
        View viewById = view.findViewById(id);
        ViewClickHelper.bindClick(viewById, this);
        int id2 = R.id.tv_content;
        ViewClickHelper.bindClick(view.findViewById(id2), this);
        int id3 = R.id.fl_title_second;
        ViewClickHelper.bindClick(view.findViewById(id3), this);
        int id4 = R.id.ll_sdcard_storage;
        ViewClickHelper.bindClick(view.findViewById(id4), this);
        int id5 = R.id.ll_phone_storage;
        ViewClickHelper.bindClick(view.findViewById(id5), this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The close listener, if set, is notified before the dialog is dismissed.
        if (id == R.id.iv_close) {
            if (closeListener != null) {
                closeListener.onClick(v);
            }
            dismiss();
        } else if (id == R.id.ll_sdcard_storage) {
            //SDCARD_STORAGE 本地sd卡缓存路径
            if (storageListener != null) {
                storageListener.SDCardStorageOnClick();
            }
        } else if (id == R.id.ll_phone_storage) {
            if (storageListener != null) {
                storageListener.PhoneStorageOnClick();
            }
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only non-empty strings and a non-null flag are written. Any omitted key restores as
        // null, so the matching text view keeps its layout default and sdCardInvisible stays null.
        if (!TextUtils.isEmpty(phoneSpace)) {
            outState.putString("phoneSpace", phoneSpace);
        }
        if (!TextUtils.isEmpty(sdCardSpace)) {
            outState.putString("sdCardSpace", sdCardSpace);
        }
        if (sdCardInvisible != null) {
            outState.putBoolean("sdCardInvisible", sdCardInvisible);
        }
        if (!TextUtils.isEmpty(title)) {
            outState.putString("title", title);
        }
    }
}
