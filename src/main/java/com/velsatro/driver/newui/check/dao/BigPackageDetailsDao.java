package com.velsatro.driver.newui.check.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.newui.check.dao.bean.BigPackageDetailsBean;
import com.velsatro.driver.plugin.deliver.dao.MCDbHelper;
import com.velsatro.driver.ui.checkgoods.dao.MCDao;

import java.util.List;

public class BigPackageDetailsDao extends MCDao {

    private static Dao<BigPackageDetailsBean, Object> getDao() {
        return MCDbHelper.getDaoStatic(BigPackageDetailsBean.class);
    }

    public static void addItem(BigPackageDetailsBean item) {
        try {
            getDao().create(item);
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
    }

    public static void addByUniqueKey(List<BigPackageDetailsBean> list, String uniqueKey) {
        if (null == list || list.size() == 0) {
            return;
        }
        try {
            DeleteBuilder<BigPackageDetailsBean, Object> deleteBuilder = getDao().deleteBuilder();
            deleteBuilder.where().eq("uniqueKey", uniqueKey);
            deleteBuilder.delete();
            for (BigPackageDetailsBean bigPackageDetailsBean : list) {
                getDao().create(bigPackageDetailsBean);
            }
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
    }

    public static List<BigPackageDetailsBean> queryByUniqueKey(String uniqueKey) {
        try {
            QueryBuilder<BigPackageDetailsBean, Object> queryBuilder = getDao().queryBuilder();
            queryBuilder.where().eq("uniqueKey", uniqueKey);
            return queryBuilder.query();
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        } finally {
            release();
        }
        return null;
    }
}
