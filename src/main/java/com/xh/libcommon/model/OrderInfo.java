/*
 * Mutable holder for one purchase, with order number, product id and amount, plain accessors and
 * no validation.
 */
package com.xh.libcommon.model;

/**
 * 订单信息
 */
public class OrderInfo {
    private String orderId;//订单号
    private String iapId;//商品ID
    /**
     * Defaults to 0.0 when never set; GameActivity sets 6f.
     */
    private float amount;//金额

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getIapId() {
        return iapId;
    }

    public void setIapId(String iapId) {
        this.iapId = iapId;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    @Override
    public String toString() {
        // PluginUtilsTest matches this exact format at the end of an SDK log line.
        return "OrderInfo{orderId='" + orderId + "', iapId='" + iapId + "', amount=" + amount + "}";
    }
}
