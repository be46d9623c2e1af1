package com.evdanix.ai_class.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The homework records of a class's learn report (tiku/homework/list): the ordinary homework list
 * and the AI homework list.
 */
public class ClassLearnHWBean implements Serializable {
    private List<ClassLearnHWorkBean> list;
    private List<ClassLearnHWorkBean> ailist;

    public List<ClassLearnHWorkBean> getList() {
        return list;
    }

    public void setList(List<ClassLearnHWorkBean> list) {
        this.list = list;
    }

    public List<ClassLearnHWorkBean> getAilist() {
        return ailist;
    }

    public void setAilist(List<ClassLearnHWorkBean> ailist) {
        this.ailist = ailist;
    }
}
