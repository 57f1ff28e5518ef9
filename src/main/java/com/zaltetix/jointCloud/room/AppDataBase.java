/*
 * Opens the Room database file joint-database.db and exposes its data-access objects through two
 * static entry points. InstanceHolder builds a database from the application instance the first
 * time getInstance is called and keeps only its AppDao, while getDatabase lazily creates and
 * caches a full database with double-checked locking. Both builders allow queries on the main
 * thread and drop and recreate tables when the schema version changes without a matching
 * migration, which loses stored data.
 */
package com.zaltetix.jointCloud.room;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zaltetix.jointCloud.MyApplication;

public abstract class AppDataBase extends RoomDatabase {
    public abstract AppDao getDao();

    public abstract UploadBleBeanDao getUploadBeaneDao();

    public abstract EventTypeDao getEventTypeDao();

    public abstract SafetyTypeDao getSafetyTypeDao();

    public abstract AlarmTypeDao getAlarmTypeDao();

    public abstract AlarmDataDao getAlarmDataDao();

    private static class InstanceHolder {
        /**
         * The holder class is only initialized on the first call to getInstance, and JVM class
         * initialization makes that single build thread-safe without explicit locking.
         */
        private static final AppDao sInstance = AppDataBase.buildDataBase(MyApplication.getInstance()).getDao();
    }
    private static AppDataBase buildDataBase(Context applicationContext) {
        return Room.databaseBuilder(applicationContext, AppDataBase.class, "joint-database.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .addCallback(new Callback() {
                })
                .build();
    }
    public static AppDao getInstance() {
        return InstanceHolder.sInstance;
    }
    /**
     * volatile makes a fully built instance visible to threads that read it without entering the
     * synchronized block.
     */
    private static volatile AppDataBase INSTANCE;
    public static AppDataBase getDatabase(Context context) {
        if (INSTANCE == null) {
            synchronized (AppDataBase.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a database.
                if (INSTANCE == null) {
                    // The application context is used so the cached database does not keep a
                    // shorter-lived context such as an activity alive.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            AppDataBase.class, "joint-database.db").allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .addCallback(new RoomDatabase.Callback() {
                                @Override
                                public void onCreate(SupportSQLiteDatabase db) {
                                    super.onCreate(db);
                                }
                                @Override
                                public void onOpen(SupportSQLiteDatabase db) {
                                    super.onOpen(db);
                                }
                            }).build();
                }
            }
        }
        return INSTANCE;
    }

    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE User ADD COLUMN age integer");
        }
    };

    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `book` (`uid`" +
                    " INTEGER PRIMARY KEY autoincrement, `name` TEXT , `userId` INTEGER, 'time' INTEGER)");
        }
    };
}
