package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * The class learn report's summary: the class's average rate of learning and the user's own.
 */
public class ClassLearnReportBean implements Serializable {

    private double classAvg;
    private double myRateOfLearn;

    public double getClassAvg() {
        return classAvg;
    }

    public void setClassAvg(double classAvg) {
        this.classAvg = classAvg;
    }

    public double getMyRateOfLearn() {
        return myRateOfLearn;
    }

    public void setMyRateOfLearn(double myRateOfLearn) {
        this.myRateOfLearn = myRateOfLearn;
    }
}
