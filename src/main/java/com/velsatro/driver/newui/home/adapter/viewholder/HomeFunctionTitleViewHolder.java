/*
 * Renders a category title row in the home function list and shows the divider above the title on
 * every title except one at the very top of the list.
 */
package com.velsatro.driver.newui.home.adapter.viewholder;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.home.entity.HomeFunctionTypeEntity;

/**
 * 首页功能模块列表 分类标题
 */
public class HomeFunctionTitleViewHolder extends BaseNodeProvider {


    /**
     * Node provider type 1, which keeps title rows apart from the function entries that use type
     * 2.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_function_title;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        HomeFunctionTypeEntity homeFunctionTypeEntity = (HomeFunctionTypeEntity)baseNode;
        View divider = baseViewHolder.getView(R.id.vHomeFunctionDivider);
        //第一条不显示上方的分割线
        if (getAdapter().getItemPosition(baseNode) == 0) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

        baseViewHolder.setText(R.id.tvHomeFunctionTitle, homeFunctionTypeEntity.getModuleName());
    }
}
