/*
 * Opens the tutorial page in an embedded WebView. Setup asks Parameters.urlTutorial for the
 * address. A null or blank address hides the web view and the spinner and shows a not-available
 * message instead. Otherwise the page loads with the spinner tied to the page start and finish
 * callbacks. Back uses the web view's history only while the view is visible, so in the empty
 * state it leaves the screen directly.
 */
package com.fenlero.driver.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenlero.driver.R;
import com.fenlero.driver.util.Parameters;
import com.fenlero.driver.util.UtilClient;

import pe.com.sielibsdroid.actividad.SDCompactActivity;
import pe.com.sielibsdroid.binder.SDBindView;

/**
 * The app's tutorial videos: the tutorial page of the driver's parameters (Parameters.urlTutorial,
 * which has its own fallback address), played in the app.
 */
public class ActVideos extends SDCompactActivity {

    @SDBindView(R.id.apw_wbv_contenido)
    WebView wbvContenido;
    @SDBindView(R.id.apw_prb_cargando)
    ProgressBar prbCargando;
    @SDBindView(R.id.apw_txv_vacio)
    TextView txvVacio;

    @Override
    protected void subSetControles() {
        setContentView(R.layout.activity_pagina_web);
        setStatusBarDark(UtilClient.fnIfClientStatusBarDark(this));
        setCompactToolbar(R.id.apw_toolbar, true);
        setTitle(getString(R.string.mp_videos_titulo));

        String lsUrl = Parameters.urlTutorial(context);
        // The address is trimmed before the check, so an address made only of spaces counts as
        // missing too.
        if (lsUrl == null || lsUrl.trim().isEmpty()) {
            wbvContenido.setVisibility(View.GONE);
            prbCargando.setVisibility(View.GONE);
            txvVacio.setText(getString(R.string.mp_videos_no_disponible));
            txvVacio.setVisibility(View.VISIBLE);
            // Returning here skips the web settings and the load, so the web view never holds a
            // page in the empty state.
            return;
        }
        txvVacio.setVisibility(View.GONE);
        // Scripts and DOM storage are switched on so scripted pages and the player on them can
        // run.
        wbvContenido.getSettings().setJavaScriptEnabled(true);
        wbvContenido.getSettings().setDomStorageEnabled(true);
        // The video player starts on the driver's tap.
        wbvContenido.getSettings().setMediaPlaybackRequiresUserGesture(true);
        // Setting a client keeps links that are followed from the page inside this WebView.
        // onPageStarted fires for each new page, so the spinner returns on every navigation and
        // hides again when that page finishes.
        wbvContenido.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                prbCargando.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                prbCargando.setVisibility(View.GONE);
            }
        });
        // The trimmed address is loaded, which matches the check above.
        wbvContenido.loadUrl(lsUrl.trim());
    }

    /**
     * Back goes through the pages opened inside the tutorial before leaving.
     */
    @Override
    public void onBackPressed() {
        // The visibility test covers the empty state, where nothing was loaded and back should
        // simply leave the screen.
        if (wbvContenido.getVisibility() == View.VISIBLE && wbvContenido.canGoBack()) {
            wbvContenido.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
