/*
 * Acts as one process-wide front for a plugin chosen at run time. preparePlugin builds the main
 * plugin and, when configured, a statistics plugin, and every other method forwards to them. The
 * hooks from onApplicationCreate through onDestroy go to the main plugin and then to the
 * statistics plugin, while the remaining calls go only to the main plugin. Both targets are
 * null-checked, so any call made before preparePlugin, or after it failed, does nothing, and
 * getPid and getGid return an empty string. preparePlugin therefore has to run before
 * onApplicationCreate for either plugin to see that call.
 */
package com.xh.libcommon.tools;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.xh.libcommon.api.XhImp;
import com.xh.libcommon.base.IPluginLogic;
import com.xh.libcommon.base.IStatistics;
import com.xh.libcommon.listener.IExitListener;
import com.xh.libcommon.listener.IInitListener;
import com.xh.libcommon.listener.ILoginListener;
import com.xh.libcommon.listener.ILogoutListener;
import com.xh.libcommon.listener.IPayListener;
import com.xh.libcommon.model.OrderInfo;
import com.xh.libcommon.model.RoleInfo;

public class PluginUtils implements IPluginLogic {
    /**
     * Main plugin built by preparePlugin; null until it succeeds, and set back to null if a later
     * call fails.
     */
    public IPluginLogic iPluginLogic;
    /**
     * Optional plugin that stays null when the config gives no name; a failed preparePlugin
     * returns early and leaves any earlier value here untouched.
     */
    public IStatistics iStatistics;//数据统计

    /**
     * Lazily created shared instance, null until the first getInstance call, so read it through
     * getInstance rather than directly.
     */
    public static PluginUtils pluginUtils;

    /**
     * Double-checked creation: the outer test skips locking once the instance exists, and the
     * inner test under the lock stops two threads that both saw null from each creating one. The
     * lock is the XhImp class object, so it is shared with any other code that locks on that
     * class.
     */
    public static PluginUtils getInstance() {
        if (pluginUtils == null) {
            synchronized (XhImp.class) {
                if (pluginUtils == null) {
                    pluginUtils = new PluginUtils();
                }
            }
        }
        return pluginUtils;
    }


    public IPluginLogic getiPluginLogic() {
        return iPluginLogic;
    }

    public IStatistics getiStatistics() {
        return iStatistics;
    }

    /**
     * Builds the main plugin from sdk_plugin through IPluginFactory and casts it, so an object of
     * another type throws ClassCastException. If the factory gives null, it logs and returns
     * before the statistics step, so no statistics plugin is built either. Otherwise a statistics
     * plugin is built only when LoadConfig gives a non-empty name.
     */
    public void preparePlugin(String sdk_plugin) {
        iPluginLogic = (IPluginLogic) IPluginFactory.newPluginNoParam(sdk_plugin);
        if (iPluginLogic == null) {
            LogUtil.e("找不到插件模块！ 请检查xh_plugin_config， XH_SDK_PLUGIN 是否配置正确！！！！！");
            return;
        }

        String xh_sta_global_statistic = LoadConfig.getXh_sta_global_statistic();
        if (!TextUtils.isEmpty(xh_sta_global_statistic)) {
            iStatistics = (IStatistics) IPluginFactory.newPluginNoParam(xh_sta_global_statistic);
        }
    }


    /**
     * Hands the Application to the main plugin first and then lets the statistics plugin
     * initialise with it; either one may be absent.
     */
    @Override
    public void onApplicationCreate(Application context) {
        if (iPluginLogic != null) {
            iPluginLogic.onApplicationCreate(context);
        }
        if (iStatistics != null) {
            iStatistics.initOnApplication(context);
        }
    }

