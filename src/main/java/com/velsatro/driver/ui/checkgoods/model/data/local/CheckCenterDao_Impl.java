/*
 * Persists goods-checking progress in four Room tables. Per-item status rows live in
 * goods_check_status, grouped by uKey and looked up by unionKey, and three single-count tables are
 * keyed by unionKey. Every write runs in its own transaction on the shared RoomDatabase and uses
 * INSERT OR REPLACE, so writing a bean whose key conflicts with an existing row overwrites that
 * row. Reads acquire a pooled RoomSQLiteQuery, bind the one argument and map the cursor, then
 * close the cursor and release the query in a finally block. The scalar count and status lookups
 * return 0 when no row matches, and the single-row lookup returns null.
 */
package com.velsatro.driver.ui.checkgoods.model.data.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velsatro.driver.ui.checkgoods.room.table.CheckGoodsCountBean;
import com.velsatro.driver.ui.checkgoods.room.table.CheckGoodsStatusBean;
import com.velsatro.driver.ui.checkgoods.room.table.CheckPackageGoodsCountBean;
import com.velsatro.driver.ui.checkgoods.room.table.CheckStandardGoodsCountBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The unchecked warnings come from the adapter fields, which are declared with the raw
 * EntityInsertionAdapter type while holding parameterized instances.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CheckCenterDao_Impl extends CheckCenterDao {
  // Database that every statement runs on; each write method begins and ends a transaction on it.
  private final RoomDatabase __db;

  // Writes a CheckGoodsStatusBean as one row; bind fills the seven placeholders in the same order
  // as the column list in createQuery, so the two must change together.
  private final EntityInsertionAdapter __insertionAdapterOfCheckGoodsStatusBean;

  // Upserts the per-unionKey checked count that updateCount writes and queryCheckedCount reads
  // back.
  private final EntityInsertionAdapter __insertionAdapterOfCheckGoodsCountBean;

  // Backs the standard-goods insertAll overload; queryCheckedStandardCount reads the value it
  // stores.
  private final EntityInsertionAdapter __insertionAdapterOfCheckStandardGoodsCountBean;

  // Backs the package-goods insertAll overload; queryCheckedPackageCount reads the value it
  // stores.
  private final EntityInsertionAdapter __insertionAdapterOfCheckPackageGoodsCountBean;

  // A single compiled delete statement reused across deleteList calls; each use must pair acquire
  // with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteList;

  // All adapters and the delete statement are built once here against the same database and reused
  // for the life of this object.
  public CheckCenterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCheckGoodsStatusBean = new EntityInsertionAdapter<CheckGoodsStatusBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns the insert into an upsert: a bean whose key already exists replaces
        // that row instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `goods_check_status`(`unionKey`,`checkStatus`,`uKey`,`sortedNum`,`checkedNum`,`num`,`type`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckGoodsStatusBean value) {
        // String columns may be null, so a null field is bound as SQL NULL rather than being
        // passed to bindString.
        if (value.unionKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.unionKey);
        }
        // Integer fields are widened to long for binding; queryList and query read them back with
        // getInt.
        stmt.bindLong(2, value.checkStatus);
        if (value.uKey == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.uKey);
        }
        // The three quantity fields are widened to double for binding, but queryList and query
        // read them back with getFloat, so they keep only float precision; 2.5, for example, is
        // stored and returned as 2.5.
        stmt.bindDouble(4, value.sortedNum);
        stmt.bindDouble(5, value.checkedNum);
        stmt.bindDouble(6, value.num);
        stmt.bindLong(7, value.type);
      }
    };
    this.__insertionAdapterOfCheckGoodsCountBean = new EntityInsertionAdapter<CheckGoodsCountBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `goods_check_count`(`unionKey`,`checkedCount`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckGoodsCountBean value) {
        if (value.unionKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.unionKey);
        }
        // Only unionKey and the count are stored, with the count bound as a long.
        stmt.bindLong(2, value.checkedCount);
      }
    };
    this.__insertionAdapterOfCheckStandardGoodsCountBean = new EntityInsertionAdapter<CheckStandardGoodsCountBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `standard_goods_check_count`(`unionKey`,`standardCount`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckStandardGoodsCountBean value) {
        if (value.unionKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.unionKey);
        }
        stmt.bindLong(2, value.standardCount);
      }
    };
    this.__insertionAdapterOfCheckPackageGoodsCountBean = new EntityInsertionAdapter<CheckPackageGoodsCountBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `package_goods_check_count`(`unionKey`,`packageCount`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckPackageGoodsCountBean value) {
        if (value.unionKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.unionKey);
        }
        stmt.bindLong(2, value.packageCount);
      }
    };
    this.__preparedStmtOfDeleteList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every status row that shares the given uKey in a single statement.
        final String _query = "delete from goods_check_status where uKey=?";
        return _query;
      }
    };
  }

  @Override
  public long insert(CheckGoodsStatusBean bean) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCheckGoodsStatusBean.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCount(CheckGoodsCountBean bean) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCheckGoodsCountBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(CheckStandardGoodsCountBean bean) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCheckStandardGoodsCountBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(CheckPackageGoodsCountBean bean) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCheckPackageGoodsCountBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteList(String uKey) {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteList.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null uKey is bound as NULL, and because uKey=NULL is never true in SQL, such a call
      // deletes nothing.
      if (uKey == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, uKey);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteList.release(_stmt);
    }
  }

  @Override
  public List<CheckGoodsStatusBean> queryList(String uKey) {
    final String _sql = "select * from goods_check_status where uKey=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uKey);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved once before the loop; getColumnIndexOrThrow raises
      // IllegalArgumentException if the result has no column of that name.
      final int _cursorIndexOfUnionKey = _cursor.getColumnIndexOrThrow("unionKey");
      final int _cursorIndexOfCheckStatus = _cursor.getColumnIndexOrThrow("checkStatus");
      final int _cursorIndexOfUKey = _cursor.getColumnIndexOrThrow("uKey");
      final int _cursorIndexOfSortedNum = _cursor.getColumnIndexOrThrow("sortedNum");
      final int _cursorIndexOfCheckedNum = _cursor.getColumnIndexOrThrow("checkedNum");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      // Sized to the cursor's row count, so adding the mapped rows never has to grow the list.
      final List<CheckGoodsStatusBean> _result = new ArrayList<CheckGoodsStatusBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CheckGoodsStatusBean _item;
        _item = new CheckGoodsStatusBean();
        _item.unionKey = _cursor.getString(_cursorIndexOfUnionKey);
        _item.checkStatus = _cursor.getInt(_cursorIndexOfCheckStatus);
        _item.uKey = _cursor.getString(_cursorIndexOfUKey);
        _item.sortedNum = _cursor.getFloat(_cursorIndexOfSortedNum);
        _item.checkedNum = _cursor.getFloat(_cursorIndexOfCheckedNum);
        _item.num = _cursor.getFloat(_cursorIndexOfNum);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to Room's pool, on both the normal
      // and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int queryStatus(String unionKey) {
    final String _sql = "select checkStatus from goods_check_status where unionKey=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (unionKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, unionKey);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // If several rows share the unionKey, only the first one the cursor returns is used.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CheckGoodsStatusBean query(String unionKey) {
    final String _sql = "select * from goods_check_status where unionKey=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (unionKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, unionKey);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUnionKey = _cursor.getColumnIndexOrThrow("unionKey");
      final int _cursorIndexOfCheckStatus = _cursor.getColumnIndexOrThrow("checkStatus");
      final int _cursorIndexOfUKey = _cursor.getColumnIndexOrThrow("uKey");
      final int _cursorIndexOfSortedNum = _cursor.getColumnIndexOrThrow("sortedNum");
      final int _cursorIndexOfCheckedNum = _cursor.getColumnIndexOrThrow("checkedNum");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final CheckGoodsStatusBean _result;
      if(_cursor.moveToFirst()) {
        _result = new CheckGoodsStatusBean();
        _result.unionKey = _cursor.getString(_cursorIndexOfUnionKey);
        _result.checkStatus = _cursor.getInt(_cursorIndexOfCheckStatus);
        _result.uKey = _cursor.getString(_cursorIndexOfUKey);
        _result.sortedNum = _cursor.getFloat(_cursorIndexOfSortedNum);
        _result.checkedNum = _cursor.getFloat(_cursorIndexOfCheckedNum);
        _result.num = _cursor.getFloat(_cursorIndexOfNum);
        _result.type = _cursor.getInt(_cursorIndexOfType);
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
  public int queryCheckedCount(String unionKey) {
    final String _sql = "select checkedCount from goods_check_count where  unionKey=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (unionKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, unionKey);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int queryCheckedStandardCount(String unionKey) {
    final String _sql = "select standardCount from standard_goods_check_count where unionKey=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (unionKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, unionKey);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int queryCheckedPackageCount(String unionKey) {
    final String _sql = "select packageCount from package_goods_check_count where unionKey=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (unionKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, unionKey);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
