/*
 * Stores the waybill items of a task bill in the local ORMLite database. It looks them up by
 * waybill number, customer id or customer unique key, optionally ordered by sort id or send time.
 * Each lookup and keyed delete is scoped to one task bill number, so the same waybill or customer
 * in another task bill is never mixed in. Errors are caught in each method: queries return null,
 * and writes are dropped after logging or printing.
 */
package com.velsatro.driver.plugin.deliver.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.plugin.deliver.dao.bean.WaybillItemBean;
import com.velsatro.driver.ui.checkgoods.dao.MCDao;

import java.sql.SQLException;
import java.util.List;

public class WaybillItemDao extends MCDao {


    /**
     * Returns all items of the task bill in database order. An empty list means there are none,
     * while null means the query failed.
     */
    public static List<WaybillItemBean> queryByTaskBillNo(String taskbillNo) {
        QueryBuilder<WaybillItemBean, Object> queryBuilder = getDao().queryBuilder();
        try {
            queryBuilder.where().eq("taskbillNo", taskbillNo);

            return queryBuilder.query();
        } catch (SQLException e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        }

        return null;
    }

    /**
     * Returns only the first row matching both the task bill and the waybill number, or null if
     * none matches or the query fails.
     */
    public static WaybillItemBean queryByWaybillNo(String taskbillNo, String waybillNo) {
        QueryBuilder<WaybillItemBean, Object> queryBuilder = getDao().queryBuilder();
        try {
            Where<WaybillItemBean,Object> where =  queryBuilder.where();
            where.eq("taskbillNo",taskbillNo).and().eq("waybillNo",waybillNo);
            return queryBuilder.queryForFirst();
        } catch (SQLException e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        }

        return null;
    }

    /**
     * Returns a list rather than one bean, since several rows may share the customer id within the
     * task bill.
     */
    public static List<WaybillItemBean> queryByCustomerId(String taskBillNo, String customerId){
        QueryBuilder<WaybillItemBean, Object> queryBuilder = getDao().queryBuilder();
        try {
            Where<WaybillItemBean,Object> where = queryBuilder.where();
            where.eq("taskbillNo",taskBillNo).and().eq("customerId",customerId);

            return queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Filters on customerUniqueKey instead of customerId, with the same task bill scope and the
     * same null result on error.
     */
    public static List<WaybillItemBean> queryByUniqueKey(String taskBillNo, String customerUniqueKey){
        QueryBuilder<WaybillItemBean, Object> queryBuilder = getDao().queryBuilder();
        try {
            Where<WaybillItemBean,Object> where = queryBuilder.where();
            where.eq("taskbillNo",taskBillNo).and().eq("customerUniqueKey",customerUniqueKey);

            return queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Deletes every row with this task bill and waybill pair, not just the first.
     */
    public static void deleteByWaybillNo(String taskbillNo,String waybillNo){
        DeleteBuilder<WaybillItemBean, Object> deleteBuilder = getDao().deleteBuilder();
        try {
            Where<WaybillItemBean,Object> where =  deleteBuilder.where();
            where.eq("taskbillNo",taskbillNo).and().eq("waybillNo",waybillNo);

            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public static List<WaybillItemBean> queryListOrderBySortId(String taskbillNo) {
        QueryBuilder<WaybillItemBean, Object> queryBuilder = getDao().queryBuilder();
        try {
            queryBuilder.where().eq("taskbillNo",taskbillNo);
            // orderBy with true sorts ascending, so items with sort ids 3, 1, 2 come back as 1, 2,
            // 3.
            queryBuilder.orderBy("sortId",true);

            return queryBuilder.query();
        } catch (SQLException e) {
           e.printStackTrace();
        }

        return null;
    }

    public static List<WaybillItemBean> queryListOrderBySendTime(String taskbillNo,boolean ascending) {
        QueryBuilder<WaybillItemBean, Object> queryBuilder = getDao().queryBuilder();
        try {
            queryBuilder.where().eq("taskbillNo",taskbillNo);
            // ascending chooses the direction: true puts the smallest sendTime first, false the
            // largest.
            queryBuilder.orderBy("sendTime",ascending);

            return queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return null;
    }



    /**
     * update finds the stored row by the bean's id and overwrites all its columns, so the bean
     * must carry the id of an existing row.
     */
    public static void updateItem(WaybillItemBean item) {
        try {
            getDao().update(item);
        } catch (SQLException e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        }
    }
    public static void addItem(WaybillItemBean item){
        try {
            getDao().create(item);
        } catch (SQLException e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        }
    }

    /**
     * Updates by the bean's id, exactly as updateItem does. The waybill number plays no part in
     * choosing the row, and errors are printed instead of logged.
     */
    public static void updateItemByWaybillNo(WaybillItemBean item){
        try {
            getDao().update(item);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public static void deleteAllItemsByTaskbillNo(String taskbillNo) {
        DeleteBuilder<WaybillItemBean, Object> db =  getDao().deleteBuilder();
        try {
            Where<WaybillItemBean, Object> where =  db.where();
            where.eq("taskbillNo", taskbillNo);

            db.delete();
        } catch (SQLException e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        }
    }

    //清空所有数据
    public static void deleteAll(){
        // No where clause, so every item of every task bill is removed.
        DeleteBuilder<WaybillItemBean, Object> db =  getDao().deleteBuilder();
        try {
            db.delete();
        } catch (SQLException e) {
            LogUtils.e(e);
        }
    }


    private static Dao<WaybillItemBean, Object> getDao() {
        return MCDbHelper.getDaoStatic(WaybillItemBean.class);
    }

}
