package com.bun.miitmdid.core;

import android.content.Context;

/**
 * Stand-in for the MSA device-identifier SDK's entry class (the SDK is not served here and stands
 * for the phone's identifier service). Only the member that libcommon calls.
 */
public class JLibrary {

    /** The real SDK loads its native part here; the stand-in device has nothing to load. */
    public static void InitEntry(Context context) {
    }
}
