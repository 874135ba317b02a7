/*
 * Binds one single-goods row in the check list and handles its taps. convert loads the product
 * thumbnail and an optional card thumbnail, sized from density-independent pixels, and fills the
 * name, merchant, short package code and labels. It picks the diff-report text and visibility from
 * the quality-check, check-type, driver-diff and remnant flags. It also sets the check-button
 * state, toggles the unsorted hint against the button bar, and builds a weight or quantity string.
 * The constructor registers taps on the image, check button and diff text, and onChildClick routes
 * them. An image tap opens a full image view; check and diff taps are forwarded to
 * CheckGoodsListAdapter.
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
import com.velsatro.driver.common.utils.LogUtils;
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
import com.velsatro.driver.utils.UsedSpanableStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 校验商品集合 单品
 */
public class GoodsTypePackageViewholder extends BaseNodeProvider {

    /**
     * Source mode fixed at construction. In convert, 1 forces the unsorted hint and 4 removes both
     * the hint and the button bar, overriding the sort flag.
     */
    private int fromType;

    public GoodsTypePackageViewholder(int fromType) {
        this.fromType = fromType;
        // Only these ids send taps to onChildClick. Each one has a branch there.
        addChildClickViewIds(
                R.id.tvGoodsPackageDiff,
                R.id.btnGoodsPackageCheck,
                R.id.ivGoodsPackagePic
        );
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        LogUtils.d("Test", "GoodsTypePackageViewholder.convert");
        CheckGoodsBean goodsBean = (CheckGoodsBean) baseNode;
        ImageView imgImages = baseViewHolder.getView(R.id.ivGoodsPackagePic);

        // 70dp is converted to pixels. That size is appended as height and width in an
        // image-processing resize query so the server returns a thumbnail fitted inside it. For
        // example, if dip2px gives 210, the URL ends in h_210,w_210.
        int imageSize = ScreenUtil.dip2px(getContext(), 70);
        String imgUrl = goodsBean.getImg() + "?x-oss-process=image/resize,m_lfit,h_" + imageSize + ",w_" + imageSize;
        ImageLoader.with(getContext())
                .loadUrl(imgUrl)
                .placeHolder(R.drawable.ui_common_icon_default_image)
                .into(imgImages);
        // The card image is shown and loaded at 66dp only when a card URL is present; otherwise it
        // is removed from the layout. Both branches set visibility because holders are recycled.
        if (!TextUtils.isEmpty(goodsBean.getCardImg())) {
            baseViewHolder.setVisible(R.id.cardImg, true);
            int cardImageSize = ScreenUtil.dip2px(getContext(), 66);
            String cardImgUrl = goodsBean.getCardImg() + "?x-oss-process=image/resize,m_lfit,h_" + cardImageSize + ",w_" + cardImageSize;
            ImageView img = baseViewHolder.getView(R.id.cardImg);
            ImageLoader.with(getContext()).loadUrl(cardImgUrl).into(img);
        } else {
            baseViewHolder.setGone(R.id.cardImg, true);
        }
        TextView tvPackName = baseViewHolder.getView(R.id.tvGoodsPackageName);
        tvPackName.setText(goodsBean.getName());
        baseViewHolder.setText(R.id.tvGoodsPackageMerchant, UsedSpanableStringUtils.setSpannableTextSeq(getContext(), String.valueOf(goodsBean.getCompanySeq()), "#" + goodsBean.getCompanyName()));
        String goodsBeanCode = goodsBean.getCode();
        // Only the last three characters of codes longer than three are shown. For example, code
        // ABC12345 is shown as 包裹 345. Codes of three or fewer characters hide the view.
        if (!goodsBeanCode.isEmpty() && goodsBeanCode.length() > 3) {

            baseViewHolder.setGone(R.id.tvGoodsPackageCode, false);
            baseViewHolder.setText(R.id.tvGoodsPackageCode, "包裹 " + goodsBeanCode.substring(goodsBeanCode.length() - 3, goodsBeanCode.length()));
        } else {
            baseViewHolder.setGone(R.id.tvGoodsPackageCode, true);
        }

        TagFlowLayout llGoodsPackageLabels = baseViewHolder.getView(R.id.llGoodsPackageLabels);
        // A new LabelsAdapter is built on every bind for a non-empty label list. A null or empty
        // list hides the flow layout.
        if (goodsBean.getLabels() != null && goodsBean.getLabels().size() > 0) {
            llGoodsPackageLabels.setVisibility(View.VISIBLE);
            LabelsAdapter labelsAdapter = new LabelsAdapter(goodsBean.getLabels());
            llGoodsPackageLabels.setAdapter(labelsAdapter);
        } else {
            llGoodsPackageLabels.setVisibility(View.GONE);
        }

        //报差异按钮显隐
        int quickWithRemnant = goodsBean.getQuickWithRemnant();
        TextView tvGoodsPackageDiff = baseViewHolder.getView(R.id.tvGoodsPackageDiff);
        // Any nonzero need-driver-check value switches the text to the quality-check wording.
        if (goodsBean.getNeedDriverCheck() != 0) {
            tvGoodsPackageDiff.setText("质检报差异");
        } else {
            tvGoodsPackageDiff.setText("报差异");
        }

        ClickButton btnGoodsPackageCheck = baseViewHolder.getView(R.id.btnGoodsPackageCheck);
        // Checked rows (check type 1) always hide the diff text. Unchecked rows show it only when
        // driver diff is supported (nonzero) and quick-with-remnant is 0. INVISIBLE is used
        // instead of GONE, so the hidden text still takes up its space.
        if (1 == goodsBean.getCheckType()) {
            btnGoodsPackageCheck.setStatus(false);
            btnGoodsPackageCheck.setText("已核");
            baseViewHolder.setBackgroundColor(R.id.clGoodsPackage, getContext().getResources().getColor(R.color.page_bg_press_color));
            tvGoodsPackageDiff.setVisibility(View.INVISIBLE);
        } else {
            btnGoodsPackageCheck.setStatus(true);
            btnGoodsPackageCheck.setText("核货");
            baseViewHolder.setBackgroundColor(R.id.clGoodsPackage, getContext().getResources().getColor(R.color.container_bg_color));
            if (goodsBean.getIsSupportDriverDiff() == 0) {
                tvGoodsPackageDiff.setVisibility(View.INVISIBLE);
            } else {
                if (quickWithRemnant == 0) {
                    tvGoodsPackageDiff.setVisibility(View.VISIBLE);
                } else {
                    tvGoodsPackageDiff.setVisibility(View.INVISIBLE);
                }
            }
        }

        String est = "";
        int isSort = goodsBean.getIsSort();
        // Sort flag 0 shows the unsorted hint and removes the button bar. Any other value does the
        // reverse.
        if (isSort == 0) {//待分拣
            baseViewHolder.setGone(R.id.tvGoodsPackageUnsorting, false);
            baseViewHolder.setGone(R.id.llGoodsPackageBtn, true);
            if (!TextUtils.isEmpty(est)) {
                est = "约";
            }
        } else {//已分拣
            baseViewHolder.setGone(R.id.tvGoodsPackageUnsorting, true);
            baseViewHolder.setGone(R.id.llGoodsPackageBtn, false);

        }
        // These fromType checks run after the sort flag, so they override it: 1 forces the
        // unsorted hint and 4 removes both views.
        if (1 == fromType) {
            baseViewHolder.setGone(R.id.tvGoodsPackageUnsorting, false);
            baseViewHolder.setGone(R.id.llGoodsPackageBtn, true);
            if (!TextUtils.isEmpty(est)) {
                est = "约";
            }
        }
        if (4 == fromType) {
            baseViewHolder.setGone(R.id.tvGoodsPackageUnsorting, true);
            baseViewHolder.setGone(R.id.llGoodsPackageBtn, true);
        }

        //设置数量或重量
        TextView tvCount = (TextView) baseViewHolder.getView(R.id.tvGoodsPackageCount);
        StringBuilder countStr = new StringBuilder();
        // The pack weight string is parsed as a double. A positive weight shows the weight with
        // the valuation unit. It adds "/" plus the sorted count and physical unit only when both
        // units are non-empty and differ; for example, 2.5, 斤, 3 and 箱 give 2.5斤/3箱. A weight of
        // zero or less shows only the count and physical unit.
        if (Double.parseDouble(goodsBean.getPackWeight()) > 0) {
            if(!TextUtils.isEmpty(goodsBean.getValuationUnit()) && !TextUtils.isEmpty(goodsBean.getPhysicalUnit()) && !goodsBean.getValuationUnit().equals(goodsBean.getPhysicalUnit())){
                countStr.append(est).append(goodsBean.getPackWeight())
                        .append(goodsBean.getValuationUnit())
                        .append("/").append(goodsBean.getSortedNum())
                        .append(goodsBean.getPhysicalUnit());
            }else{
                countStr.append(est).append(goodsBean.getPackWeight())
                        .append(goodsBean.getValuationUnit());
            }

        } else {
            countStr.append(est)
                    .append(goodsBean.getSortedNum()).append(goodsBean.getPhysicalUnit());
        }

        tvCount.setText(countStr.toString());
    }

