package com.fenlero.driver.listener;

import java.util.Observable;

/**
 * App-wide observable: the push channel's changes (an empty value on log-out) reach the screens
 * that observe it.
 */
public class ObservableApp extends Observable {

    private static final ObservableApp INSTANCE = new ObservableApp();

    public static ObservableApp getInstance() {
        return INSTANCE;
    }

    public void updatePushValue(String value) {
        setChanged();
        notifyObservers(value);
    }
}
