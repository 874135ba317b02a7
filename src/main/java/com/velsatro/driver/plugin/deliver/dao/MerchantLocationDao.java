/*
 * Static ORMLite access to MerchantLocationBean rows. It creates and updates single beans, reads
 * all rows or only those whose sign column is false, and finds one row by task bill and waybill
 * number. It also reads rows up to a customerid bound and deletes all rows or those for one
 * customer id. SQLExceptions are logged or printed; reads then return null and writes change
 * nothing.
 */
package com.velsatro.driver.plugin.deliver.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.plugin.deliver.dao.bean.MerchantLocationBean;
import com.velsatro.driver.ui.checkgoods.dao.MCDao;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

public class MerchantLocationDao extends MCDao {

    public static void addItem(MerchantLocationBean item) {
        try {
            MerchantLocationDao.getDao().create(item);
        } catch (SQLException e) {
            LogUtils.e(e);
        }
    }

    /**
     * update matches the row by the bean's id; the row count is discarded, so the caller is not
     * told when no row matched.
     */
    public static void updateItem(MerchantLocationBean item) {
        try {
            MerchantLocationDao.getDao().update(item);
        } catch (SQLException e) {
            LogUtils.e(e);
        }
    }

    public static List<MerchantLocationBean> queryAllItems() {
        Dao<MerchantLocationBean, Object> dao = getDao();
        try {
            return dao.queryForAll();
        } catch (SQLException e) {
            LogUtils.e(e);
        }
        return null;
    }

    public static List<MerchantLocationBean> queryAllNotSign() {
        try {
            // queryForEq matches the sign column exactly, so only rows stored with false come
            // back.
            return getDao().queryForEq("sign", false);
        } catch (SQLException e) {
            LogUtils.e(e);
        }
        return null;
    }

    public static void deleteAll() {
        DeleteBuilder<MerchantLocationBean, Object> builder = getDao().deleteBuilder();
        try {
            builder.delete();
        } catch (SQLException e) {
            LogUtils.e(e);
        }
    }

    public static void deleteItem(String customerId) {
        DeleteBuilder<MerchantLocationBean, Object> builder = getDao().deleteBuilder();
        try {
            Where<MerchantLocationBean, Object> where = builder.where();
            where.eq("customerid", customerId);
            builder.delete();
        } catch (SQLException e) {
            LogUtils.e(e);
        }
    }

    /**
     * @param taskbillNo 任务单号
     * @param waybillNo  运单号
     * @return
     */
    public static MerchantLocationBean queryItem(String taskbillNo, String waybillNo) {
        QueryBuilder<MerchantLocationBean, Object> builder = getDao().queryBuilder();
        try {
            Where<MerchantLocationBean, Object> where = builder.where();
            where.eq("taskbillNo", taskbillNo).and().eq("waybillNo", waybillNo);
            return builder.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Iterator<MerchantLocationBean> queryAllItemsByTime(Long item) {
        QueryBuilder<MerchantLocationBean, Object> builder = getDao().queryBuilder();
        try {
            // le keeps rows whose customerid is less than or equal to the given Long; the whole
            // result list is loaded before its iterator is returned.
            builder.where().le("customerid", item);
            return builder.query().iterator();
        } catch (SQLException e) {
            LogUtils.e(e);
        }
        return null;
    }

    private static Dao<MerchantLocationBean, Object> getDao() {
        return MCDbHelper.getDaoStatic(MerchantLocationBean.class);
    }
}
