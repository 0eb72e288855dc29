// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: creates notification channels and notification builders.
package pe.com.sielibsdroid.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import pe.com.sielibsdroid.SieMultiDexApplication;
import pe.com.sielibsdroid.bean.BeanChannel;

public class SDNotificationManager {

    private final Context ioContext;
    private final NotificationManager ioNotificationManager;

    public SDNotificationManager(Context poContext) {
        ioContext = poContext;
        ioNotificationManager = (NotificationManager) poContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Channel for alerts: high importance, so its notifications sound and pop up.
     */
    public void creatNotificationChannel(BeanChannel poChannel) {
        subCrearCanal(poChannel, NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Channel for a foreground service's ongoing notification: low importance, silent.
     */
    public void creatNotificationChannelForeground(BeanChannel poChannel) {
        subCrearCanal(poChannel, NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * Builder on the channel. A channel that does not exist yet is created with the app's name,
     * so the notification is not dropped.
     */
    public NotificationCompat.Builder createNotificationCompatBuilder(String psChannelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && ioNotificationManager.getNotificationChannel(psChannelId) == null) {
            BeanChannel loChannel = new BeanChannel();
            loChannel.setIdChannel(psChannelId);
            String lsName = SieMultiDexApplication.getNameApp();
            loChannel.setNameChannel(lsName.isEmpty() ? psChannelId : lsName);
            creatNotificationChannel(loChannel);
        }
        return new NotificationCompat.Builder(ioContext, psChannelId);
    }

    private void subCrearCanal(BeanChannel poChannel, int pnImportance) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationChannel loChannel = new NotificationChannel(poChannel.getIdChannel(), poChannel.getNameChannel(), pnImportance);
        loChannel.setDescription(poChannel.getDescriptionChannel());
        if (poChannel.isSecret()) {
            loChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        }
        ioNotificationManager.createNotificationChannel(loChannel);
    }
}
