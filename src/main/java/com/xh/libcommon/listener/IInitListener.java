/*
 * Result callback for SDK initialization: success, or failure with a message.
 */
package com.xh.libcommon.listener;

/**
 * 初始化结果回调
 */
public interface IInitListener {
    void onSuccess();

    void onFailed(String msg);
}
