/*
 * Stores CarDetailBean and ParameterData objects in the CarDetailBean and ParameterData tables of
 * a Room database and reads them back. The constructor builds one insert, one delete and one
 * update adapter per entity, plus two reusable delete-all statements, all tied to the same
 * RoomDatabase. The DAO methods then only choose an adapter or a query. Every write method opens a
 * transaction, runs its one statement, marks success and ends the transaction in finally, so an
 * exception rolls the change back. Read methods bind their argument into a pooled RoomSQLiteQuery,
 * copy each cursor row field by field into a new object, and close the cursor and release the
 * query in finally.
 */
package com.zaltetix.jointCloud.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.main.model.ParameterData;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no mutable state of its own. Every field is final and set once in the constructor, and
 * each method blocks the caller until its SQLite work is done.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDao_Impl implements AppDao {
  // Database that every adapter and query below is created against. Its transaction calls frame
  // each write method.
  private final RoomDatabase __db;

  // Holds and binds the INSERT OR REPLACE used by insertCarDetailBean. The adapter reuses one
  // compiled statement between calls rather than building a new one each time.
  private final EntityInsertionAdapter<CarDetailBean> __insertionAdapterOfCarDetailBean;

  // Same insert path for ParameterData, used by insertParameterData.
  private final EntityInsertionAdapter<ParameterData> __insertionAdapterOfParameterData;

  // Deletes CarDetailBean rows by the FGUID of the passed object alone. The object's other fields
  // play no part in which rows go.
  private final EntityDeletionOrUpdateAdapter<CarDetailBean> __deletionAdapterOfCarDetailBean;

  // Deletes ParameterData rows that match only the object's FAssetTypeID.
  private final EntityDeletionOrUpdateAdapter<ParameterData> __deletionAdapterOfParameterData;

  // Rewrites all eighteen CarDetailBean columns of the row selected by the object's FGUID.
  private final EntityDeletionOrUpdateAdapter<CarDetailBean> __updateAdapterOfCarDetailBean;

  // Rewrites all ten ParameterData columns of the row selected by the object's FAssetTypeID.
  private final EntityDeletionOrUpdateAdapter<ParameterData> __updateAdapterOfParameterData;

  // Reusable statement that empties the whole CarDetailBean table. deleteAllCarDetailBean hands it
  // out with acquire and takes it back with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCarDetailBean;

  // ParameterData counterpart, used only by deleteAllParameterData.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllParameterData;

  // Only stores the database and creates the adapter objects. Each adapter returns its SQL from
  // createQuery, so no SQL is run while constructing.
  public AppDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each anonymous adapter supplies just its SQL text and a bind routine. The base class owns
    // statement reuse and the execute call.
    this.__insertionAdapterOfCarDetailBean = new EntityInsertionAdapter<CarDetailBean>(__db) {
      @Override
      public String createQuery() {
        // Column list and placeholders must stay in step with bind below: 18 names, 18 question
        // marks, and slot n fills the n-th column, so slot 1 is ID and slot 18 is FTypeID. With OR
        // REPLACE, a row that would break a primary-key or uniqueness constraint is deleted first
        // and the new row takes its place, instead of the insert failing.
        return "INSERT OR REPLACE INTO `CarDetailBean` (`ID`,`FGUID`,`VIT`,`AGUID`,`Type`,`Temp`,`Video`,`Cfy`,`Fuel`,`GUID`,`Ble`,`TName`,`FName`,`AName`,`Fence`,`SubAsset`,`temperName`,`FTypeID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CarDetailBean value) {
        // String fields may be null, so each one is checked and bound as SQL NULL. Passing null to
        // bindString would be rejected.
        if (value.ID == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.ID);
        }
        if (value.FGUID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.FGUID);
        }
        if (value.VIT == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.VIT);
        }
        if (value.AGUID == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.AGUID);
        }
        if (value.Type == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.Type);
        }
        // Temp, Video, Fuel, Ble and SubAsset are bound with bindLong and no null check, so they
        // are never stored as NULL. A default zero field is written as 0.
        stmt.bindLong(6, value.Temp);
        stmt.bindLong(7, value.Video);
        if (value.Cfy == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.Cfy);
        }
        stmt.bindLong(9, value.Fuel);
        if (value.GUID == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.GUID);
        }
        stmt.bindLong(11, value.Ble);
        if (value.TName == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.TName);
        }
        if (value.FName == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.FName);
        }
        if (value.AName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.AName);
        }
        if (value.Fence == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.Fence);
        }
        stmt.bindLong(16, value.SubAsset);
        if (value.temperName == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.temperName);
        }
        if (value.FTypeID == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.FTypeID);
        }
      }
    };
    // Adapter for ParameterData inserts. Its SQL and slot order are independent of the
    // CarDetailBean adapter above.
    this.__insertionAdapterOfParameterData = new EntityInsertionAdapter<ParameterData>(__db) {
      @Override
      public String createQuery() {
        // Ten columns and ten placeholders. bind fills them in the same order, from FAssetTypeID
        // at slot 1 to FStatus at slot 10.
        return "INSERT OR REPLACE INTO `ParameterData` (`FAssetTypeID`,`FShow`,`FLoar`,`FBle`,`FMqtt`,`FAssetTypeName`,`FOfflineIns`,`FClassify`,`FOfflineTime`,`FStatus`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParameterData value) {
        // FAssetTypeID and FAssetTypeName are the only values that can be null here. The eight
        // numeric fields are bound directly with bindLong.
        if (value.FAssetTypeID == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.FAssetTypeID);
        }
        stmt.bindLong(2, value.FShow);
        stmt.bindLong(3, value.FLoar);
        stmt.bindLong(4, value.FBle);
        stmt.bindLong(5, value.FMqtt);
        if (value.FAssetTypeName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.FAssetTypeName);
        }
        stmt.bindLong(7, value.FOfflineIns);
        stmt.bindLong(8, value.FClassify);
        stmt.bindLong(9, value.FOfflineTime);
        stmt.bindLong(10, value.FStatus);
      }
    };
    this.__deletionAdapterOfCarDetailBean = new EntityDeletionOrUpdateAdapter<CarDetailBean>(__db) {
      @Override
      public String createQuery() {
        // Only FGUID appears in the WHERE, so every row sharing that FGUID is removed. Binding
        // NULL here deletes nothing, because an SQL comparison with NULL is never true.
        return "DELETE FROM `CarDetailBean` WHERE `FGUID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CarDetailBean value) {
        // Fills the single placeholder from the object's FGUID. Nothing else in the object is
        // read.
        if (value.FGUID == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.FGUID);
        }
      }
    };
    this.__deletionAdapterOfParameterData = new EntityDeletionOrUpdateAdapter<ParameterData>(__db) {
      @Override
      public String createQuery() {
        // Same single-key delete, keyed on FAssetTypeID. A null key matches no row.
        return "DELETE FROM `ParameterData` WHERE `FAssetTypeID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParameterData value) {
        if (value.FAssetTypeID == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.FAssetTypeID);
        }
      }
    };
    this.__updateAdapterOfCarDetailBean = new EntityDeletionOrUpdateAdapter<CarDetailBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement, undo what it changed and
        // raise an error. There are nineteen placeholders: eighteen for the SET list and the last
        // for the WHERE key.
        return "UPDATE OR ABORT `CarDetailBean` SET `ID` = ?,`FGUID` = ?,`VIT` = ?,`AGUID` = ?,`Type` = ?,`Temp` = ?,`Video` = ?,`Cfy` = ?,`Fuel` = ?,`GUID` = ?,`Ble` = ?,`TName` = ?,`FName` = ?,`AName` = ?,`Fence` = ?,`SubAsset` = ?,`temperName` = ?,`FTypeID` = ? WHERE `FGUID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CarDetailBean value) {
        // Slots 1 to 18 repeat the insert binding in the same column order.
        if (value.ID == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.ID);
        }
        // FGUID is written at slot 2 and read again at slot 19 for the WHERE, both from the same
        // field. The update therefore finds the row by the object's current FGUID and cannot give
        // an existing row a new FGUID. Changing FGUID on the object makes the update target a
        // different row, or none.
        if (value.FGUID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.FGUID);
        }
        if (value.VIT == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.VIT);
        }
        if (value.AGUID == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.AGUID);
        }
        if (value.Type == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.Type);
        }
        stmt.bindLong(6, value.Temp);
        stmt.bindLong(7, value.Video);
        if (value.Cfy == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.Cfy);
        }
        stmt.bindLong(9, value.Fuel);
        if (value.GUID == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.GUID);
        }
        stmt.bindLong(11, value.Ble);
        if (value.TName == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.TName);
        }
        if (value.FName == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.FName);
        }
        if (value.AName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.AName);
        }
        if (value.Fence == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.Fence);
        }
        stmt.bindLong(16, value.SubAsset);
        if (value.temperName == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.temperName);
        }
        if (value.FTypeID == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.FTypeID);
        }
        // Slot 19 is the WHERE key. A null FGUID binds NULL, which matches no row, so the update
        // changes nothing.
        if (value.FGUID == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.FGUID);
        }
      }
    };
    this.__updateAdapterOfParameterData = new EntityDeletionOrUpdateAdapter<ParameterData>(__db) {
      @Override
      public String createQuery() {
        // Eleven placeholders: ten SET values, then FAssetTypeID again at slot 11 for the WHERE.
        return "UPDATE OR ABORT `ParameterData` SET `FAssetTypeID` = ?,`FShow` = ?,`FLoar` = ?,`FBle` = ?,`FMqtt` = ?,`FAssetTypeName` = ?,`FOfflineIns` = ?,`FClassify` = ?,`FOfflineTime` = ?,`FStatus` = ? WHERE `FAssetTypeID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParameterData value) {
        if (value.FAssetTypeID == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.FAssetTypeID);
        }
        stmt.bindLong(2, value.FShow);
        stmt.bindLong(3, value.FLoar);
        stmt.bindLong(4, value.FBle);
        stmt.bindLong(5, value.FMqtt);
        if (value.FAssetTypeName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.FAssetTypeName);
        }
        stmt.bindLong(7, value.FOfflineIns);
        stmt.bindLong(8, value.FClassify);
        stmt.bindLong(9, value.FOfflineTime);
        stmt.bindLong(10, value.FStatus);
        // Slot 11 reuses FAssetTypeID as the key. As with CarDetailBean, the key column is
        // rewritten to its own value, and a null key updates nothing.
        if (value.FAssetTypeID == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.FAssetTypeID);
        }
      }
    };
    this.__preparedStmtOfDeleteAllCarDetailBean = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so the statement removes every row of the table.
        final String _query = "delete from CarDetailBean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllParameterData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ParameterData";
        return _query;
      }
    };
  }

  // Inserts or replaces one bean in its own transaction and returns the row's rowid.
  @Override
  public Long insertCarDetailBean(final CarDetailBean bean) {
    // Room check that rejects this blocking call while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the inserted row, boxed into the Long return. With OR REPLACE
      // the conflicting row is removed first, so the rowid can differ from the replaced row's.
      long _result = __insertionAdapterOfCarDetailBean.insertAndReturnId(bean);
      // Without this mark, endTransaction in finally rolls the insert back. An exception from
      // insertAndReturnId skips the mark, so a failed insert leaves no change.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path: it commits when the transaction was marked successful and rolls back
      // otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public Long insertParameterData(final ParameterData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same sequence as insertCarDetailBean: the ParameterData row is inserted or replaced and
      // its rowid returned.
      long _result = __insertionAdapterOfParameterData.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCarDetailBean(final CarDetailBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the object's FGUID and runs the delete. The deleted-row count it returns is
      // dropped, so a call that matched nothing still returns normally.
      __deletionAdapterOfCarDetailBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteParameterData(final ParameterData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by FAssetTypeID inside the same commit-or-rollback frame. A key with no row is not
      // an error.
      __deletionAdapterOfParameterData.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCarDetailBean(final CarDetailBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is ignored. Updating an object with no
      // matching FGUID row does nothing and does not insert it.
      __updateAdapterOfCarDetailBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateParameterData(final ParameterData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as updateCarDetailBean but keyed on FAssetTypeID. A missing row is not created.
      __updateAdapterOfParameterData.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties CarDetailBean in one transaction, using the shared statement rather than an adapter.
  @Override
  public void deleteAllCarDetailBean() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released in finally after it ends, so the shared
    // statement is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCarDetailBean.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, which is not used. Deleting from an empty table is not
      // an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Every acquire must be matched by a release. Without it, each later call would compile a
      // new statement instead of reusing this one.
      __preparedStmtOfDeleteAllCarDetailBean.release(_stmt);
    }
  }

  @Override
  public void deleteAllParameterData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllParameterData.acquire();
    __db.beginTransaction();
    try {
      // Same acquire, transaction and release order as deleteAllCarDetailBean, applied to
      // ParameterData.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllParameterData.release(_stmt);
    }
  }

  // Loads the whole CarDetailBean table as one new object per row, in the order SQLite returns the
  // rows.
  @Override
  public List<CarDetailBean> queryAllCarDetailBean() {
    final String _sql = "SELECT * FROM CarDetailBean";
    // Borrows a query object with room for zero arguments from Room's shared pool. It must be
    // released once the cursor is done, which happens in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal. The cursor stays open until finally closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, before the loop. A missing column throws
      // IllegalArgumentException, so renaming a table column without changing these names breaks
      // every read.
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfFGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "FGUID");
      final int _cursorIndexOfVIT = CursorUtil.getColumnIndexOrThrow(_cursor, "VIT");
      final int _cursorIndexOfAGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "AGUID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "Temp");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "Video");
      final int _cursorIndexOfCfy = CursorUtil.getColumnIndexOrThrow(_cursor, "Cfy");
      final int _cursorIndexOfFuel = CursorUtil.getColumnIndexOrThrow(_cursor, "Fuel");
      final int _cursorIndexOfGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "GUID");
      final int _cursorIndexOfBle = CursorUtil.getColumnIndexOrThrow(_cursor, "Ble");
      final int _cursorIndexOfTName = CursorUtil.getColumnIndexOrThrow(_cursor, "TName");
      final int _cursorIndexOfFName = CursorUtil.getColumnIndexOrThrow(_cursor, "FName");
      final int _cursorIndexOfAName = CursorUtil.getColumnIndexOrThrow(_cursor, "AName");
      final int _cursorIndexOfFence = CursorUtil.getColumnIndexOrThrow(_cursor, "Fence");
      final int _cursorIndexOfSubAsset = CursorUtil.getColumnIndexOrThrow(_cursor, "SubAsset");
      final int _cursorIndexOfTemperName = CursorUtil.getColumnIndexOrThrow(_cursor, "temperName");
      final int _cursorIndexOfFTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "FTypeID");
      // Pre-sized to the row count. An empty table gives an empty list, not null.
      final List<CarDetailBean> _result = new ArrayList<CarDetailBean>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop ends when the rows run out.
      while(_cursor.moveToNext()) {
        final CarDetailBean _item;
        _item = new CarDetailBean();
        // A NULL string column comes back as a null field.
        _item.ID = _cursor.getString(_cursorIndexOfID);
        _item.FGUID = _cursor.getString(_cursorIndexOfFGUID);
        _item.VIT = _cursor.getString(_cursorIndexOfVIT);
        _item.AGUID = _cursor.getString(_cursorIndexOfAGUID);
        _item.Type = _cursor.getString(_cursorIndexOfType);
        // Numeric columns are read with getInt, so a NULL value reads as 0 and every value is read
        // as a 32-bit int.
        _item.Temp = _cursor.getInt(_cursorIndexOfTemp);
        _item.Video = _cursor.getInt(_cursorIndexOfVideo);
        _item.Cfy = _cursor.getString(_cursorIndexOfCfy);
        _item.Fuel = _cursor.getInt(_cursorIndexOfFuel);
        _item.GUID = _cursor.getString(_cursorIndexOfGUID);
        _item.Ble = _cursor.getInt(_cursorIndexOfBle);
        _item.TName = _cursor.getString(_cursorIndexOfTName);
        _item.FName = _cursor.getString(_cursorIndexOfFName);
        _item.AName = _cursor.getString(_cursorIndexOfAName);
        _item.Fence = _cursor.getString(_cursorIndexOfFence);
        _item.SubAsset = _cursor.getInt(_cursorIndexOfSubAsset);
        _item.temperName = _cursor.getString(_cursorIndexOfTemperName);
        _item.FTypeID = _cursor.getString(_cursorIndexOfFTypeID);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, so the query goes back only
      // after nothing reads through it. Both steps run even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CarDetailBean queryCarDetailBean(final String FGUID) {
    // The argument is compared with the ID column. Passing "7" returns the row whose ID is "7",
    // whatever that row's FGUID is.
    final String _sql = "SELECT * FROM CarDetailBean WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL. Since ID = NULL is never true in SQL, the method then
    // returns null.
    if (FGUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, FGUID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfFGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "FGUID");
      final int _cursorIndexOfVIT = CursorUtil.getColumnIndexOrThrow(_cursor, "VIT");
      final int _cursorIndexOfAGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "AGUID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "Temp");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "Video");
      final int _cursorIndexOfCfy = CursorUtil.getColumnIndexOrThrow(_cursor, "Cfy");
      final int _cursorIndexOfFuel = CursorUtil.getColumnIndexOrThrow(_cursor, "Fuel");
      final int _cursorIndexOfGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "GUID");
      final int _cursorIndexOfBle = CursorUtil.getColumnIndexOrThrow(_cursor, "Ble");
      final int _cursorIndexOfTName = CursorUtil.getColumnIndexOrThrow(_cursor, "TName");
      final int _cursorIndexOfFName = CursorUtil.getColumnIndexOrThrow(_cursor, "FName");
      final int _cursorIndexOfAName = CursorUtil.getColumnIndexOrThrow(_cursor, "AName");
      final int _cursorIndexOfFence = CursorUtil.getColumnIndexOrThrow(_cursor, "Fence");
      final int _cursorIndexOfSubAsset = CursorUtil.getColumnIndexOrThrow(_cursor, "SubAsset");
      final int _cursorIndexOfTemperName = CursorUtil.getColumnIndexOrThrow(_cursor, "temperName");
      final int _cursorIndexOfFTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "FTypeID");
      final CarDetailBean _result;
      // Only the first matching row is mapped. The query has no ORDER BY, so if several rows share
      // the ID, which one comes first is up to SQLite.
      if(_cursor.moveToFirst()) {
        _result = new CarDetailBean();
        _result.ID = _cursor.getString(_cursorIndexOfID);
        _result.FGUID = _cursor.getString(_cursorIndexOfFGUID);
        _result.VIT = _cursor.getString(_cursorIndexOfVIT);
        _result.AGUID = _cursor.getString(_cursorIndexOfAGUID);
        _result.Type = _cursor.getString(_cursorIndexOfType);
        _result.Temp = _cursor.getInt(_cursorIndexOfTemp);
        _result.Video = _cursor.getInt(_cursorIndexOfVideo);
        _result.Cfy = _cursor.getString(_cursorIndexOfCfy);
        _result.Fuel = _cursor.getInt(_cursorIndexOfFuel);
        _result.GUID = _cursor.getString(_cursorIndexOfGUID);
        _result.Ble = _cursor.getInt(_cursorIndexOfBle);
        _result.TName = _cursor.getString(_cursorIndexOfTName);
        _result.FName = _cursor.getString(_cursorIndexOfFName);
        _result.AName = _cursor.getString(_cursorIndexOfAName);
        _result.Fence = _cursor.getString(_cursorIndexOfFence);
        _result.SubAsset = _cursor.getInt(_cursorIndexOfSubAsset);
        _result.temperName = _cursor.getString(_cursorIndexOfTemperName);
        _result.FTypeID = _cursor.getString(_cursorIndexOfFTypeID);
      } else {
        // No matching row yields null rather than an empty object, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CarDetailBean queryCarDetailBeanByGuid(final String GUID) {
    // Same single-row lookup as queryCarDetailBean, but matched on the GUID column. A null GUID
    // finds nothing and gives null, and among several matches only the first row the cursor yields
    // is used.
    final String _sql = "SELECT * FROM CarDetailBean WHERE GUID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (GUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, GUID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfFGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "FGUID");
      final int _cursorIndexOfVIT = CursorUtil.getColumnIndexOrThrow(_cursor, "VIT");
      final int _cursorIndexOfAGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "AGUID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "Temp");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "Video");
      final int _cursorIndexOfCfy = CursorUtil.getColumnIndexOrThrow(_cursor, "Cfy");
      final int _cursorIndexOfFuel = CursorUtil.getColumnIndexOrThrow(_cursor, "Fuel");
      final int _cursorIndexOfGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "GUID");
      final int _cursorIndexOfBle = CursorUtil.getColumnIndexOrThrow(_cursor, "Ble");
      final int _cursorIndexOfTName = CursorUtil.getColumnIndexOrThrow(_cursor, "TName");
      final int _cursorIndexOfFName = CursorUtil.getColumnIndexOrThrow(_cursor, "FName");
      final int _cursorIndexOfAName = CursorUtil.getColumnIndexOrThrow(_cursor, "AName");
      final int _cursorIndexOfFence = CursorUtil.getColumnIndexOrThrow(_cursor, "Fence");
      final int _cursorIndexOfSubAsset = CursorUtil.getColumnIndexOrThrow(_cursor, "SubAsset");
      final int _cursorIndexOfTemperName = CursorUtil.getColumnIndexOrThrow(_cursor, "temperName");
      final int _cursorIndexOfFTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "FTypeID");
      final CarDetailBean _result;
      if(_cursor.moveToFirst()) {
        _result = new CarDetailBean();
        _result.ID = _cursor.getString(_cursorIndexOfID);
        _result.FGUID = _cursor.getString(_cursorIndexOfFGUID);
        _result.VIT = _cursor.getString(_cursorIndexOfVIT);
        _result.AGUID = _cursor.getString(_cursorIndexOfAGUID);
        _result.Type = _cursor.getString(_cursorIndexOfType);
        _result.Temp = _cursor.getInt(_cursorIndexOfTemp);
        _result.Video = _cursor.getInt(_cursorIndexOfVideo);
        _result.Cfy = _cursor.getString(_cursorIndexOfCfy);
        _result.Fuel = _cursor.getInt(_cursorIndexOfFuel);
        _result.GUID = _cursor.getString(_cursorIndexOfGUID);
        _result.Ble = _cursor.getInt(_cursorIndexOfBle);
        _result.TName = _cursor.getString(_cursorIndexOfTName);
        _result.FName = _cursor.getString(_cursorIndexOfFName);
        _result.AName = _cursor.getString(_cursorIndexOfAName);
        _result.Fence = _cursor.getString(_cursorIndexOfFence);
        _result.SubAsset = _cursor.getInt(_cursorIndexOfSubAsset);
        _result.temperName = _cursor.getString(_cursorIndexOfTemperName);
        _result.FTypeID = _cursor.getString(_cursorIndexOfFTypeID);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CarDetailBean queryCarDetailBeanByAname(final String AName) {
    // Exact-match lookup by AName. If several rows share the name, only the first the cursor
    // yields is returned, and no match gives null.
    final String _sql = "SELECT * FROM CarDetailBean WHERE AName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (AName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, AName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfFGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "FGUID");
      final int _cursorIndexOfVIT = CursorUtil.getColumnIndexOrThrow(_cursor, "VIT");
      final int _cursorIndexOfAGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "AGUID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "Temp");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "Video");
      final int _cursorIndexOfCfy = CursorUtil.getColumnIndexOrThrow(_cursor, "Cfy");
      final int _cursorIndexOfFuel = CursorUtil.getColumnIndexOrThrow(_cursor, "Fuel");
      final int _cursorIndexOfGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "GUID");
      final int _cursorIndexOfBle = CursorUtil.getColumnIndexOrThrow(_cursor, "Ble");
      final int _cursorIndexOfTName = CursorUtil.getColumnIndexOrThrow(_cursor, "TName");
      final int _cursorIndexOfFName = CursorUtil.getColumnIndexOrThrow(_cursor, "FName");
      final int _cursorIndexOfAName = CursorUtil.getColumnIndexOrThrow(_cursor, "AName");
      final int _cursorIndexOfFence = CursorUtil.getColumnIndexOrThrow(_cursor, "Fence");
      final int _cursorIndexOfSubAsset = CursorUtil.getColumnIndexOrThrow(_cursor, "SubAsset");
      final int _cursorIndexOfTemperName = CursorUtil.getColumnIndexOrThrow(_cursor, "temperName");
      final int _cursorIndexOfFTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "FTypeID");
      final CarDetailBean _result;
      if(_cursor.moveToFirst()) {
        _result = new CarDetailBean();
        _result.ID = _cursor.getString(_cursorIndexOfID);
        _result.FGUID = _cursor.getString(_cursorIndexOfFGUID);
        _result.VIT = _cursor.getString(_cursorIndexOfVIT);
        _result.AGUID = _cursor.getString(_cursorIndexOfAGUID);
        _result.Type = _cursor.getString(_cursorIndexOfType);
        _result.Temp = _cursor.getInt(_cursorIndexOfTemp);
        _result.Video = _cursor.getInt(_cursorIndexOfVideo);
        _result.Cfy = _cursor.getString(_cursorIndexOfCfy);
        _result.Fuel = _cursor.getInt(_cursorIndexOfFuel);
        _result.GUID = _cursor.getString(_cursorIndexOfGUID);
        _result.Ble = _cursor.getInt(_cursorIndexOfBle);
        _result.TName = _cursor.getString(_cursorIndexOfTName);
        _result.FName = _cursor.getString(_cursorIndexOfFName);
        _result.AName = _cursor.getString(_cursorIndexOfAName);
        _result.Fence = _cursor.getString(_cursorIndexOfFence);
        _result.SubAsset = _cursor.getInt(_cursorIndexOfSubAsset);
        _result.temperName = _cursor.getString(_cursorIndexOfTemperName);
        _result.FTypeID = _cursor.getString(_cursorIndexOfFTypeID);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CarDetailBean queryCarDetailBeanByFGuid(final String FTypeID) {
    // The argument is compared with the FGUID column, the same key the delete and update adapters
    // use. The row returned is therefore the one those methods would act on for the same value.
    final String _sql = "SELECT * FROM CarDetailBean WHERE FGUID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (FTypeID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, FTypeID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfFGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "FGUID");
      final int _cursorIndexOfVIT = CursorUtil.getColumnIndexOrThrow(_cursor, "VIT");
      final int _cursorIndexOfAGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "AGUID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "Temp");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "Video");
      final int _cursorIndexOfCfy = CursorUtil.getColumnIndexOrThrow(_cursor, "Cfy");
      final int _cursorIndexOfFuel = CursorUtil.getColumnIndexOrThrow(_cursor, "Fuel");
      final int _cursorIndexOfGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "GUID");
      final int _cursorIndexOfBle = CursorUtil.getColumnIndexOrThrow(_cursor, "Ble");
      final int _cursorIndexOfTName = CursorUtil.getColumnIndexOrThrow(_cursor, "TName");
      final int _cursorIndexOfFName = CursorUtil.getColumnIndexOrThrow(_cursor, "FName");
      final int _cursorIndexOfAName = CursorUtil.getColumnIndexOrThrow(_cursor, "AName");
      final int _cursorIndexOfFence = CursorUtil.getColumnIndexOrThrow(_cursor, "Fence");
      final int _cursorIndexOfSubAsset = CursorUtil.getColumnIndexOrThrow(_cursor, "SubAsset");
      final int _cursorIndexOfTemperName = CursorUtil.getColumnIndexOrThrow(_cursor, "temperName");
      final int _cursorIndexOfFTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "FTypeID");
      final CarDetailBean _result;
      if(_cursor.moveToFirst()) {
        _result = new CarDetailBean();
        _result.ID = _cursor.getString(_cursorIndexOfID);
        _result.FGUID = _cursor.getString(_cursorIndexOfFGUID);
        _result.VIT = _cursor.getString(_cursorIndexOfVIT);
        _result.AGUID = _cursor.getString(_cursorIndexOfAGUID);
        _result.Type = _cursor.getString(_cursorIndexOfType);
        _result.Temp = _cursor.getInt(_cursorIndexOfTemp);
        _result.Video = _cursor.getInt(_cursorIndexOfVideo);
        _result.Cfy = _cursor.getString(_cursorIndexOfCfy);
        _result.Fuel = _cursor.getInt(_cursorIndexOfFuel);
        _result.GUID = _cursor.getString(_cursorIndexOfGUID);
        _result.Ble = _cursor.getInt(_cursorIndexOfBle);
        _result.TName = _cursor.getString(_cursorIndexOfTName);
        _result.FName = _cursor.getString(_cursorIndexOfFName);
        _result.AName = _cursor.getString(_cursorIndexOfAName);
        _result.Fence = _cursor.getString(_cursorIndexOfFence);
        _result.SubAsset = _cursor.getInt(_cursorIndexOfSubAsset);
        _result.temperName = _cursor.getString(_cursorIndexOfTemperName);
        _result.FTypeID = _cursor.getString(_cursorIndexOfFTypeID);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads every ParameterData row into a new list, mapping ten columns per row.
  @Override
  public List<ParameterData> queryAllParameterData() {
    final String _sql = "SELECT * FROM ParameterData";
    // Zero-argument query over the whole ParameterData table, with the same cursor and pool
    // handling as queryAllCarDetailBean.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFAssetTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "FAssetTypeID");
      final int _cursorIndexOfFShow = CursorUtil.getColumnIndexOrThrow(_cursor, "FShow");
      final int _cursorIndexOfFLoar = CursorUtil.getColumnIndexOrThrow(_cursor, "FLoar");
      final int _cursorIndexOfFBle = CursorUtil.getColumnIndexOrThrow(_cursor, "FBle");
      final int _cursorIndexOfFMqtt = CursorUtil.getColumnIndexOrThrow(_cursor, "FMqtt");
      final int _cursorIndexOfFAssetTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "FAssetTypeName");
      final int _cursorIndexOfFOfflineIns = CursorUtil.getColumnIndexOrThrow(_cursor, "FOfflineIns");
      final int _cursorIndexOfFClassify = CursorUtil.getColumnIndexOrThrow(_cursor, "FClassify");
      final int _cursorIndexOfFOfflineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "FOfflineTime");
      final int _cursorIndexOfFStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "FStatus");
      // An empty table yields an empty list.
      final List<ParameterData> _result = new ArrayList<ParameterData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ParameterData _item;
        _item = new ParameterData();
        _item.FAssetTypeID = _cursor.getString(_cursorIndexOfFAssetTypeID);
        // All eight numeric fields use getInt, so a NULL in any of them reads back as 0.
        _item.FShow = _cursor.getInt(_cursorIndexOfFShow);
        _item.FLoar = _cursor.getInt(_cursorIndexOfFLoar);
        _item.FBle = _cursor.getInt(_cursorIndexOfFBle);
        _item.FMqtt = _cursor.getInt(_cursorIndexOfFMqtt);
        _item.FAssetTypeName = _cursor.getString(_cursorIndexOfFAssetTypeName);
        _item.FOfflineIns = _cursor.getInt(_cursorIndexOfFOfflineIns);
        _item.FClassify = _cursor.getInt(_cursorIndexOfFClassify);
        _item.FOfflineTime = _cursor.getInt(_cursorIndexOfFOfflineTime);
        _item.FStatus = _cursor.getInt(_cursorIndexOfFStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ParameterData queryParameterData(final String FAssetTypeID) {
    // Keyed on FAssetTypeID, the same column the ParameterData delete and update adapters use.
    final String _sql = "SELECT * FROM ParameterData WHERE FAssetTypeID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (FAssetTypeID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, FAssetTypeID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFAssetTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "FAssetTypeID");
      final int _cursorIndexOfFShow = CursorUtil.getColumnIndexOrThrow(_cursor, "FShow");
      final int _cursorIndexOfFLoar = CursorUtil.getColumnIndexOrThrow(_cursor, "FLoar");
      final int _cursorIndexOfFBle = CursorUtil.getColumnIndexOrThrow(_cursor, "FBle");
      final int _cursorIndexOfFMqtt = CursorUtil.getColumnIndexOrThrow(_cursor, "FMqtt");
      final int _cursorIndexOfFAssetTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "FAssetTypeName");
      final int _cursorIndexOfFOfflineIns = CursorUtil.getColumnIndexOrThrow(_cursor, "FOfflineIns");
      final int _cursorIndexOfFClassify = CursorUtil.getColumnIndexOrThrow(_cursor, "FClassify");
      final int _cursorIndexOfFOfflineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "FOfflineTime");
      final int _cursorIndexOfFStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "FStatus");
      final ParameterData _result;
      // Only the first row is mapped. Among duplicates, which row comes first is unspecified
      // because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new ParameterData();
        _result.FAssetTypeID = _cursor.getString(_cursorIndexOfFAssetTypeID);
        _result.FShow = _cursor.getInt(_cursorIndexOfFShow);
        _result.FLoar = _cursor.getInt(_cursorIndexOfFLoar);
        _result.FBle = _cursor.getInt(_cursorIndexOfFBle);
        _result.FMqtt = _cursor.getInt(_cursorIndexOfFMqtt);
        _result.FAssetTypeName = _cursor.getString(_cursorIndexOfFAssetTypeName);
        _result.FOfflineIns = _cursor.getInt(_cursorIndexOfFOfflineIns);
        _result.FClassify = _cursor.getInt(_cursorIndexOfFClassify);
        _result.FOfflineTime = _cursor.getInt(_cursorIndexOfFOfflineTime);
        _result.FStatus = _cursor.getInt(_cursorIndexOfFStatus);
      } else {
        // No match, including a null key, returns null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
