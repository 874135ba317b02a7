/*
 * DiffUtil callback that compares CompanyListBean lists at the company level. Rows match by
 * getCompanyId and count as unchanged when CompanyListBean.equals holds; a null list has size 0.
 */
package com.velsatro.driver.ui.checkgoods.diffutil;

import androidx.recyclerview.widget.DiffUtil;

import com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableListResult.CompanyListBean;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableListResult.CompanyListBean.ContainerListBean.GoodsListBean;

import java.util.List;

public class VegetableDiffCallback extends DiffUtil.Callback {

  List<CompanyListBean> mNew;
  List<CompanyListBean>     mOld;
  GoodsListBean item;

  public VegetableDiffCallback(List<CompanyListBean> old,
      List<CompanyListBean> n) {
    this.mNew = n;
    this.mOld = old;
  }

  @Override
  public int getOldListSize() {
    return mOld == null ? 0 : mOld.size();
  }

  @Override
  public int getNewListSize() {
    return mNew == null ? 0 : mNew.size();
  }

  @Override
  public boolean areItemsTheSame(int i, int i1) {
    // Two companies with the same id count as the same item even when their nested containers
    // differ; those differences surface only through areContentsTheSame.
    return mNew.get(i1).getCompanyId() == mOld.get(i).getCompanyId();
  }

  @Override
  public boolean areContentsTheSame(int i, int i1) {
    CompanyListBean n = mNew.get(i1);
    CompanyListBean o = mOld.get(i);
    // Whether a change in nested containers or goods marks the row as changed depends on how far
    // CompanyListBean.equals compares them.
    return o.equals(n);
  }
}
