package com.xh.libcommon.tools.permissions;

import java.util.List;

/**
 * 权限申请结果回调
 */
public interface OnPermission {

    /**
     * 有权限被授予时调用
     *
     * @param granted 已授予的权限
     * @param isAll   是否全部授予
     */
    void hasPermission(List<String> granted, boolean isAll);

    /**
     * 有权限被拒绝时调用
     *
     * @param denied 被拒绝的权限
     * @param quick  是否被永久拒绝（系统不再弹出申请，需到设置里手动授予）
     */
    void noPermission(List<String> denied, boolean quick);
}
