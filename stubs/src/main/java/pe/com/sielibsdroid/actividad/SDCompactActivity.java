// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: base activity (controls set up in subSetControles, @SDBindView fields bound on setContentView, HTTP host, progress, toolbar and keyboard helpers).
package pe.com.sielibsdroid.actividad;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import pe.com.sielibsdroid.binder.SDBindView;
import pe.com.sielibsdroid.conection.HttpConexion;
import pe.com.sielibsdroid.util.ConfiguracionLib;

public class SDCompactActivity extends AppCompatActivity {

    // Set at construction: subclasses read it before calling super.onCreate.
    protected Context context = this;
    protected String TAG = getClass().getSimpleName();

    // Finished requests by process key, read back in subAccDesMensaje.
    private final Map<Long, HttpConexion> ioMapHttpConexion = new HashMap<>();
    // Process keys whose progress is still open; the dialog closes when none is left.
    private final Set<Long> ioSetProgress = new HashSet<>();
    private ProgressDialog ioProgressDialog;
    private boolean ibHomeAsUp = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subSetControles();
    }

    /**
     * Builds the screen. Runs once from onCreate.
     */
    protected void subSetControles() {
    }

    /**
     * Called on the main thread when a request started with this activity ends. The id is the
     * request's process key.
     */
    protected void subAccDesMensaje(long id) {
    }

    /**
     * Sets the layout, then fills every @SDBindView field with the view of its id.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        subBindViews();
    }

    private void subBindViews() {
        Class<?> loClass = getClass();
        while (loClass != null && loClass != SDCompactActivity.class) {
            for (Field loField : loClass.getDeclaredFields()) {
                SDBindView loBind = loField.getAnnotation(SDBindView.class);
                if (loBind == null) {
                    continue;
                }
                View loView = findViewById(loBind.value());
                try {
                    loField.setAccessible(true);
                    loField.set(this, loView);
                } catch (IllegalAccessException | IllegalArgumentException e) {
                    throw new IllegalStateException(TAG + ": no se pudo enlazar " + loField.getName()
                            + " con " + (loView == null ? "null" : loView.getClass().getName()), e);
                }
            }
            loClass = loClass.getSuperclass();
        }
    }

    /**
     * Stores the finished request under its process key and hands it to subAccDesMensaje.
     */
    public void subAccDesHttpConexion(HttpConexion poHttpConexion) {
        long lnId = poHttpConexion.getIiProcessKey();
        ioMapHttpConexion.put(lnId, poHttpConexion);
        subAccDesMensaje(lnId);
    }

    public HttpConexion getHttpConexion(long id) {
        return ioMapHttpConexion.get(id);
    }

    public ConfiguracionLib.EnumServerResponse getIdHttpResultado(long id) {
        return ioMapHttpConexion.get(id).getEnumServerResponse();
    }

    public String getHttpResultado(long id) {
        return ioMapHttpConexion.get(id).getHttpMessage();
    }

    /**
     * Shows the progress dialog with the message for the process id; several ids share one dialog.
     */
    public void showProgressDialog(String msg, long id) {
        if (isFinishing()) {
            return;
        }
        ioSetProgress.add(id);
        if (ioProgressDialog == null) {
            ioProgressDialog = new ProgressDialog(this);
            ioProgressDialog.setCancelable(false);
        }
        ioProgressDialog.setMessage(msg);
        if (!ioProgressDialog.isShowing()) {
            ioProgressDialog.show();
        }
    }

    /**
     * Closes the progress of the id; -1 closes it whatever is still open.
     */
    public void closeProgressDialog(long id) {
        if (id == -1) {
            ioSetProgress.clear();
        } else {
            ioSetProgress.remove(id);
        }
        if (ioSetProgress.isEmpty() && ioProgressDialog != null && ioProgressDialog.isShowing()) {
            ioProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if (ioProgressDialog != null && ioProgressDialog.isShowing()) {
            ioProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * true gives dark status-bar icons (for a light bar), false light icons.
     */
    protected void setStatusBarDark(boolean pbDark) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(pbDark);
    }

    protected void setCompactToolbar(@IdRes int piToolbarId, boolean pbHomeAsUp) {
        setCompactToolbar((Toolbar) findViewById(piToolbarId), pbHomeAsUp);
    }

    /**
     * Installs the toolbar as action bar; with pbHomeAsUp its back arrow acts as the back key.
     */
    protected void setCompactToolbar(Toolbar poToolbar, boolean pbHomeAsUp) {
        setSupportActionBar(poToolbar);
        ibHomeAsUp = pbHomeAsUp;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(pbHomeAsUp);
            getSupportActionBar().setHomeButtonEnabled(pbHomeAsUp);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (ibHomeAsUp && item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void keyboardShow(View poView) {
        poView.requestFocus();
        InputMethodManager loImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        loImm.showSoftInput(poView, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Shows the keyboard for the field even when the system would not open it by itself.
     */
    public void keyboardShowForce(EditText poEditText) {
        poEditText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        InputMethodManager loImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        loImm.showSoftInput(poEditText, InputMethodManager.SHOW_FORCED);
    }

    public void keyboardHide() {
        View loView = getCurrentFocus();
        if (loView != null) {
            InputMethodManager loImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            loImm.hideSoftInputFromWindow(loView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Hides the keyboard whatever has the focus, also when it was forced open.
     */
    public void keyboardHideForce() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        InputMethodManager loImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        loImm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    public static int getColor(Context poContext, @ColorRes int piColor) {
        return ContextCompat.getColor(poContext, piColor);
    }

    public static Drawable getDrawable(Context poContext, @DrawableRes int piDrawable) {
        return ContextCompat.getDrawable(poContext, piDrawable);
    }
}
