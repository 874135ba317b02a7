/*
 * Saves and reads route line rows in the local ORMLite database, filtered by task bill number or
 * by waybill number. Writes use createOrUpdate, so saving a bean whose id already exists replaces
 * that row instead of adding a second one. Errors are caught inside each method: queries return
 * null and writes are dropped after logging or printing.
 */
package com.velsatro.driver.plugin.deliver.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.plugin.deliver.dao.bean.RouteLineBean;
import com.velsatro.driver.ui.checkgoods.dao.MCDao;

import java.sql.SQLException;
import java.util.List;

public class RouteLineDao extends MCDao {


    public static List<RouteLineBean> queryByTaskBillNo(String taskbillNo){
        QueryBuilder<RouteLineBean,Object> db = getDao().queryBuilder();
        try {
           db.where().eq("taskbillNo",taskbillNo);
           return db.query();
        } catch (SQLException e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        }
        return null;
    }

    public static void addItem(RouteLineBean item){
        try {
            getDao().createOrUpdate(item);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each item is saved on its own, with no transaction. If one fails, the loop stops, the items
     * before it stay saved and the rest are skipped. Catching Exception also absorbs the
     * NullPointerException from a null list.
     */
    public static void addList(List<RouteLineBean> list){
        try {
            for ( RouteLineBean routeLineBean : list){
                getDao().createOrUpdate(routeLineBean);
            }
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        }
    }

    public static List<RouteLineBean> getRouteLineListByNo(String wayBillNo){
        try {
            QueryBuilder<RouteLineBean, Object> queryBuilder = getDao().queryBuilder();
            Where<RouteLineBean, Object> where = queryBuilder.where().eq("wayBillNo", wayBillNo);

            return queryBuilder.query();

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }



    public static void deleteAll(){
        DeleteBuilder<RouteLineBean, Object> deleteBuilder = getDao().deleteBuilder();
        try {
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static Dao<RouteLineBean,Object> getDao(){
        return MCDbHelper .getDaoStatic(RouteLineBean.class);
    }

}
