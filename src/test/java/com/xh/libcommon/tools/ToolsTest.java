/*
 * Checks two small utilities. StorageUtil keeps text per file name and returns empty for an
 * unknown file. ToastUitl reuses one Toast, replacing its text and duration.
 */
package com.xh.libcommon.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Test
    public void storageRoundTripsTextPerFile() {
        StorageUtil.saveData("中文 one");
        StorageUtil.saveData("named", "第一行\n第二行");
        // The one-argument save and read use a default file, and reading appends a newline after
        // every stored line, as the two-line case below also shows.
        assertEquals("中文 one\n", StorageUtil.getDatas());
        assertEquals("第一行\n第二行\n", StorageUtil.getDatas("named"));
        // Reading a file that was never written gives an empty string rather than null or an
        // exception.
        assertEquals("", StorageUtil.getDatas("missing"));
    }

    @Test
    public void toastsReuseOneToast() {
        ToastUitl.showShort("short text");
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("short text", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, toast.getDuration());

        ToastUitl.showLong(android.R.string.ok);
        // The long toast is the very same object as the short one, now with new text and duration;
        // R.string.ok resolves to OK.
        assertSame(toast, ShadowToast.getLatestToast());
        assertEquals("OK", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
    }
}
