/*
 * Each getter reads one stored preference through the application context on every call, so it
 * reflects the latest stored value and caches nothing.
 */
package com.fenlero.driver.util;

import com.fenlero.driver.ApplicationClass;

import pe.com.sielibsdroid.util.SDPreference;

/**
 * Server addresses that ActSplash stored after asking the company's configuration (key_pcCompany).
 */
public class Conexion_server {

    public static String obtenerUrl() {
        return SDPreference.fnRead(ApplicationClass.getContext(), "key_UrlName");
    }

    public static String obtenerUrlBackup() {
        return SDPreference.fnRead(ApplicationClass.getContext(), "key_UrlNameBackup");
    }

    /**
     * The service-name keys are separate from the URL keys and have their own backup entry.
     */
    public static String obteneUrlServernamer() {
        return SDPreference.fnRead(ApplicationClass.getContext(), "key_ServiceName");
    }

    public static String obtenerUrlServerNameBackup() {
        return SDPreference.fnRead(ApplicationClass.getContext(), "key_ServiceNameBackup");
    }
}
