// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: the library's button for layouts (a material MaterialButton).
package pe.com.sielibsdroid.view.material;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

public class MaterialButton2 extends MaterialButton {

    public MaterialButton2(Context context) {
        super(context);
    }

    public MaterialButton2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialButton2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
