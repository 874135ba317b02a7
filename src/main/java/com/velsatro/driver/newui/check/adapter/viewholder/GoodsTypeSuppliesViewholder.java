/*
 * Binds a packaging-supplies node of the check list and handles its check and shortage buttons.
 * convert shows the material name and code, then parses the refigerantList JSON into
 * GoodsSuppliesEntity records. It uses only the first record to show the filling material, its
 * count and any reported shortage; the check state, isSort and fromType then decide what stays
 * visible. A check tap goes to the adapter as in the standard row. A shortage tap parses the same
 * JSON again and either cancels an existing shortage through the adapter or opens
 * SuppliesDiffTipDialog, whose callback commits the entered number.
 */
package com.velsatro.driver.newui.check.adapter.viewholder;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.JsonUtil;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.text.SpannableStringUtils;
import com.velsatro.driver.newui.check.adapter.CheckGoodsListAdapter;
import com.velsatro.driver.newui.check.dao.bean.CheckGoodsBean;
import com.velsatro.driver.newui.check.entity.GoodsSuppliesEntity;
import com.velsatro.driver.newui.check.widget.SuppliesDiffTipDialog;
import com.velsatro.driver.ui.view.ClickButton;

import java.util.List;

public class GoodsTypeSuppliesViewholder extends BaseNodeProvider {

    /**
     * Screen variant from the caller; 1 and 4 override the isSort visibility at the end of
     * convert.
     */
    private int fromType;

    public GoodsTypeSuppliesViewholder(int type) {
        fromType = type;
        // Registers the two buttons so that taps on them reach onChildClick.
        addChildClickViewIds(R.id.btnGoodsSuppliesCheck, R.id.btnGoodsSuppliesDiff);
        LogUtils.d("Test","type = " + type );
    }

    @Override
    public int getItemViewType() {
        // Node type 4 selects this provider; it must not clash with types 0, 1 and 3 used by the
        // other providers here.
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.check_item_goods_type_supplies;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        CheckGoodsBean checkBeans = (CheckGoodsBean) item;

        TextView supplies_name = helper.getView(R.id.tvGoodsSuppliesName);
        TextView supplies_code = helper.getView(R.id.tvGoodsSuppliesCode);
        TextView supplies_inner_null = helper.getView(R.id.tvGoodsSuppliesInnerLackNum);
        // The shortage button is read as a TextView because only its text and visibility change
        // here.
        TextView tv_diffCheck = helper.getView(R.id.btnGoodsSuppliesDiff);

        supplies_name.setText(checkBeans.getMaterialName());
        supplies_code.setText(checkBeans.getMaterialCtnCode());

        //注意，是数组，有可能多种填充耗材，但是目前只取第一个。
        String refigerantList = checkBeans.getRefigerantList();         //内填商品。
        // With no filling list there is nothing to report short, so the texts are cleared and the
        // shortage button is hidden; clearing matters because recycled rows keep their old text.
        if (TextUtils.isEmpty(refigerantList)) {
            helper.setText(R.id.tvGoodsSuppliesInnerName, "");
            supplies_inner_null.setText("");
            tv_diffCheck.setVisibility(View.INVISIBLE);
        } else {
            // A parse result that is null or empty is handled in the else branch below, the same
            // way as an absent string.
            List<GoodsSuppliesEntity> details = JsonUtil.parseObject(refigerantList, new TypeToken<List<GoodsSuppliesEntity>>() {
            }.getType());
            if (details != null && details.size() > 0) {

                GoodsSuppliesEntity details_goods = details.get(0);  //只取第一个。
                //display:填充商品名称，填充数量。
                String innerSupplies = details_goods.getFillingMaterialName() + "  " + details_goods.getFillingCount() + "个";
                helper.setText(R.id.tvGoodsSuppliesInnerName, innerSupplies);

                //content：已报缺，xxx；
                int diffCount = details_goods.getDiffCount();
                // A positive diffCount means a shortage is on record, so the button offers to
                // cancel it and the line reads 已报缺 followed by the count. A value of 0 or less
                // offers reporting instead.
                if (diffCount > 0) {
                    tv_diffCheck.setText("取消报缺");
                    tv_diffCheck.setVisibility(View.VISIBLE);
                    String lackCount = String.valueOf(diffCount);
                    String content = "已报缺 ";
                    SpannableStringBuilder builder = setSpannableTextSeq(content, lackCount);
                    supplies_inner_null.setText(builder);
                } else {
                    tv_diffCheck.setText("报缺");
                    tv_diffCheck.setVisibility(View.VISIBLE);
                    supplies_inner_null.setText("");
                }
            } else {
                helper.setText(R.id.tvGoodsSuppliesInnerName, "");
                supplies_inner_null.setText("");
                tv_diffCheck.setVisibility(View.INVISIBLE);
            }
        }

        // isSort 0 shows the unsorted label and removes the button row; any other value shows the
        // buttons.
        if (0 == checkBeans.getIsSort()) {
            helper.setGone(R.id.tvGoodsSuppliesUnsorting, false);
            helper.setGone(R.id.llGoodsSuppliesBtn, true);
        } else {
            helper.setGone(R.id.tvGoodsSuppliesUnsorting, true);
            helper.setGone(R.id.llGoodsSuppliesBtn, false);
        }

        final ClickButton btn_goodsCheck = helper.getView(R.id.btnGoodsSuppliesCheck);
        // Runs after the shortage branch, so a checked item hides the shortage button even when a
        // shortage is reported.
        if (1 == checkBeans.getCheckType()) {
            btn_goodsCheck.setStatus(false);
            btn_goodsCheck.setText("已核");
            helper.setBackgroundColor(R.id.clGoodsSupplies, getContext().getResources().getColor(R.color.page_bg_press_color));
            tv_diffCheck.setVisibility(View.INVISIBLE);
        } else {
            btn_goodsCheck.setStatus(true);
            btn_goodsCheck.setText("核货");
            helper.setBackgroundColor(R.id.clGoodsSupplies, getContext().getResources().getColor(R.color.container_bg_color));
        }

        // These overrides run last, so fromType beats isSort: 1 forces the unsorted label without
        // buttons, and 4 hides both.
        if (1 == fromType) {
            helper.setGone(R.id.tvGoodsSuppliesUnsorting, false);
            helper.setGone(R.id.llGoodsSuppliesBtn, true);
        }

        if (4 == fromType) {
            helper.setGone(R.id.tvGoodsSuppliesUnsorting, true);
            helper.setGone(R.id.llGoodsSuppliesBtn, true);
        }
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, BaseNode item,
                             int position) {
        switch (view.getId()) {
            case R.id.btnGoodsSuppliesCheck: //1.核货；
                clickGoodsCheck(position, item);
                break;

            case R.id.btnGoodsSuppliesDiff: //2.耗材缺货-报缺；
                clickGoodsDiff(position, item);
                break;
        }
    }

