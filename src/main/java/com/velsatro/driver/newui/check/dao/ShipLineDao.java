/*
 * Static helpers for ShipLineBean rows, which are grouped by the shippingAreaUniqueKey column and
 * reached through a Dao looked up from MCDbHelper. Each operation catches database exceptions,
 * logs them under the tag mcDbError and calls the inherited release() afterwards. The replace
 * method deletes a group and writes it back, and the query returns one group. Failures reach
 * callers only as a null query result.
 */
package com.velsatro.driver.newui.check.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.newui.check.dao.bean.ShipLineBean;
import com.velsatro.driver.plugin.deliver.dao.MCDbHelper;
import com.velsatro.driver.ui.checkgoods.dao.MCDao;

import java.util.List;

public class ShipLineDao extends MCDao {

    /**
     * Looked up on each call, never cached; all the operations below use it.
     */
    private static Dao<ShipLineBean, Object> getDao() {
        return MCDbHelper.getDaoStatic(ShipLineBean.class);
    }

    /**
     * 添加一个配送商品线
     * @param bean
     */
    public static void addItem(ShipLineBean bean) {
        try {
            getDao().create(bean);
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
    }

    /**
     * 删除该配送区域主键下的配送商品线后重新写入列表
     * @param list
     * @param shippingAreaUniqueKey
     */
    public static void addByShipAreaUniqueKey(List<ShipLineBean> list, String shippingAreaUniqueKey){
        // With a null or empty list nothing is deleted, so the stored lines for that
        // shippingAreaUniqueKey remain as they were.
        if (list == null || list.size() == 0) return;
        try{
            // The rows for this key are deleted first so that lines missing from the new list do
            // not remain. Each bean is then passed to createOrUpdate, which ORMLite resolves by
            // the bean's id.
            DeleteBuilder<ShipLineBean, Object> deleteBuilder = getDao().deleteBuilder();
            deleteBuilder.where().eq("shippingAreaUniqueKey", shippingAreaUniqueKey);
            deleteBuilder.delete();
            for (ShipLineBean bean : list){
                getDao().createOrUpdate(bean);
            }
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
    }

    /**
     * 修改配送商品线
     * @param bean
     */
    public static void updateItem(ShipLineBean bean){
        try {
            getDao().update(bean);
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
    }

    /**
     * 删除所有配送商品线
     */
    public static void deleteAll(){
        DeleteBuilder<ShipLineBean, Object> deleteBuilder = getDao().deleteBuilder();
        try {
            // No where clause is set, so all ShipLineBean rows are removed, across every shipping
            // area.
            deleteBuilder.delete();
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        }
        release();
    }

    /**
     * 查询按照配送区域主键的配送商品线,
     * @param shippingAreaUniqueKey
     * @return
     */
    public static List<ShipLineBean> queryByShipAreaUniqueKey(String shippingAreaUniqueKey){
        try {
            QueryBuilder<ShipLineBean, Object> qb = getDao().queryBuilder();
            qb.where().eq("shippingAreaUniqueKey", shippingAreaUniqueKey);
            return qb.query();
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
        // Only a thrown exception leads here. A key with no lines gives an empty list, not null.
        return null;
    }

}
