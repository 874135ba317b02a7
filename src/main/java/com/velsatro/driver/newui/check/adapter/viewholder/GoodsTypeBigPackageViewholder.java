/*
 * Binds one big-package goods row in the check list. convert fills in the name, sorted count,
 * merchant line and code. It then sets the check button and row background from the check type,
 * and shows either the unsorted hint or the button bar based on the sort flag and the
 * constructor's fromType. The constructor registers taps on the detail text and the check button,
 * and onChildClick routes them. A detail tap opens the package detail screen. A check tap is
 * passed on to CheckGoodsListAdapter when that is the owning adapter.
 */
package com.velsatro.driver.newui.check.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.newui.check.activity.BigPackageDetailActivity;
import com.velsatro.driver.newui.check.adapter.CheckGoodsListAdapter;
import com.velsatro.driver.newui.check.dao.bean.CheckGoodsBean;
import com.velsatro.driver.ui.view.ClickButton;
import com.velsatro.driver.utils.UsedSpanableStringUtils;

/**
 * 校验商品集合 大包
 */
public class GoodsTypeBigPackageViewholder extends BaseNodeProvider {

    /**
     * Source mode fixed at construction. In convert, 1 forces the unsorted hint and 4 hides both
     * the hint and the button bar, whatever the sort flag says.
     */
    private int fromType;

    public GoodsTypeBigPackageViewholder(int fromType) {
        this.fromType = fromType;
        // Only the ids registered here send their taps to onChildClick. A new clickable view needs
        // adding here and a matching branch there.
        addChildClickViewIds(
                R.id.tvGoodsBigPackageDetail,
                R.id.btnGoodsBigPackageCheck
        );
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        CheckGoodsBean goodsBean = (CheckGoodsBean) baseNode;
        TextView tvName = baseViewHolder.getView(R.id.tvGoodsBigPackageName);
        TextView tvCount = baseViewHolder.getView(R.id.tvGoodsBigPackageCount);//数量
        tvName.setText(goodsBean.getName());
        // Fills the count template with the sorted number as its argument.
        tvCount.setText(String.format(getContext().getResources().getString(R.string.check_goods_big_package_count), goodsBean.getSortedNum()));
        // The merchant line passes the company sequence and "#" plus the company name to the span
        // helper.
        baseViewHolder.setText(R.id.tvGoodsBigPackageMerchant, UsedSpanableStringUtils.setSpannableTextSeq(getContext(), String.valueOf(goodsBean.getCompanySeq()), "#" + goodsBean.getCompanyName()));
        baseViewHolder.setText(R.id.tvGoodsBigPackageCode, goodsBean.getCode());

        ClickButton btnGoodsPackageCheck = baseViewHolder.getView(R.id.btnGoodsBigPackageCheck);
        // Check type 1 means already checked: the button is styled off with 已核 and the row gets
        // the pressed background. Any other value restores the active 核货 button and the normal
        // background. Both branches set every property because recycled holders keep the previous
        // row's state.
        if (1 == goodsBean.getCheckType()) {
            btnGoodsPackageCheck.setStatus(false);
            btnGoodsPackageCheck.setText("已核");
            baseViewHolder.setBackgroundColor(R.id.clGoodsBigPackage, getContext().getResources().getColor(R.color.page_bg_press_color));
        } else {
            btnGoodsPackageCheck.setStatus(true);
            btnGoodsPackageCheck.setText("核货");
            baseViewHolder.setBackgroundColor(R.id.clGoodsBigPackage, getContext().getResources().getColor(R.color.container_bg_color));
        }

        int isSort = goodsBean.getIsSort();
        TextView tvGoodsPackageUnsorting = baseViewHolder.getView(R.id.tvGoodsBigPackageUnsorting);
        LinearLayout llGoodsPackageBtn = baseViewHolder.getView(R.id.llGoodsBigPackageBtn);
        // Sort flag 0 shows the unsorted hint instead of the buttons. Any other value shows the
        // buttons and hides the hint.
        if (isSort == 0) {
            tvGoodsPackageUnsorting.setVisibility(View.VISIBLE);
            llGoodsPackageBtn.setVisibility(View.GONE);
        } else {
            tvGoodsPackageUnsorting.setVisibility(View.GONE);
            llGoodsPackageBtn.setVisibility(View.VISIBLE);
        }

        // These checks run after the sort flag, so they win. For example, a sorted item (isSort 1)
        // shown with fromType 4 ends up with both views gone.
        if (1 == fromType) {
            tvGoodsPackageUnsorting.setVisibility(View.VISIBLE);
            llGoodsPackageBtn.setVisibility(View.GONE);
        }
        if (4 == fromType) {
            tvGoodsPackageUnsorting.setVisibility(View.GONE);
            llGoodsPackageBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onChildClick(BaseViewHolder baseViewHolder, View view, BaseNode baseNode, int i) {
        int viewId = view.getId();
        // Dispatches by clicked view id. i is the adapter position, which is passed on to the
        // handlers.
        if (viewId == R.id.btnGoodsBigPackageCheck) {//核货
            clickGoodsBigCheck(i, baseNode);
        } else if (viewId == R.id.tvGoodsBigPackageDetail) {
            clickGoodsBigDetail(i, baseNode);
        }
    }

    //查看大件商品清单
    private void clickGoodsBigDetail(int position, BaseNode node) {
        CheckGoodsBean bean = (CheckGoodsBean) node;
        BigPackageDetailActivity.goFrom(getContext(), bean);

        // The analytics event is sent only when the owning adapter is the check list adapter. The
        // detail screen has already opened either way.
        if (getAdapter() instanceof CheckGoodsListAdapter) {
            ((CheckGoodsListAdapter) getAdapter()).mcAnalysisSearch(McAnalysisIds.MODULE_ID_CHECK_DIRECT_SEND_CHECK_BIG_PACKAGE_DETAIL, "");
        }
    }

    //核货大件商品
    private void clickGoodsBigCheck(int position, BaseNode node) {
        if (getAdapter() instanceof CheckGoodsListAdapter) {
            CheckGoodsListAdapter adapter = (CheckGoodsListAdapter) getAdapter();
            int taskStatus = adapter.getTaskStatus();
            // Task status 1 shows a toast and disables the button at that position. The check is
            // still forwarded to the adapter below.
            if (1 == taskStatus) {
                ToastUtils.showShortToast("该任务单已核货完成，请不要在操作了。");
                ClickButton btnGoodsPackageCheck = (ClickButton) adapter.getViewByPosition(position, R.id.btnGoodsBigPackageCheck);
                btnGoodsPackageCheck.setEnabled(false);
            }
            adapter.clickGoodsCheck(position);
        }
    }

    @Override
    public int getItemViewType() {
        // Type 2 separates this provider from the category (0) and single-goods (1) providers
        // registered in the same node adapter.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.check_item_goods_type_big_package;
    }
}
