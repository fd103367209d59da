/*
 * Returns the current process's Application by reflectively calling
 * ActivityThread.currentApplication(); any reflection failure prints the stack trace and yields
 * null.
 */
package com.xh.libcommon.global;

import android.app.Application;

/**
 * 取得当前进程的Application：SDK里没有地方传入，每次通过反射ActivityThread.currentApplication()获取
 */
public class AppGlobals {

    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
