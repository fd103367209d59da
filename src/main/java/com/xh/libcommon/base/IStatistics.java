/*
 * Declares the hooks a statistics backend provides. They cover setup from the application and from
 * an app key with a channel id, account registration and login, and payment start and completion
 * keyed by order id with a float amount. They also cover free-form events, Activity lifecycle
 * callbacks, and login or register screen and button events named by an event id.
 */
package com.xh.libcommon.base;

import android.content.Context;
import android.os.Bundle;

/**
 * ***********************************************************
 * 功能描述：统计接口类，包含自定义方法
 * ***********************************************************
 */
public interface IStatistics {
    //设置包初始化
    void initOnApplication(Context context);
    //初始化
    void initWithKeyAndChannelId(Context context, String appKey,
                                 String channelId);
    //注册
    void setRegisterWithAccountID(String accountUid);
    //登陆
    void setLoginSuccessBusiness(String accountUid);
    //支付开始
    void setPaymentStart(String orderId, String iapId, String channelId, float amount);
    //支付
    void setPayment(String orderId, String iapId, String channelId, float amount);
    //事件
    void setEvent(String event);
    //退出SDK
    void exitSdk();
    /**
     * These lifecycle hooks take no Context, so an implementation that needs one must keep it from
     * an init call.
     */
    void onResume();
    void onStop();
    void onCreate(Bundle bundle);
    void onStart();
    void onPause();
    void onDestroy();
    void onRestart();
    //游戏登陆输入界面
    void onLoginInter(String eventId);
    //游戏登陆输入成功点击按钮
    void onLoginBtn(String eventId);
    //游戏注册界面
    void onRegisterInter(String eventId);
    //游戏注册界面点击按钮
    void onRegisterBtn(String eventId);
}
