package com.xh.example;

import android.content.Intent;

import com.xh.libcommon.SdkSplashActivity;

/**
 * The example game's splash: when it ends, the game starts.
 */
public class ExampleSplashActivity extends SdkSplashActivity {
    @Override
    public void onSplashStop() {
        // This is called when the splash ends. Finishing means Back does not return here.
        startActivity(new Intent(this, GameActivity.class));
        finish();
    }
}
