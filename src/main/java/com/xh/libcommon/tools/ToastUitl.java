/*
 * Shows toasts through one shared Toast object built on the application context, so callers need
 * no Activity. Every show method goes through initToast and differs only in where the text comes
 * from and in the duration.
 */
package com.xh.libcommon.tools;

import android.widget.Toast;

import com.xh.libcommon.global.AppGlobals;

public class ToastUitl {

    public static Toast toast;
    public static Toast toast2;


    /**
     * The first call creates the Toast, and later calls rewrite its text and duration, so all
     * messages share the same instance.
     */
    public static Toast initToast(CharSequence msg, int duration) {
        if (toast == null) {
            toast = Toast.makeText(AppGlobals.getApplication(), msg, duration);
        } else {
            toast.setText(msg);
            toast.setDuration(duration);
        }
        return toast;
    }

    /**
     * 显示短时toast显示
     */
    public static void showShort(CharSequence msg) {
        initToast(msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示短时toast显示
     */
    public static void showShort(int resId) {
        // The id is resolved against the application's resources, so an unknown id throws
        // Resources.NotFoundException before anything shows.
        initToast(AppGlobals.getApplication().getResources().getText(resId), Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示长时toast显示
     */
    public static void showLong(CharSequence msg) {
        initToast(msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 显示长时toast显示
     */
    public static void showLong(int resId) {
        initToast(AppGlobals.getApplication().getResources().getText(resId), Toast.LENGTH_LONG).show();
    }

    /**
     * 自定义显示toast时间
     *
     * @param msg      需要显示的msg
     * @param duration 显示时长 Toast.LENGTH_SHORT 或 Toast.LENGTH_LONG
     */
    public static void show(CharSequence msg, int duration) {
        initToast(msg, duration).show();
    }

    /**
     * 自定义显示toast时间
     *
     * @param resId    需要显示的文字资源id
     * @param duration 显示时长 Toast.LENGTH_SHORT 或 Toast.LENGTH_LONG
     */
    public static void show(int resId, int duration) {
        initToast(AppGlobals.getApplication().getResources().getText(resId), duration).show();
    }


}
