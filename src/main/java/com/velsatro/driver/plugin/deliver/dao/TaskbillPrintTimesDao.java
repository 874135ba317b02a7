/*
 * Keeps one print-count row per task bill in the local ORMLite database and reads the count back,
 * treating a missing row as zero prints.
 */
package com.velsatro.driver.plugin.deliver.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.velsatro.driver.plugin.deliver.dao.bean.TaskbillPrintTimesBean;
import com.velsatro.driver.ui.checkgoods.dao.MCDao;

import java.sql.SQLException;

public class TaskbillPrintTimesDao extends MCDao {


    /**
     * createOrUpdate overwrites the row with the bean's id or inserts a new one, so the bean must
     * hold the full new count, not an increment.
     */
    public static void updatePrintTimes(TaskbillPrintTimesBean item){
        try {
            getDao().createOrUpdate(item);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static TaskbillPrintTimesBean queryByTaskbillNo(String taskbillNo){
        TaskbillPrintTimesBean result = null;
         try {
            QueryBuilder<TaskbillPrintTimesBean,Object> queryBuilder = getDao().queryBuilder();
            Where<TaskbillPrintTimesBean,Object> where = queryBuilder.where();

            where.eq("taskbillNo",taskbillNo);
            result =  queryBuilder.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
         return result;
    }

    public static int queryPrintTimesByTaskbillNo(String taskbillNo){
         // The lookup runs twice, once for the null test and once to read the count. No row, or a
         // failed query, gives 0.
         return queryByTaskbillNo(taskbillNo) == null ? 0 : queryByTaskbillNo(taskbillNo).getTaskbillPrintTimes();
    }


    private static Dao<TaskbillPrintTimesBean, Object> getDao() {
        return MCDbHelper.getDaoStatic(TaskbillPrintTimesBean.class);
    }
}
