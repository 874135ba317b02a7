/*
 * Static ORMLite accessors for PackStatusBean rows, each fetching its Dao from
 * MCDbHelper.getDaoStatic on every call. Read methods return null instead of throwing when a
 * SQLException occurs, so callers must null-check the result. Writes upsert by id through
 * createOrUpdate, either one bean at a time or as a batch, and deleteAll clears the table.
 */
package com.velsatro.driver.ui.checkgoods.dao;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.plugin.deliver.dao.MCDbHelper;
import com.velsatro.driver.ui.checkgoods.dao.bean.PackStatusBean;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Description: 商品箱子的Dao层
 */

public class PackStatusDao extends MCDao {

  /**
   * 根据id修改数据
   */
  public static void addItem(PackStatusBean item) {

    try {
      // createOrUpdate inserts when no row has the bean's id and updates that row otherwise, so
      // repeated calls with the same id never create duplicate rows.
      MCDbHelper.getDaoStatic(PackStatusBean.class).createOrUpdate(item);
    } catch (SQLException e) {
      LogUtils.e(e);
    }
  }

  /**
   * 根据id列表查询数据
   */
  public static List<PackStatusBean> getItem(List<String> ids) {

    List<PackStatusBean> items = null;
    try {
      // Builds WHERE id IN (ids); an SQL error leaves items null rather than an empty list.
      items = MCDbHelper.getDaoStatic(PackStatusBean.class)
          .queryBuilder()
          .where()
          .in(
              "id", ids)
          .query();
    } catch (SQLException e) {
      LogUtils.e(e);
    }
    return items;
  }

  /**
   * 根据id查询数据
   */
  public static PackStatusBean getItem(String id) {

    PackStatusBean bean = null;
    try {
      // queryForId yields null when no row matches, which is the same value returned on a
      // SQLException, so callers cannot tell the two cases apart.
      bean = MCDbHelper.getDaoStatic(PackStatusBean.class).queryForId(id);
    } catch (SQLException e) {
      LogUtils.e(e);
    }
    return bean;
  }

  /**
   * 查询全部数据
   */
  public static List<PackStatusBean> getItem() {

    List<PackStatusBean> beans = null;
    try {
      beans = MCDbHelper.getDaoStatic(PackStatusBean.class).queryForAll();

    } catch (SQLException e) {
      LogUtils.e(e);
    }

    return beans;
  }

  /**
   * 根据状态查询数据
   */
  public static List<PackStatusBean> getItemByStatus(int status) {

    List<PackStatusBean> beans = null;
    try {
      // Matches the "status" column exactly; on failure this method prints the stack trace instead
      // of logging through LogUtils.
      beans = MCDbHelper.getDaoStatic(PackStatusBean.class)
          .queryForEq("status", status);

    } catch (SQLException e) {
      e.printStackTrace();
    }
    return beans;
  }

  public static void saveList(final List<PackStatusBean> list) {

    try {
      // callBatchTasks runs the loop as a single batch task, so a list of 50 beans is upserted in
      // one pass rather than as 50 separate writes; any exception is caught below and the method
      // returns silently.
      MCDbHelper.getDaoStatic(PackStatusBean.class).callBatchTasks(new Callable<Void>() {
        @Override
        public Void call() throws Exception {
          for (PackStatusBean b : list
              ) {
            MCDbHelper.getDaoStatic(PackStatusBean.class).createOrUpdate(b);
          }
          return null;
        }
      });
    } catch (Exception e) {
      LogUtils.e("sql", e.getMessage());
      e.printStackTrace();
    }
  }

  public static void deleteAll() {

    // The builder carries no where clause, so delete() removes every PackStatusBean row.
    DeleteBuilder deleteBuilder = MCDbHelper.getDaoStatic(PackStatusBean.class).deleteBuilder();
    try {
      deleteBuilder.delete();
    } catch (SQLException e) {
      LogUtils.e(e);
    }
  }
}
