/*
 * Implements the plugin interface as a process-wide singleton that logs each call through LogUtil
 * and forwards it unchanged to the PluginUtils singleton, which does the work. Two calls add steps
 * of their own. onApplicationCreate also starts the MIIT device-identifier library and creates the
 * MiitHelper that getOAID later reads, so getOAID needs onApplicationCreate to have run first.
 * onCreate may first request the phone-state permission group and forwards only once it is
 * granted.
 */
package com.xh.libcommon.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.bun.miitmdid.core.JLibrary;
import com.xh.libcommon.base.IPluginLogic;
import com.xh.libcommon.listener.IExitListener;
import com.xh.libcommon.listener.IInitListener;
import com.xh.libcommon.listener.ILoginListener;
import com.xh.libcommon.listener.ILogoutListener;
import com.xh.libcommon.listener.IPayListener;
import com.xh.libcommon.model.OrderInfo;
import com.xh.libcommon.model.RoleInfo;
import com.xh.libcommon.tools.LogUtil;
import com.xh.libcommon.tools.MiitHelper;
import com.xh.libcommon.tools.PluginUtils;
import com.xh.libcommon.tools.permissions.OnPermission;
import com.xh.libcommon.tools.permissions.Permission;
import com.xh.libcommon.tools.permissions.XXPermissions;

import java.util.List;

/**
 * 插件实现类
 * 各接口记录日志后转交PluginUtils处理
 */
public class XhImp implements IPluginLogic {
    /**
     * The shared instance, created lazily by getInstance; it is public, so other code can also
     * read or overwrite it directly.
     */
    public static XhImp xhImp;
    /**
     * Assigned only in onApplicationCreate and null until then.
     */
    public MiitHelper miitHelper;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static XhImp getInstance() {
        if (xhImp == null) {
            synchronized (XhImp.class) {
                if (xhImp == null) {
                    xhImp = new XhImp();
                }
            }
        }
        return xhImp;
    }

    @Override
    public void onApplicationCreate(Application context) {
        LogUtil.openLog("onApplicationCreate");
        PluginUtils.getInstance().onApplicationCreate(context);
        // A failure in the library init is caught and logged so the rest of onApplicationCreate
        // still runs; the helper below is created either way.
        try {
            //初始化移动安全联盟SDK
            JLibrary.InitEntry(context);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.openLog("移动安全联盟SDK初始化失败！！！");
        }
        // getOAID reads from this same helper instance, so replacing it discards whatever
        // CallFromReflect obtained.
        miitHelper = new MiitHelper();
        miitHelper.CallFromReflect(context);
    }

