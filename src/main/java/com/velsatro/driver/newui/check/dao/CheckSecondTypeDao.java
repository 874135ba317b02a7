/*
 * Keeps the second-level check rows (CheckSecondTypeBean) together with the goods, checked and
 * sorting counts stored on each. Rows are saved from a list and deleted by classUniqueKey. The
 * count getters and the key-based updateItem overloads find a row by categoryUniqueKey and use
 * only the first match. An update for a key with no row throws inside the try and is only logged.
 * As in the sibling DAOs, exceptions are logged under mcDbError and become null or 0 results, with
 * release() called afterwards.
 */
package com.velsatro.driver.newui.check.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.newui.check.dao.bean.CheckSecondTypeBean;
import com.velsatro.driver.plugin.deliver.dao.MCDbHelper;
import com.velsatro.driver.ui.checkgoods.dao.MCDao;

import java.util.List;

public class CheckSecondTypeDao extends MCDao {

    /**
     * Resolves the CheckSecondTypeBean DAO through MCDbHelper on every call.
     */
    private static Dao<CheckSecondTypeBean, Object> getDao() {
        return MCDbHelper.getDaoStatic(CheckSecondTypeBean.class);
    }

    public static void addItem(CheckSecondTypeBean item) {
        try {
            getDao().create(item);
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
    }

    /**
     * Saves each item with createOrUpdate() and deletes nothing first, so rows already stored
     * under other ids remain. A null or empty list returns at once.
     */
    public static void addByClassUniqueKey(List<CheckSecondTypeBean> list, String classUniqueKey) {
        if (list == null || list.size() == 0) {
            return;
        }
        try {
            for (CheckSecondTypeBean item : list) {
                // Items whose categoryName equals this literal are skipped. Because equals is
                // called on the name, a null categoryName throws. The catch logs it, and the
                // remaining items are not saved, while earlier saves stay.
                if (!item.getCategoryName().equals("商品汇总")) {
                    getDao().createOrUpdate(item);
                }
            }
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
    }

    public static void deleteByClassUniqueKey(String classUniqueKey) {
        try {
            DeleteBuilder<CheckSecondTypeBean, Object> deleteBuilder = getDao().deleteBuilder();
            deleteBuilder.where().eq("classUniqueKey", classUniqueKey);
            deleteBuilder.delete();
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
    }

    public static void updateItem(CheckSecondTypeBean item) {
        try {
            getDao().update(item);
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
    }

    /**
     * With no where clause, every row of the table is deleted.
     */
    public static void deleteAll() {
        DeleteBuilder<CheckSecondTypeBean, Object> deleteBuilder = getDao().deleteBuilder();
        try {
            deleteBuilder.delete();
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        }
        release();
    }

    /**
     * Returns the class's rows, an empty list when none match, or null if the query throws.
     */
    public static List<CheckSecondTypeBean> queryByClassUniqueKey(String classUniqueKey) {
        try {
            QueryBuilder<CheckSecondTypeBean, Object> queryBuilder = getDao().queryBuilder();
            queryBuilder.where().eq("classUniqueKey", classUniqueKey);
            return queryBuilder.query();
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
        return null;
    }


    /**
     * Reads categoryCheckedCount from the first row with this categoryUniqueKey. It returns 0 when
     * no row matches or the query fails.
     */
    public static long queryCheckCountByCategoryUniqueKey(String categoryUniqueKey) {
        try {
            QueryBuilder<CheckSecondTypeBean, Object> queryBuilder = getDao().queryBuilder();
            queryBuilder.where().eq("categoryUniqueKey", categoryUniqueKey);

            CheckSecondTypeBean secondTypeBean = queryBuilder.queryForFirst();
            if (secondTypeBean == null) {
                return 0;
            }
            return secondTypeBean.getCategoryCheckedCount();
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
        return 0;
    }

    /**
     * Returns the stored categoryGoodsCount, which the updateItem overloads write from their
     * totalCount argument.
     */
    public static long queryTotalCountByCategoryUniqueKey(String categoryUniqueKey) {
        try {
            QueryBuilder<CheckSecondTypeBean, Object> queryBuilder = getDao().queryBuilder();
            queryBuilder.where().eq("categoryUniqueKey", categoryUniqueKey);

            CheckSecondTypeBean secondTypeBean = queryBuilder.queryForFirst();
            if (secondTypeBean == null) {
                return 0;
            }
            return secondTypeBean.getCategoryGoodsCount();
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
        return 0;
    }


    /**
     * Overwrites only categoryCheckedCount. A missing row makes the setter throw a
     * NullPointerException, which is logged, leaving the table unchanged.
     */
    public static void updateItem(String categoryUniqueKey, long count) {
        try {

            QueryBuilder<CheckSecondTypeBean, Object> queryBuilder = getDao().queryBuilder();
            queryBuilder.where().eq("categoryUniqueKey", categoryUniqueKey);
            CheckSecondTypeBean secondTypeBean = queryBuilder.queryForFirst();
            secondTypeBean.setCategoryCheckedCount(count);
            getDao().update(secondTypeBean);
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
    }

    /**
     * Writes all three stored counts in one update(): totalCount to categoryGoodsCount,
     * checkedCount to categoryCheckedCount and sortingCount to categorySortingCount.
     */
    public static void updateItem(String categoryUniqueKey, long totalCount, long checkedCount, long sortingCount) {
        try {

            QueryBuilder<CheckSecondTypeBean, Object> queryBuilder = getDao().queryBuilder();
            queryBuilder.where().eq("categoryUniqueKey", categoryUniqueKey);
            CheckSecondTypeBean secondTypeBean = queryBuilder.queryForFirst();
            secondTypeBean.setCategoryGoodsCount(totalCount);
            secondTypeBean.setCategoryCheckedCount(checkedCount);
            secondTypeBean.setCategorySortingCount(sortingCount);
            getDao().update(secondTypeBean);
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
    }

    /**
     * Same as the four-argument overload, but categorySortingCount keeps its stored value.
     */
    public static void updateItem(String categoryUniqueKey, long totalCount, long checkedCount) {
        try {

            QueryBuilder<CheckSecondTypeBean, Object> queryBuilder = getDao().queryBuilder();
            queryBuilder.where().eq("categoryUniqueKey", categoryUniqueKey);
            CheckSecondTypeBean secondTypeBean = queryBuilder.queryForFirst();
            secondTypeBean.setCategoryGoodsCount(totalCount);
            secondTypeBean.setCategoryCheckedCount(checkedCount);
            getDao().update(secondTypeBean);
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
    }
}
