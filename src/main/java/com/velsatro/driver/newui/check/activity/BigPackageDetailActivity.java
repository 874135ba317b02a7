/*
 * Shows the details of one big package that arrives in the launching intent as a serialized
 * CheckGoodsBean. goFrom stores the package under EXTRA_GOODS_BIG_PACKAGE, and initView reads it
 * back. initView then fills the header with the name, the sorted count, the merchant sequence and
 * name, and the code, and hands the package's detail list to a RecyclerView adapter. No data is
 * loaded from anywhere else, because initData and initViewObservable are empty.
 */
package com.velsatro.driver.newui.check.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.common.utils.text.SpannableStringUtils;
import com.velsatro.driver.databinding.CheckActivityBigPackageDetailBinding;
import com.velsatro.driver.newui.check.adapter.BigPackageOiListAdapter;
import com.velsatro.driver.newui.check.dao.bean.BigPackageDetailsBean;
import com.velsatro.driver.newui.check.dao.bean.CheckGoodsBean;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.internal.StatusBarUtil;
import com.velsatro.driver.ui.view.RecycleDividerItemDecoration;

import java.util.List;

public class BigPackageDetailActivity extends BaseActivity<CheckActivityBigPackageDetailBinding, BaseViewModel> {

    /**
     * Intent key that goFrom writes the package under and initView reads it from, so both sides
     * must use this same key.
     */
    public static final String EXTRA_GOODS_BIG_PACKAGE = "extra_goods_big_package";

    private BigPackageOiListAdapter mAdapter;
    /**
     * Package read from the intent in initView; every header field and the list rows come from it.
     */
    private CheckGoodsBean mBigPackage;

    /***
     * 页面跳转
     * @param from 跳转来源
     * @param data 商品
     */
    public static void goFrom(Context from, CheckGoodsBean data) {
        Intent intent = new Intent(from, BigPackageDetailActivity.class);
        intent.putExtra(EXTRA_GOODS_BIG_PACKAGE, data);
        from.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.check_activity_big_package_detail;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.primary_color), 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Assumes the screen was opened through goFrom; without that extra this field stays null,
        // and the setText calls below depend on it.
        mBigPackage = (CheckGoodsBean) getIntent().getSerializableExtra(EXTRA_GOODS_BIG_PACKAGE);

        // Swipe-to-refresh is turned off because the list is filled once from the intent data and
        // nothing reloads it.
        binding.srlBigPackageDetail.setEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvBigPackageDetail.setLayoutManager(layoutManager);
        RecycleDividerItemDecoration decoration = new RecycleDividerItemDecoration(mContext,
                LinearLayout.VERTICAL, SizeUtils.dp2px(1), getResources().getColor(R.color.border_color));
        binding.rvBigPackageDetail.addItemDecoration(decoration);

        binding.tvGoodsBigPackageDetailName.setText(mBigPackage.getName());
        // Inserts the sorted count into the format string resource.
        binding.tvGoodsBigPackageDetailCount.setText(String.format(mContext.getResources().getString(R.string.check_goods_big_package_count), mBigPackage.getSortedNum()));
        // Merchant line is the sequence followed by "#" and the company name, e.g. sequence 12
        // with name A gives "12#A".
        binding.tvGoodsBigPackageDetailMerchant.setText(setSpannableTextSeq(String.valueOf(mBigPackage.getCompanySeq()), "#" + mBigPackage.getCompanyName()));
        binding.tvGoodsBigPackageDetailCode.setText(mBigPackage.getCode());
        setData(mBigPackage.getDetailList());

    }

    /**
     * The first call creates the adapter and attaches it; later calls reuse it through
     * replaceData, so the RecyclerView keeps a single adapter.
     */
    private void setData(List<BigPackageDetailsBean> list) {
        if (mAdapter == null) {
            mAdapter = new BigPackageOiListAdapter(list);
            binding.rvBigPackageDetail.setAdapter(mAdapter);
        } else {
            mAdapter.replaceData(list);
        }
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Starts the text with the sequence and sets a colour from supplementary_color_two before the
     * name is appended.
     */
    private SpannableStringBuilder setSpannableTextSeq(String seq, String name) {
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder(seq);
        builder.setForegroundColor(mContext.getResources().getColor(R.color.supplementary_color_two));
        builder.append(name);
        return builder.create();
    }

}
