/*
 * Binds the home task list, picking a row layout for each task from the task's status and showing
 * a rotating broadcast strip of warning messages on rows that have any. The adapter registers six
 * item providers, and the library sends each row to the provider whose view type equals the value
 * that getItemType returns. Providers reach back into this adapter for two things:
 * convertViewFlipper, which fills the broadcast strip while a row is bound, and getViewModel,
 * which gives them access to task actions such as starting goods checking.
 */
package com.velsatro.driver.newui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.home.adapter.viewholder.HomeTaskCheckViewHolder;
import com.velsatro.driver.newui.home.adapter.viewholder.HomeTaskDeliverViewHolder;
import com.velsatro.driver.newui.home.adapter.viewholder.HomeTaskDoneViewHolder;
import com.velsatro.driver.newui.home.adapter.viewholder.HomeTaskEmptyViewHolder;
import com.velsatro.driver.newui.home.adapter.viewholder.HomeTaskMoneyViewHolder;
import com.velsatro.driver.newui.home.adapter.viewholder.HomeTaskSignViewHolder;
import com.velsatro.driver.newui.home.entity.HomeTaskEntity;
import com.velsatro.driver.newui.home.entity.WarnInfoEntity;
import com.velsatro.driver.newui.home.viewmodel.HomeTaskViewModel;
import com.velsatro.driver.ui.adpater.BaseListAdapter;
import com.velsatro.driver.plugin.order.viewholder.ViewHolder;
import com.velsatro.driver.ui.router.MCRouterUtils;
import com.velsatro.driver.ui.widget.MarqueeTextView;

import java.util.List;

/**
 * Main Task/Sign/Delivery Fragment listview
 */
public class HomeTaskListAdapter extends BaseProviderMultiAdapter<HomeTaskEntity> implements LoadMoreModule {

    /**
     * Set once in the constructor and handed to item providers through getViewModel, so row click
     * handlers can trigger view-model work without holding their own reference.
     */
    private HomeTaskViewModel mViewModel;

    public HomeTaskListAdapter(HomeTaskViewModel mViewModel){

        this.mViewModel = mViewModel;
        // Each provider declares a view type, and that type must equal a task status for the
        // provider to be picked; HomeTaskCheckViewHolder, for example, declares 2, so tasks with
        // status 2 use its layout.
        addItemProvider(new HomeTaskSignViewHolder());
        addItemProvider(new HomeTaskCheckViewHolder());
        addItemProvider(new HomeTaskDeliverViewHolder());
        addItemProvider(new HomeTaskMoneyViewHolder());
        addItemProvider(new HomeTaskDoneViewHolder());
        addItemProvider(new HomeTaskEmptyViewHolder());

    }

    /**
     * The task status serves directly as the view type, so a status of 2 selects the provider that
     * returns 2 from getItemViewType.
     */
    @Override
    protected int getItemType(List<? extends HomeTaskEntity> data, int position) {
        //以任务状态作为条目类型
        return data.get(position).getStatus();
    }

    public HomeTaskViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Providers call this from their convert method; the row layout must contain
     * flFlipperBroadcast and avfBroadcast.
     */
    public void convertViewFlipper(BaseViewHolder helper, HomeTaskEntity task) {
        FrameLayout rlBroadcast = helper.getView(R.id.flFlipperBroadcast);
        // A null or empty warning list hides the whole strip with GONE, so a recycled row that
        // showed broadcasts for an earlier task does not keep them.
        if (task.getWarnInfo()!=null&& task.getWarnInfo().size()>0){//设置广播
            rlBroadcast.setVisibility(View.VISIBLE);
            final AdapterViewFlipper mBroadcastView = helper.getView(R.id.avfBroadcast);
            setNoticeAdapter(mBroadcastView, task.getWarnInfo());
        }else {
            rlBroadcast.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new list adapter over warnInfos on every call, so each bind replaces the flipper's
     * contents instead of appending to them.
     */
    public void setNoticeAdapter(AdapterViewFlipper broadcastView, List<WarnInfoEntity> warnInfos){
        BaseListAdapter<WarnInfoEntity> adapter = new BaseListAdapter<WarnInfoEntity>(getContext(), warnInfos) {
            @Override
            protected void convert(ViewHolder holder, final WarnInfoEntity item, int position) {
                MarqueeTextView announcement = holder.getView(R.id.tvAnnouncement);
                announcement.setTextSize(12f);
                announcement.setTextColor(HomeTaskListAdapter.this.getContext().getResources().getColor(R.color.text_color_secondary));
                announcement.setText(item.getName());
                // Tapping a message routes by its actionContent through MCRouterUtils, and an
                // empty or null actionContent makes the tap do nothing.
                announcement.setOnClickListener(view -> {
                    if (!TextUtils.isEmpty(item.getActionContent())){
                        MCRouterUtils.navigation(item.getActionContent());
                    }
                });
            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_announcement;
            }
        };
        broadcastView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Messages slide in from the bottom and out to the top, and setFlipInterval takes
        // milliseconds, so 3 * 1000 shows each message for three seconds before the next one.
        broadcastView.setInAnimation(getContext(), R.animator.slide_in_from_bottom);
        broadcastView.setOutAnimation(getContext(), R.animator.slide_out_to_top);
        broadcastView.setFlipInterval(3 * 1000);
        broadcastView.startFlipping();
    }

}
