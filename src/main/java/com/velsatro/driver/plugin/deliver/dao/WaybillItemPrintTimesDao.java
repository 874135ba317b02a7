/*
 * Keeps a print count per waybill number in the local ORMLite database. Counts are saved by upsert
 * and read back as zero for a waybill that has no row.
 */
package com.velsatro.driver.plugin.deliver.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.velsatro.driver.plugin.deliver.dao.bean.WaybillItemPrintTimesBean;

import java.sql.SQLException;

public class WaybillItemPrintTimesDao {

    /**
     * createOrUpdate overwrites the row with the bean's id or inserts a new one, so the bean must
     * hold the full count.
     */
    public static void updatePrintTimes(WaybillItemPrintTimesBean item){
        try {
            getDao().createOrUpdate(item);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Only the first match is used. Null means no row or a failed query, and
     * queryPrintTimesByWaybillNo turns both into 0.
     */
    public static WaybillItemPrintTimesBean queryByWaybillNo(String waybillNo){
        WaybillItemPrintTimesBean result = null;
        try {
            QueryBuilder<WaybillItemPrintTimesBean,Object> queryBuilder = getDao().queryBuilder();
            Where<WaybillItemPrintTimesBean,Object> where = queryBuilder.where();
            where.eq("waybillNo",waybillNo);
            result = queryBuilder.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int queryPrintTimesByWaybillNo(String waybillNo){
        return queryByWaybillNo(waybillNo) == null ? 0 : queryByWaybillNo(waybillNo).getWaybillPrintTimes();
    }

    private static Dao<WaybillItemPrintTimesBean, Object> getDao(){
        return MCDbHelper.getDaoStatic(WaybillItemPrintTimesBean.class);
    }

}
