/*
 * Stores and reads BigPackageDetailsBean rows through an ORMLite DAO fetched from MCDbHelper on
 * every call. Writes either insert one row or replace, in one transaction, every row that shares a
 * uniqueKey; reads select rows by that same uniqueKey. Each public method catches any exception,
 * logs it under "mcDbError" and calls the inherited release() in its finally block, so callers
 * never receive an exception.
 */
package com.velsatro.driver.newui.check.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.newui.check.dao.bean.BigPackageDetailsBean;
import com.velsatro.driver.plugin.deliver.dao.MCDbHelper;
import com.velsatro.driver.ui.checkgoods.dao.MCDao;

import java.util.List;
import java.util.concurrent.Callable;

public class BigPackageDetailsDao extends MCDao {

    private static Dao<BigPackageDetailsBean, Object> getDao() {
        return MCDbHelper.getDaoStatic(BigPackageDetailsBean.class);
    }

    public static void addItem(BigPackageDetailsBean item) {
        try {
            getDao().create(item);
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
    }

    /**
     * A null or empty list returns before the transaction starts, so rows already stored under
     * this key are kept rather than deleted.
     */
    public static void addByUniqueKey(final List<BigPackageDetailsBean> list, final String uniqueKey) {
        if (null == list || list.size() == 0) {
            return;
        }
        try {
            // The delete and all inserts share one transaction, so an exception in any create
            // rolls the delete back as well and the old rows for the key survive.
            TransactionManager.callInTransaction(getDao().getConnectionSource(), new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    DeleteBuilder<BigPackageDetailsBean, Object> deleteBuilder = getDao().deleteBuilder();
                    deleteBuilder.where().eq("uniqueKey", uniqueKey);
                    deleteBuilder.delete();
                    for (BigPackageDetailsBean bigPackageDetailsBean : list) {
                        getDao().create(bigPackageDetailsBean);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
    }

    public static List<BigPackageDetailsBean> queryByUniqueKey(String uniqueKey) {
        try {
            QueryBuilder<BigPackageDetailsBean, Object> queryBuilder = getDao().queryBuilder();
            queryBuilder.where().eq("uniqueKey", uniqueKey);
            return queryBuilder.query();
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
        // Reached only after a logged failure; a query that matches nothing returns ORMLite's
        // empty list instead.
        return null;
    }
}
