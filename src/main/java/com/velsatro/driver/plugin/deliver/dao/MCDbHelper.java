/*
 * ORMLite SQLite helper for one database file holding a table for every class in tableClasses.
 * init stores a Context statically; getDaoStatic then gets the helper through OpenHelperManager
 * and returns a cached Dao for a bean class, so init must run before any DAO call. onCreate
 * creates the tables in the order of tableClasses. A version upgrade drops every listed table and
 * creates it again, discarding stored data. close clears the Dao cache, so any later getDao call
 * builds new Daos.
 */
package com.velsatro.driver.plugin.deliver.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.newui.check.dao.bean.BigPackageDetailsBean;
import com.velsatro.driver.newui.check.dao.bean.CheckFirstTypeBean;
import com.velsatro.driver.newui.check.dao.bean.CheckGoodsBean;
import com.velsatro.driver.newui.check.dao.bean.CheckSecondTypeBean;
import com.velsatro.driver.newui.check.dao.bean.JsonCacheBean;
import com.velsatro.driver.newui.check.dao.bean.ShipAreaBean;
import com.velsatro.driver.newui.check.dao.bean.ShipLineBean;
import com.velsatro.driver.plugin.deliver.dao.bean.AdjustGoodsNumBean;
import com.velsatro.driver.plugin.deliver.dao.bean.CustomerBean;
import com.velsatro.driver.plugin.deliver.dao.bean.LocationBean;
import com.velsatro.driver.plugin.deliver.dao.bean.MerchantLocationBean;
import com.velsatro.driver.plugin.deliver.dao.bean.MerchantMapBean;
import com.velsatro.driver.plugin.deliver.dao.bean.ReturnReasonBean;
import com.velsatro.driver.plugin.deliver.dao.bean.RouteLineBean;
import com.velsatro.driver.plugin.deliver.dao.bean.TaskbillPrintTimesBean;
import com.velsatro.driver.plugin.deliver.dao.bean.VirtualBean;
import com.velsatro.driver.plugin.deliver.dao.bean.WaybillItemBean;
import com.velsatro.driver.plugin.deliver.dao.bean.WaybillItemPrintTimesBean;
import com.velsatro.driver.plugin.deliver.dao.bean.WaybillLabelBean;
import com.velsatro.driver.plugin.deliver.entity.DeliveryTaskInfo;
import com.velsatro.driver.ui.checkgoods.dao.bean.PackStatusBean;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * 数据库
 */
public class MCDbHelper extends OrmLiteSqliteOpenHelper {

    /**
     * A new persisted bean must be added here with a raised DB_VERSION, because onCreate runs only
     * for a new database file and onUpgrade rebuilds from this list.
     */
    private static final Class<?>[] tableClasses = {
            DeliveryTaskInfo.class,
            WaybillItemBean.class,
            RouteLineBean.class,
            MerchantLocationBean.class,
            AdjustGoodsNumBean.class,
            PackStatusBean.class,
            TaskbillPrintTimesBean.class,
            WaybillItemPrintTimesBean.class,
            ReturnReasonBean.class,
            LocationBean.class,
            WaybillLabelBean.class,
            CustomerBean.class,
            MerchantMapBean.class,
            ShipAreaBean.class,
            ShipLineBean.class,
            CheckFirstTypeBean.class,
            CheckSecondTypeBean.class,
            CheckGoodsBean.class,
            BigPackageDetailsBean.class,
            JsonCacheBean.class,
            VirtualBean.class};

    private final static String DB_NAME = "meixiansong.db";

    /**
     * Raising this number makes existing installs run onUpgrade, which drops and recreates all
     * listed tables.
     */
    private static final int DB_VERSION = 53;

    /**
     * Per-instance cache keyed by class name; getDaoStatic reaches it while holding the lock on
     * MCDbHelper.class.
     */
    private Map<String, Dao> daos = new HashMap<>();

    /**
     * Set by init and read by every getDaoStatic call; it stays null until init runs.
     */
    private static Context context;

    public static void init(Context context) {
        LogUtils.e("db---DB_VERSION----53");
        MCDbHelper.context = context;
    }

    public MCDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public Dao getDao(Class c) throws java.sql.SQLException {
        // Looks in the cache first and stores a newly built Dao under the class name, so a second
        // call for the same class returns the same instance.
        Dao dao = daos.get(c.getName());
        if (dao == null) {
            dao = super.getDao(c);
            daos.put(c.getName(), dao);
        }
        return dao;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        LogUtils.e("db---along db onCreate----");
        try {
            // A SQLException stops the loop, so any tables after the failing one are not created,
            // and the error is only logged.
            for (Class tableClass : tableClasses) {
                TableUtils.createTable(connectionSource, tableClass);
            }
        } catch (SQLException e) {
            LogUtils.e(e);
        }
    }


    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        LogUtils.e("db---along db onUpgrade-----");
        try {
            for (Class tableClass : tableClasses) {
                // With ignoreErrors set to true, dropTable tolerates tables that do not exist, so
                // an upgrade from a schema that lacked some of them still reaches onCreate.
                TableUtils.dropTable(connectionSource, tableClass, true);
            }
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            LogUtils.e(e);
        }
    }

    @Override
    public void close() {
        // super.close runs first, then the cached Daos are dropped so none outlive the closed
        // connection source.
        super.close();
        daos.clear();
    }

    public static <T, ID> Dao<T, ID> getDaoStatic(Class<T> daoClass) {
        // The class-level lock serializes helper lookup and access to the Dao cache across
        // threads.
        synchronized (MCDbHelper.class) {
            Dao<T, ID> dao;
            try {
                dao = OpenHelperManager.<MCDbHelper>getHelper(context, MCDbHelper.class).getDao(daoClass);
            } catch (SQLException e) {
                LogUtils.e(e);
                // The SQLException is logged and rethrown unchecked, so catch blocks for
                // SQLException in callers do not see it.
                throw new RuntimeException(e);
            }
            return dao;
        }
    }

    public static void releaseDao() {
        // OpenHelperManager counts getHelper calls; releaseHelper lowers that count and closes the
        // helper when it reaches zero.
        OpenHelperManager.releaseHelper();
    }
}
