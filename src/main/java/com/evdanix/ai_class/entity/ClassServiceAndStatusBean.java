/*
 * Carries a class's service switches and application states as independent fields that are set one
 * by one and read back unchanged; no method checks or links them to each other. Switches, states
 * and ids are ints that read 0 until set, and the reason and view texts read null, so a reader
 * cannot tell an unset field from one sent as 0 by this class alone. Being Serializable with no
 * transient fields, a serialized copy keeps every field.
 */
package com.evdanix.ai_class.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A class's services as the server sets them: the aliases to hide, whether switching class, dropping out,
 * restudy and closing are open (1) with the reason when not, and the state of the learner's switch,
 * dropout and restudy applications (1 applied, 3 failed, 4 restudy to pay) with their record ids, the
 * text to show about each, the new class of a restudy and the order to pay for it.
 */
public class ClassServiceAndStatusBean implements Serializable {
    /**
     * The getter returns and the setter stores this same list object, not a copy, so a change made
     * through one reference shows through the other; it is null until set.
     */
    private List<String> hide;
    /**
     * Each switch pairs with the reason field after it (change with changeReason, dropout with
     * dropoutReason, rebuild with rebuildReason, close with closeReason); nothing here clears a
     * reason when its switch becomes 1, so a reader decides from the switch whether the reason
     * applies.
     */
    private int change;
    private String changeReason;
    private int dropout;
    private String dropoutReason;
    private int rebuild;
    private String rebuildReason;
    private int close;
    private String closeReason;
    /**
     * A plain int count with no bound and no link to any other field here.
     */
    private int auditClassStartCount;
    /**
     * Each application is an id, status and view triple (classStudentChange, classDropOut,
     * classRebuild); the id reads 0 and the view null until set, so a status of 0 matches none of
     * the listed states.
     */
    private int classStudentChangeId;
    private int classStudentChangeStatus;
    private String classStudentChangeView;
    private int classDropOutId;
    private int classDropOutStatus;
    private String classDropOutView;
    /**
     * Only the restudy application carries extra data, the new class number and the order id that
     * follow.
     */
    private int classRebuildId;
    private int classRebuildStatus;
    private String classRebuildView;
    /**
     * Text, unlike the int class ids, so it reads null rather than 0 when unset.
     */
    private String newClassNo;
    /**
     * A long, unlike the int ids above, so order ids beyond int range fit; it reads 0 until set.
     */
    private long classRebuildOrderId;

    public List<String> getHide() {
        return hide;
    }

    public void setHide(List<String> hide) {
        this.hide = hide;
    }

    public int getChange() {
        return change;
    }

    public void setChange(int change) {
        this.change = change;
    }

    public String getChangeReason() {
        return changeReason;
    }

    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    public int getDropout() {
        return dropout;
    }

    public void setDropout(int dropout) {
        this.dropout = dropout;
    }

    public String getDropoutReason() {
        return dropoutReason;
    }

    public void setDropoutReason(String dropoutReason) {
        this.dropoutReason = dropoutReason;
    }

    public int getRebuild() {
        return rebuild;
    }

    public void setRebuild(int rebuild) {
        this.rebuild = rebuild;
    }

    public String getRebuildReason() {
        return rebuildReason;
    }

    public void setRebuildReason(String rebuildReason) {
        this.rebuildReason = rebuildReason;
    }

    public int getClose() {
        return close;
    }

    public void setClose(int close) {
        this.close = close;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    public int getAuditClassStartCount() {
        return auditClassStartCount;
    }

    public void setAuditClassStartCount(int auditClassStartCount) {
        this.auditClassStartCount = auditClassStartCount;
    }

    public int getClassStudentChangeId() {
        return classStudentChangeId;
    }

    public void setClassStudentChangeId(int classStudentChangeId) {
        this.classStudentChangeId = classStudentChangeId;
    }

    public int getClassStudentChangeStatus() {
        return classStudentChangeStatus;
    }

    public void setClassStudentChangeStatus(int classStudentChangeStatus) {
        this.classStudentChangeStatus = classStudentChangeStatus;
    }

    public String getClassStudentChangeView() {
        return classStudentChangeView;
    }

    public void setClassStudentChangeView(String classStudentChangeView) {
        this.classStudentChangeView = classStudentChangeView;
    }

    public int getClassDropOutId() {
        return classDropOutId;
    }

    public void setClassDropOutId(int classDropOutId) {
        this.classDropOutId = classDropOutId;
    }

    public int getClassDropOutStatus() {
        return classDropOutStatus;
    }

    public void setClassDropOutStatus(int classDropOutStatus) {
        this.classDropOutStatus = classDropOutStatus;
    }

    public String getClassDropOutView() {
        return classDropOutView;
    }

    public void setClassDropOutView(String classDropOutView) {
        this.classDropOutView = classDropOutView;
    }

    public int getClassRebuildId() {
        return classRebuildId;
    }

    public void setClassRebuildId(int classRebuildId) {
        this.classRebuildId = classRebuildId;
    }

    public int getClassRebuildStatus() {
        return classRebuildStatus;
    }

    public void setClassRebuildStatus(int classRebuildStatus) {
        this.classRebuildStatus = classRebuildStatus;
    }

    public String getClassRebuildView() {
        return classRebuildView;
    }

    public void setClassRebuildView(String classRebuildView) {
        this.classRebuildView = classRebuildView;
    }

    public String getNewClassNo() {
        return newClassNo;
    }

    public void setNewClassNo(String newClassNo) {
        this.newClassNo = newClassNo;
    }

    public long getClassRebuildOrderId() {
        return classRebuildOrderId;
    }

    public void setClassRebuildOrderId(long classRebuildOrderId) {
        this.classRebuildOrderId = classRebuildOrderId;
    }
}
