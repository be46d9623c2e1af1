package com.evdanix.xiaoneng;

import cn.xiaoneng.uiview.ChatActivity;

/**
 * The consult chat opened with the slide-up animation (XnChatLauncher's activity types other
 * than 0): the Xiaoneng SDK's chat window.
 */
public class XNActivity extends ChatActivity {
}
