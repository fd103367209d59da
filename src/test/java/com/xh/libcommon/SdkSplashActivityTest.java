/*
 * Checks SdkSplashActivity through the example splash subclass. The first test checks that the
 * asset image is stretched to fill a title-less fullscreen window and that the stop fires exactly
 * once at two seconds. The activity is only created, not started, so that test also shows the
 * timer is running by the end of onCreate. The second test calls onWindowFocusChanged directly and
 * checks the immersive system UI flags.
 */
package com.xh.libcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.xh.example.ExampleSplashActivity;
import com.xh.example.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Through the example game's splash, whose assets/splash_bg holds one image.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkSplashActivityTest {
    /**
     * create() alone runs onCreate, so the layout and timer exist without starting or resuming the
     * activity.
     */
    private final ExampleSplashActivity splash = Robolectric.buildActivity(ExampleSplashActivity.class).create().get();

    @Test
    public void showsImageFullScreenAndStopsOnceAfterTwoSeconds() {
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The image is the first child of the first child of the content view.
        ImageView image = (ImageView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
        assertEquals(ImageView.ScaleType.FIT_XY, image.getScaleType());
        assertTrue(splash.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // Idling 1999 ms and then 1 ms pins the boundary: nothing starts before 2000 ms, and the
        // game starts exactly at that point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        // ExampleSplashActivity's onSplashStop calls finish after starting the game.
        assertTrue(splash.isFinishing());
        // Another five seconds starts nothing more, so the stop runs only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void gainingFocusSetsImmersiveFullScreen() {
        splash.onWindowFocusChanged(true);
        int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // Masking with the three flags lets other visibility bits be set alongside them.
        assertEquals(flags, splash.getWindow().getDecorView().getSystemUiVisibility() & flags);
    }
}
