/*
 * Stand-in for the Gensee live SDK's ServiceType (com.gensee.common, vendor live-class SDK, not
 * served): the kind of site a room is on.
 */
package com.gensee.common;

public enum ServiceType {
    ST_CASTLINE, ST_MEETING, ST_TRAINING
}
