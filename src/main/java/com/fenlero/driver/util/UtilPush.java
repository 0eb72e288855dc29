package com.fenlero.driver.util;

import android.content.Context;
import android.content.Intent;

import com.fenlero.driver._push.service.PushServicePaho;

/**
 * Commands for the push (MQTT) service.
 */
public class UtilPush {

    /**
     * Asks the push service to leave the driver's topics.
     */
    public static void subDesuscribirPush(Context ioContext) {
        Intent intent = new Intent(ioContext, PushServicePaho.class);
        intent.setAction(".UNSUBSCRIBE");
        ioContext.getApplicationContext().startService(intent);
    }
}
