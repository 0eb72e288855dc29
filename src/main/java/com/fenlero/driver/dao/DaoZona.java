/*
 * Persists zone polygons in two SQLite tables of the shared app database and rebuilds them for
 * display. GRZona holds one style row per zone and GRZonaPuntos the vertices, joined only by
 * idZona; neither table has a key, so saving a zone or point twice yields duplicate rows. The two
 * save methods run as independent transactions, so zones and points are loaded separately and one
 * may succeed while the other fails. Reads return the style rows by idZona and, per zone, the
 * vertices in insertion order.
 */
package com.fenlero.driver.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.fenlero.driver.Configuracion;
import com.fenlero.driver.R;
import com.fenlero.driver.bean.zona.BeanZona;
import com.fenlero.driver.bean.zona.BeanZonaPunto;

import java.util.ArrayList;
import java.util.List;

import pe.com.sielibsdroid.dao.DAOGestor;

/**
 * Zone polygons of the master data: GRZona holds each zone's colours and GRZonaPuntos its
 * vertices, kept in the order they were saved.
 */
public class DaoZona extends DAOGestor {

    /**
     * No primary key or unique constraint: duplicates of an idZona are kept and all of them are
     * returned by fnAllZonas.
     */
    private static final String SQL_CREATE_GRZONA = "CREATE TABLE IF NOT EXISTS GRZona ("
            + " idZona integer not null,"
            + " strokeColor text,"
            + " fillColor text,"
            + " strokeSize real)";
    /**
     * Vertex order is not stored as a column; the rowid sequence of the inserts is the polygon
     * order.
     */
    private static final String SQL_CREATE_GRZONAPUNTOS = "CREATE TABLE IF NOT EXISTS GRZonaPuntos ("
            + " idZona integer not null,"
            + " latitud real not null,"
            + " longitud real not null)";

    /**
     * Both tables are created on each construction if absent, so reads work even before any
     * download.
     */
    public DaoZona(Context context) {
        super(context, context.getString(R.string.db_name), Configuracion.LOG_DB_WRITE);
        executeSQLQuery(SQL_CREATE_GRZONA);
        executeSQLQuery(SQL_CREATE_GRZONAPUNTOS);
    }

    /**
     * Appends the zones in one transaction; DaoMaestros.fnBorrarDatosBD clears the table before
     * a download. A missing list saves nothing.
     */
    public boolean fnGrabarZonas(List<BeanZona> lstZona) {
        Log.d(getClass().getSimpleName(), "fnGrabarZonas");
        if (lstZona == null) {
            return true;
        }
        SQLiteDatabase loDb = getDatabase();
        try {
            // All rows of the list go in one transaction: a failing insert rolls back the whole
            // call and the method returns false.
            loDb.beginTransaction();
            try {
                for (BeanZona bean : lstZona) {
                    // strokeSize is boxed as a Float and stored in the REAL column.
                    loDb.execSQL("INSERT INTO GRZona (idZona, strokeColor, fillColor, strokeSize) VALUES (?, ?, ?, ?)",
                            new Object[]{bean.getIdZona(), bean.getStrokeColor(), bean.getFillColor(), bean.getStrokeSize()});
                }
                loDb.setTransactionSuccessful();
            } finally {
                loDb.endTransaction();
            }
            return true;
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnGrabarZonas>: " + ex.getMessage());
            return false;
        }
    }

    /**
     * Appends the vertices in one transaction, keeping their order. A missing list saves nothing.
     */
    public boolean fnGrabarZonasPuntos(List<BeanZonaPunto> lstZonaPunto) {
        Log.d(getClass().getSimpleName(), "fnGrabarZonasPuntos");
        if (lstZonaPunto == null) {
            return true;
        }
        SQLiteDatabase loDb = getDatabase();
        try {
            loDb.beginTransaction();
            try {
                // Example: saving (7,a), (8,b), (7,c) gives rowids in that order, so zone 7 later
                // reads back as a then c.
                for (BeanZonaPunto bean : lstZonaPunto) {
                    loDb.execSQL("INSERT INTO GRZonaPuntos (idZona, latitud, longitud) VALUES (?, ?, ?)",
                            new Object[]{bean.getIdZona(), bean.getLatitud(), bean.getLongitud()});
                }
                loDb.setTransactionSuccessful();
            } finally {
                loDb.endTransaction();
            }
            return true;
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnGrabarZonasPuntos>: " + ex.getMessage());
            return false;
        }
    }

    /**
     * Every zone, by idZona; empty on an error.
     */
    public List<BeanZona> fnAllZonas() {
        final List<BeanZona> loList = new ArrayList<>();
        try {
            // Rows sharing an idZona come back in no defined relative order, since only idZona is
            // sorted.
            getSQLQuery("Select idZona, strokeColor, fillColor, strokeSize from GRZona Order by idZona", new RowListener() {
                @Override
                public void setRow(long piPosition, Cursor poCursor) {
                    BeanZona bean = new BeanZona();
                    bean.setIdZona(poCursor.getInt(0));
                    bean.setStrokeColor(poCursor.getString(1));
                    bean.setFillColor(poCursor.getString(2));
                    bean.setStrokeSize(poCursor.getFloat(3));
                    loList.add(bean);
                }
            });
        } catch (Exception ex) {
            // Beans already added before the exception remain in the returned list.
            Log.e(getClass().getSimpleName(), "Error SQL <fnAllZonas>: " + ex.getMessage());
        }
        return loList;
    }

    /**
     * The vertices of one zone in polygon order; empty on an error.
     */
    public ArrayList<BeanZonaPunto> fnAllZonasPuntos(int idZona) {
        final ArrayList<BeanZonaPunto> loList = new ArrayList<>();
        Cursor loCursor = null;
        try {
            // The id is bound as a string argument; an idZona with no vertices yields an empty
            // list.
            loCursor = getDatabase().rawQuery("Select idZona, latitud, longitud from GRZonaPuntos where idZona = ? Order by rowid",
                    new String[]{String.valueOf(idZona)});
            while (loCursor.moveToNext()) {
                BeanZonaPunto bean = new BeanZonaPunto();
                bean.setIdZona(loCursor.getInt(0));
                bean.setLatitud(loCursor.getDouble(1));
                bean.setLongitud(loCursor.getDouble(2));
                loList.add(bean);
            }
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnAllZonasPuntos>: " + ex.getMessage());
        } finally {
            // Closing in finally releases the cursor whether the loop ends normally or throws.
            if (loCursor != null) {
                loCursor.close();
            }
        }
        return loList;
    }
}
