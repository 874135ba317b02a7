/*
 * Binds one standard goods node of a check list to its row and sends taps on three of its child
 * views back to the owning adapter. convert reads a CheckGoodsBean and sets the picture, merchant
 * count, unchecked count, labels, the check button state and the difference link. The fromType
 * given at construction then overrides which of the unsorted label and the button row are shown.
 * onChildClick sends button taps to clickGoodsCheck or clickGoodsDiff, which act only when the
 * provider sits in a CheckGoodsListAdapter. Picture taps open PhotoAlbumActivity with that single
 * image.
 */
package com.velsatro.driver.newui.check.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.newui.check.adapter.CheckGoodsListAdapter;
import com.velsatro.driver.newui.check.dao.bean.CheckGoodsBean;
import com.velsatro.driver.newui.delivery.adapter.LabelsAdapter;
import com.velsatro.driver.ui.imageloader.ImageLoader;
import com.velsatro.driver.ui.upload.PhotoAlbumActivity;
import com.velsatro.driver.ui.upload_img.Picture;
import com.velsatro.driver.ui.view.ClickButton;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class GoodsTypeStandardViewholder extends BaseNodeProvider {

    /**
     * Screen variant chosen by the caller; convert treats 1 and 4 specially and leaves every other
     * value to the isSort rule.
     */
    private int fromType;

    public GoodsTypeStandardViewholder(int type) {
        fromType = type;
        // Only these three ids reach onChildClick, so a new clickable view must be added here as
        // well as to the switch.
        addChildClickViewIds(R.id.tvGoodsStandardDiff, R.id.btnGoodsStandardCheck, R.id.ivGoodsStandardPic);
    }

    @Override
    public int getItemViewType() {
        // The node adapter picks this provider for nodes of type 3, so the value must differ from
        // the other providers' types, such as 0, 1 and 4 in this package.
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.check_item_goods_type_standard;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        // The cast assumes type-3 nodes are always CheckGoodsBean; any other node throws
        // ClassCastException.
        CheckGoodsBean checkBeans = (CheckGoodsBean) item;

        ImageView cardImg = helper.getView(R.id.ivGoodsStandardPic);
        // Converts 70dp to pixels for the request; at density 3.0 this is 210, so the URL ends in
        // h_210,w_210.
        int size = ScreenUtil.dip2px(getContext(), 70);//大图尺寸，在原file_path基础上加参数。

        // Appends a server-side resize query asking for an image that fits a size-by-size box, so
        // the row does not download the full-size picture.
        String picUrl = checkBeans.getImg() + "?x-oss-process=image/resize,m_lfit,h_" + size + ",w_" + size;
        ImageLoader.with(getContext()).loadUrl(picUrl).placeHolder(R.drawable.ui_common_icon_default_image).into(cardImg);

        // The card image is optional: when its URL is empty or null, the view is set gone so it
        // takes no space instead of showing a blank.
        if (!TextUtils.isEmpty(checkBeans.getCardImg())) {
            helper.setVisible(R.id.cardImg, true);
            int cardsize = ScreenUtil.dip2px(getContext(), 66);
            String cardimg = checkBeans.getCardImg() + "?x-oss-process=image/resize,m_lfit,h_" + cardsize + ",w_" + cardsize;
            ImageView card_qr_code = helper.getView(R.id.cardImg);
            ImageLoader.with(getContext()).loadUrl(cardimg).into(card_qr_code);
        } else {
            helper.setGone(R.id.cardImg, true);
        }
        helper.<TextView>getView(R.id.tvGoodsStandardName).setText(checkBeans.getName());

        TextView tv_merchant = helper.getView(R.id.tvGoodsStandardMerchant);

        //设置商户数量标签；
        if (1 < checkBeans.getCompanyCount()) {
            // Shown only for two or more merchants, e.g. a count of 3 reads 共3家商户 (three merchants
            // in total).
            tv_merchant.setText("共" + checkBeans.getCompanyCount() + "家商户");
            tv_merchant.setVisibility(View.VISIBLE);
        } else {
            tv_merchant.setVisibility(View.GONE);
        }

        //设置未核标签；
        TextView tv_checkNum = helper.getView(R.id.tvGoodsStandardCheckNum);
        // sortedNum is a string and must parse as a decimal integer; Integer.parseInt throws
        // NumberFormatException for null, empty or non-numeric text.
        int goodsNum = Integer.parseInt(checkBeans.getSortedNum());
        if (goodsNum > 1) {
            tv_checkNum.setVisibility(View.VISIBLE);
            // The unchecked count is sorted minus checked: sortedNum "5" with checkCount 2 shows
            // (未核3), while a sorted quantity of 0 or 1 hides the label.
            tv_checkNum.setText("(未核" + String.valueOf(goodsNum - checkBeans.getCheckCount()) + ")");
        } else {
            tv_checkNum.setVisibility(View.GONE);
        }

        //设置标签；
        TagFlowLayout labels = helper.getView(R.id.llGoodsStandardLabels);
        // A null list and an empty list both hide the flow layout, and a new LabelsAdapter is set
        // on every bind because the row view is recycled.
        if (checkBeans.getLabels() != null && checkBeans.getLabels().size() > 0) {
            labels.setVisibility(View.VISIBLE);
            labels.setAdapter(new LabelsAdapter(checkBeans.getLabels()));
        } else {
            labels.setVisibility(View.GONE);
        }

        //报差异按钮的文字与显示隐藏
        int isQualityCheck = checkBeans.getQuickWithRemnant();
        final ClickButton btn_goodsCheck = helper.getView(R.id.btnGoodsStandardCheck);
        TextView tv_diffCheck = helper.getView(R.id.tvGoodsStandardDiff);
        // Any non-zero needDriverCheck switches the caption to the quality-inspection variant.
        if (checkBeans.getNeedDriverCheck() != 0) {
            tv_diffCheck.setText("质检报差异");
        } else {
            tv_diffCheck.setText("报差异");
        }
        // checkType 1 means already checked: the button goes to its inactive status, the row gets
        // the pressed background, and the difference link is made INVISIBLE so the layout keeps
        // its space.
        if (1 == checkBeans.getCheckType()) {
            btn_goodsCheck.setStatus(false);
            btn_goodsCheck.setText("已核");
            helper.setBackgroundColor(R.id.clGoodsStandard, getContext().getResources().getColor(R.color.page_bg_press_color));
            tv_diffCheck.setVisibility(View.INVISIBLE);
        } else {
            btn_goodsCheck.setStatus(true);
            btn_goodsCheck.setText("核货");
            helper.setBackgroundColor(R.id.clGoodsStandard, getContext().getResources().getColor(R.color.container_bg_color));
            // For an unchecked item, the difference link shows only when isSupportDriverDiff is
            // non-zero and quickWithRemnant is 0; every other combination hides it.
            if (checkBeans.getIsSupportDriverDiff() == 0) {
                tv_diffCheck.setVisibility(View.INVISIBLE);
            } else if (isQualityCheck == 0) {
                tv_diffCheck.setVisibility(View.VISIBLE);
            } else {
                tv_diffCheck.setVisibility(View.INVISIBLE);
            }
        }

        String checkPrefix = "";
        // isSort 0 shows the unsorted label and removes the button row, so neither check nor
        // difference can be tapped; setGone(id, false) makes a view visible.
        if (0 == checkBeans.getIsSort()) {
            helper.setGone(R.id.tvGoodsStandardUnsorting, false);
            helper.setGone(R.id.llGoodsStandardBtn, true);

            if (!TextUtils.isEmpty("")) {
                checkPrefix = "约";
            }

        } else {
            helper.setGone(R.id.tvGoodsStandardUnsorting, true);
            helper.setGone(R.id.llGoodsStandardBtn, false);
        }
        // fromType is applied after the isSort branch, so it wins: 1 always shows the unsorted
        // label without buttons, whatever isSort says.
        if (1 == fromType) {
            helper.setGone(R.id.tvGoodsStandardUnsorting, false);
            helper.setGone(R.id.llGoodsStandardBtn, true);

            if (!TextUtils.isEmpty(checkPrefix)) {
                checkPrefix = "约";
            }
        }
        TextView tv = helper.getView(R.id.tvGoodsStandardCount);
        // Shows the raw sortedNum string followed by the unit, e.g. "5" and "kg" give 5kg.
        tv.setText(checkPrefix + checkBeans.getSortedNum()+checkBeans.getPhysicalUnit());
        // Type 4 runs last and hides both the unsorted label and the button row, leaving only the
        // item details.
        if(4 == fromType)
        {
            helper.setGone(R.id.tvGoodsStandardUnsorting, true);
            helper.setGone(R.id.llGoodsStandardBtn, true);
        }
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, BaseNode item,
                             int position) {
        switch (view.getId()) {
            case R.id.btnGoodsStandardCheck: //1.核货；
                clickGoodsCheck(position, item);
                break;
            case R.id.tvGoodsStandardDiff: //2.质检报差异/；
                clickGoodsDiff(position, item);
                break;
            case R.id.ivGoodsStandardPic: //3.查看商品图片；
                clickGoodsImg(position, item);
                break;
        }
    }


    /**
     * Wraps the original image URL in a one-item list, without the resize query used in the row,
     * and opens the album at index 0. The analytics event, tagged with the goods type, is sent
     * only when the adapter is a CheckGoodsListAdapter.
     */
    private void clickGoodsImg(int position, BaseNode item) {
        CheckGoodsBean itemBean = (CheckGoodsBean) item;
        List<Picture> list = new ArrayList<>();
        Picture picture = new Picture();
        picture.setNetUrl(itemBean.getImg());
        picture.setPicUrl(itemBean.getImg());
        list.add(picture);
        PhotoAlbumActivity.goFrom(getContext(), list, 0);
        if( getAdapter() instanceof CheckGoodsListAdapter ){
            ((CheckGoodsListAdapter)getAdapter()).mcAnalysisSearch(McAnalysisIds.MODULE_ID_CHECK_DIRECT_SEND_CHECK_GOODS_IMG, String.valueOf(itemBean.getGoodsType()));
        }
    }


        /**
         * 核货
         */
        private void clickGoodsCheck ( int position, BaseNode item){
            // When the adapter is not a CheckGoodsListAdapter, the tap is ignored.
            if (getAdapter() instanceof CheckGoodsListAdapter) {
                CheckGoodsListAdapter adapter = (CheckGoodsListAdapter) getAdapter();
                // taskStatus 1 shows a toast and disables this row's button, but execution still
                // falls through to adapter.clickGoodsCheck below.
                if( 1 == adapter.getTaskStatus() ){
                    //如果是已完成，已核货了，再误点核货。
                    ToastUtils.showShortToast("该任务单已核货完成，请不要在操作了。");
                    // getViewByPosition looks the button up in the row currently bound at this
                    // position.
                    ClickButton btn_goodsCheck = (ClickButton) adapter.getViewByPosition(position, R.id.btnGoodsStandardCheck);
                    btn_goodsCheck.setEnabled(false);
                }
                adapter.clickGoodsCheck(position);
            }
        }

        /**
         * 质检报差异
         */
        private void clickGoodsDiff ( int position, BaseNode item){
            if (getAdapter() instanceof CheckGoodsListAdapter) {
                CheckGoodsListAdapter adapter = (CheckGoodsListAdapter) getAdapter();
                // The adapter owns the difference flow; this provider passes only the row
                // position.
                adapter.clickGoodsDiff(position);
            }
        }

}
