/*
 * Lets a host screen name the view that a closing award dialog shrinks toward.
 */
package com.evdanix.clockin.view;

import android.view.View;

/**
 * 宿主页面实现：获奖弹窗关闭时缩放飞向的目标控件，为 null 时弹窗直接关闭
 */
public interface ClockAwardDialogView {

    View getAwardDialogDismissAnimTargetView();
}
