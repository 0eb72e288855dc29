package com.fenlero.driver.service;

/**
 * New-service overlay for the offer flow (Parameters.parFlujoSolicitud). It behaves as
 * AlertMessageServiceTaxiDirecto with the same extras key_Notification and
 * EXTRA_KEY_ACTUALIZACION.
 */
public class AlertMessageServiceIndriver extends AlertMessageServiceTaxiDirecto {
    /**
     * Holds the parent's action value, because the parent's onStartCommand compares the intent's
     * action with ACTION_ADD_NEW_SERVICE.
     */
    public static final String ACTION_ADD_NEW_SERVICE_INDRIVER = ACTION_ADD_NEW_SERVICE;
}
