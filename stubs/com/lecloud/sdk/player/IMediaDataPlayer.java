/*
 * Stand-in for LeCloud's IMediaDataPlayer (com.lecloud.sdk, vendor video SDK, not served): a
 * player whose source is one rate of the cloud media data.
 */
package com.lecloud.sdk.player;

public interface IMediaDataPlayer extends IPlayer {
    void setDataSourceByRate(String vtype);
}
