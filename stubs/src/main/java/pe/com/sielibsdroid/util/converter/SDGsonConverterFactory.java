// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: Retrofit converter factory that hands on to converter-gson.
package pe.com.sielibsdroid.util.converter;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SDGsonConverterFactory extends Converter.Factory {

    private final GsonConverterFactory ioGsonFactory;

    private SDGsonConverterFactory(Gson poGson) {
        this.ioGsonFactory = GsonConverterFactory.create(poGson);
    }

    public static SDGsonConverterFactory create() {
        return new SDGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return ioGsonFactory.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return ioGsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
