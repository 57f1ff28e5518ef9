/*
 * Stores, updates, deletes and reads AlarmTypeData rows in one SQLite table through Room, mapping
 * each object's FType, three nullable text fields and an isChecked flag onto columns. The
 * constructor builds one statement adapter per kind of write against the shared RoomDatabase. Each
 * write method runs its adapter between beginTransaction and endTransaction, so an exception
 * thrown before setTransactionSuccessful rolls the change back. The read methods bind their
 * argument, run a pooled RoomSQLiteQuery and copy every cursor row into a new AlarmTypeData,
 * closing the cursor and releasing the query in finally.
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

import com.zaltetix.jointCloud.car.model.alarm_report.AlarmTypeData;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AlarmTypeDao_Impl implements AlarmTypeDao {
  // Database that every adapter, shared statement and query in this class runs against; every
  // transaction here is opened and ended on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AlarmTypeData> __insertionAdapterOfAlarmTypeData;

  private final EntityDeletionOrUpdateAdapter<AlarmTypeData> __deletionAdapterOfAlarmTypeData;

  private final EntityDeletionOrUpdateAdapter<AlarmTypeData> __updateAdapterOfAlarmTypeData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAlarmTypeData;

  public AlarmTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes a row that breaks a uniqueness rule get replaced by the new one
    // instead of raising an error, so re-inserting conflicting data overwrites the stored row.
    this.__insertionAdapterOfAlarmTypeData = new EntityInsertionAdapter<AlarmTypeData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AlarmTypeData` (`FType`,`FDescription`,`FCnName`,`FEnName`,`isChecked`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlarmTypeData value) {
        // Placeholders are 1-based and follow the column order in the SQL text; FType is bound as
        // a long with no null check.
        stmt.bindLong(1, value.getFType());
        // Each text field is bound as SQL NULL when the getter returns null, so the column stores
        // NULL rather than text.
        if (value.getFDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFDescription());
        }
        if (value.getFCnName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFCnName());
        }
        if (value.getFEnName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFEnName());
        }
        final int _tmp;
        // The flag is stored as an integer, 1 for true and 0 for false; the readers below turn any
        // nonzero value back into true.
        _tmp = value.getIsChecked() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    // Deletion matches on FType alone, so only the key of the passed object matters and its other
    // fields are ignored.
    this.__deletionAdapterOfAlarmTypeData = new EntityDeletionOrUpdateAdapter<AlarmTypeData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AlarmTypeData` WHERE `FType` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlarmTypeData value) {
        stmt.bindLong(1, value.getFType());
      }
    };
    this.__updateAdapterOfAlarmTypeData = new EntityDeletionOrUpdateAdapter<AlarmTypeData>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement and undoes its own changes if a constraint is
        // violated; the exception then skips setTransactionSuccessful in the caller, so the
        // transaction rolls back.
        return "UPDATE OR ABORT `AlarmTypeData` SET `FType` = ?,`FDescription` = ?,`FCnName` = ?,`FEnName` = ?,`isChecked` = ? WHERE `FType` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlarmTypeData value) {
        stmt.bindLong(1, value.getFType());
        if (value.getFDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFDescription());
        }
        if (value.getFCnName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFCnName());
        }
        if (value.getFEnName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFEnName());
        }
        final int _tmp;
        _tmp = value.getIsChecked() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // Position 6 feeds the WHERE clause with the same FType bound at position 1, so an update
        // rewrites the row whose key equals the object's own key and never moves a row to another
        // key; if no row matches, nothing changes.
        stmt.bindLong(6, value.getFType());
      }
    };
    // Statement with no placeholders that empties the whole table; it is handed out through
    // acquire and must be given back with release.
    this.__preparedStmtOfDeleteAllAlarmTypeData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from  AlarmTypeData";
        return _query;
      }
    };
  }

  @Override
  public Long insertAlarmData(final AlarmTypeData alarmTypeData) {
    // Room's guard against running this blocking call inside a suspending transaction; it throws
    // instead of proceeding.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the written row, boxed into Long; the write only persists if
      // setTransactionSuccessful runs before endTransaction.
      long _result = __insertionAdapterOfAlarmTypeData.insertAndReturnId(alarmTypeData);
      // Marking success comes after the write, so if the insert throws this is skipped and
      // endTransaction in finally rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAlarmData(final AlarmTypeData alarmTypeData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the object and runs the DELETE; the number of removed rows is not passed on,
      // so deleting an object whose FType is not stored silently does nothing.
      __deletionAdapterOfAlarmTypeData.handle(alarmTypeData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAlarmData(final AlarmTypeData alarmTypeData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with deletion, an object with no matching row produces no error and no change.
      __updateAdapterOfAlarmTypeData.handle(alarmTypeData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllAlarmTypeData() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released in finally after it ends, so the
    // statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAlarmTypeData.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; running it on an empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllAlarmTypeData.release(_stmt);
    }
  }

  @Override
  public List<AlarmTypeData> queryAllAlarmTypeData() {
    // Unfiltered read with no ORDER BY, so list order is whatever SQLite returns.
    final String _sql = "SELECT * FROM AlarmTypeData";
    // Pooled query object sized for zero arguments; it has to be released after use, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; a missing column throws
      // instead of reading the wrong data.
      final int _cursorIndexOfFType = CursorUtil.getColumnIndexOrThrow(_cursor, "FType");
      final int _cursorIndexOfFDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "FDescription");
      final int _cursorIndexOfFCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "FCnName");
      final int _cursorIndexOfFEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "FEnName");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      // Capacity is the row count, so the list does not grow while filling; an empty table yields
      // an empty list, never null.
      final List<AlarmTypeData> _result = new ArrayList<AlarmTypeData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AlarmTypeData _item;
        _item = new AlarmTypeData();
        final int _tmpFType;
        _tmpFType = _cursor.getInt(_cursorIndexOfFType);
        _item.setFType(_tmpFType);
        final String _tmpFDescription;
        _tmpFDescription = _cursor.getString(_cursorIndexOfFDescription);
        _item.setFDescription(_tmpFDescription);
        final String _tmpFCnName;
        _tmpFCnName = _cursor.getString(_cursorIndexOfFCnName);
        _item.setFCnName(_tmpFCnName);
        final String _tmpFEnName;
        _tmpFEnName = _cursor.getString(_cursorIndexOfFEnName);
        _item.setFEnName(_tmpFEnName);
        final boolean _tmpIsChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
        // Any nonzero integer maps to true, so a stored 1 reads back as checked and 0 as
        // unchecked.
        _tmpIsChecked = _tmp != 0;
        _item.setIsChecked(_tmpIsChecked);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, closing the cursor and returning the query to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AlarmTypeData> queryAllAlarmDataByType(final String fType) {
    final String _sql = "SELECT * FROM  AlarmTypeData WHERE FType= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and because a comparison with NULL is never true in SQL, the
    // method then returns an empty list.
    if (fType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFType = CursorUtil.getColumnIndexOrThrow(_cursor, "FType");
      final int _cursorIndexOfFDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "FDescription");
      final int _cursorIndexOfFCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "FCnName");
      final int _cursorIndexOfFEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "FEnName");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final List<AlarmTypeData> _result = new ArrayList<AlarmTypeData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AlarmTypeData _item;
        _item = new AlarmTypeData();
        final int _tmpFType;
        _tmpFType = _cursor.getInt(_cursorIndexOfFType);
        _item.setFType(_tmpFType);
        final String _tmpFDescription;
        _tmpFDescription = _cursor.getString(_cursorIndexOfFDescription);
        _item.setFDescription(_tmpFDescription);
        final String _tmpFCnName;
        _tmpFCnName = _cursor.getString(_cursorIndexOfFCnName);
        _item.setFCnName(_tmpFCnName);
        final String _tmpFEnName;
        _tmpFEnName = _cursor.getString(_cursorIndexOfFEnName);
        _item.setFEnName(_tmpFEnName);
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
  public List<AlarmTypeData> queryAllAlarmDataIsSelected(final boolean isChecked) {
    final String _sql = "SELECT * FROM  AlarmTypeData WHERE isChecked= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // Bound with the same 1/0 encoding the writers use: passing true matches rows stored with 1,
    // passing false matches only rows stored with 0.
    _tmp = isChecked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFType = CursorUtil.getColumnIndexOrThrow(_cursor, "FType");
      final int _cursorIndexOfFDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "FDescription");
      final int _cursorIndexOfFCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "FCnName");
      final int _cursorIndexOfFEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "FEnName");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final List<AlarmTypeData> _result = new ArrayList<AlarmTypeData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AlarmTypeData _item;
        _item = new AlarmTypeData();
        final int _tmpFType;
        _tmpFType = _cursor.getInt(_cursorIndexOfFType);
        _item.setFType(_tmpFType);
        final String _tmpFDescription;
        _tmpFDescription = _cursor.getString(_cursorIndexOfFDescription);
        _item.setFDescription(_tmpFDescription);
        final String _tmpFCnName;
        _tmpFCnName = _cursor.getString(_cursorIndexOfFCnName);
        _item.setFCnName(_tmpFCnName);
        final String _tmpFEnName;
        _tmpFEnName = _cursor.getString(_cursorIndexOfFEnName);
        _item.setFEnName(_tmpFEnName);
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
  public List<AlarmTypeData> queryAllDataLike(final String cnName) {
    // The argument is wrapped in % on both sides for a substring match: "ab" becomes the pattern
    // %ab% and matches any FCnName containing ab. A null argument makes the whole pattern NULL,
    // which matches no row, and a % or _ inside the argument acts as a wildcard.
    final String _sql = "SELECT * FROM AlarmTypeData WHERE FCnName LIKE '%' || ? || '%' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cnName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cnName);
    }
    __db.assertNotSuspendingTransaction();
    // Unlike the other reads, this one runs inside a transaction; the inner finally closes the
    // cursor before the outer finally ends the transaction.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfFType = CursorUtil.getColumnIndexOrThrow(_cursor, "FType");
        final int _cursorIndexOfFDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "FDescription");
        final int _cursorIndexOfFCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "FCnName");
        final int _cursorIndexOfFEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "FEnName");
        final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
        final List<AlarmTypeData> _result = new ArrayList<AlarmTypeData>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final AlarmTypeData _item;
          _item = new AlarmTypeData();
          final int _tmpFType;
          _tmpFType = _cursor.getInt(_cursorIndexOfFType);
          _item.setFType(_tmpFType);
          final String _tmpFDescription;
          _tmpFDescription = _cursor.getString(_cursorIndexOfFDescription);
          _item.setFDescription(_tmpFDescription);
          final String _tmpFCnName;
          _tmpFCnName = _cursor.getString(_cursorIndexOfFCnName);
          _item.setFCnName(_tmpFCnName);
          final String _tmpFEnName;
          _tmpFEnName = _cursor.getString(_cursorIndexOfFEnName);
          _item.setFEnName(_tmpFEnName);
          final boolean _tmpIsChecked;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
          _tmpIsChecked = _tmp != 0;
          _item.setIsChecked(_tmpIsChecked);
          _result.add(_item);
        }
        // Marked successful only after every row is mapped; since nothing is written, a rollback
        // here only ends the read.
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

  @Override
  public List<AlarmTypeData> queryAllDataEnLike(final String enName) {
    // Same substring matching as queryAllDataLike, applied to FEnName; SQLite's LIKE ignores case
    // for ASCII letters by default, so the argument "abc" also matches "ABC".
    final String _sql = "SELECT * FROM AlarmTypeData WHERE FEnName LIKE '%' || ? || '%' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (enName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, enName);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfFType = CursorUtil.getColumnIndexOrThrow(_cursor, "FType");
        final int _cursorIndexOfFDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "FDescription");
        final int _cursorIndexOfFCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "FCnName");
        final int _cursorIndexOfFEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "FEnName");
        final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
        final List<AlarmTypeData> _result = new ArrayList<AlarmTypeData>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final AlarmTypeData _item;
          _item = new AlarmTypeData();
          final int _tmpFType;
          _tmpFType = _cursor.getInt(_cursorIndexOfFType);
          _item.setFType(_tmpFType);
          final String _tmpFDescription;
          _tmpFDescription = _cursor.getString(_cursorIndexOfFDescription);
          _item.setFDescription(_tmpFDescription);
          final String _tmpFCnName;
          _tmpFCnName = _cursor.getString(_cursorIndexOfFCnName);
          _item.setFCnName(_tmpFCnName);
          final String _tmpFEnName;
          _tmpFEnName = _cursor.getString(_cursorIndexOfFEnName);
          _item.setFEnName(_tmpFEnName);
          final boolean _tmpIsChecked;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
          _tmpIsChecked = _tmp != 0;
          _item.setIsChecked(_tmpIsChecked);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Ends the transaction opened above on every path, after the cursor has already been closed.
      __db.endTransaction();
    }
  }
}
