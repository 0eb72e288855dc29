package com.fenlero.driver.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Generic request and answer: the result envelope, a map of string values, a single value (at
 * times JSON text) and a list of free-form items that callers re-read as their own beans.
 */
public class BeanGeneric implements Serializable {

    private int idResultado;
    private String resultado;
    // In the order the server lists them (a company list fills a spinner from it); a new bean
    // starts empty, so a failed request's bean can be read without a null check
    private LinkedHashMap<String, String> values = new LinkedHashMap<>();
    private String value;
    private List<Object> list;

    public int getIdResultado() {
        return idResultado;
    }

    public void setIdResultado(int idResultado) {
        this.idResultado = idResultado;
    }

    public String getResultado() {
        return resultado;
    }

    public void setResultado(String resultado) {
        this.resultado = resultado;
    }

    public HashMap<String, String> getValues() {
        return values;
    }

    public void setValues(HashMap<String, String> values) {
        this.values = values == null ? null : new LinkedHashMap<>(values);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<Object> getList() {
        return list;
    }

    /**
     * Map form of the setter for callers that hold a Map; the values are copied into a new
     * LinkedHashMap.
     */
    public void setValues(Map<String, String> values) {
        this.values = values == null ? null : new LinkedHashMap<>(values);
    }
}
