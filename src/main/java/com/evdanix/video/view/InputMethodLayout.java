/*
 * LinearLayout that infers soft keyboard visibility from where it sits on screen after each layout
 * pass. The first layout stores the bottom edge and reports -1. Each later layout computes a
 * threshold as screen height minus status bar height minus that stored bottom. It reports -3 when
 * the view's on-screen top y falls below the threshold and -2 when it rises back above. The
 * keyboardShown flag makes each change fire only once.
 */
package com.evdanix.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * 可监听软键盘显示与隐藏的布局
 */
public class InputMethodLayout extends LinearLayout {
    /**
     * Bottom edge from the first onLayout call, in parent coordinates, kept as the baseline for
     * every later check.
     */
    private int bottom;

    private OnKeyboardStateListener listener;

    private boolean keyboardShown;

    private boolean initialized;

    private Context context;

    private int[] location =new int[2];

    public InputMethodLayout(Context context,AttributeSet attrs,int defStyle){
        super(context,attrs,defStyle);
        this.context=context;
    }

    public InputMethodLayout(Context context,AttributeSet attrs){
        super(context,attrs);
        this.context=context;
    }

    public InputMethodLayout(Context context){
        super(context);
        this.context=context;
    }

    public void setOnkeyboarddStateListener(OnKeyboardStateListener listener){
        this.listener=listener;
    }

    /**
     * 监听接口
     * 用于判断软键盘是否显示
     */
    public interface OnKeyboardStateListener{
        public void onKeyboardState(int type);
    }

    /**
     * 重写Layout
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        //如果是第一次打开则初始化[bottom]
        if(!initialized){
            initialized=true;
            bottom=b;
            // Only a listener set before the first layout receives this -1 notice.
            notifyState(-1);
        }
        getLocationOnScreen(location);
        //如果[initialized]为true并且[location[1] < (getScreentHeight() - getStatusHeight() - bottom)]成立
        //说明软键盘是显示状态
        if (initialized && !keyboardShown && location[1] < (getScreentHeight() - getStatusHeight()- bottom )) {
            keyboardShown=true;
            notifyState(-3);
            Log.w("InputMethodLayout","显示软键盘");
        }
        //如果之前是显示状态,就表明软键盘从显示到隐藏
        if (initialized && keyboardShown && location[1] > (getScreentHeight() - getStatusHeight()-  bottom )) {
              keyboardShown=false;
              notifyState(-2);
              Log.w("InputMethodLayout","隐藏软键盘");
        }
    }

    /**
     * 重写OnSizeChanged
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * 重写OnMeasure
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 通知监听器状态
     */
    public void notifyState(int state){
        if( listener != null )
            listener.onKeyboardState(state);
    }

    public int getStatusHeight(){
         int statusHeight = 0;
         // Looks up the platform's status bar height resource; the method returns 0 when it is not
         // found.
         int identifier = getResources().getIdentifier("status_bar_height","dimen","android");
        if (identifier > 0) {
           statusHeight=getResources().getDimensionPixelSize(identifier);
        }
        return statusHeight;
    }

    public int getScreentHeight(){
        WindowManager windowManager= (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display=windowManager.getDefaultDisplay();
        // Uses the context passed to the constructor and returns the display's full height.
        return display.getHeight();
    }
}
