package com.evdanix.module_frame.offline;

import android.os.Bundle;

/**
 * What the offline cache screens ask of the app that hosts them: sign-in, whether textbooks are
 * shown, the learner's progress in a class video, and the players of the finished downloads.
 */
public interface OfflineCallBack {
    void toLogin(Bundle bundle);

    boolean isShowBook();

    Object findVideoRecordById(int classId, long videoId, int studentId);

    void toRecord(ClassDownedBean bean);

    void toMockRecord(ClassDownedBean bean);

    void toAudioPlay(ClassDownedBean bean);
}
