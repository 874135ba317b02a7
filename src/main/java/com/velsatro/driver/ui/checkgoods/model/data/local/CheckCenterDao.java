/*
 * Room data-access methods for the goods-check tables. Status rows in goods_check_status are read
 * singly by unionKey, or as a group by uKey; group reads and deletes use uKey. Counts are read
 * from the standard, package and overall count tables, each by unionKey.
 */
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

    /**
     * With an object return type, Room returns null when no row has this unionKey.
     */
    @Query("select * from goods_check_status where unionKey=:id")
    public abstract CheckGoodsStatusBean query(String id);

    @Query("select * from goods_check_status where uKey=:id")
    public abstract List<CheckGoodsStatusBean> queryList(String id);

    /**
     * Returns the row id of the new row.
     */
    @Insert
    public abstract long insert(CheckGoodsStatusBean statusBean);

    //插入商品的状态
    @Insert
    public abstract void insertAll(CheckStandardGoodsCountBean bean);

    @Insert
    public abstract void insertAll(CheckPackageGoodsCountBean bean);

    /**
     * Deletes every status row that shares this uKey, the same group that queryList returns.
     */
    @Query("delete from goods_check_status where uKey=:id")
    public abstract void deleteList(String id);

    /**
     * Room matches the row by the primary key of the bean; no row is changed if that key is
     * absent.
     */
    @Update
    public abstract void updateCount(CheckGoodsCountBean bean);

    /**
     * With an int return and no matching row, Room returns 0, so a missing row cannot be told
     * apart from a stored zero; the same holds for the three queries below.
     */
    @Query("select standardCount from standard_goods_check_count where unionKey=:id")
    public abstract int queryCheckedStandardCount(String id);

    @Query("select packageCount from package_goods_check_count where unionKey=:id")
    public abstract int queryCheckedPackageCount(String id);

    @Query("select checkStatus from goods_check_status where unionKey=:id")
    public abstract int queryStatus(String id);

    @Query("select checkedCount from goods_check_count where unionKey=:id")
    public abstract int queryCheckedCount(String id);
}
