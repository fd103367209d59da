/*
 * Result callback for login: success brings uid and token, failure a message.
 */
package com.xh.libcommon.listener;

/**
 * 登录结果回调
 */
public interface ILoginListener {
    void onSuccess(String uid, String token);

    void onFailed(String msg);
}
