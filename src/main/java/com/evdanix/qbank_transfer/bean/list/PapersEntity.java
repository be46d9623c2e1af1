package com.evdanix.qbank_transfer.bean.list;

/**
 * A page of question bank papers. Papers is only named as a list element type so far
 * (QbankBean); the question bank part adds the fields.
 */
public class PapersEntity {
    public static class Papers {
    }
}