    /**
     * 核货
     */
    private void clickGoodsCheck(int position, BaseNode item) {
        if (getAdapter() instanceof CheckGoodsListAdapter) {
            CheckGoodsListAdapter adapter = (CheckGoodsListAdapter) getAdapter();
            // taskStatus 1 shows a toast and disables this row's button, then still falls through
            // to adapter.clickGoodsCheck.
            if (1 == adapter.getTaskStatus()) {
                //如果是已完成，已核货了，再误点核货。
                ToastUtils.showShortToast("该任务单已核货完成，请不要在操作了。");
                ClickButton btn_goodsCheck = (ClickButton) adapter.getViewByPosition(position, R.id.btnGoodsSuppliesCheck);
                btn_goodsCheck.setEnabled(false);
            }
            adapter.clickGoodsCheck(position);
        }
    }

    /**
     * 耗材缺货- 报缺；
     */
    private void clickGoodsDiff(int position, BaseNode item) {
        if (getAdapter() instanceof CheckGoodsListAdapter) {
            CheckGoodsListAdapter adapter = (CheckGoodsListAdapter) getAdapter();
            // Shortage handling needs the bean's filling list; an empty string returns without any
            // action.
            if (item instanceof CheckGoodsBean) {
                final CheckGoodsBean checkBeans = (CheckGoodsBean) item;
                String refigerantList = checkBeans.getRefigerantList();
                if (TextUtils.isEmpty(refigerantList)) {
                    return;
                }
                // Parsed again from the bean rather than reusing convert's result; only the first
                // entry counts, matching what the row displays.
                List<GoodsSuppliesEntity> details = JsonUtil.parseObject(refigerantList, new TypeToken<List<GoodsSuppliesEntity>>() {
                }.getType());

                GoodsSuppliesEntity details_goods = details.get(0);  //只取第一个。
                int diffCount = details_goods.getDiffCount();
                // Mirrors the button caption set in convert: a positive diffCount cancels through
                // the adapter, otherwise the user enters a number in the dialog.
                if (diffCount > 0) {
                    adapter.suppliesLackCancel(checkBeans.getMaterialCtnCode(), details_goods);
                } else {
                    showDiffDialog(adapter, checkBeans);
                }
            }
        }
    }

    /**
     * The anonymous listener captures the adapter and the bean. At callback time it parses the
     * filling list and passes the first entry, together with the raw input string, to
     * suppliesLackCommit.
     */
    private void showDiffDialog(CheckGoodsListAdapter adapter, CheckGoodsBean bean) {
        SuppliesDiffTipDialog dialog = new SuppliesDiffTipDialog(getContext());
        dialog.setData(bean, new SuppliesDiffTipDialog.OnSupliesDiffInputListener() {
            @Override
            public void diffNumCallback(String numStr) {
                String refigerantList = bean.getRefigerantList();
                List<GoodsSuppliesEntity> details = JsonUtil.parseObject(refigerantList, new TypeToken<List<GoodsSuppliesEntity>>() {
                }.getType());
                GoodsSuppliesEntity details_goods = details.get(0);  //只取第一个。

                adapter.suppliesLackCommit(bean.getMaterialCtnCode(), details_goods, numStr);
            }
        });
        dialog.show();

    }


    /**
     * 通过该方法返回一个SpannableStringBuilder对象
     */

    public SpannableStringBuilder setSpannableTextSeq(String label, String value) {

        //利用SpannableString的Builder来做
        SpannableStringUtils.Builder spUtils = SpannableStringUtils.getBuilder(label);

        // E.g. label "已报缺 " and value "3" produce the text 已报缺 3, with the warning colour set
        // through the builder before create().
        spUtils.append(value);
        spUtils.setForegroundColor(getContext().getResources().getColor(R.color.warning_color));

        return spUtils.create();
    }


}
