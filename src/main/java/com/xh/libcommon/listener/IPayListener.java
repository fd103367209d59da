/*
 * Result callback for payment: success carries the order id, failure a message.
 */
package com.xh.libcommon.listener;

/**
 * 支付结果回调
 */
public interface IPayListener {
    void onSuccess(String orderId);

    void onFailed(String msg);
}
