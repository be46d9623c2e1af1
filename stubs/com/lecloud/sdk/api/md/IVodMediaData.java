// Stand-in for the LeCloud SDK's VOD media-data interface (com.lecloud.sdk.api.md.IVodMediaData).
package com.lecloud.sdk.api.md;

import android.os.Bundle;

public interface IVodMediaData {
    String getVideoId();

    String getUserId();

    String findUrlByRate(String vtype);

    void setMediaDataParams(Bundle params);

    void requestVod();
}
