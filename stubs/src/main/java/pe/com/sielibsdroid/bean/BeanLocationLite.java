// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: a small position (latitude, longitude, time in epoch ms) stored as JSON.
package pe.com.sielibsdroid.bean;

import java.io.Serializable;

public class BeanLocationLite implements Serializable {

    private double latitude;
    private double longitude;
    private long time;

    public BeanLocationLite() {
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
