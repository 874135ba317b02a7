/*
 * Orders mixed list nodes by delivery sequence: external orders and branch entries are both
 * compared by their getDistSeq values, in ascending order.
 */
package com.velsatro.driver.plugin.deliver.utils;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velsatro.driver.plugin.deliver.entity.ExternalOrderEntity;
import com.velsatro.driver.ui.delivery.entity.DeliverBranchListEntity;

import java.util.Comparator;

public class MixWaybillCompartor implements Comparator<BaseNode> {
    @Override
    public int compare(BaseNode baseNode, BaseNode baseNode2) {
        int seq1 = 0;
        int seq2 = 0;
        // Each side is cast by its own type, so an external order and a branch entry compare
        // directly by sequence; if the second node is neither type, the pair counts as equal.
        if (baseNode instanceof ExternalOrderEntity) {
            ExternalOrderEntity orderEntity = (ExternalOrderEntity) baseNode;
            seq1 = orderEntity.getDistSeq();
            if (baseNode2 instanceof DeliverBranchListEntity) {
                DeliverBranchListEntity branchListEntity1 = (DeliverBranchListEntity) baseNode2;
                seq2 = branchListEntity1.getDistSeq();
            } else if (baseNode2 instanceof ExternalOrderEntity) {
                ExternalOrderEntity orderEntity1 = (ExternalOrderEntity) baseNode2;
                seq2 = orderEntity1.getDistSeq();
            } else {
                return 0;
            }
        } else if (baseNode instanceof DeliverBranchListEntity) {
            DeliverBranchListEntity branchListEntity = (DeliverBranchListEntity) baseNode;
            seq1 = branchListEntity.getDistSeq();
            if (baseNode2 instanceof DeliverBranchListEntity) {
                DeliverBranchListEntity branchListEntity1 = (DeliverBranchListEntity) baseNode2;
                seq2 = branchListEntity1.getDistSeq();
            } else if (baseNode2 instanceof ExternalOrderEntity) {
                ExternalOrderEntity orderEntity1 = (ExternalOrderEntity) baseNode2;
                seq2 = orderEntity1.getDistSeq();
            } else {
                return 0;
            }
        }
        // Subtracts the two sequences: for example 3 and 7 give -4, which puts the first node
        // ahead. If the first node is neither type, both values stay 0 and the result is 0.
        return seq1 - seq2;
    }
}
