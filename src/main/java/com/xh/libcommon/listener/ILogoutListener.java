/*
 * Result callback for logout: success, or failure with a message.
 */
package com.xh.libcommon.listener;

/**
 * 登出结果回调
 */
public interface ILogoutListener {
    void onSuccess();

    void onFailed(String msg);
}
