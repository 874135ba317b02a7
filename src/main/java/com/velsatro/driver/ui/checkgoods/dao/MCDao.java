/*
 * Base DAO whose release method hands cleanup to MCDbHelper.releaseDao for its subclasses.
 */
package com.velsatro.driver.ui.checkgoods.dao;

import com.velsatro.driver.plugin.deliver.dao.MCDbHelper;

/**
 * Description: 所有dao的基类，提供了释放的方法
 */

public class MCDao {

  protected static void release() {

    MCDbHelper.releaseDao();
  }
}
