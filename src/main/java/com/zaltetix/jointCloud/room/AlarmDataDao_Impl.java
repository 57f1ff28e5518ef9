/*
 * Stores, changes and reads AlarmData rows in the SQLite table AlarmData through Room,
 * implementing AlarmDataDao. The constructor builds four reusable statement helpers on the shared
 * RoomDatabase: insert-or-replace, delete by FGUID, update by FGUID and delete-all. Each write
 * method runs its helper between beginTransaction and endTransaction, and marks success only after
 * the statement returns, so a thrown exception rolls the write back. Each read method runs a
 * RoomSQLiteQuery through DBUtil.query and looks up every column by name once. It then copies each
 * row into a new AlarmData, closing the cursor and releasing the query in a finally block. The
 * placeholder numbers used in every bind method must stay in step with the column order written in
 * the matching SQL string.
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

import com.zaltetix.jointCloud.car.model.alarm.AlarmData;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AlarmDataDao_Impl implements AlarmDataDao {
  // Database that every statement and query goes through; its transaction calls bracket each of
  // the write methods below.
  private final RoomDatabase __db;

  // Writes all 17 columns in one statement; with OR REPLACE, a row whose insert hits a uniqueness
  // conflict makes SQLite delete the old row and insert this one instead of failing.
  private final EntityInsertionAdapter<AlarmData> __insertionAdapterOfAlarmData;

  // Deletes the single row whose FGUID equals the given object's FGUID; no other field is read.
  private final EntityDeletionOrUpdateAdapter<AlarmData> __deletionAdapterOfAlarmData;

  // Rewrites all 17 columns of the row found by FGUID; OR ABORT makes a constraint violation abort
  // the statement and throw instead of replacing anything.
  private final EntityDeletionOrUpdateAdapter<AlarmData> __updateAdapterOfAlarmData;

  // Delete-all statement kept for reuse; it is acquired and released on each call to
  // deleteAllAlarmData.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAlarmData;

  public AlarmDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlarmData = new EntityInsertionAdapter<AlarmData>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions 1 to 17 follow the column list left to right, so position 8 is
        // FLongitude and 17 is Address; the bind method below must use the same numbers.
        return "INSERT OR REPLACE INTO `AlarmData` (`FGUID`,`FVehicleGUID`,`FAssetGUID`,`FMessageType`,`FSubAssetID`,`FDataType`,`FDateTime`,`FLongitude`,`FLatitude`,`FCell`,`FVehicleName`,`FAssetID`,`FAgentGUID`,`FAgentName`,`FCnName`,`FEnName`,`Address`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlarmData value) {
        // String columns get an explicit null check because a null value must be bound with
        // bindNull rather than passed to bindString.
        if (value.getFGUID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFGUID());
        }
        if (value.getFVehicleGUID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFVehicleGUID());
        }
        if (value.getFAssetGUID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFAssetGUID());
        }
        // Message type and data type are bound as integers with no null branch, unlike the string
        // columns around them.
        stmt.bindLong(4, value.getFMessageType());
        if (value.getFSubAssetID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFSubAssetID());
        }
        stmt.bindLong(6, value.getFDataType());
        if (value.getFDateTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFDateTime());
        }
        // Longitude and latitude come straight from public fields rather than getters and are
        // bound as doubles.
        stmt.bindDouble(8, value.FLongitude);
        stmt.bindDouble(9, value.FLatitude);
        if (value.getFCell() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFCell());
        }
        if (value.getFVehicleName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFVehicleName());
        }
        if (value.getFAssetID() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFAssetID());
        }
        if (value.getFAgentGUID() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFAgentGUID());
        }
        if (value.getFAgentName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFAgentName());
        }
        if (value.getFCnName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFCnName());
        }
        if (value.getFEnName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFEnName());
        }
        // Address is also read from a public field; a null address is stored as SQL NULL.
        if (value.Address == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.Address);
        }
      }
    };
    this.__deletionAdapterOfAlarmData = new EntityDeletionOrUpdateAdapter<AlarmData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AlarmData` WHERE `FGUID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlarmData value) {
        // Only the key is bound; if FGUID is null, the condition FGUID = NULL is never true in
        // SQL, so no row is deleted.
        if (value.getFGUID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFGUID());
        }
      }
    };
    this.__updateAdapterOfAlarmData = new EntityDeletionOrUpdateAdapter<AlarmData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `AlarmData` SET `FGUID` = ?,`FVehicleGUID` = ?,`FAssetGUID` = ?,`FMessageType` = ?,`FSubAssetID` = ?,`FDataType` = ?,`FDateTime` = ?,`FLongitude` = ?,`FLatitude` = ?,`FCell` = ?,`FVehicleName` = ?,`FAssetID` = ?,`FAgentGUID` = ?,`FAgentName` = ?,`FCnName` = ?,`FEnName` = ?,`Address` = ? WHERE `FGUID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlarmData value) {
        // Positions 1 to 17 match the SET list and are bound exactly as in the insert adapter.
        if (value.getFGUID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFGUID());
        }
        if (value.getFVehicleGUID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFVehicleGUID());
        }
        if (value.getFAssetGUID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFAssetGUID());
        }
        stmt.bindLong(4, value.getFMessageType());
        if (value.getFSubAssetID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFSubAssetID());
        }
        stmt.bindLong(6, value.getFDataType());
        if (value.getFDateTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFDateTime());
        }
        stmt.bindDouble(8, value.FLongitude);
        stmt.bindDouble(9, value.FLatitude);
        if (value.getFCell() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFCell());
        }
        if (value.getFVehicleName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFVehicleName());
        }
        if (value.getFAssetID() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFAssetID());
        }
        if (value.getFAgentGUID() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFAgentGUID());
        }
        if (value.getFAgentName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFAgentName());
        }
        if (value.getFCnName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFCnName());
        }
        if (value.getFEnName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFEnName());
        }
        if (value.Address == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.Address);
        }
        // Position 18 is the WHERE key and receives the same FGUID as position 1, so the matched
        // row keeps its key; this method cannot move a row to a new FGUID.
        if (value.getFGUID() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFGUID());
        }
      }
    };
    this.__preparedStmtOfDeleteAllAlarmData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no WHERE clause, so it empties the whole table.
        final String _query = "delete from AlarmData";
        return _query;
      }
    };
  }

  @Override
  public Long insertAlarmData(final AlarmData alarmData) {
    // Room's check that this blocking call is not made inside a suspending transaction; it runs
    // before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row ID of the inserted row; when OR REPLACE removed an old row, this is the ID
      // of the new one.
      final Long _result = __insertionAdapterOfAlarmData.insertAndReturnId(alarmData);
      // Marking success before returning lets endTransaction commit; if the insert throws, this
      // line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure, so the transaction is always closed even when the insert
      // throws.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAlarmData(final AlarmData alarmData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows that handle returns is dropped; deleting an object with no
      // matching row completes without error.
      __deletionAdapterOfAlarmData.handle(alarmData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAlarmData(final AlarmData alarmData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, no error is raised when no row has the object's FGUID; the number of
      // changed rows is not returned to the caller.
      __updateAdapterOfAlarmData.handle(alarmData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllAlarmData() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released only after
    // endTransaction, so it is back in the pool for reuse whether or not the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAlarmData.acquire();
    __db.beginTransaction();
    try {
      // The number of removed rows is returned by executeUpdateDelete but not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllAlarmData.release(_stmt);
    }
  }

  @Override
  public List<AlarmData> queryAllAlarmData() {
    final String _sql = "SELECT * FROM AlarmData";
    // The second argument is the number of bind arguments, zero here because the SQL has no
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws here
      // rather than giving a wrong value later.
      final int _cursorIndexOfFGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "FGUID");
      final int _cursorIndexOfFVehicleGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "FVehicleGUID");
      final int _cursorIndexOfFAssetGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "FAssetGUID");
      final int _cursorIndexOfFMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "FMessageType");
      final int _cursorIndexOfFSubAssetID = CursorUtil.getColumnIndexOrThrow(_cursor, "FSubAssetID");
      final int _cursorIndexOfFDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "FDataType");
      final int _cursorIndexOfFDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "FDateTime");
      final int _cursorIndexOfFLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "FLongitude");
      final int _cursorIndexOfFLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "FLatitude");
      final int _cursorIndexOfFCell = CursorUtil.getColumnIndexOrThrow(_cursor, "FCell");
      final int _cursorIndexOfFVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "FVehicleName");
      final int _cursorIndexOfFAssetID = CursorUtil.getColumnIndexOrThrow(_cursor, "FAssetID");
      final int _cursorIndexOfFAgentGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "FAgentGUID");
      final int _cursorIndexOfFAgentName = CursorUtil.getColumnIndexOrThrow(_cursor, "FAgentName");
      final int _cursorIndexOfFCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "FCnName");
      final int _cursorIndexOfFEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "FEnName");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "Address");
      // The list is sized from the row count, so an empty table gives an empty list, never null.
      final List<AlarmData> _result = new ArrayList<AlarmData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AlarmData _item;
        _item = new AlarmData();
        // getString returns null for a NULL cell, so null string fields come back as null.
        _item.setFGUID(_cursor.getString(_cursorIndexOfFGUID));
        _item.setFVehicleGUID(_cursor.getString(_cursorIndexOfFVehicleGUID));
        _item.setFAssetGUID(_cursor.getString(_cursorIndexOfFAssetGUID));
        _item.setFMessageType(_cursor.getInt(_cursorIndexOfFMessageType));
        _item.setFSubAssetID(_cursor.getString(_cursorIndexOfFSubAssetID));
        _item.setFDataType(_cursor.getInt(_cursorIndexOfFDataType));
        _item.setFDateTime(_cursor.getString(_cursorIndexOfFDateTime));
        _item.FLongitude = _cursor.getDouble(_cursorIndexOfFLongitude);
        _item.FLatitude = _cursor.getDouble(_cursorIndexOfFLatitude);
        _item.setFCell(_cursor.getString(_cursorIndexOfFCell));
        _item.setFVehicleName(_cursor.getString(_cursorIndexOfFVehicleName));
        _item.setFAssetID(_cursor.getString(_cursorIndexOfFAssetID));
        _item.setFAgentGUID(_cursor.getString(_cursorIndexOfFAgentGUID));
        _item.setFAgentName(_cursor.getString(_cursorIndexOfFAgentName));
        _item.setFCnName(_cursor.getString(_cursorIndexOfFCnName));
        _item.setFEnName(_cursor.getString(_cursorIndexOfFEnName));
        _item.Address = _cursor.getString(_cursorIndexOfAddress);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even if mapping a row throws, so neither
      // is leaked.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AlarmData queryAlarmDataByGuid(final String param) {
    final String _sql = "SELECT * FROM AlarmData WHERE FGUID = ?";
    // One bind argument is reserved for the FGUID placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL; since FGUID = NULL matches nothing, the method then returns null.
    if (param == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, param);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "FGUID");
      final int _cursorIndexOfFVehicleGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "FVehicleGUID");
      final int _cursorIndexOfFAssetGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "FAssetGUID");
      final int _cursorIndexOfFMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "FMessageType");
      final int _cursorIndexOfFSubAssetID = CursorUtil.getColumnIndexOrThrow(_cursor, "FSubAssetID");
      final int _cursorIndexOfFDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "FDataType");
      final int _cursorIndexOfFDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "FDateTime");
      final int _cursorIndexOfFLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "FLongitude");
      final int _cursorIndexOfFLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "FLatitude");
      final int _cursorIndexOfFCell = CursorUtil.getColumnIndexOrThrow(_cursor, "FCell");
      final int _cursorIndexOfFVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "FVehicleName");
      final int _cursorIndexOfFAssetID = CursorUtil.getColumnIndexOrThrow(_cursor, "FAssetID");
      final int _cursorIndexOfFAgentGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "FAgentGUID");
      final int _cursorIndexOfFAgentName = CursorUtil.getColumnIndexOrThrow(_cursor, "FAgentName");
      final int _cursorIndexOfFCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "FCnName");
      final int _cursorIndexOfFEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "FEnName");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "Address");
      final AlarmData _result;
      // Only the first row is read; any further rows with the same FGUID are ignored.
      if(_cursor.moveToFirst()) {
        _result = new AlarmData();
        _result.setFGUID(_cursor.getString(_cursorIndexOfFGUID));
        _result.setFVehicleGUID(_cursor.getString(_cursorIndexOfFVehicleGUID));
        _result.setFAssetGUID(_cursor.getString(_cursorIndexOfFAssetGUID));
        _result.setFMessageType(_cursor.getInt(_cursorIndexOfFMessageType));
        _result.setFSubAssetID(_cursor.getString(_cursorIndexOfFSubAssetID));
        _result.setFDataType(_cursor.getInt(_cursorIndexOfFDataType));
        _result.setFDateTime(_cursor.getString(_cursorIndexOfFDateTime));
        _result.FLongitude = _cursor.getDouble(_cursorIndexOfFLongitude);
        _result.FLatitude = _cursor.getDouble(_cursorIndexOfFLatitude);
        _result.setFCell(_cursor.getString(_cursorIndexOfFCell));
        _result.setFVehicleName(_cursor.getString(_cursorIndexOfFVehicleName));
        _result.setFAssetID(_cursor.getString(_cursorIndexOfFAssetID));
        _result.setFAgentGUID(_cursor.getString(_cursorIndexOfFAgentGUID));
        _result.setFAgentName(_cursor.getString(_cursorIndexOfFAgentName));
        _result.setFCnName(_cursor.getString(_cursorIndexOfFCnName));
        _result.setFEnName(_cursor.getString(_cursorIndexOfFEnName));
        _result.Address = _cursor.getString(_cursorIndexOfAddress);
      } else {
        // No matching row yields null rather than an empty AlarmData, so callers must check for
        // null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AlarmData> queryAllAlarmDataByMessageType(String MessageType) {
    // The message type arrives as a String and is bound as text at the single placeholder.
    final String _sql = "SELECT * FROM AlarmData WHERE FMessageType= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, which matches no row, so the result is an empty list.
    if (MessageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, MessageType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "FGUID");
      final int _cursorIndexOfFVehicleGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "FVehicleGUID");
      final int _cursorIndexOfFAssetGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "FAssetGUID");
      final int _cursorIndexOfFMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "FMessageType");
      final int _cursorIndexOfFSubAssetID = CursorUtil.getColumnIndexOrThrow(_cursor, "FSubAssetID");
      final int _cursorIndexOfFDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "FDataType");
      final int _cursorIndexOfFDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "FDateTime");
      final int _cursorIndexOfFLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "FLongitude");
      final int _cursorIndexOfFLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "FLatitude");
      final int _cursorIndexOfFCell = CursorUtil.getColumnIndexOrThrow(_cursor, "FCell");
      final int _cursorIndexOfFVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "FVehicleName");
      final int _cursorIndexOfFAssetID = CursorUtil.getColumnIndexOrThrow(_cursor, "FAssetID");
      final int _cursorIndexOfFAgentGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "FAgentGUID");
      final int _cursorIndexOfFAgentName = CursorUtil.getColumnIndexOrThrow(_cursor, "FAgentName");
      final int _cursorIndexOfFCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "FCnName");
      final int _cursorIndexOfFEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "FEnName");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "Address");
      // Each matching row becomes a new AlarmData, filled the same way as in queryAllAlarmData; no
      // matches give an empty list.
      final List<AlarmData> _result = new ArrayList<AlarmData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AlarmData _item;
        _item = new AlarmData();
        _item.setFGUID(_cursor.getString(_cursorIndexOfFGUID));
        _item.setFVehicleGUID(_cursor.getString(_cursorIndexOfFVehicleGUID));
        _item.setFAssetGUID(_cursor.getString(_cursorIndexOfFAssetGUID));
        _item.setFMessageType(_cursor.getInt(_cursorIndexOfFMessageType));
        _item.setFSubAssetID(_cursor.getString(_cursorIndexOfFSubAssetID));
        _item.setFDataType(_cursor.getInt(_cursorIndexOfFDataType));
        _item.setFDateTime(_cursor.getString(_cursorIndexOfFDateTime));
        _item.FLongitude = _cursor.getDouble(_cursorIndexOfFLongitude);
        _item.FLatitude = _cursor.getDouble(_cursorIndexOfFLatitude);
        _item.setFCell(_cursor.getString(_cursorIndexOfFCell));
        _item.setFVehicleName(_cursor.getString(_cursorIndexOfFVehicleName));
        _item.setFAssetID(_cursor.getString(_cursorIndexOfFAssetID));
        _item.setFAgentGUID(_cursor.getString(_cursorIndexOfFAgentGUID));
        _item.setFAgentName(_cursor.getString(_cursorIndexOfFAgentName));
        _item.setFCnName(_cursor.getString(_cursorIndexOfFCnName));
        _item.setFEnName(_cursor.getString(_cursorIndexOfFEnName));
        _item.Address = _cursor.getString(_cursorIndexOfAddress);
        _result.add(_item);
      }
      return _result;
    } finally {
      // As in the other reads, the cursor is closed and the query released even if building the
      // list throws.
      _cursor.close();
      _statement.release();
    }
  }
}
