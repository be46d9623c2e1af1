package com.evdanix.duiavideomiddle.cling.entity;

import org.fourthline.cling.support.model.PositionInfo;

import callback.LoginUtils;

/**
 * The renderer's answer to a position query: its PositionInfo (track duration, relative time).
 */
public class ClingPositionResponse extends LoginUtils<PositionInfo> {

    public ClingPositionResponse(PositionInfo info) {
        super(info);
    }
}
