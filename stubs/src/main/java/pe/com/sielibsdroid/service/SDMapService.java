// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: base service that receives location updates from the location assistant.
package pe.com.sielibsdroid.service;

import android.app.Service;
import android.content.DialogInterface;
import android.location.Location;
import android.view.View;

import pe.com.sielibsdroid.location.LocationAssistant_v2;

/**
 * The assistant only listens here: a service cannot ask for the permission or open the settings,
 * so those callbacks do nothing unless overridden.
 */
public abstract class SDMapService extends Service implements LocationAssistant_v2.Listener {

    private LocationAssistant_v2 ioAssistant;

    protected void initLocation(LocationAssistant_v2.AssistantConf poConf) {
        ioAssistant = new LocationAssistant_v2(this, this, poConf);
    }

    protected void startLocation() {
        if (ioAssistant != null) {
            ioAssistant.start();
        }
    }

    protected void stopLocation() {
        if (ioAssistant != null) {
            ioAssistant.stop();
        }
    }

    @Override
    public void onDestroy() {
        stopLocation();
        super.onDestroy();
    }

    @Override
    public void onNewLocationAvailable(Location location) {
    }

    @Override
    public void onExplainLocationPermission() {
    }

    @Override
    public void onNeedLocationSettingsChange() {
    }

    @Override
    public void onLocationPermissionPermanentlyDeclined(View.OnClickListener fromView, DialogInterface.OnClickListener fromDialog) {
    }
}
