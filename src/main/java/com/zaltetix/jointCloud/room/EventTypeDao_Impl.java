/*
 * Stores and reads EventTypeData rows through a Room database, mapping each entity to the columns
 * FType, FCnName, FEnName, FDescription and isChecked. The constructor builds three entity
 * adapters and one shared statement, all bound to the same database. Each write method runs its
 * adapter inside a transaction, marks it successful and ends it in a finally block, so a thrown
 * exception rolls the write back. The read methods bind their argument into a pooled query and
 * copy each cursor row into a new entity object, then close the cursor and release the query in
 * finally. The boolean isChecked is stored as 1 or 0, and reads map any nonzero value to true.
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

import com.zaltetix.jointCloud.car.model.event_report.EventTypeData;

import java.util.ArrayList;
import java.util.List;

public final class EventTypeDao_Impl implements EventTypeDao {
  /**
   * Every adapter and query in this class runs against this database, which also supplies the
   * transactions and the thread check.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so a row that clashes with an existing row on a unique key replaces
   * that row instead of failing the insert.
   */
  private final EntityInsertionAdapter<EventTypeData> __insertionAdapterOfEventTypeData;

  /**
   * Matches rows by FType alone; the other fields of the entity passed in play no part in the
   * delete.
   */
  private final EntityDeletionOrUpdateAdapter<EventTypeData> __deletionAdapterOfEventTypeData;

  /**
   * Binds FType both in SET and in WHERE with the same value, so this adapter can change every
   * column of the matched row except its FType.
   */
  private final EntityDeletionOrUpdateAdapter<EventTypeData> __updateAdapterOfEventTypeData;

  /**
   * A compiled statement reused across calls, which callers must acquire before use and release
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  /**
   * Builds all statements once for this DAO instance, and every method below reuses them.
   */
  public EventTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventTypeData = new EntityInsertionAdapter<EventTypeData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `EventTypeData` (`FType`,`FCnName`,`FEnName`,`FDescription`,`isChecked`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventTypeData value) {
        // Each nullable string below is bound as SQL NULL when absent, so a null field is stored
        // as NULL rather than passed to bindString.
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
        // Stores true as 1 and false as 0, the same encoding that queryAllDataIsSelected binds for
        // its filter.
        _tmp = value.getIsChecked() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__deletionAdapterOfEventTypeData = new EntityDeletionOrUpdateAdapter<EventTypeData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `EventTypeData` WHERE `FType` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventTypeData value) {
        stmt.bindLong(1, value.getFType());
      }
    };
    this.__updateAdapterOfEventTypeData = new EntityDeletionOrUpdateAdapter<EventTypeData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement with an exception, which the
        // caller's transaction then rolls back.
        return "UPDATE OR ABORT `EventTypeData` SET `FType` = ?,`FCnName` = ?,`FEnName` = ?,`FDescription` = ?,`isChecked` = ? WHERE `FType` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventTypeData value) {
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
        // This sixth placeholder is the WHERE key. For an entity with FType 7 the statement sets
        // FType to 7 and updates the row where FType = 7.
        stmt.bindLong(6, value.getFType());
      }
    };
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row of the table is removed.
        final String _query = "delete from  EventTypeData";
        return _query;
      }
    };
  }

  /**
   * Returns the row id that insertAndReturnId reports for the new or replacing row. The
   * transaction commits only if the insert returns without throwing.
   */
  @Override
  public Long insertData(final EventTypeData bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfEventTypeData.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction, so an exception on any element also undoes the
   * elements already inserted. The ids come back in the same order as the list.
   */
  @Override
  public List<Long> insertAll(final List<EventTypeData> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfEventTypeData.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose FType equals the bean's. If no row matches, nothing changes and no error
   * is raised.
   */
  @Override
  public void deleteAlarmData(final EventTypeData bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEventTypeData.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row whose FType equals the bean's. If no row matches, zero rows change and no
   * error is raised.
   */
  @Override
  public void updateData(final EventTypeData bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEventTypeData.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllData() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after endTransaction, so
    // the shared compiled statement stays held by this call until the delete has finished.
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

  /**
   * Returns every row, in whatever order SQLite yields them, since the query has no ORDER BY. An
   * empty table gives an empty list.
   */
  @Override
  public List<EventTypeData> queryAllData() {
    final String _sql = "SELECT * FROM  EventTypeData";
    // A pooled query that takes no arguments; the finally block must release it so it can be
    // reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false keeps the cursor uncopied, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if a column is absent from the result, instead of returning
      // an index that later reads would misuse.
      final int _cursorIndexOfFType = CursorUtil.getColumnIndexOrThrow(_cursor, "FType");
      final int _cursorIndexOfFCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "FCnName");
      final int _cursorIndexOfFEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "FEnName");
      final int _cursorIndexOfFDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "FDescription");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      // The row count presizes the list so it does not grow while rows are added.
      final List<EventTypeData> _result = new ArrayList<EventTypeData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EventTypeData _item;
        _item = new EventTypeData();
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
        // Any nonzero stored value reads back as true, not only 1.
        _tmpIsChecked = _tmp != 0;
        _item.setIsChecked(_tmpIsChecked);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen on success and on
      // failure.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds type as text against FType, so whether a row matches follows SQLite's comparison and
   * affinity rules for that column. A null type binds NULL, FType = NULL is never true, and the
   * result is then empty.
   */
  @Override
  public List<EventTypeData> queryAllDataByType(final String type) {
    final String _sql = "SELECT * FROM  EventTypeData WHERE FType= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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
      final List<EventTypeData> _result = new ArrayList<EventTypeData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EventTypeData _item;
        _item = new EventTypeData();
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

  /**
   * Binds true as 1 and false as 0. A stored value such as 2 reads back as true, but neither
   * argument matches it.
   */
  @Override
  public List<EventTypeData> queryAllDataIsSelected(final boolean checked) {
    final String _sql = "SELECT * FROM  EventTypeData WHERE isChecked= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = checked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFType = CursorUtil.getColumnIndexOrThrow(_cursor, "FType");
      final int _cursorIndexOfFCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "FCnName");
      final int _cursorIndexOfFEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "FEnName");
      final int _cursorIndexOfFDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "FDescription");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final List<EventTypeData> _result = new ArrayList<EventTypeData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EventTypeData _item;
        _item = new EventTypeData();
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

  /**
   * Matches FCnName by substring: name "ab" becomes the pattern %ab%. An empty name matches every
   * non-null FCnName, and a null name makes the whole pattern NULL, so no rows match. A % or _
   * inside name also acts as a wildcard, and SQLite's default LIKE ignores case only for ASCII
   * letters. Unlike the earlier reads, this one runs inside a transaction.
   */
  @Override
  public List<EventTypeData> queryAllDataLike(final String name) {
    final String _sql = "SELECT * FROM EventTypeData WHERE FCnName LIKE '%' || ? || '%' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    // The transaction opens before the cursor, so the inner finally closes the cursor and releases
    // the query before the outer finally ends the transaction.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfFType = CursorUtil.getColumnIndexOrThrow(_cursor, "FType");
        final int _cursorIndexOfFCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "FCnName");
        final int _cursorIndexOfFEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "FEnName");
        final int _cursorIndexOfFDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "FDescription");
        final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
        final List<EventTypeData> _result = new ArrayList<EventTypeData>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EventTypeData _item;
          _item = new EventTypeData();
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
        // Marked successful only after every row has been copied, so a failure while reading ends
        // the transaction without marking it successful.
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

  /**
   * Works the same way as queryAllDataLike but matches on FEnName. Empty, null and
   * wildcard-bearing names behave as described there.
   */
  @Override
  public List<EventTypeData> queryAllEnDataLike(final String name) {
    final String _sql = "SELECT * FROM EventTypeData WHERE FEnName LIKE '%' || ? || '%' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The cursor is opened only after beginTransaction, so every row it yields is read inside
      // the transaction.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfFType = CursorUtil.getColumnIndexOrThrow(_cursor, "FType");
        final int _cursorIndexOfFCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "FCnName");
        final int _cursorIndexOfFEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "FEnName");
        final int _cursorIndexOfFDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "FDescription");
        final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
        final List<EventTypeData> _result = new ArrayList<EventTypeData>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EventTypeData _item;
          _item = new EventTypeData();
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
        // Reached only after the loop has copied every row, so an exception from any column read
        // skips this call.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Runs last, after the inner finally has closed the cursor and released the query.
      __db.endTransaction();
    }
  }
}
