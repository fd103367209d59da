/*
 * Each lifecycle and role call only writes a log line through LogUtil.openLog; init answers its
 * listener at once, while login, logout, pay and exitGame answer through listeners stored by the
 * matching set methods, so those setters must be called first. The pays switch is static and so
 * holds for every instance. Each instance keeps one guest uid for its lifetime, and each login
 * pairs it with a fresh random UUID as the second value.
 */
package com.xh.stub;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.xh.libcommon.base.IPluginLogic;
import com.xh.libcommon.listener.IExitListener;
import com.xh.libcommon.listener.IInitListener;
import com.xh.libcommon.listener.ILoginListener;
import com.xh.libcommon.listener.ILogoutListener;
import com.xh.libcommon.listener.IPayListener;
import com.xh.libcommon.model.OrderInfo;
import com.xh.libcommon.model.RoleInfo;
import com.xh.libcommon.tools.LogUtil;

import java.util.UUID;

/**
 * Stand-in for a channel plugin: the game's wrapper of a channel's sign-in and billing SDK, which
 * can't be had here. It logs every call it gets and answers the listeners it was handed: init,
 * login (a guest account of its own), logout and exit succeed; pay answers unpaid unless a test
 * has called setPays(true).
 */
public class ChannelPlugin implements IPluginLogic {
    private static boolean pays;

    private final String guestUid = "guest-" + UUID.randomUUID();
    private ILoginListener loginListener;
    private ILogoutListener logoutListener;
    private IPayListener payListener;
    private IExitListener exitListener;

    public static void setPays(boolean value) {
        pays = value;
    }

    private static void log(String call) {
        LogUtil.openLog("ChannelPlugin " + call);
    }

    @Override
    public void onApplicationCreate(Application context) {
        log("onApplicationCreate");
    }

    @Override
    public void onCreate(Context context, Bundle bundle) {
        log("onCreate");
    }

    @Override
    public void onStart(Context context) {
        log("onStart");
    }

    @Override
    public void onRestart(Context context) {
        log("onRestart");
    }

    @Override
    public void onResume(Context context) {
        log("onResume");
    }

    @Override
    public void onPause(Context context) {
        log("onPause");
    }

    @Override
    public void onStop(Context context) {
        log("onStop");
    }

    @Override
    public void onDestroy(Context context) {
        log("onDestroy");
    }

    @Override
    public void onNewIntent(Context context, Intent intent) {
        log("onNewIntent");
    }

    @Override
    public void onSaveInstanceState(Context context, Bundle bundle) {
        log("onSaveInstanceState");
    }

    @Override
    public void onConfigurationChanged(Context context, Configuration newConfig) {
        log("onConfigurationChanged");
    }

    @Override
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        log("onActivityResult");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult");
    }

    @Override
    public void init(Context context, IInitListener iInitListener) {
        log("init");
        iInitListener.onSuccess();
    }

    @Override
    public void login(Context context) {
        log("login");
        loginListener.onSuccess(guestUid, UUID.randomUUID().toString());
    }

    @Override
    public void logout(Context context) {
        log("logout");
        logoutListener.onSuccess();
    }

    @Override
    public void pay(Context context, OrderInfo orderInfo, RoleInfo roleInfo) {
        log("pay " + orderInfo.getOrderId());
        if (pays) {
            payListener.onSuccess(orderInfo.getOrderId());
        } else {
            payListener.onFailed("unpaid");
        }
    }

    @Override
    public void enterGame(Activity activity, RoleInfo roleInfo) {
        log("enterGame " + roleInfo.getRoleId());
    }

    @Override
    public void createNewRole(Activity activity, RoleInfo roleInfo) {
        log("createNewRole " + roleInfo.getRoleId());
    }

    @Override
    public void roleLevelUp(Activity activity, RoleInfo roleInfo) {
        log("roleLevelUp " + roleInfo.getRoleId());
    }

    @Override
    public void exitGame() {
        log("exitGame");
        exitListener.onSuccess();
    }

    @Override
    public void setLoginListener(ILoginListener loginListener) {
        this.loginListener = loginListener;
    }

    @Override
    public void setLogoutListener(ILogoutListener logoutListener) {
        this.logoutListener = logoutListener;
    }

    @Override
    public void setPayListener(IPayListener payListener) {
        this.payListener = payListener;
    }

    @Override
    public void setExitListener(IExitListener exitListener) {
        this.exitListener = exitListener;
    }

    @Override
    public String getPid() {
        return "stub-pid";
    }

    @Override
    public String getGid() {
        return "stub-gid";
    }
}
