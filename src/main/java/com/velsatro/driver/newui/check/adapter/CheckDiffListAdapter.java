/*
 * Binds the check-difference list. Each row shows product, supplier, reason, status, a result
 * line, a timeout tag, a delivery badge and up to five action buttons whose taps are reported as
 * child clicks. Button visibility comes from the numeric status and QA status: open records with a
 * nonzero QA status go through qaProcess, and every other record goes through normalProcess.
 * qaProcess itself hands unknown QA codes to normalProcess. The offline-notice flag is applied
 * afterwards and overrides those choices, and type 3 rows add a sorted/difference summary line.
 */
package com.velsatro.driver.newui.check.adapter;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.text.SpannableStringUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.ui.checkgoods.entity.DiffXianResult;

import java.util.List;

public class CheckDiffListAdapter extends BaseQuickAdapter<DiffXianResult, BaseViewHolder> {

    public CheckDiffListAdapter(List<DiffXianResult> data) {
        super(R.layout.check_item_check_difference, data);
        // Every button listed here delivers its taps to the hosting screen's child-click listener.
        // A button added to the layout but missing here gets no child click.
        addChildClickViewIds(R.id.tvStockRemoval, R.id.tvTakeGoods, R.id.tvOfflineTakeGoods, R.id.tvReportDiff, R.id.tvRevocation);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiffXianResult item) {
        TextView tvSsuName = helper.getView(R.id.tvCheckDiffName);
        TextView tvSupplierName = helper.getView(R.id.tvCheckDiffMerchant);
        TextView tvHandResult = helper.getView(R.id.tvCheckDiffResult);
        String handTip = "";
        // For type 1, the name carries the weight and the supplier line is shown. Unlike the
        // delivery adapter, type 3 puts diffNum in the name, so name X, diffNum 2 and unit kg give
        // "X (2kg)". Other types leave handTip empty.
        if (1 == item.type) {
            tvSsuName.setText(item.ssuName + " (" + item.weight + item.unit + ")");
            tvSupplierName.setVisibility(View.VISIBLE);
            tvSupplierName.setText(setSpannableTextSeq(item.companySeq, ("#" + item.companyName)));
            handTip = StringUtil.nullReplace(item.replenishShipLocCode) + " 已投放差异包裹(" + item.getNewPackageCode() + ")" + item.newWeight + StringUtil.nullReplace(item.unit);
        } else if (3 == item.type) {
            tvSsuName.setText(item.ssuName + " (" + item.diffNum + item.unit + ")");
            tvSupplierName.setVisibility(View.GONE);
            handTip = StringUtil.nullReplace(item.replenishShipLocCode) + " 差异量(" + item.diffNum + ") 补货量" + item.replenishNum + StringUtil.nullReplace(item.unit);
        }

        helper.setText(R.id.tvCheckDiffReason, setSpannableTextTip("差异原因：", item.getDiffReason()));
        helper.setText(R.id.tvCheckDiffStatus, setSpannableTextTip("处理状态：", item.getStatus()));
        // A refused record replaces the computed result with a fixed notice. normalProcess later
        // forces the result row visible for refused records so that notice is seen.
        tvHandResult.setText(setSpannableTextTip("处理结果：", item.isRefuse() ? "班长已拒绝，该条仅供日志参考，请继回核货列表续核该商品" : handTip));

        if (item.isTimeout()) {
            helper.setText(R.id.tvCheckDiffStatusTip, "超时");
            helper.setGone(R.id.tvCheckDiffStatusTip, false);
        } else {
            helper.setGone(R.id.tvCheckDiffStatusTip, true);
        }
        TextView handTipTv = helper.getView(R.id.tvCheckDiffHandTip);
        if ("1".equals(item.diffType)) {
            handTipTv.setVisibility(View.GONE);
        } else {
            handTipTv.setVisibility(View.VISIBLE);
            if (item.noStockStartTime > 0) {//发起无货时不为0
                handTipTv.setText("已交货");
                handTipTv.setBackgroundResource(R.drawable.ui_common_bg_radius2_stroke_supplementary_three);
                handTipTv.setTextColor(getContext().getResources().getColor(R.color.supplementary_color_three));
            } else {
                handTipTv.setText("未交货");
                handTipTv.setBackgroundResource(R.drawable.ui_common_bg_radius2_solid_supplementary_four);
                handTipTv.setTextColor(getContext().getResources().getColor(R.color.container_bg_color));
            }
        }

        //按钮
        TextView tvStockRemoval = helper.getView(R.id.tvStockRemoval);
        TextView tvTakeGoods = helper.getView(R.id.tvTakeGoods);
        TextView tvOfflineTakeGoods = helper.getView(R.id.tvOfflineTakeGoods);
        TextView tvReportDiff = helper.getView(R.id.tvReportDiff);
        TextView tvRevocation = helper.getView(R.id.tvRevocation);

        //processState 处理状态: -1 全部、 0 未处理、 10 处理中、20 待他处理、30 已处理、40 已撤销、50 超时关闭
        int qaStatus = StringUtil.string2Integer(item.qaStauts);
        int status = StringUtil.string2Integer(item.status);
        //processState 处理状态: -1 全部、 0 未处理、 10 处理中、20 待他处理、30 已处理、40 已撤销、50 超时关闭
        if (status < 30 && qaStatus != 0 && status != -1) {
            qaProcess(item, tvHandResult, tvStockRemoval, tvTakeGoods, tvReportDiff, tvRevocation);
        } else {
            normalProcess(item, tvHandResult, tvStockRemoval, tvTakeGoods, tvReportDiff, tvRevocation);
        }

        // Runs after both process methods, so it wins. With an offline notice, revoke, report and
        // offline take-goods are shown and online take-goods is hidden, whatever status chose.
        // Without the notice the offline button is hidden, since neither process method sets it.
        if (item.offlineNotice == 1) {
            tvRevocation.setVisibility(View.VISIBLE);
            tvReportDiff.setVisibility(View.VISIBLE);
            tvOfflineTakeGoods.setVisibility(View.VISIBLE);
            tvTakeGoods.setVisibility(View.GONE);
        } else {
            tvOfflineTakeGoods.setVisibility(View.GONE);
        }
        // Example: totalNum 10, diffNum 2 and unit kg give the parts "(分拣10kg/差异", "2kg" and ")",
        // with "2kg" highlighted by setSpannableStandNum. Other types hide this line so a recycled
        // row does not keep it.
        if (item.type == 3) {
            helper.setGone(R.id.tvStandNum, false);
            String one = "(分拣" + item.totalNum + item.unit + "/差异";
            String two = "" + item.diffNum + item.unit;
            String three = ")";
            SpannableStringBuilder standNum = setSpannableStandNum(one, two, three);
            helper.setText(R.id.tvStandNum, standNum);
        } else {
            helper.setGone(R.id.tvStandNum, true);
        }
    }

