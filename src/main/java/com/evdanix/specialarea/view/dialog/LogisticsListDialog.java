/*
 * Turns one mail record into a read-only list dialog, with one line per tracking entry in the
 * order the data list holds them.
 */
package com.evdanix.specialarea.view.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.evdanix.specialarea.R;
import com.evdanix.specialarea.model.bean.UserLogsticsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条物流的全部轨迹：标题为快递单号，逐条列出时间和位置
 */
public class LogisticsListDialog {

    public static class Builder {
        private final Context context;
        private UserLogsticsBean.MailListBean mail;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDatas(UserLogsticsBean.MailListBean mail) {
            this.mail = mail;
            return this;
        }

        public Dialog create() {
            List<String> lines = new ArrayList<>();
            // A null mail or null data list gives an empty list instead of failing; the title is
            // an empty string for a null mail, otherwise the courier number.
            if (mail != null && mail.getData() != null) {
                for (UserLogsticsBean.MailListBean.DataBean data : mail.getData()) {
                    // Example: time "10:00" and context "Shipped" give "10:00  Shipped"; a null
                    // field prints as "null".
                    lines.add(data.getTime() + "  " + data.getContext());
                }
            }
            // Rows have no listener, so tapping one only dismisses the dialog, as the close button
            // does.
            return new AlertDialog.Builder(context)
                    .setTitle(mail == null ? "" : mail.getCourierNum())
                    .setItems(lines.toArray(new String[0]), null)
                    .setPositiveButton(R.string.special_close, null)
                    .create();
        }
    }
}
