package com.velsatro.driver.ui.checkgoods.model.data.local;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.velsatro.driver.ui.checkgoods.room.table.CheckGoodsCountBean;
import com.velsatro.driver.ui.checkgoods.room.table.CheckGoodsStatusBean;
import com.velsatro.driver.ui.checkgoods.room.table.CheckPackageGoodsCountBean;
import com.velsatro.driver.ui.checkgoods.room.table.CheckStandardGoodsCountBean;

import java.util.List;

@Dao
public abstract class CheckCenterDao {

    @Query("select * from  CheckGoodsStatusBean where soldToId like :id")
    public abstract CheckGoodsStatusBean query(String id);

    @Query("select * from  CheckGoodsStatusBean where soldToId like :id")
    public abstract List<CheckGoodsStatusBean> queryList(String id);

    @Insert
    public abstract long insert(CheckGoodsStatusBean statusBean);

    //插入商品的状态
    @Insert
    public abstract void insertAll(CheckStandardGoodsCountBean bean);

    @Insert
    public abstract void insertAll(CheckPackageGoodsCountBean bean);

    @Query("delete from CheckGoodsStatusBean where soldToId like :id ")
    public abstract void deleteList(String id);

    @Update
    public abstract void updateCount(CheckGoodsCountBean bean);

    @Query("select count() from CheckStandardGoodsCountBean where status = 1 and statusBeanId like :id")
    public abstract int queryCheckedStandardCount(String id);

    @Query("select count() from CheckPackageGoodsCountBean where status = 1 and statusBeanId like :id")
    public abstract int queryCheckedPackageCount(String id);

    @Query("select check_status from CheckGoodsStatusBean where soldToId like :id")
    public abstract int queryStatus(String id);

    @Query("select package_checked + standard_checked from CheckGoodsCountBean where soldToId like :id")
    public abstract int queryCheckedCount(String id);
}
