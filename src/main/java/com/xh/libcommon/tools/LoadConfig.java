/*
 * Lazily loads a properties file from the app's assets on the first lookup and caches it in a
 * static field that every later lookup reuses.
 */
package com.xh.libcommon.tools;

import com.xh.libcommon.global.AppGlobals;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 读取游戏assets下的xh_plugin_config.properties（只读一次）：
 * XH_SDK_PLUGIN 渠道插件类名，XH_STA_GLOBAL_STATISTIC 统计插件类名（可不配）。
 * 文件或配置项不存在时返回null
 */
public class LoadConfig {
    public static final String CONFIG_FILE = "xh_plugin_config.properties";
    static Properties config;

    /**
     * Synchronized, so concurrent first calls load the file only once.
     */
    static synchronized String get(String key) {
        if (config == null) {
            // The field is set before the read, so a failed read leaves an empty Properties, and
            // every later key returns null without retrying. Tests reset the field to null to
            // force a reread.
            config = new Properties();
            try (InputStream in = AppGlobals.getApplication().getAssets().open(CONFIG_FILE)) {
                config.load(in);
            } catch (IOException e) {
                LogUtil.e("读取" + CONFIG_FILE + "失败：" + e);
            }
        }
        return config.getProperty(key);
    }

    public static String getXh_sdk_plugin() {
        return get("XH_SDK_PLUGIN");
    }

    public static String getXh_sta_global_statistic() {
        return get("XH_STA_GLOBAL_STATISTIC");
    }
}
