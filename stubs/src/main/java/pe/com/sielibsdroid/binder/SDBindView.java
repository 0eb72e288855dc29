// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: marks a field that SDCompactActivity fills from the layout by view id.
package pe.com.sielibsdroid.binder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SDBindView {
    /**
     * Id of the view in the layout set with setContentView.
     */
    int value();
}
