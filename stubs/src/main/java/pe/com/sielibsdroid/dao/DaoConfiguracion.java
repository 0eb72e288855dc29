// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: prepares the app's database at start (opens it and runs the app's table script).
package pe.com.sielibsdroid.dao;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class DaoConfiguracion {

    // Resources of the app, looked up in its package by name.
    private static final String RES_DB_NAME = "db_name";
    private static final String RES_DB_SCRIPT = "sd_db_script";

    private final Context context;

    public DaoConfiguracion(Context context) {
        this.context = context;
    }

    /**
     * Opens the database named by the app's string db_name and runs the app's raw resource
     * sd_db_script, statements separated by ';' ("--" comment lines allowed), in one transaction. The script is run on every
     * start, so it should create only what is missing (CREATE TABLE IF NOT EXISTS).
     */
    public void subDataFramework(String packageName) {
        Resources loRes = context.getResources();
        int lnDbName = loRes.getIdentifier(RES_DB_NAME, "string", packageName);
        int lnScript = loRes.getIdentifier(RES_DB_SCRIPT, "raw", packageName);
        if (lnDbName == 0 || lnScript == 0) {
            Log.w(getClass().getSimpleName(), "subDataFramework: sin " + RES_DB_NAME + " o " + RES_DB_SCRIPT + " en " + packageName);
            return;
        }
        String lsScript;
        try (InputStream loInput = loRes.openRawResource(lnScript)) {
            ByteArrayOutputStream loOutput = new ByteArrayOutputStream();
            byte[] laBuffer = new byte[4096];
            int lnRead;
            while ((lnRead = loInput.read(laBuffer)) != -1) {
                loOutput.write(laBuffer, 0, lnRead);
            }
            // Lines starting with "--" are comments and are left out.
            lsScript = new String(loOutput.toByteArray(), StandardCharsets.UTF_8).replaceAll("(?m)^\\s*--.*$", "");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        SQLiteDatabase loDb = DAOGestor.fnGetDatabase(context, loRes.getString(lnDbName));
        loDb.beginTransaction();
        try {
            for (String lsSql : lsScript.split(";")) {
                if (!lsSql.trim().isEmpty()) {
                    loDb.execSQL(lsSql.trim());
                }
            }
            loDb.setTransactionSuccessful();
        } finally {
            loDb.endTransaction();
        }
        Log.i(getClass().getSimpleName(), "subDataFramework: base de datos lista para " + packageName);
    }
}
