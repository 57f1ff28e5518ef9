/*
 * Builds the app's SQLite database for Room. createOpenHelper wires a RoomOpenHelper whose
 * delegate creates, drops, opens and validates the seven tables. createInvalidationTracker lists
 * those tables so observers hear of writes. Each DAO getter hands out one lazily made *_Impl bound
 * to this database. clearAllTables empties every table in one transaction and then compacts the
 * file.
 */
package com.zaltetix.jointCloud.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

/**
 * Written by hand in the shape Room's Java code generator gives the concrete database: the seven
 * tables the *Dao_Impl classes read and write, and one DAO of each kind per database.
 */
public final class AppDataBase_Impl extends AppDataBase {
    /**
     * Written into room_master_table on creation and compared by RoomOpenHelper on each open; a
     * file carrying a different value is rejected.
     */
    private static final String IDENTITY_HASH = "jointcloud-storage-1";

    /**
     * Each DAO field is volatile for the double-checked locking in its getter.
     */
    private volatile AppDao _appDao;

    private volatile UploadBleBeanDao _uploadBleBeanDao;

    private volatile EventTypeDao _eventTypeDao;

    private volatile SafetyTypeDao _safetyTypeDao;

    private volatile AlarmTypeDao _alarmTypeDao;

    private volatile AlarmDataDao _alarmDataDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) sets schema version 1; the same IDENTITY_HASH is passed as both identity and
        // legacy hash.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // FGUID is NOT NULL because it is the primary key; ID and GUID are plain columns,
                // so AppDao's lookups by them may match several rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CarDetailBean` (`ID` TEXT, `FGUID` TEXT NOT NULL, `VIT` TEXT, `AGUID` TEXT, `Type` TEXT, `Temp` INTEGER NOT NULL, `Video` INTEGER NOT NULL, `Cfy` TEXT, `Fuel` INTEGER NOT NULL, `GUID` TEXT, `Ble` INTEGER NOT NULL, `TName` TEXT, `FName` TEXT, `AName` TEXT, `Fence` TEXT, `SubAsset` INTEGER NOT NULL, `temperName` TEXT, `FTypeID` TEXT, PRIMARY KEY(`FGUID`))");
                // Columns follow ParameterData's public fields, each int as INTEGER NOT NULL,
                // keyed by FAssetTypeID.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ParameterData` (`FAssetTypeID` TEXT NOT NULL, `FShow` INTEGER NOT NULL, `FLoar` INTEGER NOT NULL, `FBle` INTEGER NOT NULL, `FMqtt` INTEGER NOT NULL, `FAssetTypeName` TEXT, `FOfflineIns` INTEGER NOT NULL, `FClassify` INTEGER NOT NULL, `FOfflineTime` INTEGER NOT NULL, `FStatus` INTEGER NOT NULL, PRIMARY KEY(`FAssetTypeID`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UploadBleBean` (`FGUID` TEXT NOT NULL, `FDataType` TEXT, `FLongitude` TEXT, `FLatitude` TEXT, `FDatetime` TEXT, `FBattery` TEXT, `FIsUpdate` TEXT, `FPassword` TEXT, PRIMARY KEY(`FGUID`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `EventTypeData` (`FType` INTEGER NOT NULL, `FCnName` TEXT, `FEnName` TEXT, `FDescription` TEXT, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`FType`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SafetyTypeData` (`FType` INTEGER NOT NULL, `FCnName` TEXT, `FEnName` TEXT, `FDescription` TEXT, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`FType`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AlarmTypeData` (`FType` INTEGER NOT NULL, `FDescription` TEXT, `FCnName` TEXT, `FEnName` TEXT, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`FType`))");
                // FMessageType is INTEGER, which is why AlarmDataDao's string argument is compared
                // as a number.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AlarmData` (`FGUID` TEXT NOT NULL, `FVehicleGUID` TEXT, `FAssetGUID` TEXT, `FMessageType` INTEGER NOT NULL, `FSubAssetID` TEXT, `FDataType` INTEGER NOT NULL, `FDateTime` TEXT, `FLongitude` REAL NOT NULL, `FLatitude` REAL NOT NULL, `FCell` TEXT, `FVehicleName` TEXT, `FAssetID` TEXT, `FAgentGUID` TEXT, `FAgentName` TEXT, `FCnName` TEXT, `FEnName` TEXT, `Address` TEXT, PRIMARY KEY(`FGUID`))");
                // Room's bookkeeping table; the fixed id 42 keeps it to one row, so INSERT OR
                // REPLACE overwrites rather than adds.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only the seven entity tables; room_master_table stays and is overwritten
                // when createAllTables runs again.
                _db.execSQL("DROP TABLE IF EXISTS `CarDetailBean`");
                _db.execSQL("DROP TABLE IF EXISTS `ParameterData`");
                _db.execSQL("DROP TABLE IF EXISTS `UploadBleBean`");
                _db.execSQL("DROP TABLE IF EXISTS `EventTypeData`");
                _db.execSQL("DROP TABLE IF EXISTS `SafetyTypeData`");
                _db.execSQL("DROP TABLE IF EXISTS `AlarmTypeData`");
                _db.execSQL("DROP TABLE IF EXISTS `AlarmData`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Assigning mDatabase and then initialising the tracker on this connection sets up
                // the change log that table observers depend on; without it they are never
                // notified.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Reports the file as valid without reading its columns, so on-disk tables are
                // never compared with the CREATE statements above.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The configuration's factory builds the helper for the named file with the callback
        // above; the file itself is opened on first use.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Empty maps mean no shadow tables and no views; the names must cover every table created
        // above, or writes to a left-out table reach no observer.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0),
                "CarDetailBean", "ParameterData", "UploadBleBean", "EventTypeData", "SafetyTypeData", "AlarmTypeData", "AlarmData");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the database allows main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction, so a failing DELETE rolls back the earlier ones.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `CarDetailBean`");
            _db.execSQL("DELETE FROM `ParameterData`");
            _db.execSQL("DELETE FROM `UploadBleBean`");
            _db.execSQL("DELETE FROM `EventTypeData`");
            _db.execSQL("DELETE FROM `SafetyTypeData`");
            _db.execSQL("DELETE FROM `AlarmTypeData`");
            _db.execSQL("DELETE FROM `AlarmData`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even after a failure: the checkpoint folds the write-ahead log into the main
            // file, and VACUUM, which SQLite refuses inside a transaction, runs only when no outer
            // transaction is open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public AppDao getDao() {
        // Fast path without the lock once the DAO exists; the second null check inside
        // synchronized stops two threads from building two instances. The other getters repeat
        // this.
        if (_appDao != null) {
            return _appDao;
        }
        synchronized (this) {
            if (_appDao == null) {
                _appDao = new AppDao_Impl(this);
            }
            return _appDao;
        }
    }

    @Override
    public UploadBleBeanDao getUploadBeaneDao() {
        if (_uploadBleBeanDao != null) {
            return _uploadBleBeanDao;
        }
        synchronized (this) {
            if (_uploadBleBeanDao == null) {
                _uploadBleBeanDao = new UploadBleBeanDao_Impl(this);
            }
            return _uploadBleBeanDao;
        }
    }

    @Override
    public EventTypeDao getEventTypeDao() {
        if (_eventTypeDao != null) {
            return _eventTypeDao;
        }
        synchronized (this) {
            if (_eventTypeDao == null) {
                _eventTypeDao = new EventTypeDao_Impl(this);
            }
            return _eventTypeDao;
        }
    }

    @Override
    public SafetyTypeDao getSafetyTypeDao() {
        if (_safetyTypeDao != null) {
            return _safetyTypeDao;
        }
        synchronized (this) {
            if (_safetyTypeDao == null) {
                _safetyTypeDao = new SafetyTypeDao_Impl(this);
            }
            return _safetyTypeDao;
        }
    }

    @Override
    public AlarmTypeDao getAlarmTypeDao() {
        if (_alarmTypeDao != null) {
            return _alarmTypeDao;
        }
        synchronized (this) {
            if (_alarmTypeDao == null) {
                _alarmTypeDao = new AlarmTypeDao_Impl(this);
            }
            return _alarmTypeDao;
        }
    }

    @Override
    public AlarmDataDao getAlarmDataDao() {
        if (_alarmDataDao != null) {
            return _alarmDataDao;
        }
        synchronized (this) {
            if (_alarmDataDao == null) {
                _alarmDataDao = new AlarmDataDao_Impl(this);
            }
            return _alarmDataDao;
        }
    }
}
