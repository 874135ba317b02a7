/*
 * Static ORMLite access to stored LocationBean points, each with a time value and an isUpload
 * flag. Reads return the newest unuploaded points in batches, the points newer than a given time,
 * or everything. Deletes remove given points, uploaded points older than a cutoff, or all points.
 * Errors are printed or logged, and reads then return null.
 */
package com.velsatro.driver.plugin.deliver.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.plugin.deliver.dao.bean.LocationBean;
import com.velsatro.driver.ui.checkgoods.dao.MCDao;

import java.sql.SQLException;
import java.util.List;

public class LocationDao extends MCDao {

    public static List<LocationBean> getAllItemsBylimit(long limit) {
        QueryBuilder<LocationBean, Object> builder = getDao().queryBuilder();
        try {
            Where<LocationBean, Object> where;
            // Sorting by time in descending order before the limit makes, e.g., limit 50 return
            // the 50 most recent points whose isUpload is false; older unuploaded points are left
            // for later calls.
            builder.orderBy("time", false).limit(limit);
            //查询所有未提交的
            where = builder.where();
            where.eq("isUpload", false);
            return builder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<LocationBean> getItemsByTimeUp(long time) {
        QueryBuilder<LocationBean, Object> builder = getDao().queryBuilder();
        try {
            // The comparison is strictly greater than, so a point whose time equals the argument
            // is left out; results come newest first and include uploaded points.
            builder.orderBy("time", false).where().gt("time", time);
            return builder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void deleteItemsByTime(long time) {
        DeleteBuilder<LocationBean, Object> builder = getDao().deleteBuilder();
        try {
            Where<LocationBean, Object> where = builder.where();
            where.lt("time", time).and().eq("isUpload", true);
            builder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static void deleteItems(List<LocationBean> configs) {
        try {
            LocationDao.getDao().delete(configs);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static List<LocationBean> getAllItems() {
        QueryBuilder<LocationBean, Object> builder = getDao().queryBuilder();
        try {
            return builder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void createOrUpdate(LocationBean item) {
        try {
            // createOrUpdate inserts when the bean's id matches no row and updates the existing
            // row otherwise.
            LocationDao.getDao().createOrUpdate(item);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static void insertItem(LocationBean item) {
        try {
            LocationDao.getDao().create(item);
        } catch (SQLException e) {
            // Insert failures are logged under the mcDbError tag with the exception message.
            LogUtils.e("mcDbError", e.getMessage(), e);
        }
    }

    public static void deleteAll() {
        DeleteBuilder<LocationBean, Object> builder = getDao().deleteBuilder();
        try {
            builder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static Dao<LocationBean, Object> getDao() {
        return MCDbHelper.getDaoStatic(LocationBean.class);
    }
}
