/*
 * Binds each batch entry of a day to one row of the signup_item_batch layout and writes only its
 * batch name into tvBatch. The row gets no status styling and no click handling.
 */
package com.velsatro.driver.ui.signup.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.ui.signup.entity.SignUpDailyInfo;

import java.util.List;

public class BatchListAdapter extends BaseQuickAdapter<SignUpDailyInfo.EnrollStatusInfosBean, BaseViewHolder> {

    private List<SignUpDailyInfo.EnrollStatusInfosBean> list;

    public BatchListAdapter(List<SignUpDailyInfo.EnrollStatusInfosBean> data) {
        super(R.layout.signup_item_batch, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignUpDailyInfo.EnrollStatusInfosBean item) {
        helper.setText(R.id.tvBatch, item.getBatchName());
    }
}
