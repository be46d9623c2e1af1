/*
 * Parcelable holder for one view's id, on-screen position and size, with the same fields and
 * parcel layout as EasyTransitionOptions4View.ViewAttrs. writeToParcel and the Parcel constructor
 * handle the fields in the same order, the id as an int and then four floats. They must stay in
 * step, or the values shift.
 */
package com.evdanix.wulivideo.core.view;

import android.os.Parcel;
import android.os.Parcelable;

public class EasyTransitionOptions$ViewAttrs implements Parcelable {
            public int viewId;
            public float locationX;
            public float locationY;
            public float viewWidth;
            public float viewHeight;

            protected EasyTransitionOptions$ViewAttrs(Parcel in) {
                viewId = in.readInt();
                locationX = in.readFloat();
                locationY = in.readFloat();
                viewWidth = in.readFloat();
                viewHeight = in.readFloat();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(viewId);
                dest.writeFloat(locationX);
                dest.writeFloat(locationY);
                dest.writeFloat(viewWidth);
                dest.writeFloat(viewHeight);
            }

            /**
             * Android finds CREATOR by name when unparceling, and it rebuilds each object through
             * the Parcel constructor, the only constructor here.
             */
            public static final Creator<EasyTransitionOptions$ViewAttrs> CREATOR = new Creator<EasyTransitionOptions$ViewAttrs>() {
                @Override
                public EasyTransitionOptions$ViewAttrs createFromParcel(Parcel in) {
                    return new EasyTransitionOptions$ViewAttrs(in);
                }

                @Override
                public EasyTransitionOptions$ViewAttrs[] newArray(int size) {
                    return new EasyTransitionOptions$ViewAttrs[size];
                }
            };
        }
