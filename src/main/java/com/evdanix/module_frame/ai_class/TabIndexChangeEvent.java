package com.evdanix.module_frame.ai_class;

/**
 * The class list's tab to show changed (AiClassFrameHelper.getClassListTabIndex()).
 */
public class TabIndexChangeEvent {
}
