/*
 * Stores and reads the first-level check rows (CheckFirstTypeBean) through ORMLite. It replaces
 * all rows of a ship line in bulk, deletes and updates rows, and reads per-class checked and total
 * counts. The count getters do not count rows: they read values stored on the first row that
 * matches classUniqueKey, and the key-based updateItem overloads overwrite those values. Apart
 * from the deleteBuilder() call in deleteAll, exceptions are logged under the mcDbError tag
 * instead of being rethrown, and release() runs afterwards. Callers therefore see a failure only
 * as a null list, a 0 count or an unchanged table.
 */
package com.velsatro.driver.newui.check.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.newui.check.dao.bean.CheckFirstTypeBean;
import com.velsatro.driver.plugin.deliver.dao.MCDbHelper;
import com.velsatro.driver.ui.checkgoods.dao.MCDao;

import java.util.List;
import java.util.concurrent.Callable;

public class CheckFirstTypeDao extends MCDao {

    /**
     * Resolves the CheckFirstTypeBean DAO through MCDbHelper on every call; no DAO instance is
     * kept in a field.
     */
    private static Dao<CheckFirstTypeBean, Object> getDao() {
        return MCDbHelper.getDaoStatic(CheckFirstTypeBean.class);
    }

    /**
     * Uses plain create() rather than createOrUpdate(), so it always attempts an insert.
     */
    public static void addItem(CheckFirstTypeBean item) {
        try {
            getDao().create(item);
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
    }

    /**
     * Replaces the rows of one ship line. It deletes rows whose shipLineUniqueKey column equals
     * the given key, then inserts each item, all inside one ORMLite transaction. An exception in
     * either step rolls both back, so the old rows survive. A null or empty list returns before
     * anything is deleted, so this cannot clear a ship line; deleteByShipLineAreaUniqueKey does
     * that.
     */
    public static void addByShipLineAreaUniqueKey(final List<CheckFirstTypeBean> list, final String shipLineAreaUniqueKey) {
        if (list == null || list.size() == 0) {
            return;
        }
        try {
            TransactionManager.callInTransaction(getDao().getConnectionSource(), new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    DeleteBuilder<CheckFirstTypeBean, Object> deleteBuilder = getDao().deleteBuilder();
                    deleteBuilder.where().eq("shipLineUniqueKey", shipLineAreaUniqueKey);
                    deleteBuilder.delete();

                    // Items are inserted as given; nothing checks that their own key matches the
                    // one just cleared.
                    for (CheckFirstTypeBean item : list) {
                        getDao().create(item);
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

    /**
     * 根据船期路线删除
     *
     * @param shipLineAreaUniqueKey 船期线路uniqueKey
     */
    public static void deleteByShipLineAreaUniqueKey(String shipLineAreaUniqueKey) {
        try {
            DeleteBuilder<CheckFirstTypeBean, Object> deleteBuilder = getDao().deleteBuilder();
            deleteBuilder.where().eq("shipLineUniqueKey", shipLineAreaUniqueKey);
            deleteBuilder.delete();
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
    }

    public static void updateItem(CheckFirstTypeBean item) {
        try {
            getDao().update(item);
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
    }

    /**
     * The delete has no where clause, so it removes every row of the table.
     */
    public static void deleteAll() {
        DeleteBuilder<CheckFirstTypeBean, Object> deleteBuilder = getDao().deleteBuilder();
        try {
            deleteBuilder.delete();
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        }
        release();
    }

    /**
     * Returns the matching rows, an empty list when none match, or null when the query throws, so
     * callers handle both cases.
     */
    public static List<CheckFirstTypeBean> queryByShipLineUniqueKey(String shipLineAreaUniqueKey) {
        try {
            QueryBuilder<CheckFirstTypeBean, Object> queryBuilder = getDao().queryBuilder();
            queryBuilder.where().eq("shipLineUniqueKey", shipLineAreaUniqueKey);
            return queryBuilder.query();
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
        return null;
    }


    /**
     * Reads classCheckedCount from the first row with this classUniqueKey. It returns 0 both when
     * no row matches and when the query fails.
     */
    public static long queryCheckCountByClassUniqueKey(String classUniqueKey) {
        try {
            QueryBuilder<CheckFirstTypeBean, Object> queryBuilder = getDao().queryBuilder();
            queryBuilder.where().eq("classUniqueKey", classUniqueKey);

            CheckFirstTypeBean firstTypeBean = queryBuilder.queryForFirst();
            if (firstTypeBean == null) {
                return 0;
            }
            return firstTypeBean.getClassCheckedCount();
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
        return 0;
    }


    /**
     * Same lookup as queryCheckCountByClassUniqueKey, but returns the stored totalCount.
     */
    public static long queryTotalCountByClassUniqueKey(String classUniqueKey) {
        try {
            QueryBuilder<CheckFirstTypeBean, Object> queryBuilder = getDao().queryBuilder();
            queryBuilder.where().eq("classUniqueKey", classUniqueKey);

            CheckFirstTypeBean firstTypeBean = queryBuilder.queryForFirst();
            if (firstTypeBean == null) {
                return 0;
            }
            return firstTypeBean.getTotalCount();
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
        return 0;
    }

    /**
     * Sets only classCheckedCount on the first matching row and writes the whole row back with
     * update(). When no row matches, queryForFirst returns null and the setter throws a
     * NullPointerException. The catch logs it, and no row changes.
     */
    public static void updateItem(String classUniqueKey, long count) {
        try {
            QueryBuilder<CheckFirstTypeBean, Object> queryBuilder = getDao().queryBuilder();
            queryBuilder.where().eq("classUniqueKey", classUniqueKey);

            CheckFirstTypeBean firstTypeBean = queryBuilder.queryForFirst();
            firstTypeBean.setClassCheckedCount(count);
            getDao().update(firstTypeBean);
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
    }

    /**
     * Also overwrites totalCount, so both values read by the two count getters change in a single
     * update().
     */
    public static void updateItem(String classUniqueKey, long totalCount, long count) {
        try {
            QueryBuilder<CheckFirstTypeBean, Object> queryBuilder = getDao().queryBuilder();
            queryBuilder.where().eq("classUniqueKey", classUniqueKey);

            CheckFirstTypeBean firstTypeBean = queryBuilder.queryForFirst();
            firstTypeBean.setTotalCount(totalCount);
            firstTypeBean.setClassCheckedCount(count);
            getDao().update(firstTypeBean);
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
    }
}
