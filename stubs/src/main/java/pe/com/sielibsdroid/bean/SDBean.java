// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: base bean whose setDefaults fills unset fields.
package pe.com.sielibsdroid.bean;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class SDBean implements Serializable {

    /**
     * Gives every unset (null) String field "" and every unset boxed number or Boolean 0 or
     * false, in this class and its superclasses. Fields already set keep their values.
     */
    public void setDefaults() {
        Class<?> loClass = getClass();
        while (loClass != null && loClass != Object.class) {
            for (Field loField : loClass.getDeclaredFields()) {
                int lnModifiers = loField.getModifiers();
                if (Modifier.isStatic(lnModifiers) || Modifier.isFinal(lnModifiers)) {
                    continue;
                }
                Object loDefault = fnDefault(loField.getType());
                if (loDefault == null) {
                    continue;
                }
                try {
                    loField.setAccessible(true);
                    if (loField.get(this) == null) {
                        loField.set(this, loDefault);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            loClass = loClass.getSuperclass();
        }
    }

    private static Object fnDefault(Class<?> poType) {
        if (poType == String.class) {
            return "";
        } else if (poType == Integer.class) {
            return 0;
        } else if (poType == Long.class) {
            return 0L;
        } else if (poType == Double.class) {
            return 0d;
        } else if (poType == Float.class) {
            return 0f;
        } else if (poType == Boolean.class) {
            return Boolean.FALSE;
        }
        return null;
    }
}
