/*
 * Caches JSON payloads in the database, keyed by the string in the cacheJsonKey column; three
 * predefined keys are exposed as constants. queryItem fetches the first row for a key. Writing is
 * split into addItem, which always inserts, and updateItem, which updates an existing bean. A
 * caller that wants one row per key queries first and calls addItem only when queryItem returns
 * null. Errors are logged under mcDbError, and release() runs afterwards.
 */
package com.velsatro.driver.newui.check.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.newui.check.dao.bean.JsonCacheBean;
import com.velsatro.driver.plugin.deliver.dao.MCDbHelper;
import com.velsatro.driver.ui.checkgoods.dao.MCDao;

public class JsonCacheDao extends MCDao {

    /**
     * These constants are plain values stored in cacheJsonKey; any other string works with the
     * same methods.
     */
    public static final String KEY_CHECK_DIFF_TYPE = "key_check_diff_type";
    public static final String KEY_GOODS_ADJUST_RETURN_REASONS = "key_goods_adjust_return_reasons";
    public static final String KEY_HOME_FUNCTIONS = "key_home_functions";

    private static Dao<JsonCacheBean, Object> getDao() {
        return MCDbHelper.getDaoStatic(JsonCacheBean.class);
    }

    /**
     * Returns the first row for the key, or null when none exists or the query throws.
     */
    public static JsonCacheBean queryItem(String cacheJsonKey) {
        try {
            QueryBuilder<JsonCacheBean, Object> queryBuilder = getDao().queryBuilder();
            queryBuilder.where().eq("cacheJsonKey", cacheJsonKey);
            return queryBuilder.queryForFirst();
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
        return null;
    }


    public static void addItem(JsonCacheBean item) {
        try {
            getDao().create(item);
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
    }

    /**
     * ORMLite's update() finds the row by the bean's id, so the bean should come from queryItem
     * rather than be newly built with only the key set.
     */
    public static void updateItem(JsonCacheBean item) {
        try {
            getDao().update(item);
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
    }

    /**
     * Deletes every row carrying this key, not just the first.
     */
    public static void deleteItem(String cacheJsonKey) {
        try {
            DeleteBuilder<JsonCacheBean, Object> deleteBuilder = getDao().deleteBuilder();
            deleteBuilder.where().eq("cacheJsonKey", cacheJsonKey);
            deleteBuilder.delete();
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
    }

    public static void deleteAll() {
        DeleteBuilder<JsonCacheBean, Object> deleteBuilder = getDao().deleteBuilder();
        try {
            deleteBuilder.delete();
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        }
        release();
    }


}