    @Override
    public void onCreate(Context context, Bundle bundle) {
        LogUtil.openLog("onCreate");
        //Android 6.0及以上未获得电话状态权限时，先申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !XXPermissions.isHasPermission(context, Permission.Group.PHONE_STATE)) {
            // The context is cast to Activity, so a non-Activity context on Android 6.0+ without
            // the permission throws ClassCastException. The request is asynchronous:
            // PluginUtils.onCreate runs later in hasPermission, even when isAll is false because
            // only part of the group was granted.
            XXPermissions.with((Activity) context)
                    .permission(Permission.Group.PHONE_STATE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            PluginUtils.getInstance().onCreate(context, bundle);
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // On denial PluginUtils.onCreate is never called for this launch; per
                            // the log text, quick marks a permanent denial that only a manual
                            // grant can undo.
                            if (quick) {
                                LogUtil.openLog("被永久拒绝授权，请手动授予权限" + denied.toString());
                            } else {
                                LogUtil.openLog("获取权限失败");
                            }
                        }
                    });
        }else {
            // Below 6.0, or with the permission already held, forwarding is immediate and
            // synchronous.
            PluginUtils.getInstance().onCreate(context, bundle);
        }
    }

    @Override
    public void onStart(Context context) {
        LogUtil.openLog("onStart");
        PluginUtils.getInstance().onStart(context);
    }

    @Override
    public void onRestart(Context context) {
        LogUtil.openLog("onRestart");
        PluginUtils.getInstance().onRestart(context);
    }

    @Override
    public void onResume(Context context) {
        LogUtil.openLog("onResume");
        PluginUtils.getInstance().onResume(context);
    }

    @Override
    public void onPause(Context context) {
        LogUtil.openLog("onPause");
        PluginUtils.getInstance().onPause(context);
    }

    @Override
    public void onStop(Context context) {
        LogUtil.openLog("onStop");
        PluginUtils.getInstance().onStop(context);
    }

    @Override
    public void onDestroy(Context context) {
        LogUtil.openLog("onDestroy");
        PluginUtils.getInstance().onDestroy(context);

    }

    @Override
    public void onNewIntent(Context context, Intent intent) {
        LogUtil.openLog("onNewIntent");
        PluginUtils.getInstance().onNewIntent(context,intent);
    }

    @Override
    public void onSaveInstanceState(Context context, Bundle bundle) {
        LogUtil.openLog("onSaveInstanceState");
        PluginUtils.getInstance().onSaveInstanceState(context,bundle);

    }

    @Override
    public void onConfigurationChanged(Context context, Configuration newConfig) {
        LogUtil.openLog("onConfigurationChanged");
        PluginUtils.getInstance().onConfigurationChanged(context,newConfig);
    }

    @Override
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        LogUtil.openLog("onActivityResult");
        PluginUtils.getInstance().onActivityResult(context,requestCode,resultCode,data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtil.openLog("onRequestPermissionsResult");
        PluginUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public void init(Context context, IInitListener listener) {
        LogUtil.openLog("init");
        PluginUtils.getInstance().init(context, listener);
    }

    @Override
    public void login(Context context) {
        LogUtil.openLog("login");
        PluginUtils.getInstance().login(context);
    }

    @Override
    public void logout(Context context) {
        LogUtil.openLog("logout");
        PluginUtils.getInstance().logout(context);
    }

    @Override
    public void pay(Context context, final OrderInfo orderInfo, RoleInfo roleInfo) {
        // toString is called on orderInfo, so a null order throws NullPointerException before
        // anything is forwarded; the role methods below behave the same way with roleInfo.
        LogUtil.openLog("KrImp pay : " + orderInfo.toString());
        PluginUtils.getInstance().pay(context, orderInfo, roleInfo);
    }

    @Override
    public void enterGame(Activity context, RoleInfo roleInfo) {
        LogUtil.openLog("enterGame:" + roleInfo.toString());
        PluginUtils.getInstance().enterGame(context, roleInfo);
    }

    @Override
    public void createNewRole(final Activity context, final RoleInfo roleInfo) {
        LogUtil.openLog("createNewRole:" + roleInfo.toString());
        PluginUtils.getInstance().createNewRole(context, roleInfo);
    }

    @Override
    public void roleLevelUp(final Activity context, final RoleInfo roleInfo) {
        LogUtil.openLog("roleLevelUp:" + roleInfo.toString());
        PluginUtils.getInstance().roleLevelUp(context,roleInfo);
    }

    @Override
    public void exitGame() {
        LogUtil.openLog("exitGame");
        PluginUtils.getInstance().exitGame();

    }

    @Override
    public void setLoginListener(ILoginListener iLoginListener) {
        LogUtil.openLog("setLoginListener");
        PluginUtils.getInstance().setLoginListener(iLoginListener);

    }

    @Override
    public void setLogoutListener(ILogoutListener listener) {
        LogUtil.openLog("setLogoutListener");
        PluginUtils.getInstance().setLogoutListener(listener);

    }

    @Override
    public void setPayListener(IPayListener iPayListener) {
        LogUtil.openLog("setPayListener");
        PluginUtils.getInstance().setPayListener(iPayListener);
    }

    @Override
    public void setExitListener(IExitListener iExitListener) {
        LogUtil.openLog("setExitListener");
        PluginUtils.getInstance().setExitListener(iExitListener);

    }

    @Override
    public String getPid() {
        // Unlike most methods here, the id getters return the PluginUtils value without logging.
        return PluginUtils.getInstance().getPid();
    }

    @Override
    public String getGid() {
        return PluginUtils.getInstance().getGid();
    }

    public String getOAID(){
        // Throws NullPointerException if onApplicationCreate has not run, since miitHelper is
        // still null.
        String result = miitHelper.getOaid();
        LogUtil.openLog("getOAID: "+result);
        // Null and empty both become "", so callers never receive null; for example, a null OAID
        // from the helper returns "".
        return TextUtils.isEmpty(result) ? "" : result;
    }
}
