// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: the library's image view for layouts (an AppCompatImageView).
package pe.com.sielibsdroid.view;

import android.content.Context;
import android.util.AttributeSet;

import android.content.res.ColorStateList;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

public class SDImageViewCompat extends AppCompatImageView {

    public SDImageViewCompat(Context context) {
        super(context);
    }

    public SDImageViewCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SDImageViewCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Tints the image with a colour resource.
     */
    public void setTint(int colorRes) {
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorRes)));
    }
}
