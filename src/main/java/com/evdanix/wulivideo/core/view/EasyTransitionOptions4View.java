/*
 * Records where a set of views sit on screen. create wraps the views, captureViewAttrs reads each
 * one's id, top-left screen position and size into a list of ViewAttrs, and getViewAttrsList hands
 * that list out, for example to FullScreenVideoView, which stores such a list. ViewAttrs is
 * Parcelable, so the list can be put in an intent or bundle.
 */
package com.evdanix.wulivideo.core.view;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

public class EasyTransitionOptions4View {

    private View view;
    private View[] views;
    private ArrayList<ViewAttrs> viewAttrsList;

    public EasyTransitionOptions4View(View view, View[] views){
        this.view = view;
        this.views = views;
    }

    public static EasyTransitionOptions4View create(View view, View... views) {

        return new EasyTransitionOptions4View(view, views);
    }

    /**
     * Null until captureViewAttrs has run with a non-null views array.
     */
    public ArrayList<ViewAttrs> getViewAttrsList(){
        return viewAttrsList;
    }


    /**
     * Call after layout, since before it getWidth and getHeight return 0. Each call builds a fresh
     * list, and a create call with no extra views gives an empty list.
     */
    public void captureViewAttrs() {
            if (views == null) {
                return;
            }
            viewAttrsList = new ArrayList<ViewAttrs>();
            for (View v : views) {
                int[] location = new int[2];// 获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
                v.getLocationOnScreen(location);
                // Screen coordinates and sizes are ints and are stored as floats.
                viewAttrsList.add(new ViewAttrs(v.getId(), location[0], location[1],v.getWidth(),v.getHeight()));
            }
    }


    public static class ViewAttrs implements Parcelable {
        public int viewId;
        public float locationX;
        public float locationY;
        public float viewWidth;
        public float viewHeight;

        public ViewAttrs(int viewId, float locationX, float locationY, float viewWidth, float viewHeight){
            this.viewId = viewId;
            this.locationX = locationX;
            this.locationY = locationY;
            this.viewWidth = viewWidth;
            this.viewHeight = viewHeight;
        }

        /**
         * Reads fields in the order writeToParcel writes them.
         */
        protected ViewAttrs(Parcel in) {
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

        public static final Creator<ViewAttrs> CREATOR = new Creator<ViewAttrs>() {
            @Override
            public ViewAttrs createFromParcel(Parcel in) {
                return new ViewAttrs(in);
            }

            @Override
            public ViewAttrs[] newArray(int size) {
                return new ViewAttrs[size];
            }
        };
    }



}