    /**
     * @param item         最普通的处理逻辑
     * @param tvHandResult
     * @param tvStockRemoval
     * @param tvTakeGoods
     * @param tvReportDiff
     * @param tvRevocation
     */
    private void normalProcess(DiffXianResult item, TextView tvHandResult, TextView tvStockRemoval, TextView tvTakeGoods, TextView tvReportDiff, TextView tvRevocation) {
        // Statuses 0, -1 and 10 behave alike. Only revoke is offered until the record times out;
        // then report difference is added, and for diffType "2" stock removal as well. Status 20
        // shows result, take goods, report and revoke; 30 shows only the result; 40, 50 and any
        // unlisted code hide all five views.
        int status = StringUtil.string2Integer(item.status);
        if (status == 0 || status == -1) {
            tvHandResult.setVisibility(View.GONE);
            tvStockRemoval.setVisibility(View.GONE);
            tvTakeGoods.setVisibility(View.GONE);
            tvReportDiff.setVisibility(View.GONE);
            tvRevocation.setVisibility(View.VISIBLE);
            if (item.isTimeout()) {
                tvReportDiff.setVisibility(View.VISIBLE);
                if ("2".equals(item.diffType)) {
                    tvStockRemoval.setVisibility(View.VISIBLE);
                }
            }
        } else if (status == 10) {
            tvHandResult.setVisibility(View.GONE);
            tvStockRemoval.setVisibility(View.GONE);
            tvTakeGoods.setVisibility(View.GONE);
            tvReportDiff.setVisibility(View.GONE);
            tvRevocation.setVisibility(View.VISIBLE);
            if (item.isTimeout()) {
                tvReportDiff.setVisibility(View.VISIBLE);
                if ("2".equals(item.diffType)) {
                    tvStockRemoval.setVisibility(View.VISIBLE);
                }
            }
        } else if (status == 20) {
            tvHandResult.setVisibility(View.VISIBLE);
            tvStockRemoval.setVisibility(View.GONE);
            tvTakeGoods.setVisibility(View.VISIBLE);
            tvReportDiff.setVisibility(View.VISIBLE);
            tvRevocation.setVisibility(View.VISIBLE);
        } else if (status == 30) {
            tvHandResult.setVisibility(View.VISIBLE);
            tvStockRemoval.setVisibility(View.GONE);
            tvTakeGoods.setVisibility(View.GONE);
            tvReportDiff.setVisibility(View.GONE);
            tvRevocation.setVisibility(View.GONE);
        } else if (status == 40) {
            tvHandResult.setVisibility(View.GONE);
            tvStockRemoval.setVisibility(View.GONE);
            tvTakeGoods.setVisibility(View.GONE);
            tvReportDiff.setVisibility(View.GONE);
            tvRevocation.setVisibility(View.GONE);
        } else if (status == 50) {
            tvHandResult.setVisibility(View.GONE);
            tvStockRemoval.setVisibility(View.GONE);
            tvTakeGoods.setVisibility(View.GONE);
            tvReportDiff.setVisibility(View.GONE);
            tvRevocation.setVisibility(View.GONE);
        } else {
            tvHandResult.setVisibility(View.GONE);
            tvStockRemoval.setVisibility(View.GONE);
            tvTakeGoods.setVisibility(View.GONE);
            tvReportDiff.setVisibility(View.GONE);
            tvRevocation.setVisibility(View.GONE);
        }
        // Applied last, so a refused record shows its result row even under statuses such as 0 or
        // 40 that hid it.
        if (item.isRefuse()) {//拒绝
            tvHandResult.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param item           QA处理逻辑
     * @param tvHandResult
     * @param tvStockRemoval
     * @param tvTakeGoods
     * @param tvReportDiff
     * @param tvRevocation
     */
    private void qaProcess(DiffXianResult item, TextView tvHandResult, TextView tvStockRemoval, TextView tvTakeGoods, TextView tvReportDiff, TextView tvRevocation) {
        int status = StringUtil.string2Integer(item.status);
        int qaStatus = StringUtil.string2Integer(item.qaStauts);
        //qaProcessState：qa处理状态: -1 全部、 0 未处理、 10 一次处理中-主管处理中、15 一次待他处理-等主管处理、20 二次处理中-班长处理中、25 二次待他处理-等班长处理、30 已处理、40 已撤销、50 超时关闭
        if (qaStatus == 10) {
            tvRevocation.setVisibility(View.GONE);//撤销按钮隐藏
            tvHandResult.setVisibility(View.GONE);//处理结果行隐藏
            tvReportDiff.setVisibility(View.GONE);//上报差异-隐藏
            tvTakeGoods.setVisibility(View.GONE);//我来处理-隐藏
            tvStockRemoval.setVisibility(View.GONE);//无货下架-隐藏
        } else if (qaStatus == 15) {
            tvRevocation.setVisibility(View.GONE);//撤销按钮隐藏
            tvHandResult.setVisibility(View.VISIBLE);//处理结果行显示
            tvReportDiff.setVisibility(View.GONE);//上报差异-隐藏
            tvTakeGoods.setVisibility(View.VISIBLE);//班长处理
            tvStockRemoval.setVisibility(View.GONE);//无货下架-隐藏
        } else if (qaStatus == 20) {
            tvRevocation.setVisibility(View.GONE);//撤销按钮隐藏
            tvHandResult.setVisibility(View.VISIBLE);//处理结果行显示
            tvReportDiff.setVisibility(View.GONE);//上报差异-隐藏
            tvTakeGoods.setVisibility(View.VISIBLE);//班长处理
            tvStockRemoval.setVisibility(View.GONE);//无货下架-隐藏
        } else if (qaStatus == 25) {
            tvRevocation.setVisibility(View.GONE);//撤销按钮隐藏
            tvHandResult.setVisibility(View.GONE);//处理结果行隐藏
            tvReportDiff.setVisibility(View.GONE);//上报差异-隐藏
            tvTakeGoods.setVisibility(View.GONE);//班长处理-隐藏
            tvStockRemoval.setVisibility(View.GONE);//无货下架-隐藏
        } else {
            normalProcess(item, tvHandResult, tvStockRemoval, tvTakeGoods, tvReportDiff, tvRevocation);
        }
    }

    /**
     * Seq prefix colored with supplementary color two, followed by the "#"-prefixed name, for
     * example "12" then "#Farm".
     */
    private SpannableStringBuilder setSpannableTextSeq(String top, String bottom) {
        SpannableStringUtils.Builder spannable = SpannableStringUtils.getBuilder(top);
        spannable.setForegroundColor(getContext().getResources().getColor(R.color.supplementary_color_two));
        spannable.append(bottom);
        return spannable.create();
    }

    /**
     * A label such as the reason, status or result title in the secondary text color, followed by
     * its value.
     */
    private SpannableStringBuilder setSpannableTextTip(String top, String bottom) {
        SpannableStringUtils.Builder spannable = SpannableStringUtils.getBuilder(top);
        spannable.setForegroundColor(getContext().getResources().getColor(R.color.text_color_secondary));
        spannable.append(bottom);
        return spannable.create();
    }

    /**
     * Three-part text. As in the helpers above, each color call follows the segment it styles, so
     * the middle part takes the warning color and the closing part the normal text color. For
     * example "2kg" stands out inside "(分拣10kg/差异2kg)".
     */
    private SpannableStringBuilder setSpannableStandNum(String one, String two, String three) {
        SpannableStringUtils.Builder spannable = SpannableStringUtils.getBuilder(one);
        spannable.append(two);
        spannable.setForegroundColor(getContext().getResources().getColor(R.color.warning_color));
        spannable.append(three);
        spannable.setForegroundColor(getContext().getResources().getColor(R.color.text_color));
        return spannable.create();
    }
}
