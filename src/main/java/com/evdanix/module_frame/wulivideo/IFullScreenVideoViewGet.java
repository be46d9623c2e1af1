package com.evdanix.module_frame.wulivideo;

/**
 * A host activity of the teacher-says pages: it hides its status bar while a video is shown full
 * screen and shows it again when the video leaves full screen.
 */
public interface IFullScreenVideoViewGet {
    void hidenStatusBar();

    void showStatusBar();
}
