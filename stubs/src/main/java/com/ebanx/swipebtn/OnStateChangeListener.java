// Stand-in for com.ebanx:swipe-button (not served at any version): told when the swipe button turns active or inactive.
package com.ebanx.swipebtn;

public interface OnStateChangeListener {

    void onStateChange(boolean active);
}
