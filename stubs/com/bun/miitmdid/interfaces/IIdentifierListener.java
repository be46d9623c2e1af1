/*
 * Stand-in for the MSA OAID SDK's IIdentifierListener (com.bun.miitmdid), a vendor AAR no registry
 * serves.
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