    @Override
    public void onChildClick(BaseViewHolder baseViewHolder, View view, BaseNode baseNode, int i) {
        // Dispatches by clicked view id. i is the adapter position, which is passed on to the
        // handlers.
        int viewId = view.getId();
        if (viewId == R.id.btnGoodsPackageCheck) {//核货
            clickGoodsCheck(i, baseNode);
        } else if (viewId == R.id.ivGoodsPackagePic) {
            clickGoodsImg(i, baseNode);
        } else if (viewId == R.id.tvGoodsPackageDiff) {//报差异
            clickGoodsDiff(i, baseNode);
        }
    }

    //查看商品大图
    private void clickGoodsImg(int position, BaseNode node) {
        CheckGoodsBean goodsBean = (CheckGoodsBean) node;
        // Opens the album at index 0 with a one-item list. The raw image URL, without the resize
        // query, is used as both the network URL and the picture URL.
        List<Picture> pictures = new ArrayList<>();
        Picture pic = new Picture();
        pic.setNetUrl(goodsBean.getImg());
        pic.setPicUrl(goodsBean.getImg());
        pictures.add(pic);
        PhotoAlbumActivity.goFrom(getContext(), pictures, 0);

        // The goods type is sent with the image-view analytics event, but only when the owning
        // adapter is the check list adapter.
        if (getAdapter() instanceof CheckGoodsListAdapter) {
            ((CheckGoodsListAdapter) getAdapter()).mcAnalysisSearch(McAnalysisIds.MODULE_ID_CHECK_DIRECT_SEND_CHECK_GOODS_IMG, String.valueOf(goodsBean.getGoodsType()));
        }
    }

