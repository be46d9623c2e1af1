/*
 * Stand-in for the newer Gensee SDK's room member (com.gensee.routine.UserInfo, vendor SDK, not
 * served): a member's id, name and role.
 */
package com.gensee.routine;

public class UserInfo {
    private final long id;
    private final String name;
    private final int role;

    public UserInfo(long id, String name, int role) {
        this.id = id;
        this.name = name;
        this.role = role;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRole() {
        return role;
    }

    @Override
    public String toString() {
        return "UserInfo{id=" + id + ", name=" + name + ", role=" + role + "}";
    }
}
