package com.fenlero.driver.util.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.gms.maps.MapView;

/**
 * MapView for layouts where a parent also takes drags (the drawer of the address search): while
 * the map is touched its parents do not intercept the gesture, so panning moves the map.
 */
public class SDMapView extends MapView {

    public SDMapView(Context context) {
        super(context);
    }

    public SDMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SDMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
