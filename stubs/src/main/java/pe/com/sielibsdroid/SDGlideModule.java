// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: the Glide module from which Glide's annotation processor generates pe.com.sielibsdroid.GlideApp.
package pe.com.sielibsdroid;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class SDGlideModule extends AppGlideModule {
}
