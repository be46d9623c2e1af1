/*
 * Lets any implementing bean expose an integer type code through its single method getType.
 */
package com.evdanix.ssx.lib_common.ssx.bean;

public interface DataTypeInterface {
    int getType();
}
