/*
 * Holds waybill label rows in the local ORMLite database, read all at once or sorted by showOrder.
 * It checks a delivery waybill's tag against these labels to find a matching label flagged for key
 * display.
 */
package com.velsatro.driver.plugin.deliver.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.velsatro.driver.plugin.deliver.dao.bean.WaybillLabelBean;
import com.velsatro.driver.plugin.deliver.entity.DeliveryWaybillInfo;

import java.sql.SQLException;
import java.util.List;

public class WaybillLabelDao {


    public static void insertItem(WaybillLabelBean item){
        try {
            getDao().create(item);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static List<WaybillLabelBean> queryAll(){
        try {
            return getDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<WaybillLabelBean> queryAllByShoworder(){
        QueryBuilder<WaybillLabelBean,Object> builder = getDao().queryBuilder();
        try {
            // true sorts ascending, so labels with showOrder 2, 0, 1 come back as 0, 1, 2.
            builder.orderBy("showOrder",true);
            return builder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    //清空所有数据
    public static void deleteAll(){
        DeleteBuilder<WaybillLabelBean, Object> db =  getDao().deleteBuilder();
        try {
            db.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads every label and returns true on the first one whose isHit accepts the waybill's tag
     * and whose isKeyShow value is 1. No labels, a failed read or no such label gives false.
     */
    public static boolean isKeyConsumer(DeliveryWaybillInfo info) {
        List<WaybillLabelBean> list = WaybillLabelDao.queryAll();
        if ( list != null && list.size() > 0 ){
            for (WaybillLabelBean waybillLabelBean : list){
                if ( waybillLabelBean.isHit(info.getTag()) && 1L == waybillLabelBean.getIsKeyShow() ){
                    return true;
                }
            }
        }
        return false;
    }

    private static Dao<WaybillLabelBean, Object> getDao(){
        return MCDbHelper.getDaoStatic(WaybillLabelBean.class);
    }
}
