/*
 * Orders goods for the check list by a check-state rank, then by class1, class2 and class3 ids,
 * goods type, SKU id and SSU id, each ascending. The first key that differs decides the result.
 */
package com.velsatro.driver.newui.check.utils;

import android.text.TextUtils;

import com.velsatro.driver.newui.check.dao.bean.CheckGoodsBean;

import java.util.Comparator;

public class CheckAllGoodsCompartor implements Comparator<CheckGoodsBean> {

    /**
     * Ranks returned by getCheckTypeOrder; lower ranks sort first.
     */
    private static final int unCheckOrder = 0;
    private static final int sortOrder = 1;
    private static final int checkOrder = 2;


    @Override
    public int compare(CheckGoodsBean o1, CheckGoodsBean o2) {
        // Every difference is computed up front, and the nested checks return the first nonzero
        // one in priority order.
        int typeOrder1 = getCheckTypeOrder(o1) - getCheckTypeOrder(o2);

        int class1 = o1.getClass1Id() - o2.getClass1Id();
        int class2 = o1.getClass2Id() - o2.getClass2Id();
        int class3 = o1.getClass3Id() - o2.getClass3Id();
        int goodsType = o1.getGoodsType() - o2.getGoodsType();

        // Empty ids count as 0. Ids are compared as numbers, so "9" sorts before "10".
        long skuOrder = (TextUtils.isEmpty(o1.getSkuId()) ? 0 : Long.parseLong(o1.getSkuId()))
                - (TextUtils.isEmpty(o2.getSkuId()) ? 0 : Long.parseLong(o2.getSkuId()));
        long ssuOrder = (TextUtils.isEmpty(o1.getSsuId()) ? 0 : Long.parseLong(o1.getSsuId()))
                - (TextUtils.isEmpty(o2.getSsuId()) ? 0 : Long.parseLong(o2.getSsuId()));
        if (0 == typeOrder1) {
            if (0 == class1) {
                if (0 == class2) {
                    if (0 == class3) {
                        if (0 == goodsType) {
                            if (0 == skuOrder) {
                                if (0 == ssuOrder) {
                                    return 0;
                                }
                                // signum reduces the long difference to -1, 0 or 1, because
                                // compare must return an int.
                                return Long.signum(ssuOrder);
                            }
                            return Long.signum(skuOrder);
                        }
                        return goodsType;
                    }
                    return class3;
                }
                return class2;
            }
            return class1;
        }
        return typeOrder1;
    }

    /**
     * isSort 0 is tested first, so such an item ranks 1 even when its checkType is nonzero.
     * Otherwise checkType 0 ranks 0 and any other value ranks 2. Example: isSort 1 with checkType
     * 0 sorts before isSort 0, which sorts before isSort 1 with checkType 1.
     */
    public int getCheckTypeOrder(CheckGoodsBean bean) {
        if (bean.getIsSort() == 0) {
            return sortOrder;
        }
        if (bean.getCheckType() == 0) {
            return unCheckOrder;
        }
        return checkOrder;
    }
}
