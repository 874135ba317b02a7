/*
 * Stores and fetches merchant map rows in the local ORMLite database, keyed by task bill number
 * and, within a task bill, by receiving customer id. Each method takes its DAO from getDao() and
 * catches SQLException itself, so failures never reach the caller: queries return null and writes
 * leave the table as it was.
 */
package com.velsatro.driver.plugin.deliver.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.plugin.deliver.dao.bean.MerchantMapBean;
import com.velsatro.driver.ui.checkgoods.dao.MCDao;

import java.sql.SQLException;
import java.util.List;

public class MerchantMapDao extends MCDao {


    /**
     * Returns every row whose taskbillNo matches. An unmatched number gives an empty list, while
     * null means the query failed.
     */
    public static List<MerchantMapBean> queryByTaskBillNo(String taskbillNo) {
        QueryBuilder<MerchantMapBean, Object> queryBuilder = getDao().queryBuilder();
        try {
            queryBuilder.where().eq("taskbillNo", taskbillNo);
            return queryBuilder.query();
        } catch (SQLException e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        }

        return null;
    }

    /**
     * and() joins the two conditions, so only a row matching both the task bill and the customer
     * counts. queryForFirst gives null when none does, the same value returned on a database
     * error.
     */
    public static MerchantMapBean queryByCustomerId(String taskbillNo, String receiveCustomerId) {
        QueryBuilder<MerchantMapBean, Object> queryBuilder = getDao().queryBuilder();
        try {
            Where<MerchantMapBean, Object> where = queryBuilder.where();
            where.eq("taskbillNo", taskbillNo).and().eq("receiveCustomerId",receiveCustomerId);
            return queryBuilder.queryForFirst();
        } catch (SQLException e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        }

        return null;
    }

    /**
     * Removes every row matching both keys, not only the first, and prints errors instead of
     * logging them.
     */
    public static void deleteByCustomerId(String taskbillNo, String receiveCustomerId) {
        DeleteBuilder<MerchantMapBean, Object> deleteBuilder = getDao().deleteBuilder();
        try {
            Where<MerchantMapBean, Object> where = deleteBuilder.where();
            where.eq("taskbillNo", taskbillNo).and().eq("receiveCustomerId",receiveCustomerId);
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * update finds the stored row by the bean's id field, so the item must carry the id of an
     * existing row.
     */
    public static void updateItem(MerchantMapBean item) {
        try {
            getDao().update(item);
        } catch (SQLException e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        }
    }

    /**
     * create always inserts a new row and does not check for an existing one, unlike
     * createOrUpdate.
     */
    public static void addItem(MerchantMapBean item) {
        try {
            getDao().create(item);
        } catch (SQLException e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        }
    }

    public static void deleteAllItemsByTaskbillNo(String taskbillNo) {
        DeleteBuilder<MerchantMapBean, Object> db =  getDao().deleteBuilder();
        try {
            Where<MerchantMapBean, Object> where =  db.where();
            where.eq("taskbillNo", taskbillNo);

            db.delete();
        } catch (SQLException e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        }
    }

    //清空所有数据
    public static void deleteAll(){
        // With no where clause the delete builder removes every row of the table.
        DeleteBuilder<MerchantMapBean, Object> db =  getDao().deleteBuilder();
        try {
            db.delete();
        } catch (SQLException e) {
            LogUtils.e(e);
        }
    }


    private static Dao<MerchantMapBean, Object> getDao() {
        return MCDbHelper.getDaoStatic(MerchantMapBean.class);
    }

}
