package com.fenlero.driver.ipc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Status of the push connection (PushServicePaho) and of the GPS for the screen that registers
 * it. The screen is the receiver's context, and it gets the status through INotifyStatusPush.
 */
public class PushStatusReceiver extends BroadcastReceiver {

    public static final String ACTION_STATUS_PUSH = "action.push.service.receiver.requeststatus";
    public static final String ACTION_STATUS_GPS = "com.fenlero.driver.action.update.status.gps";
    /**
     * Int extra with the status: for the push 0 disconnected, 1 connected, 2 error.
     */
    public static final String EXTRA_STATUS = "currentStatus";

    public enum StatusUpdate {
        PUSH,
        GPS
    }

    public interface INotifyStatusPush {
        void notifyStatusPush(PushStatusReceiver.StatusUpdate tipoUpdate, int currentStatus);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        StatusUpdate loTipo;
        if (ACTION_STATUS_PUSH.equals(intent.getAction())) {
            loTipo = StatusUpdate.PUSH;
        } else if (ACTION_STATUS_GPS.equals(intent.getAction())) {
            loTipo = StatusUpdate.GPS;
        } else {
            return;
        }
        int lnStatus = intent.getIntExtra(EXTRA_STATUS, 0);
        Log.i(getClass().getSimpleName(), "onReceive " + loTipo + " status: " + lnStatus);
        if (context instanceof INotifyStatusPush) {
            ((INotifyStatusPush) context).notifyStatusPush(loTipo, lnStatus);
        }
    }
}
