/*
 * Wraps the input method service to show or hide the soft keyboard and to move focus, and watches
 * the activity's window layout to tell a chat screen whether the soft keyboard, the emoji panel or
 * neither is showing. On each layout pass, observeSoftKeyboard's listener compares the root view
 * height with the visible frame's bottom edge and with the navigation bar size. The navigation bar
 * size comes from comparing the display's usable size with its real size. Each instance holds at
 * most one layout listener: calling observeSoftKeyboard again replaces the previous one, and
 * removeGlobalOnLayoutListener detaches it.
 */
package duia.living.sdk.chat.tools;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.evdanix.tool_core.utils.CommonUtils2;

import duia.living.sdk.chat.widget.EmojiLayout;
import duia.living.sdk.core.helper.common.LoggerHelper;
import duia.living.sdk.core.view.control.bottommenu.BottomMenuControl;

/**
 * 软键盘相关
 */
public class KeyBoardTools {
    /**
     * Fetched once in the constructor and shared by showKeyboard and hideKeyboard.
     */
    private  InputMethodManager imm;
    public KeyBoardTools(Context contex) {
        imm=(InputMethodManager)contex.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
    /**
     * 打开软件盘
     */
    public void showKeyboard(View view) {
        // Flag 0 requests an explicit show without SHOW_IMPLICIT or SHOW_FORCED.
        imm.showSoftInput(view,0);
    }
    /**
     * 隐藏键盘
     */
    public void hideKeyboard(View v) {
        // Any view attached to the window can be passed, because its application window token is
        // used. HIDE_NOT_ALWAYS leaves a keyboard that was opened with SHOW_FORCED on screen.
        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
    /*获取焦点*/
    public void openFouse(View v){
        // Focusable-in-touch-mode is set before requestFocus, since a view that is not focusable
        // in touch mode cannot take focus while the device is in touch mode.
        v.setFocusableInTouchMode(true);
        v.setFocusable(true);
        v.requestFocus();
    }
    /*关闭焦点  光标关闭*/
    public void closeFouse(View v){
        v.setFocusableInTouchMode(false);
        v.setFocusable(false);
        v.clearFocus();
    }
    /**
     * 隐藏导航栏
     */
    protected void hideBottomUIMenu(Activity activity){
        //隐藏虚拟按键，并且全屏
        View decorView = activity.getWindow().getDecorView();
        // With IMMERSIVE_STICKY, a swipe shows the hidden bars only for a moment, and they hide
        // again without resetting these flags.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
    }
    /*软键盘*/
    boolean showEmoji;
    boolean showKB;
    /**
     * Receives (true,false) when the keyboard is judged open, (false,true) when only the emoji
     * panel shows, and (false,false) when neither shows.
     */
    public interface OnSoftKeyboardChangeListener {
        void onKBEmojiChange(boolean showKb, boolean showEmoji);
    }
    /**
     * Describes the navigation bar: mPoint is (bar width, app height) with orientation 1 for a bar
     * on the right, (app width, bar height) with orientation 0 for a bottom bar, or (0,0) with
     * orientation 0 when there is no bar.
     */
    private static class NavigationBarInfo{
        private Point mPoint;
        private boolean isHasNavigationBar;
        private int orientation;

        boolean isHasNavigationBar() {
            return isHasNavigationBar;
        }

        void setHasNavigationBar(boolean hasNavigationBar) {
            isHasNavigationBar = hasNavigationBar;
        }

        Point getmPoint() {
            return mPoint;
        }

        void setmPoint(Point mPoint) {
            this.mPoint = mPoint;
        }

        public int getOrientation() {
            return orientation;
        }

        public void setOrientation(int orientation) {
            this.orientation = orientation;
        }
    }
    /**
     * getSize excludes system decorations such as the navigation bar, so this can be smaller than
     * getRealScreenSize.
     */
    private static Point getAppUsableScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // If the system dimen is not found, resourceId is 0 and getDimensionPixelSize throws
        // Resources.NotFoundException.
        int resourceId = resources.getIdentifier("navigation_bar_height","dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }
    /**
     * 比较应用显示区域与屏幕实际尺寸，获取导航栏信息
     * @param context
     * @return
     */
    private static NavigationBarInfo getNavigationBarInfo(Context context) {
        // Width is checked first, so a side bar wins. Example: usable 1080x2208 and real 1080x2340
        // give a bottom bar with mPoint (1080,132).
        Point appUsableSize = getAppUsableScreenSize(context);
        Point realScreenSize = getRealScreenSize(context);
        NavigationBarInfo bariInfo=new NavigationBarInfo();
        // appUsableSize.y 应用界面区域高，realScreenSize.y :设备屏幕高
        if (appUsableSize.x < realScreenSize.x) {
            //右边导航栏
            bariInfo.setmPoint(new Point(realScreenSize.x - appUsableSize.x, appUsableSize.y));
            bariInfo.setOrientation(1);
            bariInfo.setHasNavigationBar(true);
            return bariInfo;
        }
        if (appUsableSize.y < realScreenSize.y) {
            //底部导航栏
            bariInfo.setmPoint(new Point(appUsableSize.x, realScreenSize.y - appUsableSize.y));
            bariInfo.setOrientation(0);
            bariInfo.setHasNavigationBar(true);
            return bariInfo;
        }
        bariInfo.setmPoint(new Point());
        bariInfo.setOrientation(0);
        bariInfo.setHasNavigationBar(false);
        return bariInfo;
    }
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static Point getRealScreenSize(Context context) {
        Point size = new Point();

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        // getRealSize includes the navigation bar area, which getSize leaves out.
        display.getRealSize(size);

        return size;
    }
    /**
     * Kept so that a later call can unregister it; each observeSoftKeyboard call overwrites it.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;
    public void observeSoftKeyboard(Activity activity,final BottomMenuControl bottomMenuControl,final EmojiLayout ll_emoji_layout ,EditText et_input_content,final OnSoftKeyboardChangeListener listener){
        final View decorView = activity.getWindow().getDecorView();
        ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
        // Removing the earlier listener stops repeated calls from stacking listeners that would
        // each fire the callback.
        if (onGlobalLayoutListener != null)
            viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener);
        viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final int statusbarHeight;
                int screenOrientation=activity.getResources().getConfiguration().orientation;
                final Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                // The root view spans the whole window, and r.bottom is where the visible area
                // ends. Their difference is the keyboard height plus any bottom navigation bar.
                final int windowsHeight = decorView.getRootView().getHeight();
                // Recomputed on every pass, because rotation can add, move or remove the bar.
                NavigationBarInfo navigationBarInfo =fetchNavigationBarInfo(activity);
                if(navigationBarInfo.isHasNavigationBar())
                    statusbarHeight=navigationBarInfo.getmPoint().y;
                else
                    statusbarHeight=0;/*导航栏高度*/
                // Example: window 2340 and r.bottom 2208 give 132. That equals a 132 px bottom
                // bar, so the keyboard counts as hidden. With r.bottom 1400 the result is 940,
                // which is over 150, so the keyboard counts as open.
                final int keyboardHeight = windowsHeight - r.bottom;
                // In landscape the heights are only logged, and the listener is never called.
                if(screenOrientation==Configuration.ORIENTATION_LANDSCAPE){
                    LoggerHelper.e("onGlobalLayout>>[横屏]>>"+windowsHeight+">"+keyboardHeight+">"+r.bottom, "", false, "KeyBoardTools>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                    return;
                }
                //此处不能使用0作为底部参考线
                if (keyboardHeight != 0 && keyboardHeight != statusbarHeight) {
                    // The 150 px threshold keeps small gaps above the bar size from being read as
                    // a keyboard.
                    if (keyboardHeight > statusbarHeight && keyboardHeight > 150) {
                        listener.onKBEmojiChange(true,false);
                        return;
                    }
                    // Reached for values of 0 or below, or values above the bar size but at most
                    // 150. These report (false,false) only when there is no navigation bar, the
                    // CommonUtils2 screen measure minus r.bottom equals keyboardHeight, and the
                    // emoji panel is GONE; otherwise no callback fires. A positive value below the
                    // bar size skips this block and reports (false,false).
                    if (keyboardHeight <= 0 || keyboardHeight > statusbarHeight) {
                        //无导航栏且表情布局隐藏时，才按键盘隐藏处理
                        if ((CommonUtils2.getScreenHW(activity.getWindowManager(), 1) - r.bottom) != keyboardHeight || statusbarHeight != 0) {
                            return;
                        }
                        if (ll_emoji_layout == null || ll_emoji_layout.getVisibility() != View.GONE) {
                            return;
                        }
                    }
                } else {
                    // Here keyboardHeight is 0 or equals the bar size, so the keyboard is treated
                    // as hidden. Without an emoji layout, nothing is reported.
                    if (ll_emoji_layout == null) {
                        return;
                    }
                    // Both VISIBLE and INVISIBLE count as the emoji panel showing.
                    if (ll_emoji_layout.getVisibility() != View.GONE) {
                        listener.onKBEmojiChange(false,true);
                        LoggerHelper.e("onGlobalLayout>>[键盘]>>表情显示", "", false, "KeyBoardTools>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                        return;
                    }
                }
                listener.onKBEmojiChange(false,false);
            }
        });
        // A tap on the input hides a VISIBLE emoji panel and reports the keyboard as open, before
        // the next layout pass runs.
        if(et_input_content!=null){
            /*把表情布局消除掉*/
            et_input_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /*把表情布局消除掉*/
                    if(ll_emoji_layout!=null&&ll_emoji_layout.getVisibility()==View.VISIBLE){
                        ll_emoji_layout.setVisibility(View.GONE);
                        listener.onKBEmojiChange(true,false);
                    }
                }
            });
        }
    }
    private static NavigationBarInfo fetchNavigationBarInfo(Context context) {
        NavigationBarInfo  navigationBarInfo=getNavigationBarInfo(context);
        return navigationBarInfo;
    }

    public static int getStatusBarHeight(Context context){
        /*状态栏高度*/
        int Height= CommonUtils2.getStatusBarHeight(context);
        return Height;
    }
    /**
     * The field is not cleared, so a later observeSoftKeyboard call removes the same listener
     * again before it adds a new one.
     */
    public void removeGlobalOnLayoutListener(Activity activity){
        final View decorView = activity.getWindow().getDecorView();
        // Does nothing if observeSoftKeyboard was never called.
        if(onGlobalLayoutListener!=null)
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
    }
}
