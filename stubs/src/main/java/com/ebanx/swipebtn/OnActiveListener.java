// Stand-in for com.ebanx:swipe-button (not served at any version): told when the swipe button is swiped to its end.
package com.ebanx.swipebtn;

public interface OnActiveListener {

    void onActive();
}
