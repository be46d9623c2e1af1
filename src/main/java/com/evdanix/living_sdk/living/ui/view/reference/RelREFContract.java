/*
 * Holds integer codes and a callback interface for a post button; the two-digit codes reuse the
 * leading digit of the single-digit codes they extend, as 51 and 52 do with UPDATE_ZLNUM (5).
 */
package com.evdanix.living_sdk.living.ui.view.reference;

public class RelREFContract {
    public static final int UPDATE_ZLNUM=5;
    public static final int UPDATE_YHNUM=6;
    public static final int DISMISS_YHQ =3;
    public static final int DISMISS_ZL =4;
    public static final int UPDATE_ZLNUM_GONE=51;
    public static final int UPDATE_ZLNUM_GONE_END=52;
    public static final int UPDATE_YHNUM_GONE=61;
    public static final int UPDATE_YHNUM_GONE_END=62;
    public static final int DISMISS_YHQ_TIME=31;

    /**
     * The callback receives which button kind was pressed, either TYPE_COUPON (0) or TYPE_REF (1).
     */
    public interface  RelPostListener{
        int TYPE_COUPON=0;
        int TYPE_REF=1;
        void postbuttonCallBack(int Type);
    }
}
