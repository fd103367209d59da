/*
 * Shows a full-screen splash image, then hands control to a subclass through onSplashStop.
 * onCreate builds a FrameLayout holding one stretched ImageView and loads the first entry listed
 * under the splash_bg asset folder into it. It then posts onSplashStop to the main looper 2000 ms
 * later. With no entry or a read error, onSplashStop runs at once and nothing is posted. Each
 * focus gain reapplies the immersive flags so the system bars stay hidden, and subclasses decide
 * in onSplashStop where to go next.
 */
package com.xh.libcommon;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * SDK的启动画面，全屏展示assets/splash_bg目录下的第一张图片，
 * 2秒后调用onSplashStop结束启动画面
 */

public abstract  class SdkSplashActivity extends Activity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 去除标题栏 setContentView 前设置
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The full-screen flag hides the status bar and is set before super.onCreate and before
        // any content view exists.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        //构建view
        FrameLayout mylayout =new FrameLayout(this);
        FrameLayout.LayoutParams mylayoutParams =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mylayout.setLayoutParams(mylayoutParams);
        ImageView bgImageView=new ImageView(this);
        // FIT_XY stretches the bitmap to fill the whole screen and ignores its aspect ratio, so an
        // image of a different shape is distorted.
        bgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        FrameLayout.LayoutParams bgLayoutParams =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        bgImageView.setLayoutParams(bgLayoutParams);
        mylayout.addView(bgImageView);

        setContentView(mylayout);

        AssetManager am = getAssets();
        try {
            // list returns the names inside the folder and only index 0 is used, so with several
            // files the one listed first is shown.
            String[] allResources = am.list("splash_bg");
            if (allResources.length > 0) {
                InputStream nis = getResources().getAssets().open("splash_bg/" + allResources[0]);
                Bitmap bitmap = BitmapFactory.decodeStream(nis);
                nis.close();
                bgImageView.setImageBitmap(bitmap);
            }else {
                //未找到图片，直接结束
                onSplashStop();
                // Returning here skips posting the delayed stop, so onSplashStop is called once on
                // this path.
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A read failure ends the splash right away, once, as an empty folder does.
            onSplashStop();
            return;
        }

        //2秒后结束启动画面
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread 2000 ms after onCreate, and is the only call to
                // onSplashStop when an image was loaded.
                onSplashStop();
            }
        },2000);

    }
    /**
     *获得焦点时设置沉浸式全屏
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The flags are set again on every focus gain because the system can clear them while
            // the window is unfocused, for example behind a dialog; IMMERSIVE_STICKY hides bars
            // again after a swipe reveals them.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    |View.SYSTEM_UI_FLAG_FULLSCREEN
                    |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * 启动画面加载结束，调用此方法可跳转到游戏的MainActiivty
     */
   public  abstract void onSplashStop();
}
