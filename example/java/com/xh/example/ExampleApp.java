package com.xh.example;

import android.app.Application;

import com.xh.libcommon.api.XhImp;
import com.xh.libcommon.tools.LoadConfig;
import com.xh.libcommon.tools.PluginUtils;

/**
 * The example game's Application: picks the plugins named in assets/xh_plugin_config.properties,
 * then starts the SDK.
 */
public class ExampleApp extends Application {
    /**
     * Pick the plugins first, because onApplicationCreate passes the Application on to them and
     * they must already exist.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // An empty, missing or unknown class name leaves no plugin picked.
        PluginUtils.getInstance().preparePlugin(LoadConfig.getXh_sdk_plugin());
        XhImp.getInstance().onApplicationCreate(this);
    }
}
