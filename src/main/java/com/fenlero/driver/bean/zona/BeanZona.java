/*
 * Serializable style record for one zone polygon; DaoZona saves it as a GRZona row and rebuilds it
 * in idZona order, while the shape lives in separate vertex rows tied only by the same idZona.
 */
package com.fenlero.driver.bean.zona;

import java.io.Serializable;

/**
 * A zone polygon with its colours (#RRGGBB) and border width; its vertices are BeanZonaPunto.
 */
public class BeanZona implements Serializable {

    private int idZona;
    private String strokeColor;
    private String fillColor;
    /**
     * A float, which DaoZona binds to a REAL column and reads back with getFloat.
     */
    private float strokeSize;

    public int getIdZona() {
        return idZona;
    }

    public void setIdZona(int idZona) {
        this.idZona = idZona;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public String getFillColor() {
        return fillColor;
    }

    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    public float getStrokeSize() {
        return strokeSize;
    }

    public void setStrokeSize(float strokeSize) {
        this.strokeSize = strokeSize;
    }
}
