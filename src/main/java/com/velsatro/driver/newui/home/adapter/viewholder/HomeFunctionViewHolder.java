/*
 * Renders one entry of the home function list as an icon and name and reacts to taps on the entry.
 * A tap first passes a contract-signing check, and only if that check passes does the handler show
 * the entry's module name as a short toast.
 */
package com.velsatro.driver.newui.home.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.newui.home.entity.HomeFunctionEntity;
import com.velsatro.driver.newui.home.util.CheckContractUtil;
import com.velsatro.driver.ui.imageloader.ImageLoader;

/**
 * 首页功能模块列表 模块
 */
public class HomeFunctionViewHolder extends BaseNodeProvider {

    /**
     * Registers the whole entry layout as a child-click target so taps reach onChildClick below.
     */
    public HomeFunctionViewHolder() {
        addChildClickViewIds(R.id.clHomeFunctionLayout);
    }

    /**
     * Node provider type 2, which keeps function entries apart from the category titles that use
     * type 1.
     */
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_function;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        HomeFunctionEntity homeFunctionEntity = (HomeFunctionEntity)baseNode;
        ImageView imageView = baseViewHolder.getView(R.id.ivHomeFunctionIcon);
        // Loads the icon from the entity's URL and shows the default image placeholder until it
        // loads.
        ImageLoader.with(getContext())
                .loadUrl(homeFunctionEntity.getIconUrl())
                .placeHolder(R.drawable.ui_common_icon_default_image)
                .scaleType(1)
                .into(imageView);
        baseViewHolder.setText(R.id.tvHomeFunctionName, homeFunctionEntity.getModuleName());
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, BaseNode baseNode, int position) {
        //合同签订检测
        if (!CheckContractUtil.checkContract(getContext())){
            return;
        }
        HomeFunctionEntity homeFunctionEntity = (HomeFunctionEntity)baseNode;
        ToastUtils.showShortToast(homeFunctionEntity.getModuleName());
    }
}
