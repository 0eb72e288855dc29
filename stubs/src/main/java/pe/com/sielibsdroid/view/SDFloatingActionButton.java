// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: the library's floating action button for layouts (a material FloatingActionButton).
package pe.com.sielibsdroid.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class SDFloatingActionButton extends FloatingActionButton {

    public SDFloatingActionButton(Context context) {
        super(context);
    }

    public SDFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SDFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
