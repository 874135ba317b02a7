/*
 * Binds each required photo slot of a delivery to a row with its purpose, requirement text, an
 * optional rotating tip banner and an upload grid. convert sets up the row's
 * UploadPhotoRecyclerView with the activity and the two listeners given at construction, the
 * item's image limit and camera-only capture. It then shows either the item's existing image URLs
 * or the empty add state. Tapping the sample link is the only handled child click and routes to
 * the item's sample URL.
 */
package com.velsatro.driver.newui.delivery.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.delivery.entity.UploadImgEntity;
import com.velsatro.driver.newui.home.entity.WarnInfoEntity;
import com.velsatro.driver.ui.adpater.BaseListAdapter;
import com.velsatro.driver.plugin.order.viewholder.ViewHolder;
import com.velsatro.driver.ui.router.MCRouterUtils;
import com.velsatro.driver.ui.upload_img.Picture;
import com.velsatro.driver.ui.upload_img.widget.UploadPhotoRecyclerView;
import com.velsatro.driver.ui.widget.MarqueeTextView;

import java.util.ArrayList;
import java.util.List;

public class UploadImgsListAdapter extends BaseQuickAdapter<UploadImgEntity, BaseViewHolder> implements OnItemChildClickListener {
    /**
     * The same listener instances are handed to every row's upload grid.
     */
    private UploadPhotoRecyclerView.ChoiceImageCompleteListener mChoiceListener;
    private UploadPhotoRecyclerView.UploadPhoteViewOpenListener mViewOpenListener;
    private AppCompatActivity mActivity;

    public UploadImgsListAdapter(AppCompatActivity activity,
                                 UploadPhotoRecyclerView.ChoiceImageCompleteListener listener,
                                 UploadPhotoRecyclerView.UploadPhoteViewOpenListener viewOpenListener) {
        super(R.layout.deliver_item_upload_imgs);
        this.mActivity = activity;
        this.mChoiceListener = listener;
        this.mViewOpenListener = viewOpenListener;
        addChildClickViewIds(R.id.tvUploadImgSample);
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadImgEntity item) {
        helper.setText(R.id.tvUploadImgTip, item.getImageFunction());
        helper.setText(R.id.tvUploadImgRequireDesc, item.getImageRequireDesc());
        FrameLayout flFlipperBroadcast = helper.getView(R.id.flFlipperBroadcast);
        //广播
        if (item.getImageTips() != null && item.getImageTips().size() > 0) {
            flFlipperBroadcast.setVisibility(View.VISIBLE);
            AdapterViewFlipper avfBroadcast = helper.getView(R.id.avfBroadcast);
            helper.setVisible(R.id.ivArraw, false);
            setNoticeAdapter(avfBroadcast, item.getImageTips());
        } else {
            flFlipperBroadcast.setVisibility(View.GONE);
        }

        UploadPhotoRecyclerView rvUploadView = helper.getView(R.id.rvUploadImgs);
        rvUploadView.setActivity(mActivity);
        // Settings are applied again on every bind because the row's grid may be recycled from
        // another item.
        rvUploadView.setLimitCount(item.getImageLimitMaxNum());
        rvUploadView.setOnlyCamera(true);
        rvUploadView.setChoiceImageCompleteListener(mChoiceListener);
        rvUploadView.setPhotoViewOpenListener(mViewOpenListener);
        List<String> images = item.getImages();
        // Existing URLs are shown as pictures; a null or empty list falls back to setAddData.
        if (images != null && images.size() > 0) {
            setImageData(rvUploadView, images);
        } else {
            rvUploadView.setAddData();
        }
    }

    /**
     * A new adapter is built on each call, so rebinding a row replaces the tips the flipper was
     * cycling.
     */
    public void setNoticeAdapter(AdapterViewFlipper avfBroadcast, List<WarnInfoEntity> DataS) {
        avfBroadcast.setAdapter(new BaseListAdapter<WarnInfoEntity>(getContext(), DataS) {
            @Override
            protected void convert(ViewHolder holder, WarnInfoEntity item, int position) {
                MarqueeTextView tvAnnouncement = (MarqueeTextView) holder.getView(R.id.tvAnnouncement);
                tvAnnouncement.setTextSize(12);
                tvAnnouncement.setTextColor(
                        UploadImgsListAdapter.this.getContext().getResources()
                                .getColor(R.color.text_color_secondary)
                );
                tvAnnouncement.setText(item.getName());
                // A tip is tappable only when it has action content, which is passed to the router
                // as a route.
                tvAnnouncement.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(item.getActionContent())) {
                        MCRouterUtils.navigation(item.getActionContent());
                    }
                });
            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_announcement;
            }
        });
        avfBroadcast.setInAnimation(getContext(), R.animator.slide_in_from_bottom);
        avfBroadcast.setOutAnimation(getContext(), R.animator.slide_out_to_top);
        // Each tip stays 3000 ms, sliding in from the bottom and out to the top, and flipping
        // starts at once.
        avfBroadcast.setFlipInterval(3000);
        avfBroadcast.startFlipping();
    }

    private void setImageData(UploadPhotoRecyclerView rvUploadView, List<String> images) {
        List<Picture> pDatas = new ArrayList<>();
        if (images != null && images.size() > 0) {
            for (String image : images) {
                Picture picture = new Picture();
                // The same string is stored as both the network URL and the picture URL.
                picture.setNetUrl(image);
                picture.setPicUrl(image);
                pDatas.add(picture);
            }
        }
        rvUploadView.setShowData(pDatas);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        UploadImgEntity item = getItem(position);
        MCRouterUtils.navigation(item.getImageSampleUrl());
    }
}
