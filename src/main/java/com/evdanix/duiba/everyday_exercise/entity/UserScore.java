/*
 * Wraps a single UserResult, kept in field ppo and exposed as getUserResult/setUserResult.
 */
package com.evdanix.duiba.everyday_exercise.entity;

public class UserScore {

    private UserResult ppo;

    public UserResult getUserResult() {
        return ppo;
    }

    public void setUserResult(UserResult ppo) {
        this.ppo = ppo;
    }
}
