package com.evdanix.duiadown.model;

import android.content.Context;

import com.evdanix.textdown.DownTaskEntity;

/**
 * A download backend of the offline cache (audio, class video, recorded video): what the engine
 * asks of each.
 */
public interface IDuiaDownProxy {
    void init();

    void addDown(DownTaskEntity downTaskEntity);

    void delete(DownTaskEntity downTaskEntity);

    void changeStatus(DownTaskEntity downTaskEntity, int status);

    void clickAction(Context context, DownTaskEntity downTaskEntity);
}
