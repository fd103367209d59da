/*
 * Checks how PluginUtils and XhImp route calls to the channel and statistics plugins named in the
 * config, by reading the plugins' own log lines. The Application has already picked both plugins
 * before each test. Tests that need a different set clear the PluginUtils singleton field and call
 * preparePlugin again. After each test the cached config is dropped, so the next lookup reads the
 * file again. Plugin calls are compared as exact ordered lists, so an extra, missing or reordered
 * call fails the check.
 */
package com.xh.libcommon.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.xh.example.GameActivity;
import com.xh.libcommon.api.XhImp;
import com.xh.libcommon.model.OrderInfo;
import com.xh.libcommon.model.RoleInfo;
import com.xh.stub.ChannelPlugin;
import com.xh.stub.StatisticsPlugin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The example game's Application has picked the plugins from its config before each test.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginUtilsTest {
    private final XhImp xhImp = XhImp.getInstance();
    private final Application app = RuntimeEnvironment.getApplication();

    /** The plugins' log lines (the stand-ins log every call they get). */
    static List<String> pluginCalls() {
        // Keeps only messages that begin with either plugin's name, dropping the SDK's other log
        // lines.
        return ShadowLog.getLogsForTag(LogUtil.TAG).stream().map(item -> item.msg)
                .filter(msg -> msg.startsWith("ChannelPlugin") || msg.startsWith("StatisticsPlugin"))
                .collect(Collectors.toList());
    }

    @After
    public void rereadConfig() {
        // Dropping the cache keeps a key removed by one test from being missing in the next.
        LoadConfig.config = null;
    }

    @Test
    public void appStartPicksBothPluginsFromConfig() {
        assertTrue(PluginUtils.getInstance().getiPluginLogic() instanceof ChannelPlugin);
        assertTrue(PluginUtils.getInstance().getiStatistics() instanceof StatisticsPlugin);
        // Application start gives each plugin exactly one call, with the channel plugin first.
        assertEquals(Arrays.asList("ChannelPlugin onApplicationCreate", "StatisticsPlugin initOnApplication"),
                pluginCalls());
    }

    @Test
    public void unknownPluginLogsAndLeavesBothUnset() {
        // Clearing the field makes getInstance build a new PluginUtils, so preparePlugin runs on
        // an empty instance.
        PluginUtils.pluginUtils = null;
        // A class name that does not resolve leaves both plugins null, statistics included, and
        // logs a line with the not-found prefix.
        PluginUtils.getInstance().preparePlugin("com.xh.NoSuchPlugin");
        assertNull(PluginUtils.getInstance().getiPluginLogic());
        assertNull(PluginUtils.getInstance().getiStatistics());
        assertTrue(ShadowLog.getLogsForTag(LogUtil.TAG).stream()
                .anyMatch(item -> item.msg.startsWith("找不到插件模块")));

        ShadowLog.clear();
        // With no plugins, lifecycle and login calls do not throw and log no plugin lines, and pid
        // and gid read as empty strings.
        xhImp.onStart(app);
        xhImp.login(app);
        assertEquals("", xhImp.getPid());
        assertEquals("", xhImp.getGid());
        assertEquals(new ArrayList<String>(), pluginCalls());
    }

    @Test
    public void withoutStatisticsNameOnlyPluginGetsLifecycle() {
        // Reading a key first forces the config to load, so the removal below edits the cached
        // copy and is not replaced by a later load.
        LoadConfig.getXh_sdk_plugin();
        LoadConfig.config.remove("XH_STA_GLOBAL_STATISTIC");
        PluginUtils.pluginUtils = null;
        PluginUtils.getInstance().preparePlugin(LoadConfig.getXh_sdk_plugin());
        assertNull(PluginUtils.getInstance().getiStatistics());

        ShadowLog.clear();
        xhImp.onStart(app);
        // Without a statistics class name, only the channel plugin receives onStart.
        assertEquals(Arrays.asList("ChannelPlugin onStart"), pluginCalls());
    }

    @Test
    public void lifecycleReachesPluginThenStatistics() {
        ShadowLog.clear();
        xhImp.onStart(app);
        xhImp.onRestart(app);
        xhImp.onResume(app);
        xhImp.onPause(app);
        xhImp.onStop(app);
        xhImp.onDestroy(app);
        xhImp.onNewIntent(app, new Intent());
        xhImp.onSaveInstanceState(app, new Bundle());
        xhImp.onConfigurationChanged(app, new Configuration());
        xhImp.onActivityResult(app, 1, Activity.RESULT_OK, null);
        xhImp.onRequestPermissionsResult(1, new String[0], new int[0]);
        // The first six lifecycle calls reach the channel plugin and then the statistics plugin;
        // the last five reach only the channel plugin.
        assertEquals(Arrays.asList(
                "ChannelPlugin onStart", "StatisticsPlugin onStart",
                "ChannelPlugin onRestart", "StatisticsPlugin onRestart",
                "ChannelPlugin onResume", "StatisticsPlugin onResume",
                "ChannelPlugin onPause", "StatisticsPlugin onPause",
                "ChannelPlugin onStop", "StatisticsPlugin onStop",
                "ChannelPlugin onDestroy", "StatisticsPlugin onDestroy",
                "ChannelPlugin onNewIntent", "ChannelPlugin onSaveInstanceState",
                "ChannelPlugin onConfigurationChanged", "ChannelPlugin onActivityResult",
                "ChannelPlugin onRequestPermissionsResult"), pluginCalls());
    }

    @Test
    public void gameCallsReachPluginAndAnswersComeBack() {
        xhImp.setLoginListener(new GameActivity.Answer("login"));
        xhImp.setLogoutListener(new GameActivity.Answer("logout"));
        xhImp.setPayListener(new GameActivity.Answer("pay"));
        xhImp.setExitListener(new GameActivity.Answer("exit"));
        OrderInfo order = new OrderInfo();
        order.setOrderId("o1");
        RoleInfo role = new RoleInfo();
        role.setRoleId("r1");
        // Built but never created; the role calls only need an Activity object.
        Activity activity = Robolectric.buildActivity(Activity.class).get();

        ShadowLog.clear();
        xhImp.init(app, new GameActivity.Answer("init"));
        xhImp.login(app);
        xhImp.logout(app);
        xhImp.pay(app, order, role);
        xhImp.enterGame(activity, role);
        xhImp.createNewRole(activity, role);
        xhImp.roleLevelUp(activity, role);
        xhImp.exitGame();

        // Role calls log the role id r1, and pay logs the order id o1.
        assertEquals(Arrays.asList("ChannelPlugin init", "ChannelPlugin login", "ChannelPlugin logout",
                "ChannelPlugin pay o1", "ChannelPlugin enterGame r1", "ChannelPlugin createNewRole r1",
                "ChannelPlugin roleLevelUp r1", "ChannelPlugin exitGame"), pluginCalls());
        List<String> answers = ShadowLog.getLogsForTag(GameActivity.TAG).stream().map(item -> item.msg)
                .collect(Collectors.toList());
        // The second answer is login's, after init's; its uid begins with guest- and the rest
        // varies, so it is checked by prefix and removed before the remaining answers are
        // compared.
        assertTrue(answers.get(1).startsWith("login succeeded: uid guest-"));
        answers.remove(1);
        // Pay is answered with the failure message unpaid, while the other calls succeed.
        assertEquals(Arrays.asList("init succeeded", "logout succeeded", "pay failed: unpaid", "exit succeeded"),
                answers);
        // Some SDK line ends with the order's toString, so OrderInfo's format is part of this
        // check.
        assertTrue(ShadowLog.getLogsForTag(LogUtil.TAG).stream()
                .anyMatch(item -> item.msg.endsWith(order.toString())));
    }
}
