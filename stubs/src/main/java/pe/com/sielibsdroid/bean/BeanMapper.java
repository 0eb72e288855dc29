// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: JSON to and from beans with Gson.
package pe.com.sielibsdroid.bean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class BeanMapper {

    private static final Gson GSON = new Gson();
    private static final Gson GSON_PRETTY = new GsonBuilder().setPrettyPrinting().create();

    public static String toJson(Object poObject) {
        return GSON.toJson(poObject);
    }

    /**
     * @param pbPretty true writes indented JSON; false the same compact text as toJson(Object)
     */
    public static String toJson(Object poObject, boolean pbPretty) {
        return pbPretty ? GSON_PRETTY.toJson(poObject) : GSON.toJson(poObject);
    }

    public static <T> T fromJson(String psJson, Class<T> poClass) {
        return GSON.fromJson(psJson, poClass);
    }

    /**
     * For generic types, e.g. a TypeToken's type for a list of beans.
     */
    public static <T> T fromJson(String psJson, Type poType) {
        return GSON.fromJson(psJson, poType);
    }
}
