/*
 * Holds one row with plain getters and setters, except codTabla, which has a getter but no setter
 * and so stays null unless filled by other means.
 */
package com.fenlero.driver.bean;

import java.io.Serializable;

/**
 * One master-data row (table GRMaestro): its table code, id, description, value and url.
 */
public class BeanMaestro implements Serializable {

    private String codTabla;
    private int id;
    private String description;
    private String value;
    /**
     * Free text; no format is checked here.
     */
    private String url;

    public String getCodTabla() {
        return codTabla;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
