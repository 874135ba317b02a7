/*
 * Static ORMLite access to CustomerBean rows, looked up by task bill number alone or together with
 * a receiving customer id and a customer unique key. Each method fetches the Dao through
 * MCDbHelper.getDaoStatic, logs SQLException instead of throwing it and calls the inherited
 * release() when done. Queries return null when they fail.
 */
package com.velsatro.driver.plugin.deliver.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.plugin.deliver.dao.bean.CustomerBean;
import com.velsatro.driver.ui.checkgoods.dao.MCDao;

import java.sql.SQLException;

public class CustomerDao extends MCDao {

    public static void addItem(CustomerBean item) {
        try {
            CustomerDao.getDao().create(item);
        } catch (SQLException e) {
            LogUtils.e(e);
        }
        release();
    }

    public static void deleteAll() {
        DeleteBuilder<CustomerBean, Object> builder = getDao().deleteBuilder();
        try {
            builder.delete();
        } catch (SQLException e) {
            LogUtils.e(e);
        }
        release();
    }

    /**
     * 查询客户信息
     *
     * @param taskbillNo
     * @return
     */
    public static CustomerBean queryCustomerInfo(String taskbillNo) {
        // Returns only the first row for the task bill, so when several customers share one task
        // bill only one comes back, and the database picks which.
        QueryBuilder<CustomerBean, Object> builder = getDao().queryBuilder();
        try {
            Where<CustomerBean, Object> where = builder.where();
            where.eq("taskbillNo", taskbillNo);

            return builder.queryForFirst();
        } catch (SQLException e) {
            LogUtils.e(e);
        } finally {
            release();
        }
        return null;
    }

    /**
     * 查手机号
     *
     * @param taskbillNo
     * @param orderId
     * @param customerUniqueKey
     * @return
     */
    public static CustomerBean queryGoodOInfo(String taskbillNo, String orderId, String customerUniqueKey) {
        // The orderId argument is matched against the receiveCustomerId column; the first row
        // matching all three values is returned, or null.
        QueryBuilder<CustomerBean, Object> builder = getDao().queryBuilder();
        try {
            Where<CustomerBean, Object> where = builder.where();
            where.eq("taskbillNo", taskbillNo).and().eq("receiveCustomerId", orderId).and().eq("customerUniqueKey", customerUniqueKey);

            return builder.queryForFirst();
        } catch (SQLException e) {
            LogUtils.e(e);
        } finally {
            release();
        }
        return null;
    }

    /**
     * Returns the number of rows updated, or 0 when the update fails.
     */
    public static int updateItem(CustomerBean item) {
        try {
            return getDao().update(item);
        } catch (SQLException e) {
            LogUtils.e(e);
        } finally {
            release();
        }
        return 0;
    }

    private static Dao<CustomerBean, Object> getDao() {
        return MCDbHelper.getDaoStatic(CustomerBean.class);
    }
}
