/*
 * Manages virtual rows in the local ORMLite database: it reads them all, deletes a given list,
 * inserts or upserts one row, upserts a batch in one transaction, or clears the table. Errors
 * never propagate: the query returns null and writes are dropped after logging or printing.
 */
package com.velsatro.driver.plugin.deliver.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.plugin.deliver.dao.bean.VirtualBean;
import com.velsatro.driver.ui.checkgoods.dao.MCDao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class VirtualDao extends MCDao {


    public static List<VirtualBean> getAllItems(){
        QueryBuilder<VirtualBean, Object> qb = getDao().queryBuilder();
        try {
            return qb.query();

        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * delete(list) removes rows by the ids the beans carry, so the beans must hold ids of stored
     * rows.
     */
    public static void deleteItems(List<VirtualBean> list){
        try {
            getDao().delete(list);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static void createOrUpdate(VirtualBean item){
        try {
            getDao().createOrUpdate(item);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public static void  insertItem(VirtualBean item){
        try {
            getDao().create(item);
        } catch (SQLException e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        }
    }

    /**
     * A null or empty list returns before the try, so in that case neither the transaction nor
     * release() runs.
     */
    public static void insertList(final List<VirtualBean> list){

         if( list == null || list.size() == 0 ) return;

        try{
            final Dao<VirtualBean,Object> dao = getDao();
            // callInTransaction commits only if call() finishes. Any exception rolls back every
            // upsert in the batch, so the list is saved whole or not at all.
            TransactionManager.callInTransaction(dao.getConnectionSource(), new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for ( VirtualBean item : list ){
                        dao.createOrUpdate(item);
                    }
                    return null;
                }
            });
        }catch(Exception e){
            LogUtils.e("mcDbError", e.getMessage(), e);
        }finally {
            // release() is inherited from MCDao and runs after the transaction, whether it
            // succeeded or failed.
            release();
        }

    }

    //清空所有数据
    public static void deleteAll(){
        DeleteBuilder<VirtualBean, Object> db =  getDao().deleteBuilder();
        try {
            db.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public static Dao<VirtualBean, Object> getDao() {
        return MCDbHelper.getDaoStatic(VirtualBean.class);
    }
}
