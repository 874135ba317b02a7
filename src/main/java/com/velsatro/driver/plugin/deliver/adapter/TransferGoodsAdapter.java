/*
 * Tree-structured list adapter for transfer goods that registers three full-span node providers.
 * getItemType maps each node to one of them: area entities to type 0, goods without a pack code to
 * type 1 and goods with one to type 2.
 */
package com.velsatro.driver.plugin.deliver.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velsatro.driver.plugin.deliver.entity.DeliverAreaEntity;
import com.velsatro.driver.plugin.deliver.viewholder.TransferHeaderViewHolder;
import com.velsatro.driver.plugin.deliver.viewholder.TransferPackageViewHolder;
import com.velsatro.driver.plugin.deliver.viewholder.TransferStanderViewHolder;

import java.util.List;

public class TransferGoodsAdapter extends BaseNodeAdapter {

    public TransferGoodsAdapter() {
        addFullSpanNodeProvider(new TransferHeaderViewHolder());
        addFullSpanNodeProvider(new TransferStanderViewHolder());
        addFullSpanNodeProvider(new TransferPackageViewHolder());
    }

    /**
     * Returned values must match the item types the registered providers declare; a node of any
     * other class gets -1.
     */
    @Override
    protected int getItemType(List<? extends BaseNode> list, int i) {
        //这个方法一定要重写
        BaseNode node = list.get(i);
        if (node instanceof DeliverAreaEntity) {
            return 0;
        } else if (node instanceof DeliverAreaEntity.WaybillGoodEntity) {
            DeliverAreaEntity.WaybillGoodEntity waybillGoodEntity = (DeliverAreaEntity.WaybillGoodEntity) node;
            // TextUtils.isEmpty treats both null and "" as no pack code, so such goods get type 1
            // rather than type 2.
            if (TextUtils.isEmpty(waybillGoodEntity.getPackCode())) {
                return 1;
            } else {
                return 2;
            }
        }
        return -1;
    }
}
