/*
 * Binds a list of image URL strings to square thumbnails, sizing each ImageView to a quarter of
 * the screen width minus a 60dp margin and loading the URL with a default placeholder image.
 */
package com.velsatro.driver.plugin.deliver.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.ui.imageloader.ImageLoader;

import java.util.List;

public class ExternalWaybillImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int imgWidth;

    public ExternalWaybillImgAdapter(List<String> data) {
        super(R.layout.deliver_item_external_waybill_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The width is computed on the first bind and reused after that; e.g. a 1080 px screen
        // where dp2px(60) is 180 gives (1080 - 180) / 4 = 225 px.
        if (imgWidth == 0) {
            imgWidth = (ScreenUtil.getScreenWidthPixels(getContext()) - SizeUtils.dp2px(60)) / 4;
        }
        ImageView iv = helper.getView(R.id.iv_item_external_waybill_img);
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        // Width and height get the same value, so every cell is square whatever size the layout
        // file declares.
        layoutParams.width = imgWidth;
        layoutParams.height = imgWidth;
        iv.setLayoutParams(layoutParams);
        ImageLoader.with(getContext()).loadUrl(item).placeHolder(R.drawable.ui_common_icon_default_image).into(iv);
    }
}