    /**
     * The statistics side gets only the saved state, not the context.
     */
    @Override
    public void onCreate(Context context, Bundle savedInstanceState) {
        if (iPluginLogic != null) {
            iPluginLogic.onCreate(context, savedInstanceState);
        }
        if (iStatistics != null) {
            iStatistics.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onStart(Context context) {
        if (iPluginLogic != null) {
            iPluginLogic.onStart(context);
        }
        if (iStatistics != null) {
            iStatistics.onStart();
        }

    }

    @Override
    public void onRestart(Context context) {
        if (iPluginLogic != null) {
            iPluginLogic.onRestart(context);
        }
        if (iStatistics != null) {
            iStatistics.onRestart();
        }

    }

    @Override
    public void onResume(Context context) {
        if (iPluginLogic != null) {
            iPluginLogic.onResume(context);
        }
        if (iStatistics != null) {
            iStatistics.onResume();
        }

    }

    @Override
    public void onPause(Context context) {
        if (iPluginLogic != null) {
            iPluginLogic.onPause(context);
        }
        if (iStatistics != null) {
            iStatistics.onPause();
        }

    }

    @Override
    public void onStop(Context context) {
        if (iPluginLogic != null) {
            iPluginLogic.onStop(context);
        }
        if (iStatistics != null) {
            iStatistics.onStop();
        }

    }

    @Override
    public void onDestroy(Context context) {
        if (iPluginLogic != null) {
            iPluginLogic.onDestroy(context);
        }
        if (iStatistics != null) {
            iStatistics.onDestroy();
        }
    }

    /**
     * From here down to onRequestPermissionsResult, hooks reach only the main plugin; the
     * statistics plugin has no counterpart for them.
     */
    @Override
    public void onNewIntent(Context context, Intent intent) {
        if (iPluginLogic != null) {
            iPluginLogic.onNewIntent(context, intent);
        }

    }

    @Override
    public void onSaveInstanceState(Context context, Bundle outState) {
        if (iPluginLogic != null) {
            iPluginLogic.onSaveInstanceState(context, outState);
        }

    }

    @Override
    public void onConfigurationChanged(Context context, Configuration newConfig) {
        if (iPluginLogic != null) {
            iPluginLogic.onConfigurationChanged(context, newConfig);
        }
    }

    @Override
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        if (iPluginLogic != null) {
            iPluginLogic.onActivityResult(context, requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (iPluginLogic != null) {
            iPluginLogic.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Whether iInitListener is ever called depends on the plugin; with no plugin, nothing calls it
     * at all.
     */
    @Override
    public void init(Context context, IInitListener iInitListener) {
        if (iPluginLogic != null) {
            iPluginLogic.init(context, iInitListener);
        }
    }

    @Override
    public void login(Context context) {
        if (iPluginLogic != null) {
            iPluginLogic.login(context);
        }
    }

    @Override
    public void logout(Context context) {
        if (iPluginLogic != null) {
            iPluginLogic.logout(context);
        }
    }

    /**
     * Without a plugin the order is dropped silently, and nothing reports back, because listeners
     * are never kept in this class.
     */
    @Override
    public void pay(Context context, OrderInfo orderInfo, RoleInfo roleInfo) {
        if (iPluginLogic != null) {
            iPluginLogic.pay(context, orderInfo, roleInfo);
        }
    }

    @Override
    public void enterGame(Activity activity, RoleInfo roleInfo) {
        if (iPluginLogic != null) {
            iPluginLogic.enterGame(activity, roleInfo);
        }
    }

    @Override
    public void createNewRole(Activity activity, RoleInfo roleInfo) {
        if (iPluginLogic != null) {
            iPluginLogic.createNewRole(activity, roleInfo);
        }
    }

    @Override
    public void roleLevelUp(Activity activity, RoleInfo roleInfo) {
        if (iPluginLogic != null) {
            iPluginLogic.roleLevelUp(activity, roleInfo);
        }
    }

    @Override
    public void exitGame() {
        if (iPluginLogic != null) {
            iPluginLogic.exitGame();
        }
    }

    /**
     * Listeners are not stored here but handed straight to the plugin, so setting them before
     * preparePlugin loses them.
     */
    @Override
    public void setLoginListener(ILoginListener loginListener) {
        if (iPluginLogic != null) {
            iPluginLogic.setLoginListener(loginListener);
        }

    }

    @Override
    public void setLogoutListener(ILogoutListener logoutListener) {
        if (iPluginLogic != null) {
            iPluginLogic.setLogoutListener(logoutListener);
        }
    }

    @Override
    public void setPayListener(IPayListener payListener) {
        if (iPluginLogic != null) {
            iPluginLogic.setPayListener(payListener);
        }

    }

    @Override
    public void setExitListener(IExitListener exitListener) {
        if (iPluginLogic != null) {
            iPluginLogic.setExitListener(exitListener);
        }
    }

    /**
     * Gives an empty string, not null, when there is no plugin, so callers can detect that case
     * with TextUtils.isEmpty.
     */
    @Override
    public String getPid() {
        if (iPluginLogic != null) {
            return  iPluginLogic.getPid();
        }
        return "";
    }

    @Override
    public String getGid() {
        if (iPluginLogic != null) {
            return iPluginLogic.getGid();
        }
        return "";
    }
}
