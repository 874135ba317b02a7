/*
 * Concrete Room implementation of SpruceDatabase, which Room.databaseBuilder instantiates. It
 * tells the open helper how to create, drop and validate the four check tables at schema version
 * 5, and which tables to watch for changes. On a version change, RoomOpenHelper either runs
 * migrations and then validateMigration, or, with the destructive fallback set in SpruceDatabase,
 * calls dropAllTables and then createAllTables. The DAO is created lazily, once per database
 * instance.
 */
package com.velsatro.driver.ui.checkgoods.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.velsatro.driver.ui.checkgoods.model.data.local.CheckCenterDao;
import com.velsatro.driver.ui.checkgoods.model.data.local.CheckCenterDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SpruceDatabase_Impl extends SpruceDatabase {
  // Cached DAO; volatile so that a DAO built under the lock is seen fully constructed by threads
  // on the unsynchronized fast path.
  private volatile CheckCenterDao _checkCenterDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Room compares version 5 with the file's stored version. The first trailing string must equal
    // the hash that createAllTables inserts into room_master_table, or opening fails the identity
    // check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table keys on unionKey as TEXT NOT NULL. IF NOT EXISTS lets this run again after
        // dropAllTables. Java float fields map to REAL and int fields to INTEGER NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `goods_check_status` (`unionKey` TEXT NOT NULL, `checkStatus` INTEGER NOT NULL, `uKey` TEXT, `sortedNum` REAL NOT NULL, `checkedNum` REAL NOT NULL, `num` REAL NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`unionKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `goods_check_count` (`unionKey` TEXT NOT NULL, `checkedCount` INTEGER NOT NULL, PRIMARY KEY(`unionKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `standard_goods_check_count` (`unionKey` TEXT NOT NULL, `standardCount` INTEGER NOT NULL, PRIMARY KEY(`unionKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `package_goods_check_count` (`unionKey` TEXT NOT NULL, `packageCount` INTEGER NOT NULL, PRIMARY KEY(`unionKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the single stored hash row, so recreating the schema leaves
        // no stale hash behind.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"fcbb1912bf3f3c3d880d48f88c0796d1\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the four entity tables; room_master_table stays and is refreshed when
        // createAllTables runs next.
        _db.execSQL("DROP TABLE IF EXISTS `goods_check_status`");
        _db.execSQL("DROP TABLE IF EXISTS `goods_check_count`");
        _db.execSQL("DROP TABLE IF EXISTS `standard_goods_check_count`");
        _db.execSQL("DROP TABLE IF EXISTS `package_goods_check_count`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and the invalidation tracker are set before any
        // builder-registered callback runs, so a callback that queries through this instance finds
        // it wired.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read reports
        // from SQLite. Each Column takes the name, declared type, NOT NULL flag and primary-key
        // position, where 0 means not in the key. A change to createAllTables must be mirrored
        // here, or migrated databases fail this check.
        final HashMap<String, TableInfo.Column> _columnsGoodsCheckStatus = new HashMap<String, TableInfo.Column>(7);
        _columnsGoodsCheckStatus.put("unionKey", new TableInfo.Column("unionKey", "TEXT", true, 1));
        _columnsGoodsCheckStatus.put("checkStatus", new TableInfo.Column("checkStatus", "INTEGER", true, 0));
        _columnsGoodsCheckStatus.put("uKey", new TableInfo.Column("uKey", "TEXT", false, 0));
        _columnsGoodsCheckStatus.put("sortedNum", new TableInfo.Column("sortedNum", "REAL", true, 0));
        _columnsGoodsCheckStatus.put("checkedNum", new TableInfo.Column("checkedNum", "REAL", true, 0));
        _columnsGoodsCheckStatus.put("num", new TableInfo.Column("num", "REAL", true, 0));
        _columnsGoodsCheckStatus.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGoodsCheckStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGoodsCheckStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGoodsCheckStatus = new TableInfo("goods_check_status", _columnsGoodsCheckStatus, _foreignKeysGoodsCheckStatus, _indicesGoodsCheckStatus);
        final TableInfo _existingGoodsCheckStatus = TableInfo.read(_db, "goods_check_status");
        // A mismatch such as a missing column or a changed type aborts the open with
        // IllegalStateException, listing the expected and found shapes.
        if (! _infoGoodsCheckStatus.equals(_existingGoodsCheckStatus)) {
          throw new IllegalStateException("Migration didn't properly handle goods_check_status(com.velsatro.driver.ui.checkgoods.room.table.CheckGoodsStatusBean).\n"
                  + " Expected:\n" + _infoGoodsCheckStatus + "\n"
                  + " Found:\n" + _existingGoodsCheckStatus);
        }
        final HashMap<String, TableInfo.Column> _columnsGoodsCheckCount = new HashMap<String, TableInfo.Column>(2);
        _columnsGoodsCheckCount.put("unionKey", new TableInfo.Column("unionKey", "TEXT", true, 1));
        _columnsGoodsCheckCount.put("checkedCount", new TableInfo.Column("checkedCount", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGoodsCheckCount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGoodsCheckCount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGoodsCheckCount = new TableInfo("goods_check_count", _columnsGoodsCheckCount, _foreignKeysGoodsCheckCount, _indicesGoodsCheckCount);
        final TableInfo _existingGoodsCheckCount = TableInfo.read(_db, "goods_check_count");
        if (! _infoGoodsCheckCount.equals(_existingGoodsCheckCount)) {
          throw new IllegalStateException("Migration didn't properly handle goods_check_count(com.velsatro.driver.ui.checkgoods.room.table.CheckGoodsCountBean).\n"
                  + " Expected:\n" + _infoGoodsCheckCount + "\n"
                  + " Found:\n" + _existingGoodsCheckCount);
        }
        final HashMap<String, TableInfo.Column> _columnsStandardGoodsCheckCount = new HashMap<String, TableInfo.Column>(2);
        _columnsStandardGoodsCheckCount.put("unionKey", new TableInfo.Column("unionKey", "TEXT", true, 1));
        _columnsStandardGoodsCheckCount.put("standardCount", new TableInfo.Column("standardCount", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStandardGoodsCheckCount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStandardGoodsCheckCount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStandardGoodsCheckCount = new TableInfo("standard_goods_check_count", _columnsStandardGoodsCheckCount, _foreignKeysStandardGoodsCheckCount, _indicesStandardGoodsCheckCount);
        final TableInfo _existingStandardGoodsCheckCount = TableInfo.read(_db, "standard_goods_check_count");
        if (! _infoStandardGoodsCheckCount.equals(_existingStandardGoodsCheckCount)) {
          throw new IllegalStateException("Migration didn't properly handle standard_goods_check_count(com.velsatro.driver.ui.checkgoods.room.table.CheckStandardGoodsCountBean).\n"
                  + " Expected:\n" + _infoStandardGoodsCheckCount + "\n"
                  + " Found:\n" + _existingStandardGoodsCheckCount);
        }
        final HashMap<String, TableInfo.Column> _columnsPackageGoodsCheckCount = new HashMap<String, TableInfo.Column>(2);
        _columnsPackageGoodsCheckCount.put("unionKey", new TableInfo.Column("unionKey", "TEXT", true, 1));
        _columnsPackageGoodsCheckCount.put("packageCount", new TableInfo.Column("packageCount", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPackageGoodsCheckCount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPackageGoodsCheckCount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPackageGoodsCheckCount = new TableInfo("package_goods_check_count", _columnsPackageGoodsCheckCount, _foreignKeysPackageGoodsCheckCount, _indicesPackageGoodsCheckCount);
        final TableInfo _existingPackageGoodsCheckCount = TableInfo.read(_db, "package_goods_check_count");
        if (! _infoPackageGoodsCheckCount.equals(_existingPackageGoodsCheckCount)) {
          throw new IllegalStateException("Migration didn't properly handle package_goods_check_count(com.velsatro.driver.ui.checkgoods.room.table.CheckPackageGoodsCountBean).\n"
                  + " Expected:\n" + _infoPackageGoodsCheckCount + "\n"
                  + " Found:\n" + _existingPackageGoodsCheckCount);
        }
      }
    }, "fcbb1912bf3f3c3d880d48f88c0796d1", "43ee97a7207c0f5a60ec85c5debdd2f4");
    // The file name comes from the builder (spruce.db), and the factory comes from the
    // configuration, which is the framework SQLite helper unless the builder set another.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Room notifies observers of these four tables after writes; room_master_table is deliberately
    // not tracked.
    return new InvalidationTracker(this, "goods_check_status","goods_check_count","standard_goods_check_count","package_goods_check_count");
  }

  @Override
  public void clearAllTables() {
    // Room skips this thread check when allowMainThreadQueries is on, as SpruceDatabase sets it.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so either every table is emptied or a throwing
      // statement leads endTransaction to roll all of them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `goods_check_status`");
      _db.execSQL("DELETE FROM `goods_check_count`");
      _db.execSQL("DELETE FROM `standard_goods_check_count`");
      _db.execSQL("DELETE FROM `package_goods_check_count`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending pages into the main file.
      // The cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so the file is compacted only when no outer
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CheckCenterDao getCheckCenterDao() {
    // The fast path reads the volatile field; the lock on this ensures only one
    // CheckCenterDao_Impl is made per database.
    if (_checkCenterDao != null) {
      return _checkCenterDao;
    } else {
      synchronized(this) {
        if(_checkCenterDao == null) {
          _checkCenterDao = new CheckCenterDao_Impl(this);
        }
        return _checkCenterDao;
      }
    }
  }
}
