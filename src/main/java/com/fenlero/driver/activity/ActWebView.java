package com.fenlero.driver.activity;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.fenlero.driver.Configuracion;
import com.fenlero.driver.R;
import com.fenlero.driver.util.UtilClient;

import pe.com.sielibsdroid.actividad.SDCompactActivity;
import pe.com.sielibsdroid.binder.SDBindView;

/**
 * In-app web page: the URL comes in KEY_URL_REPORTE_ERROR and the toolbar title in
 * KEY_TITLE_REPORTE_ERROR (absent or "" keeps the app name).
 */
public class ActWebView extends SDCompactActivity {

    @SDBindView(R.id.awv_toolbar) Toolbar toolbar;
    @SDBindView(R.id.awv_webView) WebView webView;

    @Override
    protected void subSetControles() {
        setContentView(R.layout.activity_web_view);
        setStatusBarDark(UtilClient.fnIfClientStatusBarDark(this));
        setCompactToolbar(toolbar, true);

        String lsTitulo = getIntent().getStringExtra(Configuracion.KEY_TITLE_REPORTE_ERROR);
        if (lsTitulo != null && !lsTitulo.isEmpty()) {
            // The action bar shows the activity's title
            setTitle(lsTitulo);
        }
        String lsUrl = getIntent().getStringExtra(Configuracion.KEY_URL_REPORTE_ERROR);
        Log.i(TAG, "url: " + lsUrl);
        // Pages (forms, reports) need JavaScript and must stay inside this screen.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (lsUrl != null) {
            webView.loadUrl(lsUrl);
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history before leaving the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
