package com.evdanix.mock.entity;

/**
 * A mock exam of the open mock contest; isAppointment is 1 once the user signed up.
 */
public class ClassMockExam extends ClassMockExamsBean {
    private int appointmentNum;
    private int isAppointment;

    public int getAppointmentNum() {
        return appointmentNum;
    }

    public void setAppointmentNum(int appointmentNum) {
        this.appointmentNum = appointmentNum;
    }

    public int getIsAppointment() {
        return isAppointment;
    }

    public void setIsAppointment(int isAppointment) {
        this.isAppointment = isAppointment;
    }
}
