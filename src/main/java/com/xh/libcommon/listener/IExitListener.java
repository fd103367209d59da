/*
 * Result callback for exiting the game: success, or failure with a message.
 */
package com.xh.libcommon.listener;

/**
 * 退出游戏结果回调
 */
public interface IExitListener {
    void onSuccess();

    void onFailed(String msg);
}
