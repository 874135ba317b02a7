/*
 * Keeps return-reason rows for a task bill in the local ORMLite database. Rows are inserted one at
 * a time, read and removed by task bill number, or cleared all at once. Each method catches
 * SQLException and only prints its stack trace, so a failed query returns null and a failed write
 * fails silently.
 */
package com.velsatro.driver.plugin.deliver.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.velsatro.driver.plugin.deliver.dao.bean.ReturnReasonBean;

import java.sql.SQLException;
import java.util.List;

public class ReturnReasonDao {


    /**
     * No match gives an empty list, while null means the query failed, so callers must test for
     * null before iterating.
     */
    public static List<ReturnReasonBean> queryItemsByTaskbillNo(String taskNo) {
        try {
            QueryBuilder<ReturnReasonBean,Object> builder = getDao().queryBuilder();
            Where<ReturnReasonBean,Object> where = builder.where();
            where.eq("taskbillNo",taskNo);
            return builder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Deletes every row of the task bill in one statement.
     */
    public static void deleteItemsByTaskbillNo(String  taskNo){
        try {
            DeleteBuilder<ReturnReasonBean,Object> builder = getDao().deleteBuilder();
            Where<ReturnReasonBean,Object> where = builder.where();
            where.eq("taskbillNo",taskNo);
            builder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static void insertItem(ReturnReasonBean item){
        try {
            getDao().create(item);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static void deleteAll(){
        // No where clause, so this clears the whole table.
        DeleteBuilder<ReturnReasonBean, Object> deleteBuilder = getDao().deleteBuilder();
        try {
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private static Dao<ReturnReasonBean, Object> getDao(){
        return MCDbHelper.getDaoStatic(ReturnReasonBean.class);
    }
}
