/*
 * Persists and reads SafetyTypeData rows in the SafetyTypeData table of a Room database, mapping
 * each object's five properties to the columns FType, FCnName, FEnName, FDescription and
 * isChecked. The constructor builds reusable statement adapters for insert, delete, update and
 * clear-all, and the write methods wrap each adapter call in a database transaction. The query
 * methods share one cursor-to-object mapping: they find the column indexes once, then build one
 * new object per row. The boolean isChecked is stored as the integer 1 or 0 and read back as true
 * for any nonzero value. Every pooled statement and cursor is released in a finally block, so a
 * failed query does not leak it.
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

import com.zaltetix.jointCloud.car.model.safety_report.SafetyTypeData;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SafetyTypeDao_Impl implements SafetyTypeDao {
  // Database every adapter and query runs against; all transactions in this class begin and end on
  // it.
  private final RoomDatabase __db;

  // Insert statement holder, used by both insertData and insertAll, so single and bulk inserts
  // follow the same conflict rule.
  private final EntityInsertionAdapter<SafetyTypeData> __insertionAdapterOfSafetyTypeData;

  // Deletes one row, matched by the FType of the object passed in; the other properties of that
  // object are ignored.
  private final EntityDeletionOrUpdateAdapter<SafetyTypeData> __deletionAdapterOfSafetyTypeData;

  // Rewrites every column of the row whose FType matches the object's FType.
  private final EntityDeletionOrUpdateAdapter<SafetyTypeData> __updateAdapterOfSafetyTypeData;

  // Clears the whole table; it has no parameters, so one compiled statement can be acquired and
  // released each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  public SafetyTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSafetyTypeData = new EntityInsertionAdapter<SafetyTypeData>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that breaks a uniqueness constraint (for example one with an
        // existing key) is removed and the new row is written in its place instead of the insert
        // failing.
        return "INSERT OR REPLACE INTO `SafetyTypeData` (`FType`,`FCnName`,`FEnName`,`FDescription`,`isChecked`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SafetyTypeData value) {
        // Placeholder positions are 1-based and follow the column order in the query above;
        // changing one without the other puts values into the wrong columns.
        stmt.bindLong(1, value.getFType());
        if (value.getFCnName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFCnName());
        }
        if (value.getFEnName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFEnName());
        }
        if (value.getFDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFDescription());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the queries below
        // read this back with a nonzero test.
        _tmp = value.getIsChecked() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__deletionAdapterOfSafetyTypeData = new EntityDeletionOrUpdateAdapter<SafetyTypeData>(__db) {
      @Override
      public String createQuery() {
        // Matches only on FType, so an object whose other fields differ from the stored row still
        // deletes it.
        return "DELETE FROM `SafetyTypeData` WHERE `FType` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SafetyTypeData value) {
        stmt.bindLong(1, value.getFType());
      }
    };
    this.__updateAdapterOfSafetyTypeData = new EntityDeletionOrUpdateAdapter<SafetyTypeData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, and the enclosing transaction then ends
        // without being marked successful, so nothing from the call is kept.
        return "UPDATE OR ABORT `SafetyTypeData` SET `FType` = ?,`FCnName` = ?,`FEnName` = ?,`FDescription` = ?,`isChecked` = ? WHERE `FType` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SafetyTypeData value) {
        stmt.bindLong(1, value.getFType());
        if (value.getFCnName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFCnName());
        }
        if (value.getFEnName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFEnName());
        }
        if (value.getFDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFDescription());
        }
        final int _tmp;
        _tmp = value.getIsChecked() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // FType is bound twice, at position 1 in SET and at position 6 in WHERE, so this update
        // writes the same FType back and cannot move a row to a new FType; if no row matches,
        // nothing changes.
        stmt.bindLong(6, value.getFType());
      }
    };
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in the table is removed.
        final String _query = "delete from  SafetyTypeData";
        return _query;
      }
    };
  }

  @Override
  public Long insertData(SafetyTypeData bean) {
    // Throws if called on a thread that is inside a suspending (coroutine) transaction, where this
    // blocking transaction would not join it correctly.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row; when OR REPLACE replaced an existing row,
      // this is the id of the newly written row.
      long _result = __insertionAdapterOfSafetyTypeData.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(List<SafetyTypeData> bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in within one transaction, so the list is written completely or not at all;
      // the ids come back in the same order as the input list.
      List<Long> _result = __insertionAdapterOfSafetyTypeData.insertAndReturnIdsList(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAlarmData(SafetyTypeData transferDeviceBeanData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete for this one object; a row that is not in the table is not an error.
      __deletionAdapterOfSafetyTypeData.handle(transferDeviceBeanData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateData(SafetyTypeData bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns nothing, so a caller cannot tell whether any row matched.
      __updateAdapterOfSafetyTypeData.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllData() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction begins and is handed back only after it
    // ends, in the finally block, so it is returned even when the delete throws.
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
  public List<SafetyTypeData> queryAllData() {
    final String _sql = "SELECT * FROM  SafetyTypeData";
    // Takes a pooled query object sized for 0 arguments; it must be released after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query rather than once per row; a missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfFType = CursorUtil.getColumnIndexOrThrow(_cursor, "FType");
      final int _cursorIndexOfFCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "FCnName");
      final int _cursorIndexOfFEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "FEnName");
      final int _cursorIndexOfFDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "FDescription");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      // Sized to the row count up front; an empty table gives an empty list, not null.
      final List<SafetyTypeData> _result = new ArrayList<SafetyTypeData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SafetyTypeData _item;
        _item = new SafetyTypeData();
        final int _tmpFType;
        _tmpFType = _cursor.getInt(_cursorIndexOfFType);
        _item.setFType(_tmpFType);
        final String _tmpFCnName;
        // getString returns null for a NULL column, so nullable text written by bind comes back as
        // null.
        _tmpFCnName = _cursor.getString(_cursorIndexOfFCnName);
        _item.setFCnName(_tmpFCnName);
        final String _tmpFEnName;
        _tmpFEnName = _cursor.getString(_cursorIndexOfFEnName);
        _item.setFEnName(_tmpFEnName);
        final String _tmpFDescription;
        _tmpFDescription = _cursor.getString(_cursorIndexOfFDescription);
        _item.setFDescription(_tmpFDescription);
        final boolean _tmpIsChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
        // Any nonzero value counts as true: 1 becomes true, 0 becomes false, and a stored 2 would
        // also read as true.
        _tmpIsChecked = _tmp != 0;
        _item.setIsChecked(_tmpIsChecked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query object to Room's pool; this runs after the cursor is closed, even on
      // error.
      _statement.release();
    }
  }

  @Override
  public List<SafetyTypeData> queryAllDataByType(String type) {
    // FType is written with bindLong, but the argument here is bound as text; SQLite's column type
    // rules decide whether "3" equals the stored 3.
    final String _sql = "SELECT * FROM  SafetyTypeData WHERE FType= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL, and "FType = NULL" is never true in SQL, so the result is an empty
    // list.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFType = CursorUtil.getColumnIndexOrThrow(_cursor, "FType");
      final int _cursorIndexOfFCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "FCnName");
      final int _cursorIndexOfFEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "FEnName");
      final int _cursorIndexOfFDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "FDescription");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final List<SafetyTypeData> _result = new ArrayList<SafetyTypeData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SafetyTypeData _item;
        _item = new SafetyTypeData();
        final int _tmpFType;
        _tmpFType = _cursor.getInt(_cursorIndexOfFType);
        _item.setFType(_tmpFType);
        final String _tmpFCnName;
        _tmpFCnName = _cursor.getString(_cursorIndexOfFCnName);
        _item.setFCnName(_tmpFCnName);
        final String _tmpFEnName;
        _tmpFEnName = _cursor.getString(_cursorIndexOfFEnName);
        _item.setFEnName(_tmpFEnName);
        final String _tmpFDescription;
        _tmpFDescription = _cursor.getString(_cursorIndexOfFDescription);
        _item.setFDescription(_tmpFDescription);
        final boolean _tmpIsChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpIsChecked = _tmp != 0;
        _item.setIsChecked(_tmpIsChecked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SafetyTypeData> queryAllDataIsSelected(boolean isChecked) {
    final String _sql = "SELECT * FROM  SafetyTypeData WHERE isChecked= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // Uses the same 1/0 encoding as the insert and update binders so the equality test matches
    // stored values: true searches for isChecked = 1.
    _tmp = isChecked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFType = CursorUtil.getColumnIndexOrThrow(_cursor, "FType");
      final int _cursorIndexOfFCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "FCnName");
      final int _cursorIndexOfFEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "FEnName");
      final int _cursorIndexOfFDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "FDescription");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final List<SafetyTypeData> _result = new ArrayList<SafetyTypeData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SafetyTypeData _item;
        _item = new SafetyTypeData();
        final int _tmpFType;
        _tmpFType = _cursor.getInt(_cursorIndexOfFType);
        _item.setFType(_tmpFType);
        final String _tmpFCnName;
        _tmpFCnName = _cursor.getString(_cursorIndexOfFCnName);
        _item.setFCnName(_tmpFCnName);
        final String _tmpFEnName;
        _tmpFEnName = _cursor.getString(_cursorIndexOfFEnName);
        _item.setFEnName(_tmpFEnName);
        final String _tmpFDescription;
        _tmpFDescription = _cursor.getString(_cursorIndexOfFDescription);
        _item.setFDescription(_tmpFDescription);
        final boolean _tmpIsChecked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpIsChecked = _tmp_1 != 0;
        _item.setIsChecked(_tmpIsChecked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SafetyTypeData> queryAllDataLike(String fcnName) {
    // The argument is joined between two % wildcards, so "ab" becomes '%ab%' and matches "xaby". A
    // % or _ inside the argument also acts as a wildcard, and SQLite's LIKE ignores ASCII letter
    // case by default.
    final String _sql = "SELECT * FROM SafetyTypeData WHERE FCnName LIKE '%' || ? || '%' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With NULL bound, the concatenation is NULL and LIKE NULL matches nothing, so the list comes
    // back empty.
    if (fcnName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fcnName);
    }
    __db.assertNotSuspendingTransaction();
    // Unlike the other queries, this read runs inside a transaction, so the count used for sizing
    // and the rows read all come from one consistent view of the table.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfFType = CursorUtil.getColumnIndexOrThrow(_cursor, "FType");
        final int _cursorIndexOfFCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "FCnName");
        final int _cursorIndexOfFEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "FEnName");
        final int _cursorIndexOfFDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "FDescription");
        final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
        final List<SafetyTypeData> _result = new ArrayList<SafetyTypeData>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final SafetyTypeData _item;
          _item = new SafetyTypeData();
          final int _tmpFType;
          _tmpFType = _cursor.getInt(_cursorIndexOfFType);
          _item.setFType(_tmpFType);
          final String _tmpFCnName;
          _tmpFCnName = _cursor.getString(_cursorIndexOfFCnName);
          _item.setFCnName(_tmpFCnName);
          final String _tmpFEnName;
          _tmpFEnName = _cursor.getString(_cursorIndexOfFEnName);
          _item.setFEnName(_tmpFEnName);
          final String _tmpFDescription;
          _tmpFDescription = _cursor.getString(_cursorIndexOfFDescription);
          _item.setFDescription(_tmpFDescription);
          final boolean _tmpIsChecked;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
          _tmpIsChecked = _tmp != 0;
          _item.setIsChecked(_tmpIsChecked);
          _result.add(_item);
        }
        // Marked successful only after every row is mapped; an exception while mapping skips this
        // line, and endTransaction then ends the transaction without success.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closes the cursor before the outer finally ends the transaction, so the cursor never
        // outlives the transaction it was read in.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SafetyTypeData> queryAllDataEnLike(String fEnName) {
    // Same substring search as queryAllDataLike, but on the English name column; a null argument
    // likewise returns an empty list.
    final String _sql = "SELECT * FROM SafetyTypeData WHERE FEnName LIKE '%' || ? || '%' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fEnName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fEnName);
    }
    __db.assertNotSuspendingTransaction();
    // Opened before the cursor and closed in the outer finally, so the transaction ends even if
    // the query itself throws.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfFType = CursorUtil.getColumnIndexOrThrow(_cursor, "FType");
        final int _cursorIndexOfFCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "FCnName");
        final int _cursorIndexOfFEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "FEnName");
        final int _cursorIndexOfFDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "FDescription");
        final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
        final List<SafetyTypeData> _result = new ArrayList<SafetyTypeData>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final SafetyTypeData _item;
          _item = new SafetyTypeData();
          final int _tmpFType;
          _tmpFType = _cursor.getInt(_cursorIndexOfFType);
          _item.setFType(_tmpFType);
          final String _tmpFCnName;
          _tmpFCnName = _cursor.getString(_cursorIndexOfFCnName);
          _item.setFCnName(_tmpFCnName);
          final String _tmpFEnName;
          _tmpFEnName = _cursor.getString(_cursorIndexOfFEnName);
          _item.setFEnName(_tmpFEnName);
          final String _tmpFDescription;
          _tmpFDescription = _cursor.getString(_cursorIndexOfFDescription);
          _item.setFDescription(_tmpFDescription);
          final boolean _tmpIsChecked;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
          _tmpIsChecked = _tmp != 0;
          _item.setIsChecked(_tmpIsChecked);
          _result.add(_item);
        }
        // As in queryAllDataLike, this is reached only when every row has been copied into the
        // result list.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }
}