    //核货
    private void clickGoodsCheck(int position, BaseNode node) {
        if (getAdapter() instanceof CheckGoodsListAdapter) {
            CheckGoodsListAdapter adapter = (CheckGoodsListAdapter) getAdapter();
            int taskStatus = adapter.getTaskStatus();
            // Task status 1 shows a toast and disables the button at that position. The check is
            // still forwarded to the adapter below.
            if (1 == taskStatus) {
                ToastUtils.showShortToast("该任务单已核货完成，请不要在操作了。");

                ClickButton btnGoodsPackageCheck = (ClickButton) adapter.getViewByPosition(position, R.id.btnGoodsPackageCheck);
                btnGoodsPackageCheck.setEnabled(false);
            }
            adapter.clickGoodsCheck(position);
        }
    }

    private void clickGoodsDiff(int position, BaseNode node) {
        // Diff reporting is handed to the adapter by position. With any other adapter type, the
        // tap does nothing.
        if (getAdapter() instanceof CheckGoodsListAdapter) {
            ((CheckGoodsListAdapter) getAdapter()).clickGoodsDiff(position);
        }
    }

    @Override
    public int getItemViewType() {
        // Type 1 separates this provider from the category (0) and big-package (2) providers in
        // the same node adapter.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.check_item_goods_type_package;
    }
}
