package com.fenlero.driver.retrofit;

import com.fenlero.driver.bean.BeanGeneric;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Place search of the client services server (Parameters.UrlServiciosCliente). The query keys are
 * "q", "latitud" and "longitud"; the places come back in BeanGeneric.getList().
 */
public interface IServicePlace {

    @GET("api/lugar/wmBuscarLugares")
    Call<BeanGeneric> getPlaces(@QueryMap HashMap<String, String> parametros);
}
