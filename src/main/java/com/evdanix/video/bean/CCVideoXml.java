package com.evdanix.video.bean;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * One "copy" element of the CC video answer: the address of one copy of the video, with its
 * quality.
 */
@Root(name = "copy", strict = false)
public class CCVideoXml {

    @Attribute(name = "quality", required = false)
    private String quality;

    @Text(required = false)
    private String copy;

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getCopy() {
        return copy;
    }

    public void setCopy(String copy) {
        this.copy = copy;
    }
}
