/*
 * Read-only, serializable tree of mailed items: each MailListBean carries an id, status text,
 * courier number and a list of tracking entries. The fragment treats the first entry of data as
 * the latest one.
 */
package com.evdanix.specialarea.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户的资料邮寄物流
 */
public class UserLogsticsBean implements Serializable {
    private List<MailListBean> mailList;

    public List<MailListBean> getMailList() {
        return mailList;
    }

    public static class MailListBean implements Serializable {
        private long id;
        private String status;
        private String courierNum;
        private List<DataBean> data;

        public long getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getCourierNum() {
            return courierNum;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable {
            /**
             * The list dialog prints time and then context for each entry; neither value is
             * parsed.
             */
            private String context;
            private String time;

            public String getContext() {
                return context;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
