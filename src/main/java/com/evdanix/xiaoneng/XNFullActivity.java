package com.evdanix.xiaoneng;

import cn.xiaoneng.uiview.ChatActivity;

/**
 * The consult chat opened full screen (XnChatLauncher's activity type 0): the Xiaoneng SDK's chat
 * window.
 */
public class XNFullActivity extends ChatActivity {
}
