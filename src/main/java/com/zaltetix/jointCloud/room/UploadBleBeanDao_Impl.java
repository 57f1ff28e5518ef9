/*
 * Persists UploadBleBean rows in a Room-managed SQLite table through insert, delete, update, clear
 * and select operations. The constructor builds one reusable statement adapter per kind of write,
 * each binding the bean's eight string fields by position. Every write method wraps its adapter
 * call in a transaction that commits only if the call returns without throwing. The two queries
 * map each cursor row back into a fresh bean by column name. All methods block the calling thread,
 * and each first asserts that no suspending transaction on this database forbids that.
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

import com.zaltetix.jointCloud.home.model.UploadBleBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UploadBleBeanDao_Impl implements UploadBleBeanDao {
  // Database that every adapter and query runs against; its beginTransaction and endTransaction
  // calls bracket each write.
  private final RoomDatabase __db;

  // Shared insert statement that replaces a row conflicting on a unique key instead of failing, so
  // re-inserting a colliding bean overwrites the stored row.
  private final EntityInsertionAdapter<UploadBleBean> __insertionAdapterOfUploadBleBean;

  // Deletes by FGUID alone; every other field of the passed bean is ignored.
  private final EntityDeletionOrUpdateAdapter<UploadBleBean> __deletionAdapterOfUploadBleBean;

  // Rewrites every column of the row matched by the bean's FGUID.
  private final EntityDeletionOrUpdateAdapter<UploadBleBean> __updateAdapterOfUploadBleBean;

  // Parameterless statement that empties the table; it is acquired and released on each call so
  // the one compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  public UploadBleBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUploadBleBean = new EntityInsertionAdapter<UploadBleBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UploadBleBean` (`FGUID`,`FDataType`,`FLongitude`,`FLatitude`,`FDatetime`,`FBattery`,`FIsUpdate`,`FPassword`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadBleBean value) {
        // Positions 1 to 8 follow the column list in the INSERT above, and a null getter result
        // binds SQL NULL rather than throwing, so partly filled beans still insert.
        if (value.getFGUID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFGUID());
        }
        if (value.getFDataType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFDataType());
        }
        if (value.getFLongitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFLongitude());
        }
        if (value.getFLatitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFLatitude());
        }
        if (value.getFDatetime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFDatetime());
        }
        if (value.getFBattery() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFBattery());
        }
        if (value.getFIsUpdate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFIsUpdate());
        }
        if (value.getFPassword() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFPassword());
        }
      }
    };
    this.__deletionAdapterOfUploadBleBean = new EntityDeletionOrUpdateAdapter<UploadBleBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `UploadBleBean` WHERE `FGUID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadBleBean value) {
        // A null FGUID binds NULL, and WHERE FGUID = NULL is never true in SQL, so such a bean
        // deletes nothing.
        if (value.getFGUID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFGUID());
        }
      }
    };
    this.__updateAdapterOfUploadBleBean = new EntityDeletionOrUpdateAdapter<UploadBleBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, which also leaves the transaction in
        // updateData unmarked so it rolls back.
        return "UPDATE OR ABORT `UploadBleBean` SET `FGUID` = ?,`FDataType` = ?,`FLongitude` = ?,`FLatitude` = ?,`FDatetime` = ?,`FBattery` = ?,`FIsUpdate` = ?,`FPassword` = ? WHERE `FGUID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadBleBean value) {
        if (value.getFGUID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFGUID());
        }
        if (value.getFDataType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFDataType());
        }
        if (value.getFLongitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFLongitude());
        }
        if (value.getFLatitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFLatitude());
        }
        if (value.getFDatetime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFDatetime());
        }
        if (value.getFBattery() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFBattery());
        }
        if (value.getFIsUpdate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFIsUpdate());
        }
        if (value.getFPassword() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFPassword());
        }
        // Parameter 9 feeds the WHERE clause from the same getter as parameter 1, so the key never
        // changes: a bean with FGUID "a" overwrites only the row whose FGUID is "a", and a null
        // FGUID matches nothing.
        if (value.getFGUID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFGUID());
        }
      }
    };
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from  UploadBleBean";
        return _query;
      }
    };
  }

  @Override
  public Long insertData(UploadBleBean UserBleBean) {
    // Room throws here instead of running blocking work while a suspending transaction holds this
    // database on another context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row; if this throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back.
      long _result = __insertionAdapterOfUploadBleBean.insertAndReturnId(UserBleBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(List<UploadBleBean> UserBleBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a failure on any bean also undoes the beans
      // before it; ids come back in list order, and an empty list gives an empty result.
      List<Long> _result = __insertionAdapterOfUploadBleBean.insertAndReturnIdsList(UserBleBeans);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteData(UploadBleBean UserBleBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the bean and runs the DELETE; its affected-row count is discarded, so
      // deleting a row that does not exist passes silently.
      __deletionAdapterOfUploadBleBean.handle(UserBleBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateData(UploadBleBean UserBleBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is discarded, so an update that matches no row
      // passes silently.
      __updateAdapterOfUploadBleBean.handle(UserBleBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllData() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllData.release(_stmt);
    }
  }

  @Override
  public List<UploadBleBean> queryAllData() {
    final String _sql = "SELECT * FROM  UploadBleBean";
    // Pooled query holder with zero bind arguments; it is released in finally together with the
    // cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the caller's thread with an uncopied cursor and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once per query, and the lookup throws if the table
      // lacks that column.
      final int _cursorIndexOfFGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "FGUID");
      final int _cursorIndexOfFDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "FDataType");
      final int _cursorIndexOfFLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "FLongitude");
      final int _cursorIndexOfFLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "FLatitude");
      final int _cursorIndexOfFDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "FDatetime");
      final int _cursorIndexOfFBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "FBattery");
      final int _cursorIndexOfFIsUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "FIsUpdate");
      final int _cursorIndexOfFPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "FPassword");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<UploadBleBean> _result = new ArrayList<UploadBleBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadBleBean _item;
        _item = new UploadBleBean();
        final String _tmpFGUID;
        // getString returns null for a NULL column, so fields stored as NULL come back as null on
        // the bean.
        _tmpFGUID = _cursor.getString(_cursorIndexOfFGUID);
        _item.setFGUID(_tmpFGUID);
        final String _tmpFDataType;
        _tmpFDataType = _cursor.getString(_cursorIndexOfFDataType);
        _item.setFDataType(_tmpFDataType);
        final String _tmpFLongitude;
        _tmpFLongitude = _cursor.getString(_cursorIndexOfFLongitude);
        _item.setFLongitude(_tmpFLongitude);
        final String _tmpFLatitude;
        _tmpFLatitude = _cursor.getString(_cursorIndexOfFLatitude);
        _item.setFLatitude(_tmpFLatitude);
        final String _tmpFDatetime;
        _tmpFDatetime = _cursor.getString(_cursorIndexOfFDatetime);
        _item.setFDatetime(_tmpFDatetime);
        final String _tmpFBattery;
        _tmpFBattery = _cursor.getString(_cursorIndexOfFBattery);
        _item.setFBattery(_tmpFBattery);
        final String _tmpFIsUpdate;
        _tmpFIsUpdate = _cursor.getString(_cursorIndexOfFIsUpdate);
        _item.setFIsUpdate(_tmpFIsUpdate);
        final String _tmpFPassword;
        _tmpFPassword = _cursor.getString(_cursorIndexOfFPassword);
        _item.setFPassword(_tmpFPassword);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UploadBleBean> queryAllDataByType(String GUID) {
    // Selects rows whose FGUID equals the argument; a null argument binds NULL, and because = NULL
    // is never true in SQL the result is then an empty list.
    final String _sql = "SELECT * FROM  UploadBleBean WHERE FGUID= ?";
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
      final int _cursorIndexOfFGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "FGUID");
      final int _cursorIndexOfFDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "FDataType");
      final int _cursorIndexOfFLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "FLongitude");
      final int _cursorIndexOfFLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "FLatitude");
      final int _cursorIndexOfFDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "FDatetime");
      final int _cursorIndexOfFBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "FBattery");
      final int _cursorIndexOfFIsUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "FIsUpdate");
      final int _cursorIndexOfFPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "FPassword");
      // Rows are mapped exactly as in queryAllData, so the same null and empty-result rules apply.
      final List<UploadBleBean> _result = new ArrayList<UploadBleBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadBleBean _item;
        _item = new UploadBleBean();
        final String _tmpFGUID;
        _tmpFGUID = _cursor.getString(_cursorIndexOfFGUID);
        _item.setFGUID(_tmpFGUID);
        final String _tmpFDataType;
        _tmpFDataType = _cursor.getString(_cursorIndexOfFDataType);
        _item.setFDataType(_tmpFDataType);
        final String _tmpFLongitude;
        _tmpFLongitude = _cursor.getString(_cursorIndexOfFLongitude);
        _item.setFLongitude(_tmpFLongitude);
        final String _tmpFLatitude;
        _tmpFLatitude = _cursor.getString(_cursorIndexOfFLatitude);
        _item.setFLatitude(_tmpFLatitude);
        final String _tmpFDatetime;
        _tmpFDatetime = _cursor.getString(_cursorIndexOfFDatetime);
        _item.setFDatetime(_tmpFDatetime);
        final String _tmpFBattery;
        _tmpFBattery = _cursor.getString(_cursorIndexOfFBattery);
        _item.setFBattery(_tmpFBattery);
        final String _tmpFIsUpdate;
        _tmpFIsUpdate = _cursor.getString(_cursorIndexOfFIsUpdate);
        _item.setFIsUpdate(_tmpFIsUpdate);
        final String _tmpFPassword;
        _tmpFPassword = _cursor.getString(_cursorIndexOfFPassword);
        _item.setFPassword(_tmpFPassword);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
