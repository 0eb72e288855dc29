package com.fenlero.driver.service;

/**
 * New-service overlay for clients other than TaxiDirecto. It behaves as
 * AlertMessageServiceTaxiDirecto: same action ACTION_ADD_NEW_SERVICE (inherited, the value the
 * parent's onStartCommand compares with) and same extras key_Notification and
 * EXTRA_KEY_ACTUALIZACION. Being its own class, it can be started and stopped on its own.
 */
public class AlertMessageService extends AlertMessageServiceTaxiDirecto {
}
