/*
 * DiffUtil callback that compares two ShowBean lists so a RecyclerView adapter updates only the
 * rows that changed. Items match when their unionKey values are equal, contents are compared with
 * ShowBean.equals, and a null list counts as empty.
 */
package com.velsatro.driver.ui.checkgoods.diffutil;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.ui.checkgoods.entity.ShowBean;

import java.util.List;

public class CcsV3DiffUtilCallback extends DiffUtil.Callback {
    private List<ShowBean> mOld, mNew;

    public CcsV3DiffUtilCallback(List<ShowBean> old, List<ShowBean> olew) {
        this.mOld = old;
        this.mNew = olew;
    }

    @Override
    public int getOldListSize() {
        return CheckNullUtil.checkNonNull(mOld) ? mOld.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return CheckNullUtil.checkNonNull(mNew) ? mNew.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int i, int i1) {
        ShowBean oldItem = mOld.get(i);
        ShowBean newItem = mNew.get(i1);
        // A blank key on either side makes the pair count as different items, so such rows are
        // dispatched as a removal plus an insertion rather than as a move or an update.
        if (TextUtils.isEmpty(oldItem.unionKey) || TextUtils.isEmpty(newItem.unionKey)) return false;
        return oldItem.unionKey.equals(newItem.unionKey);
    }

    @Override
    public boolean areContentsTheSame(int i, int i1) {
        ShowBean oldItem = mOld.get(i);
        ShowBean newItem = mNew.get(i1);
        // Reached only for pairs already matched by unionKey; returning false here makes DiffUtil
        // report a change at that position.
        return oldItem.equals(newItem);
    }
}
