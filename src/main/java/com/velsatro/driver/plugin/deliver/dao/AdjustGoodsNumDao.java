/*
 * Static ORMLite access to adjusted goods quantities stored as AdjustGoodsNumBean rows, keyed by
 * task bill number, waybill number and item id columns. Each method fetches the shared Dao through
 * MCDbHelper.getDaoStatic and runs one create, query, update or delete. It logs any SQLException
 * instead of throwing it and calls the inherited release() afterwards. Callers therefore see
 * failures as null from queries and 0 from updateItem, while a list query on an empty table
 * returns an empty list.
 */
package com.velsatro.driver.plugin.deliver.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.plugin.deliver.dao.bean.AdjustGoodsNumBean;
import com.velsatro.driver.ui.checkgoods.dao.MCDao;

import java.sql.SQLException;
import java.util.List;

public class AdjustGoodsNumDao extends MCDao {

    /**
     * release() runs after the catch, so it is reached both on success and when create fails.
     */
    public static void addItem(AdjustGoodsNumBean item) {
        try {
            AdjustGoodsNumDao.getDao().create(item);
        } catch (SQLException e) {
            LogUtils.e(e);
        }
        release();
    }

    /**
     * Returns null only when the query throws; the finally block calls release() before the value
     * reaches the caller.
     */
    public static List<AdjustGoodsNumBean> queryAllItems() {
        Dao<AdjustGoodsNumBean, Object> dao = getDao();
        try {
            return dao.queryForAll();
        } catch (SQLException e) {
            LogUtils.e(e);
        } finally {
            release();
        }
        return null;
    }

    public static void deleteAll() {
        DeleteBuilder<AdjustGoodsNumBean, Object> builder = getDao().deleteBuilder();
        try {
            builder.delete();
        } catch (SQLException e) {
            LogUtils.e(e);
        }
        release();
    }

    /**
     * This overload returns a single row: the first whose omcitemid matches, or null when none
     * matches or the query fails.
     */
    public static AdjustGoodsNumBean queryAllItems(String omcitemid) {
        QueryBuilder<AdjustGoodsNumBean, Object> builder = getDao().queryBuilder();
        try {
            Where<AdjustGoodsNumBean, Object> where = builder.where();
            where.eq("omcitemid", omcitemid);
            return builder.queryForFirst();
        } catch (SQLException e) {
            LogUtils.e(e);
        } finally {
            release();
        }
        return null;
    }

    /**
     * 查询调整数量
     *
     * @param taskbillNo
     * @param waybillNo
     * @param omcitemid
     * @return
     */
    public static AdjustGoodsNumBean queryGoodOInfo(String taskbillNo, String waybillNo, String omcitemid) {
        // queryForFirst returns only one row even if several share the same three keys; null means
        // either no row or a logged failure.
        QueryBuilder<AdjustGoodsNumBean, Object> builder = getDao().queryBuilder();
        try {
            Where<AdjustGoodsNumBean, Object> where = builder.where();
            where.eq("taskbillNo", taskbillNo).and().eq("waybillNo", waybillNo).and().eq("omcitemid", omcitemid);

            return builder.queryForFirst();
        } catch (SQLException e) {
            LogUtils.e(e);
        } finally {
            release();
        }
        return null;
    }

    /**
     * 删除调整数量
     *
     * @param taskbillNo
     * @param waybillNo
     * @param omcitemid
     */
    public static void deleteGoodOInfo(String taskbillNo, String waybillNo, String omcitemid) {
        // Deletes every row matching all three keys, which may be more than one; a failure is only
        // logged.
        DeleteBuilder<AdjustGoodsNumBean, Object> builder = getDao().deleteBuilder();
        try {
            Where<AdjustGoodsNumBean, Object> where = builder.where();
            where.eq("taskbillNo", taskbillNo).and().eq("waybillNo", waybillNo).and().eq("omcitemid", omcitemid);

            builder.delete();
        } catch (SQLException e) {
            LogUtils.e(e);
        } finally {
            release();
        }
    }

    /**
     * 查询整个运单的调整数量
     *
     * @param taskbillNo
     * @param waybillNo
     * @return
     */
    public static List<AdjustGoodsNumBean> queryWaybillGoodOInfos(String taskbillNo, String waybillNo) {
        // query returns an empty list when the waybill has no adjustments, while null signals a
        // logged SQLException.
        QueryBuilder<AdjustGoodsNumBean, Object> builder = getDao().queryBuilder();
        try {
            Where<AdjustGoodsNumBean, Object> where = builder.where();
            where.eq("taskbillNo", taskbillNo).and().eq("waybillNo", waybillNo);

            return builder.query();
        } catch (SQLException e) {
            LogUtils.e(e);
        } finally {
            release();
        }

        return null;
    }

    /**
     * Returns ORMLite's count of rows changed by the id-based update; 0 covers both an id that
     * matches no row and a failed update.
     */
    public static int updateItem(AdjustGoodsNumBean item) {
        try {
            return getDao().update(item);
        } catch (SQLException e) {
            LogUtils.e(e);
        } finally {
            release();
        }
        return 0;
    }

    /**
     * getDaoStatic wraps SQLException in a RuntimeException, which none of the SQLException
     * catches in this class intercept.
     */
    private static Dao<AdjustGoodsNumBean, Object> getDao() {
        return MCDbHelper.getDaoStatic(AdjustGoodsNumBean.class);
    }
}
