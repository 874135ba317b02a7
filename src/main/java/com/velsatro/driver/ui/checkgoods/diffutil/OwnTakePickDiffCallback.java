/*
 * DiffUtil callback for OwnTakeListResult GoodsListBean lists. Identity is equality of
 * getUnionKey, content is compared with equals, and a null list is treated as empty.
 */
package com.velsatro.driver.ui.checkgoods.diffutil;

import androidx.recyclerview.widget.DiffUtil;

import com.velsatro.driver.ui.checkgoods.entity.OwnTakeListResult.GoodsListBean;

import java.util.List;

public class OwnTakePickDiffCallback extends DiffUtil.Callback{

    private List<GoodsListBean> mOld, mNew;

    public OwnTakePickDiffCallback(List<GoodsListBean> old, List<GoodsListBean> olew) {
        this.mOld = old;
        this.mNew = olew;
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
        return mOld.get(i).getUnionKey().equals(mNew.get(i1).getUnionKey());
    }

    @Override
    public boolean areContentsTheSame(int i, int i1) {
        // Called only for pairs that areItemsTheSame accepted; returning false marks the row as
        // changed so the adapter rebinds it.
        return mOld.get(i).equals(mNew.get(i1));
    }
}
