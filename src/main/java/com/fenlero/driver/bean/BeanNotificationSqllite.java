/*
 * Mirrors one stored notification: its id, body text, and two int codes for type and status, each
 * with a getter and setter.
 */
package com.fenlero.driver.bean;

import java.io.Serializable;

/**
 * One row of the local notification table (TRNotification).
 */
public class BeanNotificationSqllite implements Serializable {

    /**
     * Defaults to 0 before a row is read into it.
     */
    private int idNotification;
    private String bodyNotification;
    /**
     * Plain int codes; this class defines no names or ranges for them, so any int is accepted.
     */
    private int typeNotification;
    private int statusNotification;

    public int getIdNotification() {
        return idNotification;
    }

    public void setIdNotification(int idNotification) {
        this.idNotification = idNotification;
    }

    public String getBodyNotification() {
        return bodyNotification;
    }

    public void setBodyNotification(String bodyNotification) {
        this.bodyNotification = bodyNotification;
    }

    public int getTypeNotification() {
        return typeNotification;
    }

    public void setTypeNotification(int typeNotification) {
        this.typeNotification = typeNotification;
    }

    public int getStatusNotification() {
        return statusNotification;
    }

    public void setStatusNotification(int statusNotification) {
        this.statusNotification = statusNotification;
    }
}
