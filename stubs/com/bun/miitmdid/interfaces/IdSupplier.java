/*
 * Stand-in for the MSA OAID SDK's IdSupplier (com.bun.miitmdid), a vendor AAR no registry serves.
 */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
