/*
 * Drives the whole example game end to end under Robolectric as one test, printing each step
 * instead of asserting. It prints which plugin classes PluginUtils holds once the Application has
 * started. It then builds the splash and advances the main looper two seconds so the splash starts
 * GameActivity, and builds GameActivity from the intent the splash fired. Robolectric records
 * GameActivity's permission request as an activity started for result, and the test grants the
 * named permissions and feeds a result back. Finally it clicks every button GameActivity built, in
 * layout order, and prints the ids XhImp then reports.
 */
package com.xh.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import com.xh.libcommon.api.XhImp;
import com.xh.libcommon.tools.PluginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * Starts the example game under Robolectric (see README) and plays host and player: Robolectric
 * creates the app, the splash runs its 2 s, the phone-state request is granted as a user would,
 * and each button is clicked in turn. Run with -Drobolectric.logging=stdout to see the log.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    @Test
    public void play() {
        // PluginUtils was filled by ExampleApp.onCreate, which Robolectric runs before the test
        // method starts.
        PluginUtils plugins = PluginUtils.getInstance();
        System.out.println("plugins picked from the config: " + plugins.getiPluginLogic().getClass().getName()
                + ", " + plugins.getiStatistics().getClass().getName());
        Activity splash = Robolectric.buildActivity(ExampleSplashActivity.class).setup().get();
        // Two seconds is the splash length that SdkSplashActivityTest pins: at 1999 ms nothing has
        // started, and at 2000 ms the game intent fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity game = Robolectric.buildActivity(GameActivity.class, next).setup().get();

        // The permission request appears as the next activity started for result, and its intent
        // lists the names in EXTRA_REQUEST_PERMISSIONS_NAMES.
        ShadowActivity.IntentForResult ask = shadowOf(game).getNextStartedActivityForResult();
        String[] asked = ask.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        System.out.println("SDK asks for " + String.join(", ", asked) + "; player grants it");
        // Granting on the shadow application makes later checkSelfPermission calls succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // A fresh int array is all zeros, and zero is PERMISSION_GRANTED, so every asked name
        // reads as granted.
        int[] results = new int[asked.length];
        shadowOf(game).receiveResult(ask.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));

        ViewGroup buttons = game.findViewById(android.R.id.content);
        // The content view's first child is the LinearLayout that GameActivity passed to
        // setContentView, and its children are the four buttons.
        buttons = (ViewGroup) buttons.getChildAt(0);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            Button button = (Button) buttons.getChildAt(i);
            System.out.println("player clicks " + button.getText());
            button.performClick();
        }
        XhImp xhImp = XhImp.getInstance();
        System.out.println("pid " + xhImp.getPid() + ", gid " + xhImp.getGid() + ", OAID '" + xhImp.getOAID() + "'");
    }
}
