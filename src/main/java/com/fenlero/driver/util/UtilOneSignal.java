package com.fenlero.driver.util;

import com.onesignal.OSPermissionSubscriptionState;
import com.onesignal.OneSignal;

/**
 * The OneSignal push subscription of this device.
 */
public class UtilOneSignal {

    /**
     * The OneSignal player id, or an empty text while OneSignal has not registered the device.
     */
    public static String fnOneSignalID() {
        OSPermissionSubscriptionState loEstado = OneSignal.getPermissionSubscriptionState();
        String lsId = loEstado == null ? null : loEstado.getSubscriptionStatus().getUserId();
        return lsId == null ? "" : lsId;
    }
}
