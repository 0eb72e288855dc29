package com.fenlero.driver.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.fenlero.driver.Configuracion;
import com.fenlero.driver.R;
import com.fenlero.driver.bean.BeanMsgPred;

import java.util.ArrayList;
import java.util.List;

import pe.com.sielibsdroid.dao.DAOGestor;

/**
 * Predefined messages (TRMsgPred). idTipoMensaje 1 holds the base list and 2 the client list,
 * both downloaded with the master data; 3 holds the messages the driver saved, which a download
 * does not clear.
 */
public class DaoMensaje extends DAOGestor {

    private static final int TIPO_MENSAJE_PROPIO = 3;

    private static final String SQL_CREATE_TRMSGPRED = "CREATE TABLE IF NOT EXISTS TRMsgPred ("
            + " idMsgPreg integer not null,"
            + " descripcion text,"
            + " idTipoMensaje integer not null)";

    public DaoMensaje(Context context) {
        super(context, context.getString(R.string.db_name), Configuracion.LOG_DB_WRITE);
        executeSQLQuery(SQL_CREATE_TRMSGPRED);
    }

    /**
     * Appends the list under the given type in one transaction. A missing list saves nothing.
     */
    public boolean fnGrabarMsgPred(List<BeanMsgPred> lstMsgPred, int idTipoMensaje) {
        Log.d(getClass().getSimpleName(), "fnGrabarMsgPred " + idTipoMensaje);
        if (lstMsgPred == null) {
            return true;
        }
        SQLiteDatabase loDb = getDatabase();
        try {
            loDb.beginTransaction();
            try {
                for (BeanMsgPred bean : lstMsgPred) {
                    loDb.execSQL("INSERT INTO TRMsgPred (idMsgPreg, descripcion, idTipoMensaje) VALUES (?, ?, ?)",
                            new Object[]{bean.getIdMsgPreg(), bean.getDescripcion(), idTipoMensaje});
                }
                loDb.setTransactionSuccessful();
            } finally {
                loDb.endTransaction();
            }
            return true;
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnGrabarMsgPred>: " + ex.getMessage());
            return false;
        }
    }

    /**
     * Saves a message typed by the driver, with the next free id. Returns false for an empty
     * text or on an error.
     */
    public boolean fnGrabarNuevoMsgPred(String cuerpo) {
        Log.d(getClass().getSimpleName(), "fnGrabarNuevoMsgPred");
        if (cuerpo == null || cuerpo.trim().isEmpty()) {
            return false;
        }
        try {
            getDatabase().execSQL("INSERT INTO TRMsgPred (idMsgPreg, descripcion, idTipoMensaje) "
                            + "Select IFNULL(MAX(idMsgPreg), 0) + 1, ?, ? from TRMsgPred",
                    new Object[]{cuerpo.trim(), TIPO_MENSAJE_PROPIO});
            return true;
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnGrabarNuevoMsgPred>: " + ex.getMessage());
            return false;
        }
    }

    /**
     * The messages of either type, the first type's before the second's, each in saved order.
     * Empty on an error.
     */
    public ArrayList<BeanMsgPred> fnAllMsgPred(int idTipoMensajeA, int idTipoMensajeB) {
        final ArrayList<BeanMsgPred> loList = new ArrayList<>();
        Cursor loCursor = null;
        try {
            loCursor = getDatabase().rawQuery("Select idMsgPreg, descripcion from TRMsgPred "
                            + "where idTipoMensaje = ? or idTipoMensaje = ? "
                            + "Order by (idTipoMensaje = ?) desc, rowid",
                    new String[]{String.valueOf(idTipoMensajeA), String.valueOf(idTipoMensajeB), String.valueOf(idTipoMensajeA)});
            while (loCursor.moveToNext()) {
                BeanMsgPred bean = new BeanMsgPred();
                bean.setIdMsgPreg(loCursor.getInt(0));
                bean.setDescripcion(loCursor.getString(1));
                loList.add(bean);
            }
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnAllMsgPred>: " + ex.getMessage());
        } finally {
            if (loCursor != null) {
                loCursor.close();
            }
        }
        return loList;
    }
}
