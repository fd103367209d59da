/*
 * Creates plugin objects from a class name by reflection, returning null instead of throwing.
 */
package com.xh.libcommon.tools;

import android.text.TextUtils;

/**
 * 按类名创建插件
 */
public class IPluginFactory {

    /**
     * 用无参构造方法创建className的实例；类名为空、找不到或无法创建时记录原因并返回null
     */
    public static Object newPluginNoParam(String className) {
        if (TextUtils.isEmpty(className)) {
            LogUtil.e("插件类名为空");
            return null;
        }
        try {
            // getDeclaredConstructor also finds a private no-argument constructor, but newInstance
            // then throws IllegalAccessException, which is caught below.
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            LogUtil.e("创建插件失败：" + className + " " + e);
            return null;
        }
    }
}
