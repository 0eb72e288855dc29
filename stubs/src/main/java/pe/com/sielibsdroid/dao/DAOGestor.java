// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: SQLite access for the app's DAOs (statements, batches in one transaction, row-by-row queries, a one-object result slot).
package pe.com.sielibsdroid.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The tables come from the app's own SQL, so the database has no schema of its own. SQL errors
 * are thrown as android.database.SQLException (unchecked) for the caller's try block.
 */
public abstract class DAOGestor {

    public interface RowListener {
        /**
         * Called once per row, the cursor standing on it.
         */
        void setRow(long position, Cursor cursor) throws Exception;
    }

    // One helper per database file, shared by every DAO, so all use the same connection.
    private static final Map<String, SQLiteOpenHelper> HELPERS = new HashMap<>();

    private final Context context;
    private final String dbName;
    private final boolean logWrite;
    private Object object;

    /**
     * @param logWrite true logs every write statement
     */
    public DAOGestor(Context context, String dbName, boolean logWrite) {
        this.context = context;
        this.dbName = dbName;
        this.logWrite = logWrite;
    }

    static SQLiteDatabase fnGetDatabase(Context poContext, String psDbName) {
        synchronized (HELPERS) {
            // Keyed by the application too: a new application (a new process) opens its own file
            String lsClave = psDbName + "@" + System.identityHashCode(poContext.getApplicationContext());
            SQLiteOpenHelper loHelper = HELPERS.get(lsClave);
            if (loHelper == null) {
                loHelper = new SQLiteOpenHelper(poContext.getApplicationContext(), psDbName, null, 1) {
                    @Override
                    public void onCreate(SQLiteDatabase db) {
                    }

                    @Override
                    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                };
                HELPERS.put(lsClave, loHelper);
            }
            return loHelper.getWritableDatabase();
        }
    }

    protected SQLiteDatabase getDatabase() {
        return fnGetDatabase(context, dbName);
    }

    /**
     * Runs one statement that returns no rows. Returns true once it has run.
     */
    public boolean executeSQLQuery(String sql) {
        if (logWrite) {
            Log.d(getClass().getSimpleName(), "executeSQLQuery: " + sql);
        }
        getDatabase().execSQL(sql);
        return true;
    }

    /**
     * Runs the statements in one transaction: all of them or, when one fails, none (the error is
     * thrown after the rollback). Returns true once committed.
     */
    public boolean executeSQLBatch(List<String> sqls) {
        SQLiteDatabase loDb = getDatabase();
        loDb.beginTransaction();
        try {
            for (String lsSql : sqls) {
                if (logWrite) {
                    Log.d(getClass().getSimpleName(), "executeSQLBatch: " + lsSql);
                }
                loDb.execSQL(lsSql);
            }
            loDb.setTransactionSuccessful();
        } finally {
            loDb.endTransaction();
        }
        return true;
    }

    /**
     * Runs a query and hands every row to the listener, in order. The object slot is left as it
     * is. An exception from the listener stops the query and is thrown as unchecked.
     */
    public void getSQLQuery(String sql, RowListener listener) {
        Cursor loCursor = getDatabase().rawQuery(sql, null);
        try {
            long lnPosition = 0;
            while (loCursor.moveToNext()) {
                listener.setRow(lnPosition++, loCursor);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            loCursor.close();
        }
    }

    /**
     * Result slot for single-row lookups, filled by a RowListener.
     */
    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Context getContext() {
        return context;
    }
}
