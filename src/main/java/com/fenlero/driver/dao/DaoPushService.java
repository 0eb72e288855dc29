package com.fenlero.driver.dao;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.fenlero.driver.Configuracion;
import com.fenlero.driver.R;
import com.fenlero.driver.bean.BeanMensajePush;

import pe.com.sielibsdroid.bean.BeanMapper;
import pe.com.sielibsdroid.dao.DAOGestor;

/**
 * Push notifications already handled (TRPushMensaje), so one that arrives both through the
 * broker and with a tracking reply is handled once. Also the driver's backup-server flag, kept
 * by DaoMaestros.
 */
public class DaoPushService extends DAOGestor {

    private static final String SQL_CREATE_TRPUSHMENSAJE = "CREATE TABLE IF NOT EXISTS TRPushMensaje ("
            + " idNotificacion integer primary key,"
            + " idServicio integer not null,"
            + " tipoMensaje integer not null,"
            + " mensaje text,"
            + " fechaRegistro integer not null)";

    private final Context context;

    public DaoPushService(Context context) {
        super(context, context.getString(R.string.db_name), Configuracion.LOG_DB_WRITE);
        this.context = context;
        executeSQLQuery(SQL_CREATE_TRPUSHMENSAJE);
    }

    /**
     * True when a notification with this id was already stored (false on an error).
     */
    public boolean fnPushMensajeExiste(int idNotificacion) {
        return fnContar("Select count(*) from TRPushMensaje where idNotificacion = ?",
                String.valueOf(idNotificacion)) > 0;
    }

    /**
     * A push about a service (idServicio above 0) is valid only if no push of the same type for
     * that service was handled before, under any notification id. Pushes without a service are
     * always valid.
     */
    public boolean fnPushMensajeValidarServicioV2(BeanMensajePush beanMensajePush) {
        if (beanMensajePush.getIdServicio() <= 0) {
            return true;
        }
        return fnContar("Select count(*) from TRPushMensaje where idServicio = ? and tipoMensaje = ?",
                String.valueOf(beanMensajePush.getIdServicio()), String.valueOf(beanMensajePush.getTipoMensaje())) == 0;
    }

    /**
     * Stores the push as handled; a second save of the same id keeps the first.
     */
    public void fnPushMensajeGuardar(BeanMensajePush beanMensajePush) {
        try {
            getDatabase().execSQL("INSERT OR IGNORE INTO TRPushMensaje (idNotificacion, idServicio, tipoMensaje, mensaje, fechaRegistro) "
                            + "VALUES (?, ?, ?, ?, ?)",
                    new Object[]{beanMensajePush.getIdNotificacion(), beanMensajePush.getIdServicio(),
                            beanMensajePush.getTipoMensaje(), BeanMapper.toJson(beanMensajePush), System.currentTimeMillis()});
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnPushMensajeGuardar>: " + ex.getMessage());
        }
    }

    public boolean fnVerUseServerBackup() {
        return new DaoMaestros(context).fnVerUseServerBackup();
    }

    public boolean fnUpdateUseServerBackUp(boolean useServerBackUp) {
        return new DaoMaestros(context).fnUpdateUseServerBackUp(useServerBackUp);
    }

    private int fnContar(String psSql, String... paArgs) {
        Cursor loCursor = null;
        try {
            loCursor = getDatabase().rawQuery(psSql, paArgs);
            return loCursor.moveToFirst() ? loCursor.getInt(0) : 0;
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnContar>: " + ex.getMessage());
            return 0;
        } finally {
            if (loCursor != null) {
                loCursor.close();
            }
        }
    }
}
