package com.evdanix.qbank_transfer.bean;

/**
 * Posted by the question bank home when the real-exam entry is opened while the planner gate is on; the host answers it.
 */
public class QbankZTToAppletEvent {

}
