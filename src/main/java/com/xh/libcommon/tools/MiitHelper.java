/*
 * Asks MdidSdkHelper for the device OAID and keeps whatever value it reports through this
 * identifier listener.
 */
package com.xh.libcommon.tools;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

/**
 * 通过移动安全联盟SDK获取设备标识OAID
 */
public class MiitHelper implements IIdentifierListener {
    private String oaid;

    /**
     * 向移动安全联盟SDK请求设备标识，结果在OnSupport中返回
     */
    public void CallFromReflect(Context context) {
        // The return code is only logged; the OAID itself arrives through OnSupport.
        int code = MdidSdkHelper.InitSdk(context, true, this);
        LogUtil.d("MdidSdkHelper.InitSdk: " + code);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        // An unsupported device or a null supplier leaves oaid unchanged, which is null if no
        // value ever arrived.
        if (isSupport && supplier != null) {
            oaid = supplier.getOAID();
        }
    }

    /**
     * @return 设备OAID，尚未取得或设备不支持时为null
     */
    public String getOaid() {
        return oaid;
    }
}
