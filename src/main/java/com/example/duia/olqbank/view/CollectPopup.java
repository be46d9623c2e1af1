/*
 * Shows a small popup with a share row and an optional collect row for one question. show()
 * supplies the label, the Title and Paper and a Handler. A click on the collect row then runs the
 * CollectCallback on a new thread. That thread picks collect or cancelCollect from the current
 * label and reports back through the Handler: what=1 at the start, and what=2 at the end carrying
 * the next label, or a failure text, under "collect_info_String". updateCollectText and
 * updateStarIcon redraw the label and star from such a result, and show() must run before any
 * collect click because the thread uses the stored handler, title and paper.
 */
package com.example.duia.olqbank.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.res.AppResources;
import com.example.duia.olqbank.bean.Paper;
import com.example.duia.olqbank.bean.Title;
import com.example.duia.olqbank.prefs.CommonUtils;
import com.example.duia.olqbank.prefs.ImageLoader;
import com.example.duia.olqbank.prefs.ShareUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class CollectPopup extends PopupWindow {

    Context context;
    View contentView;
    // 功能区（分享、收藏）布局区的子项控件
    TextView collectText;
    LinearLayout collectLayout, shareLayout;
    SimpleDraweeView starIcon;
    /**
     * Called from the click's worker thread, not the main thread, with the title and paper stored
     * by show().
     */
    public CollectCallback callback;
    Title title;
    Paper paper;
    /**
     * Assigned only by show(); the click thread sends both of its messages here, so it stays null
     * until show() has run.
     */
    Handler handler;
    // 收藏和取消收藏是否执行成功
    boolean collected;
    private final View.OnClickListener clickListener = new View.OnClickListener() {


        @Override
        public void onClick(View v) {

            // One listener serves both rows, so they are told apart by view id.
            if (v.getId() == AppResources.IdRes.collectTitle) {
                // Each click starts a fresh thread for the callback; the caller sees the outcome
                // only through handler messages.
                new Thread() {
                    public void run() {
                        super.run();
                        Message message = new Message();
                        // what=1 goes out before the callback runs, and the bundle is not attached
                        // to it.
                        message.what = 1;
                        Bundle bundle = new Bundle();
                        handler.sendMessage(message);
                        // The label decides the action: the collect prompt calls collect and
                        // prepares the cancel label, and the cancel label calls cancelCollect and
                        // prepares the collect prompt. Any other label runs neither callback and
                        // leaves the bundle empty.
                        if (collectText.getText().equals(
                                context.getResources().getString(
                                        AppResources.StringRes.collect_title))) {
                            collected = callback.collect(title, paper);
                            bundle.putString(
                                    "collect_info_String",
                                    context.getResources().getString(
                                            AppResources.StringRes.no_collect));
                        } else if (collectText
                                .getText()
                                .equals(context.getResources().getString(
                                        AppResources.StringRes.no_collect))) {
                            collected = callback.cancelCollect(title, paper);
                            bundle.putString(
                                    "collect_info_String",
                                    context.getResources().getString(
                                            AppResources.StringRes.collect_title));
                        }
                        // 根据收藏执行的结果处理后续的相应功能
                        // 收藏成功
                        if (collected) {
                            // On success the message carries the prepared next label, so the row
                            // flips, e.g. from the collect prompt to the cancel text.
                            Message message1 = new Message();
                            message1.what = 2;
                            message1.setData(bundle);
                            handler.sendMessage(message1);
                        } else {
                            // On failure the message carries the same literal that
                            // updateCollectText checks for, which makes it keep the current label.
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("collect_info_String", "收藏失败");
                            Message message1 = new Message();
                            message1.what = 2;
                            message1.setData(bundle1);
                            handler.sendMessage(message1);
                        }
                    }

                    ;
                }.start();
            } else if (v.getId() == AppResources.IdRes.shearsdk_Title) {
                // 点击分享布局，出现分享界面
                CollectPopup.this.dismiss();
                // The share link carries this app's package name as its only query parameter.
                String url = "http://share.example/o/simple.jsp?pkgname=" + context.getPackageName();
                ShareUtils.showShareDialog(
                        context,
                        context.getResources().getString(
                                AppResources.StringRes.sheak_string),
                        context.getResources().getString(
                                AppResources.StringRes.qbank_app_name), url);
            }
        }
    };

    /**
     * 功能区（分享、收藏）
     *
     * @param context
     */
    public CollectPopup(Context context, CollectCallback callback) {
        this.callback = callback;
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 以xml文件的方式载入popupWindow的界面（布局文件）
        contentView = inflater.inflate(
                AppResources.LayoutIds.olqbank_pop_shearsdk, null);
        // 以下4行代码是功能区（分享、收藏）布局区的子项控件

        collectText = (TextView) contentView
                .findViewById(AppResources.IdRes.collect_string);
        collectLayout = (LinearLayout) contentView
                .findViewById(AppResources.IdRes.collectTitle);
        shareLayout = (LinearLayout) contentView
                .findViewById(AppResources.IdRes.shearsdk_Title);
        starIcon = (SimpleDraweeView) contentView
                .findViewById(AppResources.IdRes.olqbank_circle_star);

        // 绑定分享按钮点击响应事件
        shareLayout.setOnClickListener(clickListener);
        // 绑定收藏按钮点击响应事件
        collectLayout.setOnClickListener(clickListener);
        // The inflated layout becomes the popup body, and both rows share clickListener.
        setContentView(contentView);
        // 设置该popupwindow的大小
        setWidth(CommonUtils.dpToPx(context, 100));
        setHeight(CommonUtils.dpToPx(context, 100));
    }

    /**
     * 收藏区文字不为空时显示收藏区，为空时隐藏收藏区，popwindow高度缩短
     *
     * @param collect
     *            收藏区显示的文字，""表示不收藏
     * @param collectState
     * @param title
     * @param paper
     * @param handler
     */
    public void show(String collect, int collectState, Title title, Paper paper,
                     Handler handler) {
        // An empty or null label hides the collect row and halves the height to 50dp, leaving only
        // the share row. collect must still be non-null, since updateStarIcon calls equals on it.
        if (TextUtils.isEmpty(collect)) {
            // 隐藏“收藏此题”布局，设置高度
            collectLayout.setVisibility(View.GONE);
            setHeight(CommonUtils.dpToPx(context, 50));
        } else {
            // 显示“收藏此题”布局，设置高度
            collectLayout.setVisibility(View.VISIBLE);
            setHeight(CommonUtils.dpToPx(context, 100));
        }
        collectText.setText(collect);
        updateStarIcon(collect, collectState);
        // Stored for the next collect click, which passes title and paper to the callback and
        // posts to handler.
        this.title = title;
        this.paper = paper;
        this.handler = handler;
    }

    /**
     * 更新popup收藏文字
     */
    public void updateCollectText(String collect, int collectState) {
        // A failure message comes back as the label text, so the current label is kept and the
        // user can retry. collect must not be null.
        if (collect.equals("收藏失败")) {
            collect = collectText.getText().toString();
        }
        collectText.setText(collect);
        updateStarIcon(collect, collectState);
    }

    /**
     * 收藏时更换星星图案
     *
     * @param collect
     * @param collectState
     */
    public void updateStarIcon(String collect, int collectState) {
        // collectState为0时为日间模式，否则为夜间模式
        if (collectState == 0) {
            // 日间模式
            if (collect.equals(context.getResources().getString(
                    AppResources.StringRes.collect_title))) {
                // Only the exact collect prompt gets the plain star; every other label, including
                // the cancel text or an empty one, gets the clicked star. Night mode below follows
                // the same rule.
                starIcon.setImageURI(ImageLoader.resourceIdToUri(AppResources.DrawableIds.olqbank_day_star));
            } else {
                starIcon.setImageURI(ImageLoader.resourceIdToUri(AppResources.DrawableIds.olqbank_day_star_click));
            }
        } else {
            // 夜间模式
            if (collect.equals(context.getResources().getString(
                    AppResources.StringRes.collect_title))) {// “收藏此题”
                starIcon.setImageURI(ImageLoader.resourceIdToUri(AppResources.DrawableIds.olqbank_night_star));
            } else {// “取消收藏”
                starIcon.setImageURI(ImageLoader.resourceIdToUri(AppResources.DrawableIds.olqbank_night_star_click));
            }
        }
    }

    /**
     * Both methods report whether the operation succeeded. The popup uses that result to choose
     * between the prepared next label and the failure text, and it calls them on its worker
     * thread.
     */
    public interface CollectCallback {
        boolean collect(Title title, Paper paper);

        boolean cancelCollect(Title title, Paper paper);
    }
}
