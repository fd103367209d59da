package com.xh.libcommon.tools.permissions;

import android.Manifest;

/**
 * 危险权限
 */
public final class Permission {

    /**
     * 权限组
     */
    public static final class Group {
        //读取电话状态
        public static final String[] PHONE_STATE = new String[]{Manifest.permission.READ_PHONE_STATE};
    }
}
