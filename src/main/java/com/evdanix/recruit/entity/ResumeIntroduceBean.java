/*
 * Holds the resume's self description as one text field with an id and a type. isSame compares two
 * copies by that text alone, through CommonUtils2.isStringEqual.
 */
package com.evdanix.recruit.entity;

import com.evdanix.tool_core.utils.CommonUtils2;
import java.io.Serializable;

/**
 * 自我描述
 */
public class ResumeIntroduceBean implements Serializable {
    private int id;
    private int type;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Compares the content only. b must not be null.
     */
    public boolean isSame(ResumeIntroduceBean b) {
        // Two copies with different ids but equal content return true.
        return CommonUtils2.isStringEqual(content, b.getContent());
    }
}
