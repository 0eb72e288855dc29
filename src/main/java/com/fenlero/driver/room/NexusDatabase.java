package com.fenlero.driver.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.fenlero.driver.room.dao.FotoDao;
import com.fenlero.driver.room.entity.Foto;

/**
 * Room database of the photos waiting to be uploaded. One instance for the whole process; its
 * queries run off the main thread (Room's default).
 */
@Database(entities = {Foto.class}, version = 1, exportSchema = false)
public abstract class NexusDatabase extends RoomDatabase {

    private static final String DB_NAME = "nexus_room.db";

    private static volatile NexusDatabase INSTANCE;

    public abstract FotoDao getFotoDao();

    public static NexusDatabase getDatabase(Context context) {
        if (INSTANCE == null) {
            synchronized (NexusDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), NexusDatabase.class, DB_NAME)
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
