package com.fenlero.driver.activity.listener;

/**
 * Selection callback that hands the chosen item to the implementer.
 */
public interface OnItemSelectedListener {
    void onItemSelected(Object item);
}
