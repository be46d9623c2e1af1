/*
 * Stand-in for the Gensee SDK's PayInfo (com.gensee.entity, vendor SDK, not served): a pay request of the room (nothing is paid here).
 */
package com.gensee.entity;

public class PayInfo {
}
