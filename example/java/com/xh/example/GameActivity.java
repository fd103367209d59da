/*
 * Shows a minimal game screen that routes its lifecycle callbacks and results into XhImp and
 * exercises the game calls. onCreate first forwards to xhImp.onCreate, then registers one Answer
 * per outcome channel, then calls init. Only after that does it build a vertical column of four
 * buttons whose clicks call login, enterGame, pay and exitGame. Each lifecycle override calls
 * super first and then the matching XhImp method. Answer turns every success or failure callback
 * into a log line under TAG, which tests read back.
 */
package com.xh.example;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.xh.libcommon.api.XhImp;
import com.xh.libcommon.listener.IExitListener;
import com.xh.libcommon.listener.IInitListener;
import com.xh.libcommon.listener.ILoginListener;
import com.xh.libcommon.listener.ILogoutListener;
import com.xh.libcommon.listener.IPayListener;
import com.xh.libcommon.model.OrderInfo;
import com.xh.libcommon.model.RoleInfo;

/**
 * The example game's screen: hands its callbacks to XhImp, sets the listeners, calls init, and
 * has a button for login, enter game, pay and exit. The listeners log what comes back.
 */
public class GameActivity extends Activity {
    /**
     * Tag for Answer's log lines; PluginUtilsTest reads logs under this tag to check the answers
     * that came back.
     */
    public static final String TAG = "XhExample";
    /**
     * Fetched once when the activity is constructed; every forward and button below goes through
     * this reference.
     */
    private final XhImp xhImp = XhImp.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        xhImp.onCreate(this, savedInstanceState);
        xhImp.setLoginListener(new Answer("login"));
        xhImp.setLogoutListener(new Answer("logout"));
        xhImp.setPayListener(new Answer("pay"));
        xhImp.setExitListener(new Answer("exit"));
        // init receives its Answer as an argument, while the other four channels use the setters
        // above.
        xhImp.init(this, new Answer("init"));

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Each lambda captures this activity and passes it as the context of the SDK call made on
        // click.
        addButton(layout, "Login", v -> xhImp.login(this));
        // role() and order() build new objects on every click, so no state carries over between
        // clicks.
        addButton(layout, "Enter game", v -> xhImp.enterGame(this, role()));
        addButton(layout, "Pay", v -> xhImp.pay(this, order(), role()));
        addButton(layout, "Exit", v -> xhImp.exitGame());
        setContentView(layout);
    }

    private void addButton(LinearLayout layout, String text, View.OnClickListener onClick) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(onClick);
        layout.addView(button);
    }

    /**
     * Fixed sample role: id r1, name Hero, level 1, server s1. PluginUtilsTest expects the role
     * calls to log the id r1.
     */
    private static RoleInfo role() {
        RoleInfo role = new RoleInfo();
        role.setRoleId("r1");
        role.setRoleName("Hero");
        role.setRoleLevel(1);
        role.setServerId("s1");
        return role;
    }

    /**
     * The order id is "o" followed by the current epoch milliseconds, so clicks in different
     * milliseconds get different ids, while two clicks in the same millisecond repeat one.
     */
    private static OrderInfo order() {
        OrderInfo order = new OrderInfo();
        order.setOrderId("o" + System.currentTimeMillis());
        order.setIapId("gold_60");
        order.setAmount(6f);
        return order;
    }

    @Override
    protected void onStart() {
        super.onStart();
        xhImp.onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        xhImp.onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        xhImp.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        xhImp.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        xhImp.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        xhImp.onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        xhImp.onNewIntent(this, intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        xhImp.onSaveInstanceState(this, outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        xhImp.onConfigurationChanged(this, newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        xhImp.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Unlike the other forwards, this one passes no activity to XhImp.
        xhImp.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /** Logs what the plugin answers to one call. */
    public static class Answer implements IInitListener, ILoginListener, ILogoutListener, IPayListener, IExitListener {
        /**
         * Prefix for every log line, for example "pay" gives "pay failed: unpaid" when onFailed
         * receives "unpaid".
         */
        private final String call;

        public Answer(String call) {
            this.call = call;
        }

        @Override
        public void onSuccess() {
            Log.i(TAG, call + " succeeded");
        }

        @Override
        public void onSuccess(String uid, String token) {
            Log.i(TAG, call + " succeeded: uid " + uid + ", token " + token);
        }

        @Override
        public void onSuccess(String orderId) {
            Log.i(TAG, call + " succeeded: order " + orderId);
        }

        @Override
        public void onFailed(String msg) {
            Log.i(TAG, call + " failed: " + msg);
        }
    }
}
