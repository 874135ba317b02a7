/*
 * Persists the individual goods being checked (CheckGoodsBean) and derives progress figures from
 * them. Saves go through createOrUpdate(), so a bean whose id is already stored updates that row
 * instead of adding one. The bulk loaders either replace all rows of a category or class, or merge
 * a list in. The count queries use SQL COUNT by classUniqueKey or categoryUniqueKey, filtered on
 * checkType equal to 1 or isSort equal to 0. Single goods are looked up by uniqueKey, bar code or
 * code. Exceptions are logged under mcDbError and turned into null or 0 results.
 */
package com.velsatro.driver.newui.check.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.newui.check.dao.bean.CheckGoodsBean;
import com.velsatro.driver.plugin.deliver.dao.MCDbHelper;
import com.velsatro.driver.ui.checkgoods.dao.MCDao;

import java.util.List;
import java.util.concurrent.Callable;

public class CheckGoodsDao extends MCDao {
    /**
     * Resolves the CheckGoodsBean DAO through MCDbHelper on every call.
     */
    private static Dao<CheckGoodsBean, Object> getDao() {
        return MCDbHelper.getDaoStatic(CheckGoodsBean.class);
    }

    /**
     * Saving the same bean twice updates its existing row rather than inserting a duplicate,
     * because createOrUpdate() matches on the id.
     */
    public static void addItem(CheckGoodsBean item) {
        try {
            getDao().createOrUpdate(item);
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
    }

    /**
     * Replaces a category's goods: it deletes every row with this categoryUniqueKey, then saves
     * each item. These statements run without a transaction. If a save throws, the delete and the
     * saves already done stay written, and the remaining items are skipped. A null or empty list
     * returns early and deletes nothing.
     */
    public static void addByCategoryUniqueKey(List<CheckGoodsBean> list, String categoryUniqueKey) {
        if (list == null || list.size() == 0) {
            return;
        }
        try {
            DeleteBuilder<CheckGoodsBean, Object> deleteBuilder = getDao().deleteBuilder();
            deleteBuilder.where().eq("categoryUniqueKey", categoryUniqueKey);
            deleteBuilder.delete();

            for (CheckGoodsBean item : list) {
                getDao().createOrUpdate(item);
            }
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
    }

    /**
     * Transactional replacement for one class. The delete of all rows with this classUniqueKey and
     * the saves of the list commit together. Any exception rolls all of them back, leaving the
     * previous rows in place.
     */
    public static void addByClassUniqueKey(List<CheckGoodsBean> list, String classUniqueKey) {
        if (list == null || list.size() == 0) {
            return;
        }
        try {
            // The DAO is fetched once and captured by the anonymous Callable. This requires
            // goodsDao, list and classUniqueKey to stay effectively final.
            Dao<CheckGoodsBean, Object> goodsDao = getDao();
            TransactionManager.callInTransaction(goodsDao.getConnectionSource(), new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    DeleteBuilder<CheckGoodsBean, Object> deleteBuilder = goodsDao.deleteBuilder();
                    deleteBuilder.where().eq("classUniqueKey", classUniqueKey);
                    deleteBuilder.delete();
                    for (CheckGoodsBean item : list) {
                        goodsDao.createOrUpdate(item);
                    }
                    return null;
                }
            });
            // Reached only after callInTransaction has committed; a rollback jumps to the catch
            // and skips this log line.
            LogUtils.i("CheckDBHelper", "插入商品正确---->");
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
    }

    /**
     * Merges the list into the table without deleting anything. Within the single transaction,
     * each bean is inserted, or updated when its id already exists.
     */
    public static void addGoodsList(List<CheckGoodsBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        try {
            Dao<CheckGoodsBean, Object> goodsDao = getDao();
            TransactionManager.callInTransaction(goodsDao.getConnectionSource(), new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (CheckGoodsBean item : list) {
                        goodsDao.createOrUpdate(item);
                    }
                    return null;
                }
            });
            LogUtils.i("CheckDBHelper", "插入商品正确---->");
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
    }

