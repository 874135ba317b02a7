/*
 * DiffUtil callback over StandardListBean lists that matches rows by union key and detects changes
 * through equals, so the adapter refreshes only the rows that were altered.
 */
package com.velsatro.driver.ui.checkgoods.diffutil;

import androidx.recyclerview.widget.DiffUtil;

import com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatListResult.StandardListBean;

import java.util.List;

/**
 * Description: 肉类的盘子刷新比较类
 */

public class MeatStandDiffCallback extends DiffUtil.Callback {

  private List<StandardListBean> mOld, mNew;

  public MeatStandDiffCallback(List<StandardListBean> old, List<StandardListBean> olew) {
    this.mOld = old;
    this.mNew = olew;
  }

  @Override
  public int getOldListSize() {
    // A null list reports size 0; passing null as the old list therefore dispatches every new row
    // as an insertion.
    return mOld == null ? 0 : mOld.size();
  }

  @Override
  public int getNewListSize() {
    return mNew == null ? 0 : mNew.size();
  }

  @Override
  public boolean areItemsTheSame(int i, int i1) {
    StandardListBean oldItem = mOld.get(i);
    StandardListBean newItem = mNew.get(i1);
    // The old item's key must not be null, or this line throws a NullPointerException.
    return oldItem.getUnionKey().equals(newItem.getUnionKey());
  }

  @Override
  public boolean areContentsTheSame(int i, int i1) {
    return mOld.get(i).equals(mNew.get(i1));
  }
}
