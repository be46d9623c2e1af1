// Stand-in for the CC live SDK's cached draw files of a document page (com.bokecc.sdk.mobile.live.replay.pojo.ReplayCacheDrawData).
package com.bokecc.sdk.mobile.live.replay.pojo;

import java.util.ArrayList;
import java.util.List;

public class ReplayCacheDrawData {
    public String docId;
    public int pageNum;
    public final List<String> filePaths = new ArrayList<String>();
}
