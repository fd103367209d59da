/*
 * Checks XhImp's permission gate and OAID lookup under Robolectric, reading outcomes from log
 * lines under LogUtil.TAG. Plugin onCreate runs only once READ_PHONE_STATE is held: at once when
 * it is already granted, otherwise after the system request is answered with a grant. A denial
 * logs one of two messages, depending on whether the system would show a rationale again.
 * Robolectric records the permission request as an activity started for result, and
 * createAndAnswer answers that request by hand.
 */
package com.xh.libcommon.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.xh.libcommon.tools.LogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class XhImpTest {
    private static final String PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
    private final XhImp xhImp = XhImp.getInstance();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * setup() takes the activity through create, start and resume, so it can add the permission
     * fragment and start the request.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static List<String> logs() {
        return ShadowLog.getLogsForTag(LogUtil.TAG).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** Calls onCreate without the permission and answers the system's request with the given result. */
    private void createAndAnswer(int result) {
        xhImp.onCreate(activity, null);
        // Idling the main looper runs the queued fragment transaction, so the request exists
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult ask = shadowOf(activity).getNextStartedActivityForResult();
        String[] asked = ask.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertArrayEquals(new String[]{PHONE_STATE}, asked);
        // Before any answer, the channel plugin has not been created, which shows the gate waits
        // for the result.
        assertFalse(logs().contains("ChannelPlugin onCreate"));
        if (result == PackageManager.PERMISSION_GRANTED) {
            // The grant goes on the shadow application before the result is delivered, so the
            // later permission check sees it.
            shadowOf(app).grantPermissions(PHONE_STATE);
        }
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
    }

    @Test
    public void onCreateWithPermissionGoesStraightToPlugins() {
        shadowOf(app).grantPermissions(PHONE_STATE);
        xhImp.onCreate(activity, null);
        shadowOf(Looper.getMainLooper()).idle();
        // With the permission already held, no request is started at all.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(logs().containsAll(List.of("ChannelPlugin onCreate", "StatisticsPlugin onCreate")));
    }

    @Test
    public void onCreateAsksPermissionAndGoesToPluginsOnceGranted() {
        createAndAnswer(PackageManager.PERMISSION_GRANTED);
        assertTrue(logs().containsAll(List.of("ChannelPlugin onCreate", "StatisticsPlugin onCreate")));
    }

    @Test
    public void deniedPermissionTellsPermanentFromOnce() {
        // The rationale flag is left unset here, and the permanent-denial message naming the
        // permission is expected.
        createAndAnswer(PackageManager.PERMISSION_DENIED);
        assertTrue(logs().contains("被永久拒绝授权，请手动授予权限[" + PHONE_STATE + "]"));

        // With the rationale flag true, the same denial counts as a one-time refusal and logs the
        // generic failure, and the plugins are still not created.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(PHONE_STATE, true);
        createAndAnswer(PackageManager.PERMISSION_DENIED);
        assertTrue(logs().contains("获取权限失败"));
        assertFalse(logs().contains("ChannelPlugin onCreate"));
    }

    @Test
    public void oaidComesFromDeviceOrIsEmpty() {
        // With no device OAID set, getOAID reports an empty string, not null.
        assertEquals("", xhImp.getOAID());
        MdidSdkHelper.setDeviceOaid("oaid-123");
        try {
            // Calling onApplicationCreate again picks up the device value just set.
            xhImp.onApplicationCreate(app);
            assertEquals("oaid-123", xhImp.getOAID());
        } finally {
            // Resetting in finally keeps the device value from leaking into later tests even if an
            // assertion fails.
            MdidSdkHelper.setDeviceOaid(null);
        }
    }
}
