package com.xh.libcommon.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.xh.libcommon.listener.IExitListener;
import com.xh.libcommon.listener.IInitListener;
import com.xh.libcommon.listener.ILoginListener;
import com.xh.libcommon.listener.ILogoutListener;
import com.xh.libcommon.listener.IPayListener;
import com.xh.libcommon.model.OrderInfo;
import com.xh.libcommon.model.RoleInfo;

/**
 * ***********************************************************
 * 功能描述：SDK接口类，包含一些logic实现类里必须要重写的方法
 * ***********************************************************
 */
public interface IPluginLogic {

    /**
     * APP创建时调用
     */
    void onApplicationCreate(Application context);
    /**
     * Activity创建时调用
     */
    void onCreate(Context context, Bundle bundle);
    /**
     * Activity开始时调用
     */
    void onStart(Context context);
    /**
     * Activity重新开始时调用
     */
    void onRestart(Context context);
    /**
     * Activity恢复时调用
     */
    void onResume(Context context);
    /**
     * Activity暂停时调用
     */
    void onPause(Context context);
    /**
     * Activity停止时调用
     */
    void onStop(Context context);
    /**
     * Activity销毁时调用
     */
    void onDestroy(Context context);
    /**
     * Activity新意图到达时调用
     */
    void onNewIntent(Context context, Intent intent);
    /**
     * Activity状态保存时调用
     */
    void onSaveInstanceState(Context context, Bundle bundle);
    /**
     * Activity屏幕配置变化时调用
     */
    void onConfigurationChanged(Context context, Configuration newConfig);
    /**
     * Activity结果
     */
    void onActivityResult(Context context, int requestCode, int resultCode, Intent data);
    /**
     * Activity权限授予后调用
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    /**
     * 初始化SDK
     */
    void init(Context context, IInitListener iInitListener);

    /**
     * 登录
     */
    void login(Context context);

    /**
     * 登出
     */
    void logout(Context context);

    /**
     * 支付
     */
    void pay(Context context, OrderInfo orderInfo, RoleInfo roleInfo);
    /**
     * 进入游戏
     */
    void enterGame(Activity activity,RoleInfo roleInfo);
    /**
     * 创建角色
     */
    void createNewRole(Activity activity,RoleInfo roleInfo);
    /**
     * 角色升级
     */
    void roleLevelUp(Activity activity,RoleInfo roleInfo);
    /**
     * 退出游戏
     */
    void exitGame();

    /**
     * 登录回调设置
     */
    void setLoginListener(ILoginListener loginListener);

    /**
     * 登出回调设置
     */
    void setLogoutListener(ILogoutListener logoutListener);

    /**
     * 支付回调
     */
    void setPayListener(IPayListener payListener);

    /**
     * 退出游戏回调
     */
    void setExitListener(IExitListener exitListener);

    /**
     * @return 获取平台id
     */
    String getPid();
    /**
     * @return 获取游戏ID
     */
    String getGid();

}
