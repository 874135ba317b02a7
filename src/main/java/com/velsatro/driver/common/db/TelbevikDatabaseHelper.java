/*
 * Keeps an ORMLite SQLite database whose tables are the entity classes passed to the constructor.
 * onCreate builds one table per class, and onUpgrade drops every listed table and then rebuilds
 * them through onCreate, so any version change discards stored rows. getDaoByClass caches DAOs by
 * simple class name until close clears the cache.
 */
package com.velsatro.driver.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.velsatro.driver.common.utils.LogUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TelbevikDatabaseHelper extends OrmLiteSqliteOpenHelper {
	private static volatile TelbevikDatabaseHelper sHelper = null;
	private Map<String, Dao>                         mDaoMap            = new HashMap<>();
	private static final String                      TAG                = "TelbevikDatabaseHelper";
	private List<Class<?>>                           tableClasses = new ArrayList<>();	// 表类集合

	public TelbevikDatabaseHelper(Context context, String databaseName, int version, List<Class<?>> tableClasses) {
		super(context, databaseName, null, version);
		// The caller's list replaces the empty default, and both onCreate and onUpgrade walk it in
		// order.
		this.tableClasses = tableClasses;
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		LogUtils.e(TAG, "创建数据库： --------- onCreate ---------");
		// One try wraps the whole loop, so a failure on one class skips every later class; the
		// error is only logged.
		try {
			for (Class<?> cls : tableClasses) {
				TableUtils.createTable(connectionSource, cls); // 创建表
			}

		}catch (SQLException e) {
			LogUtils.e(TAG, "创建数据库失败 : " + e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		LogUtils.e(TAG, "升级数据库： --------- onUpgrade ---------");
		try {
			//升级的时候删除原有的表,并建立新表
			for (Class<?> cls : tableClasses) {
				// The true flag ignores drop errors, so a table that does not exist yet does not
				// stop the upgrade.
				TableUtils.dropTable(connectionSource, cls, true);
			}
			onCreate(database, connectionSource);
		} catch (SQLException e) {
			LogUtils.e(TAG, "升级数据库失败 : " + e);
		}
	}

	/**
	 * 获得DAO
	 *
	 * @param cl 表对象
	 */
	public synchronized Dao getDaoByClass(Class cl) {
		Dao dao = null;
		String className = cl.getSimpleName();
		if (mDaoMap.containsKey(className)) {
			dao = mDaoMap.get(className);
		}
		// A failed getDao caches null, but containsKey then finds a null value, so the next call
		// tries getDao again.
		if (dao == null) {
			try {
				dao = getDao(cl);
			} catch (SQLException e) {
				e.printStackTrace();
			}
			mDaoMap.put(className, dao);
		}
		return dao;
	}


	@Override
	public void close() {
		super.close();
		mDaoMap.clear();
		// The cache is discarded here, so getDaoByClass must not be called after close.
		mDaoMap = null;
	}

}
