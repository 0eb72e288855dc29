/*
 * Serves both ways of the version check: the version, device and imei fields are set before
 * sending, and the driver and shift state are read from the answer. versionName, versionCode,
 * versionSDK and updateImei have setters only.
 */
package com.fenlero.driver.bean;

import java.io.Serializable;

/**
 * Version check: the app and device data sent up, and the driver and shift state sent back.
 */
public class BeanInfoApp implements Serializable {

    private String idConductor;
    private String versionName;
    private int versionCode;
    private String deviceName;
    /**
     * Kept as an int, the platform's SDK level number.
     */
    private int versionSDK;
    private String imei;
    /**
     * Defaults to false when not set.
     */
    private boolean updateImei;
    private String estadoConductor;
    /**
     * Has a getter and no setter here, so it stays 0 unless the object is filled by other means.
     */
    private int estadoTurno;

    public String getIdConductor() {
        return idConductor;
    }

    public void setIdConductor(String idConductor) {
        this.idConductor = idConductor;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setVersionSDK(int versionSDK) {
        this.versionSDK = versionSDK;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setUpdateImei(boolean updateImei) {
        this.updateImei = updateImei;
    }

    public String getEstadoConductor() {
        return estadoConductor;
    }

    public void setEstadoConductor(String estadoConductor) {
        this.estadoConductor = estadoConductor;
    }

    public int getEstadoTurno() {
        return estadoTurno;
    }
}
