// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: asks the Play Store (Play Core app-update) whether a newer version is published.
package pe.com.sielibsdroid.util;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * The answer is "new version" only when the store reports an available update; when the store
 * cannot be reached the answer is "no new version".
 */
public class CheckVersion {

    private final Context ioContext;
    private ITaskComplete ioListener;

    public CheckVersion(Context poContext) {
        this.ioContext = poContext;
    }

    public CheckVersion setOnTaskCompleteListener(ITaskComplete poListener) {
        this.ioListener = poListener;
        return this;
    }

    /**
     * Starts the check; the listener is called on the main thread when the store answers or fails.
     */
    public void execute() {
        Task<AppUpdateInfo> loTarea = AppUpdateManagerFactory.create(ioContext).getAppUpdateInfo();
        loTarea.addOnCompleteListener(new OnCompleteListener<AppUpdateInfo>() {
            @Override
            public void onComplete(Task<AppUpdateInfo> task) {
                boolean lbNueva = false;
                if (task.isSuccessful() && task.getResult() != null) {
                    lbNueva = task.getResult().updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE;
                } else {
                    Log.i(CheckVersion.class.getSimpleName(), "INFO <execute>: sin respuesta de la tienda: "
                            + (task.getException() == null ? "" : task.getException().getMessage()));
                }
                if (ioListener != null) {
                    ioListener.onTaskComplete(new Result(lbNueva));
                }
            }
        });
    }

    public interface ITaskComplete {
        void onTaskComplete(Result result);
    }

    /**
     * Outcome of the check.
     */
    public static class Result {

        private final boolean ibNuevaVersion;

        Result(boolean pbNuevaVersion) {
            this.ibNuevaVersion = pbNuevaVersion;
        }

        public boolean hasNewVersion() {
            return ibNuevaVersion;
        }
    }
}
