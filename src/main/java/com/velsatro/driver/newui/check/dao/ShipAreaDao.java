/*
 * Static helpers that read and write ShipAreaBean rows through an ORMLite Dao got from MCDbHelper,
 * with rows grouped by the taskbillNo column. The methods catch database exceptions, log them
 * under the tag mcDbError instead of throwing them, and then call the inherited release(). A
 * caller therefore learns of a failure only through the null that queryShipArea returns.
 */
package com.velsatro.driver.newui.check.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.newui.check.dao.bean.ShipAreaBean;
import com.velsatro.driver.plugin.deliver.dao.MCDbHelper;
import com.velsatro.driver.ui.checkgoods.dao.MCDao;

import java.util.List;

public class ShipAreaDao extends MCDao {

    /**
     * Fetches the Dao again on every call instead of keeping it in a field, and every method below
     * goes through it.
     */
    private static Dao<ShipAreaBean, Object> getDao() {
        return MCDbHelper.getDaoStatic(ShipAreaBean.class);
    }

    /**
     * 添加一个配送区域
     * @param bean
     */
    public static void addItem(ShipAreaBean bean) {
        try {
            getDao().create(bean);
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
    }

    /**
     * 删除该任务单号下的配送区域后重新写入列表
     * @param list
     * @param taskbillNo
     */
    public static void addByShipLineAreaUniqueKey(List<ShipAreaBean> list, String taskbillNo){
        // A null or empty list returns before the delete, so the rows already stored for
        // taskbillNo are kept. Passing nothing never clears them.
        if (list == null || list.size() == 0) return;
        try{
            // Removes every row with a matching taskbillNo before the new list is written, so a
            // bean left out of the list is gone afterwards. ORMLite's createOrUpdate then inserts
            // or updates each bean by its id.
            DeleteBuilder<ShipAreaBean, Object> deleteBuilder = getDao().deleteBuilder();
            deleteBuilder.where().eq("taskbillNo", taskbillNo);
            deleteBuilder.delete();
            for (ShipAreaBean bean : list){
                getDao().createOrUpdate(bean);
            }
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
    }

    /**
     * 修改配送区域
     * @param bean
     */
    public static void updateItem(ShipAreaBean bean){
        try {
            getDao().update(bean);
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
    }

    /**
     * 删除所有配送区域
     */
    public static void deleteAll(){
        DeleteBuilder<ShipAreaBean, Object> deleteBuilder = getDao().deleteBuilder();
        try {
            // The builder has no where clause, so this removes every ShipAreaBean row whatever its
            // taskbillNo.
            deleteBuilder.delete();
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        }
        release();
    }

    /**
     * 查询该任务单号下的配送区域信息
     * @param taskbillNo
     * @return
     */
    public static List<ShipAreaBean> queryShipArea(String taskbillNo){
        try {
            QueryBuilder<ShipAreaBean, Object> qb = getDao().queryBuilder();
            qb.where().eq("taskbillNo", taskbillNo);
            return qb.query();
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
        // Reached only when the query threw. An empty list instead means the query ran and matched
        // no rows, so callers must handle both.
        return null;
    }

}
