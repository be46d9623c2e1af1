/*
 * Maps a "video" XML root to a list of CCVideoXml entries, one for each "copy" element. Unknown
 * elements are ignored.
 */
package com.evdanix.video.bean;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "video", strict = false)
public class CCVideoDataXml {
    /**
     * Because the list is optional, it stays null when the XML has no "copy" elements.
     */
    @ElementList(entry = "copy", inline = true, required = false)
    public List<CCVideoXml> list;

    public List<CCVideoXml> getList() {
        return list;
    }

    public void setList(List<CCVideoXml> list) {
        this.list = list;
    }
}
