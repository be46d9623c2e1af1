/*
 * Stand-in for the Gensee SDK's RewardResult (com.gensee.entity, vendor SDK, not served): the result of a reward (red packet) in the room.
 */
package com.gensee.entity;

public class RewardResult {
    private int amount;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

}
