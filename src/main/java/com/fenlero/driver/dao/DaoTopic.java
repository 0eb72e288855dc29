/*
 * Keeps push topic strings in the single-column GRTopic table of the shared app database.
 * Construction creates the table when absent, insert appends a list inside one transaction, and
 * fnAllTopics reads every row back by rowid. The table has no key, so saving the same topic twice
 * stores two rows and both are listed.
 */
package com.fenlero.driver.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.fenlero.driver.Configuracion;
import com.fenlero.driver.R;

import java.util.ArrayList;
import java.util.List;

import pe.com.sielibsdroid.dao.DAOGestor;

/**
 * Push topics downloaded with the master data (GRTopic); PushServicePaho subscribes to them.
 */
public class DaoTopic extends DAOGestor {

    private static final String SQL_CREATE_GRTOPIC = "CREATE TABLE IF NOT EXISTS GRTopic (topic text not null)";

    public DaoTopic(Context context) {
        super(context, context.getString(R.string.db_name), Configuracion.LOG_DB_WRITE);
        // Runs on every construction; IF NOT EXISTS makes the repeat harmless.
        executeSQLQuery(SQL_CREATE_GRTOPIC);
    }

    /**
     * Appends the topics in one transaction. The table is cleared by DaoMaestros.fnBorrarDatosBD.
     * A missing list saves nothing.
     */
    public boolean insert(List<String> topics) {
        Log.d(getClass().getSimpleName(), "insert");
        if (topics == null) {
            return true;
        }
        SQLiteDatabase loDb = getDatabase();
        try {
            // If any insert throws, endTransaction runs without setTransactionSuccessful, so every
            // row of this call is rolled back and the catch returns false.
            loDb.beginTransaction();
            try {
                for (String lsTopic : topics) {
                    loDb.execSQL("INSERT INTO GRTopic (topic) VALUES (?)", new Object[]{lsTopic});
                }
                loDb.setTransactionSuccessful();
            } finally {
                loDb.endTransaction();
            }
            return true;
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <insert>: " + ex.getMessage());
            return false;
        }
    }

    /**
     * Every stored topic, in the order saved; empty on an error.
     */
    public List<String> fnAllTopics() {
        final List<String> loList = new ArrayList<>();
        try {
            // Ordering by rowid returns appended rows in the order they were inserted.
            getSQLQuery("Select topic from GRTopic Order by rowid", new RowListener() {
                @Override
                public void setRow(long piPosition, Cursor poCursor) {
                    loList.add(poCursor.getString(0));
                }
            });
        } catch (Exception ex) {
            // Rows added to loList before the failure stay in the returned list.
            Log.e(getClass().getSimpleName(), "Error SQL <fnAllTopics>: " + ex.getMessage());
        }
        return loList;
    }
}