    public static void updateItem(CheckGoodsBean item) {
        try {
            getDao().update(item);
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
    }

    /**
     * Updates the beans one by one outside a transaction. An exception ends the loop, and the
     * beans written before it keep their changes.
     */
    public static void updateList(List<CheckGoodsBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        try {
            for (CheckGoodsBean item : list) {
                getDao().update(item);
            }
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
    }

    /**
     * Returns the rows from queryForEq, an empty list when none match, or null if the query
     * throws.
     */
    public static List<CheckGoodsBean> queryByCategoryUniqueKey(String categoryUniqueKey) {
        try {
            return getDao().queryForEq("categoryUniqueKey", categoryUniqueKey);
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
        return null;
    }

    /**
     * Class-keyed counterpart of queryByCategoryUniqueKey, with the same null-on-error result.
     */
    public static List<CheckGoodsBean> queryByClassUniqueKey(String classUniqueKey) {
        try {
            return getDao().queryForEq("classUniqueKey", classUniqueKey);
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
        return null;
    }

    public static void deleteByCategoryUniqueKey(String categoryUniqueKey) {
        DeleteBuilder<CheckGoodsBean, Object> deleteBuilder = getDao().deleteBuilder();
        try {
            deleteBuilder.where().eq("categoryUniqueKey", categoryUniqueKey);
            deleteBuilder.delete();
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
    }

    public static void deleteByClassUniqueKey(String classUniqueKey) {
        DeleteBuilder<CheckGoodsBean, Object> deleteBuilder = getDao().deleteBuilder();
        try {
            deleteBuilder.where().eq("classUniqueKey", classUniqueKey);
            deleteBuilder.delete();
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
    }

    /**
     * With no where clause, every goods row is deleted.
     */
    public static void deleteAll() {
        DeleteBuilder<CheckGoodsBean, Object> deleteBuilder = getDao().deleteBuilder();
        try {
            deleteBuilder.delete();
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        }
        release();
    }


    /**
     * Persists the whole bean with createOrUpdate(), not just its checkType. A bean whose id is
     * not stored yet is inserted.
     */
    public static void updateCheckType(CheckGoodsBean item) {
        try {
            getDao().createOrUpdate(item);
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
    }

    /**
     * Loads the first row with this uniqueKey, sets checkType and saves it through
     * updateCheckType(CheckGoodsBean). That nested call runs release() in its own finally, and
     * this method's finally then calls release() again. When no row matches, setCheckType on null
     * throws a NullPointerException, which is logged, and nothing is written.
     */
    public static void updateCheckType(String uniqueKey, int checkType) {
        try {
            QueryBuilder<CheckGoodsBean, Object> queryBuilder = getDao().queryBuilder();
            queryBuilder.where().eq("uniqueKey", uniqueKey);

            CheckGoodsBean item = queryBuilder.queryForFirst();
            item.setCheckType(checkType);
            updateCheckType(item);
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
    }


    /**
     * Counts with SQL COUNT through countOf() instead of loading rows. A result of 0 means either
     * no rows or a failed query.
     */
    public static long queryCountByClassUniqueKey(String classUniqueKey) {
        try {
            QueryBuilder<CheckGoodsBean, Object> queryBuilder = getDao().queryBuilder();
            long counts = queryBuilder.where().eq("classUniqueKey", classUniqueKey).countOf();
            return counts;
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
        return 0;
    }

    /**
     * Counts only the class's rows whose checkType equals 1. For example, 12 rows of which 5 have
     * checkType 1 gives 5.
     */
    public static long queryCheckCountByClassUniqueKey(String classUniqueKey) {
        try {
            QueryBuilder<CheckGoodsBean, Object> queryBuilder = getDao().queryBuilder();
            long counts = queryBuilder.where().eq("classUniqueKey", classUniqueKey).and().eq("checkType", 1).countOf();
            return counts;
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
        return 0;
    }

    /**
     * Counts the class's rows whose isSort column is 0; rows with any other isSort value are left
     * out.
     */
    public static long querySortCountByClassUniqueKey(String classUniqueKey) {
        try {
            QueryBuilder<CheckGoodsBean, Object> queryBuilder = getDao().queryBuilder();
            long counts = queryBuilder.where().eq("classUniqueKey", classUniqueKey).and().eq("isSort", 0).countOf();
            return counts;
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
        return 0;
    }

    /*************以下是查询category******************/

    public static long queryCountByCategoryUniqueKey(String categoryUniqueKey) {
        // Category-keyed versions of the three class counts follow, with the same filters on
        // checkType and isSort.
        try {
            QueryBuilder<CheckGoodsBean, Object> queryBuilder = getDao().queryBuilder();
            long counts = queryBuilder.where().eq("categoryUniqueKey", categoryUniqueKey).countOf();
            return counts;
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
        return 0;
    }

    public static long queryCheckCountByCategoryUniqueKey(String categoryUniqueKey) {
        try {
            QueryBuilder<CheckGoodsBean, Object> queryBuilder = getDao().queryBuilder();
            long counts = queryBuilder.where().eq("categoryUniqueKey", categoryUniqueKey).and().eq("checkType", 1).countOf();
            return counts;
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
        return 0;
    }

    public static long querySortCountByCategoryUniqueKey(String categoryUniqueKey) {
        try {
            QueryBuilder<CheckGoodsBean, Object> queryBuilder = getDao().queryBuilder();
            long counts = queryBuilder.where().eq("categoryUniqueKey", categoryUniqueKey).and().eq("isSort", 0).countOf();
            return counts;
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
        return 0;
    }

    /**
     * 获取差异数
     *
     * @param categoryUniqueKey 品类uniqueKey
     * @param exceptNum         需要扣除减去的数量
     * @return 差异数
     */
    public static int queryDifferenceCountByCategoryUniqueKey(String categoryUniqueKey, int exceptNum) {
        try {
            QueryBuilder<CheckGoodsBean, Object> queryBuilder = getDao().queryBuilder();
            long counts = queryBuilder.where().eq("categoryUniqueKey", categoryUniqueKey).and().eq("isSort", 0).countOf();
            // Subtracts exceptNum from the number of category rows with isSort 0 and narrows the
            // long to int. With 10 such rows, exceptNum 3 gives 7, and exceptNum 12 gives -2, so a
            // negative result is possible. On error it returns 0.
            return (int) (counts - exceptNum);
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
        return 0;
    }


    /**
     * Returns the first row with this uniqueKey, or null when none matches or the query throws.
     */
    public static CheckGoodsBean queryGoodsByUniqueKey(String uniqueKey) {
        try {
            QueryBuilder<CheckGoodsBean, Object> queryBuilder = getDao().queryBuilder();
            queryBuilder.where().eq("uniqueKey", uniqueKey);
            return queryBuilder.queryForFirst();
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
        return null;
    }


    /**
     * Returns the stored checkType. A missing row and a failed query both also yield 0, which a
     * caller cannot tell apart from a stored 0.
     */
    public static int queryGoodsCheckTypeByUniqueKey(String uniqueKey) {
        try {
            QueryBuilder<CheckGoodsBean, Object> queryBuilder = getDao().queryBuilder();
            queryBuilder.where().eq("uniqueKey", uniqueKey);

            CheckGoodsBean item = queryBuilder.queryForFirst();
            if (item == null) {
                return 0;
            }
            return item.getCheckType();
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
        return 0;
    }


    /**
     * Filters on both shipLineUniqueKey and barCode and returns every match as a list rather than
     * only the first.
     */
    public static List<CheckGoodsBean> queryByBarCodeAndShipKey(String barCode, String shipLineAreaUniqueKey) {
        try {
            QueryBuilder<CheckGoodsBean, Object> queryBuilder = getDao().queryBuilder();
            queryBuilder.where().eq("shipLineUniqueKey",shipLineAreaUniqueKey).and().eq("barCode", barCode);
            return queryBuilder.query();
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
        return null;
    }


    /**
     * Returns only the first row matching both code and shipLineUniqueKey. The parameter order
     * here is code first, the reverse of queryByBarCodeAndShipKey.
     */
    public static CheckGoodsBean queryGoodsByCode(String code,String shipLineUniqueKey) {
        try {
            QueryBuilder<CheckGoodsBean, Object> queryBuilder = getDao().queryBuilder();
            queryBuilder.where().eq("code", code).and().eq("shipLineUniqueKey",shipLineUniqueKey);
            return queryBuilder.queryForFirst();
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
        return null;
    }

}
