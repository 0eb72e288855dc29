package com.fenlero.driver.activity;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.fenlero.driver.R;
import com.fenlero.driver.bean.BeanDestino;
import com.fenlero.driver.bean.BeanPlaces;
import com.fenlero.driver.dao.DaoMaestros;
import com.fenlero.driver.databinding.ActivityBuscarDireccionBinding;
import com.fenlero.driver.util.UtilClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pe.com.sielibsdroid.actividad.SDCompactActivity;
import pe.com.sielibsdroid.bean.BeanLocationLite;
import pe.com.sielibsdroid.bean.BeanMapper;
import pe.com.sielibsdroid.util.SDPreference;
import pe.com.sielibsdroid.view.SDToast;

/**
 * Map address picker. The driver moves the map under the fixed centre marker; when the camera
 * stops, the centre is turned into a street address, and confirming returns RESULT_OK with the
 * place as JSON BeanPlaces under "destinoFinal". With "idServicio" the map opens on that service's
 * destination; otherwise (and when ActCrearServicioPlaza opens it by action) on the last known
 * position.
 */
public class ActBuscarDireccion extends SDCompactActivity implements OnMapReadyCallback, View.OnClickListener {

    public static final String EXTRA_ID_SERVICIO = "idServicio";
    public static final String EXTRA_DESTINO_FINAL = "destinoFinal";
    private static final String ACTION_CREAR_SERVICIO_PLAZA = ".activity.ActCrearServicioPlaza";
    private static final float ZOOM_INICIAL = 16f;

