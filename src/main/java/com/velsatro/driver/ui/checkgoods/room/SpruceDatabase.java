/*
 * Holds one process-wide Room database in spruce.db, built lazily by getInstance with
 * double-checked locking on the volatile INSTANCE and sLock.
 */
package com.velsatro.driver.ui.checkgoods.room;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.velsatro.driver.MainApp;
import com.velsatro.driver.ui.checkgoods.model.data.local.CheckCenterDao;

/**
 * <p>数据库管理</p>
 */
public abstract class SpruceDatabase extends RoomDatabase {
  public abstract CheckCenterDao getCheckCenterDao();

  private static volatile SpruceDatabase INSTANCE = null;
  private static final Object sLock = new Object();

  /**
   * <p>在后面加上.allowMainThreadQueries()可以允许主线程读取</p>
   */
  public static SpruceDatabase getInstance() {
    if (INSTANCE == null) {
      synchronized (sLock) {
        if (INSTANCE == null) {
          // With fallbackToDestructiveMigration, a version change that has no migration drops and
          // recreates the tables, losing stored check data.
          INSTANCE = Room.databaseBuilder(MainApp.getInstance().getApplicationContext(),
              SpruceDatabase.class, "spruce.db")
              .fallbackToDestructiveMigration()
              .allowMainThreadQueries()
              .build();
        }
        return INSTANCE;
      }
    }
    return INSTANCE;
  }
}
