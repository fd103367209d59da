/*
 * Each IStatistics call only writes one log line through LogUtil.openLog that names the method,
 * with its string and amount arguments joined by single spaces; no state is kept between calls.
 */
package com.xh.stub;

import android.content.Context;
import android.os.Bundle;

import com.xh.libcommon.base.IStatistics;
import com.xh.libcommon.tools.LogUtil;

/**
 * Stand-in for a statistics plugin: the game's wrapper of an analytics SDK, which can't be had
 * here. It logs every call it gets.
 */
public class StatisticsPlugin implements IStatistics {

    private static void log(String call) {
        LogUtil.openLog("StatisticsPlugin " + call);
    }

    @Override
    public void initOnApplication(Context context) {
        log("initOnApplication");
    }

    @Override
    public void initWithKeyAndChannelId(Context context, String appKey, String channelId) {
        log("initWithKeyAndChannelId " + appKey + " " + channelId);
    }

    @Override
    public void setRegisterWithAccountID(String accountUid) {
        log("setRegisterWithAccountID " + accountUid);
    }

    @Override
    public void setLoginSuccessBusiness(String accountUid) {
        log("setLoginSuccessBusiness " + accountUid);
    }

    @Override
    public void setPaymentStart(String orderId, String iapId, String channelId, float amount) {
        log("setPaymentStart " + orderId + " " + iapId + " " + channelId + " " + amount);
    }

    @Override
    public void setPayment(String orderId, String iapId, String channelId, float amount) {
        log("setPayment " + orderId + " " + iapId + " " + channelId + " " + amount);
    }

    @Override
    public void setEvent(String event) {
        log("setEvent " + event);
    }

    @Override
    public void exitSdk() {
        log("exitSdk");
    }

    @Override
    public void onResume() {
        log("onResume");
    }

    @Override
    public void onStop() {
        log("onStop");
    }

    @Override
    public void onCreate(Bundle bundle) {
        log("onCreate");
    }

    @Override
    public void onStart() {
        log("onStart");
    }

    @Override
    public void onPause() {
        log("onPause");
    }

    @Override
    public void onDestroy() {
        log("onDestroy");
    }

    @Override
    public void onRestart() {
        log("onRestart");
    }

    @Override
    public void onLoginInter(String eventId) {
        log("onLoginInter " + eventId);
    }

    @Override
    public void onLoginBtn(String eventId) {
        log("onLoginBtn " + eventId);
    }

    @Override
    public void onRegisterInter(String eventId) {
        log("onRegisterInter " + eventId);
    }

    @Override
    public void onRegisterBtn(String eventId) {
        log("onRegisterBtn " + eventId);
    }
}