    private ActivityBuscarDireccionBinding binding;
    private GoogleMap ioMap;
    private int idServicio = 0;
    /**
     * Place under the centre marker; its address is filled once the reverse lookup answers.
     */
    private final BeanPlaces beanLugar = new BeanPlaces();
    private final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();
    private final Handler ioHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view follows the activity's life cycle, as a Google MapView does.
        binding.asbcMapView.onCreate(savedInstanceState);
        binding.asbcMapView.getMapAsync(this);
    }

    @Override
    protected void subSetControles() {
        binding = ActivityBuscarDireccionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarDark(UtilClient.fnIfClientStatusBarDark(this));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            idServicio = extras.getInt(EXTRA_ID_SERVICIO, 0);
        }
        // The stand screen asks for the destination of a new service; the others correct the
        // destination of an existing one.
        if (ACTION_CREAR_SERVICIO_PLAZA.equals(getIntent().getAction())) {
            binding.abdTxvTitle.setText(getString(R.string.mp_buscar_direccion_titulo_destino));
        } else {
            binding.abdTxvTitle.setText(getString(R.string.mp_buscar_direccion_titulo));
        }
        binding.actConfDirTxvConfirmarOrigen.setText(getString(R.string.mp_buscar_direccion_buscando));
        binding.actConfDirBtnConfirmar.setEnabled(false);

        binding.actConDirCvBack.setOnClickListener(this);
        binding.actNewDetServLyBackChico.setOnClickListener(this);
        binding.actConDirPosicionActual.setOnClickListener(this);
        binding.actConfDirBtnConfirmar.setOnClickListener(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        ioMap = googleMap;
        ioMap.getUiSettings().setMapToolbarEnabled(false);
        ioMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
            @Override
            public void onCameraMoveStarted(int reason) {
                // The address shown no longer matches the centre until the camera stops.
                binding.actConfDirBtnConfirmar.setEnabled(false);
                binding.actConfDirTxvConfirmarOrigen.setText(getString(R.string.mp_buscar_direccion_buscando));
            }
        });
        ioMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                subBuscarDireccion(ioMap.getCameraPosition().target);
            }
        });
        LatLng loInicio = fnPosicionInicial();
        if (loInicio != null) {
            ioMap.moveCamera(CameraUpdateFactory.newLatLngZoom(loInicio, ZOOM_INICIAL));
            subBuscarDireccion(loInicio);
        }
    }

    /**
     * The service's first destination with coordinates, else the last position saved by the GPS
     * service, else null (the map keeps its own camera).
     */
    private LatLng fnPosicionInicial() {
        if (idServicio > 0) {
            List<BeanDestino> lstDestinos = new DaoMaestros(context).fnObtenerDestinos(idServicio);
            for (BeanDestino loDestino : lstDestinos) {
                if (loDestino.getDestinoLat() != 0 && loDestino.getDestinoLong() != 0) {
                    return new LatLng(loDestino.getDestinoLat(), loDestino.getDestinoLong());
                }
            }
        }
        return fnPosicionActual();
    }

    private LatLng fnPosicionActual() {
        String lsLastPosition = SDPreference.fnRead(context, "PREFERENCE_KEY_LAST_POSITION");
        if (lsLastPosition != null && !lsLastPosition.isEmpty()) {
            BeanLocationLite loLocation = BeanMapper.fromJson(lsLastPosition, BeanLocationLite.class);
            if (loLocation != null) {
                return new LatLng(loLocation.getLatitude(), loLocation.getLongitude());
            }
        }
        return null;
    }

    /**
     * Looks the address of the point up off the main thread. Only the answer for the latest point
     * is kept: an older answer that arrives late is dropped.
     */
    private void subBuscarDireccion(final LatLng poPunto) {
        beanLugar.setLatitud(poPunto.latitude);
        beanLugar.setLongitud(poPunto.longitude);
        beanLugar.setDireccion("");
        beanLugar.setNombre("");
        ioExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final String lsDireccion = fnDireccion(poPunto);
                ioHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing() || beanLugar.getLatitud() != poPunto.latitude
                                || beanLugar.getLongitud() != poPunto.longitude) {
                            return;
                        }
                        subMostrarDireccion(lsDireccion);
                    }
                });
            }
        });
    }

    private String fnDireccion(LatLng poPunto) {
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(poPunto.latitude, poPunto.longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            Log.e(TAG, "fnDireccion Exception:[" + e.getMessage() + "]");
        }
        return "";
    }

    /**
     * Without a street address the coordinates stand in for it, so any point can be confirmed.
     */
    private void subMostrarDireccion(String psDireccion) {
        String lsDireccion = psDireccion;
        if (lsDireccion.isEmpty()) {
            lsDireccion = String.format(Locale.US, "%.6f, %.6f", beanLugar.getLatitud(), beanLugar.getLongitud());
        }
        beanLugar.setDireccion(lsDireccion);
        beanLugar.setNombre(lsDireccion);
        binding.actConfDirTxvConfirmarOrigen.setText(lsDireccion);
        binding.actConfDirBtnConfirmar.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.actConDirCvBack || v == binding.actNewDetServLyBackChico) {
            onBackPressed();
        } else if (v == binding.actConDirPosicionActual) {
            LatLng loActual = fnPosicionActual();
            if (loActual == null || ioMap == null) {
                SDToast.showToastCustom(context, getString(R.string.mp_buscar_direccion_sin_posicion));
            } else {
                ioMap.animateCamera(CameraUpdateFactory.newLatLngZoom(loActual, ZOOM_INICIAL));
            }
        } else if (v == binding.actConfDirBtnConfirmar) {
            subConfirmar();
        }
    }

    private void subConfirmar() {
        if (beanLugar.getDireccion().isEmpty()) {
            SDToast.showToastCustom(context, getString(R.string.mp_buscar_direccion_buscando));
            return;
        }
        Log.i(TAG, "subConfirmar: " + BeanMapper.toJson(beanLugar));
        Intent loIntent = new Intent();
        loIntent.putExtra(EXTRA_DESTINO_FINAL, BeanMapper.toJson(beanLugar));
        setResult(RESULT_OK, loIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.asbcMapView.onResume();
    }

    @Override
    protected void onPause() {
        binding.asbcMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        binding.asbcMapView.onDestroy();
        ioExecutor.shutdownNow();
        super.onDestroy();
    }
}
