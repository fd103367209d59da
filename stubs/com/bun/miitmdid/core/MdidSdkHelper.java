package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

/**
 * Stand-in for the MSA device-identifier SDK's helper: a stand-in device that has no OAID (answers
 * "not supported") unless a test has given it one with setDeviceOaid.
 */
public class MdidSdkHelper {
    public static final int SUPPORTED = 0;
    public static final int NOT_SUPPORTED = 1;

    private static String deviceOaid;

    public static void setDeviceOaid(String oaid) {
        deviceOaid = oaid;
    }

    /** Hands the device's identifiers to the listener and returns SUPPORTED or NOT_SUPPORTED. */
    public static int InitSdk(Context context, boolean isGetOaid, IIdentifierListener listener) {
        final String oaid = deviceOaid;
        boolean support = oaid != null;
        listener.OnSupport(support, support ? new IdSupplier() {
            @Override
            public String getOAID() {
                return oaid;
            }
        } : null);
        return support ? SUPPORTED : NOT_SUPPORTED;
    }
}
