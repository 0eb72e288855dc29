// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: loads a remote image into an ImageView with Glide.
package pe.com.sielibsdroid.util;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;

public class SDUtilImage {

    /**
     * Loads the url into the view; the placeholder shows while loading and when loading fails.
     */
    public static void loadImage(ImageView poImageView, String psUrl, @DrawableRes int pnPlaceholder) {
        Glide.with(poImageView.getContext())
                .load(psUrl)
                .placeholder(pnPlaceholder)
                .error(pnPlaceholder)
                .into(poImageView);
    }
}
