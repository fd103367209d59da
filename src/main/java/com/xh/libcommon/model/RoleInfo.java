/*
 * Mutable holder for a player's role: id, name, level and server id, with plain accessors and no
 * validation, passed to enterGame, pay and the role calls.
 */
package com.xh.libcommon.model;

/**
 * 角色信息
 */
public class RoleInfo {
    private String roleId;//角色ID
    private String roleName;//角色名
    /**
     * Defaults to 0 when never set, while the string fields default to null.
     */
    private int roleLevel;//角色等级
    private String serverId;//区服ID

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    @Override
    public String toString() {
        // For GameActivity's role this gives RoleInfo{roleId='r1', roleName='Hero', roleLevel=1,
        // serverId='s1'}; unset strings print as null.
        return "RoleInfo{roleId='" + roleId + "', roleName='" + roleName + "', roleLevel=" + roleLevel
                + ", serverId='" + serverId + "'}";
    }
}
