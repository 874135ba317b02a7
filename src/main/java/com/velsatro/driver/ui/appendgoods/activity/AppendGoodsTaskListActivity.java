/*
 * Tabbed screen for one replenishment task, with an order-list page and a total-quantity page. It
 * can be reached through its router path or started with routerNavigation. initView reads the task
 * number and its number type from the Intent, and createFragments passes both to each tab fragment
 * in one Bundle. createFragments relies on fields set in initView, so initView must run first, and
 * tab titles and fragments are paired by position.
 */
package com.velsatro.driver.ui.appendgoods.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velsatro.driver.R;
import com.velsatro.driver.plugin.deliver.activity.DeliverBaseTabActivity;
import com.velsatro.driver.ui.appendgoods.fragment.AppendGoodsTaskListFragment;
import com.velsatro.driver.ui.appendgoods.fragment.AppendGoodsTotalTaskListFragment;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.internal.StatusBarUtil;
import com.velsatro.driver.ui.router.RouterActivityPath;

import java.util.ArrayList;
import java.util.List;

@Route(path = RouterActivityPath.PSRW.PAGER_REPLENISHMENR)
public class AppendGoodsTaskListActivity extends DeliverBaseTabActivity<BaseViewModel> {
    public static final String REPLENISH_TASK_NO = "replenishTaskNo";
    public static final String EXTRA_TASK_NO_TYPE = "extra_task_no_type";
    public static final int TASK_NO_TYPE_REPLENISH = 0;// 补货单号
    public static final int TASK_NO_TYPE_TASK = 1;// 任务单号
    private String mReplenishTaskNo;
    private int type;

    /**
     * Starts the screen without asking for a result; the extras use the same keys that initView
     * reads.
     */
    public static void routerNavigation(Activity context, String replenishTaskNo, int type) {
        Intent intent = new Intent(context, AppendGoodsTaskListActivity.class);
        intent.putExtra(REPLENISH_TASK_NO, replenishTaskNo);
        intent.putExtra(EXTRA_TASK_NO_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public BaseViewModel createViewModel() {
        return createViewModel(this, BaseViewModel.class);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.primary_color), 0);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        mReplenishTaskNo = getIntent().getStringExtra(REPLENISH_TASK_NO);
        // If the extra is missing, the type falls back to TASK_NO_TYPE_REPLENISH.
        type = getIntent().getIntExtra(EXTRA_TASK_NO_TYPE, 0);
        binding.flDeliverTitleLayout.initTitle("补货任务");
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    public List<Fragment> initFragments() {
        return createFragments();
    }

    @Override
    public List<String> initTabTitles() {
        // Double-brace initialization builds an anonymous ArrayList subclass; the title order must
        // match the fragment order from createFragments.
        return new ArrayList<String>() {
            {
                add("补货单");
                add("总补货量");
            }
        };
    }

    private List<Fragment> createFragments() {

        List<Fragment> list = new ArrayList<>();

        // A single Bundle holding the task number and its type is set as the arguments of both
        // fragments.
        Bundle bundle = new Bundle();
        bundle.putString(REPLENISH_TASK_NO, mReplenishTaskNo);
        bundle.putInt(EXTRA_TASK_NO_TYPE, type);

        AppendGoodsTaskListFragment appendGoodsTaskListFragment = new AppendGoodsTaskListFragment();
        appendGoodsTaskListFragment.setArguments(bundle);
        list.add(appendGoodsTaskListFragment);

        AppendGoodsTotalTaskListFragment appendGoodsTotalTaskListFragment = new AppendGoodsTotalTaskListFragment();
        appendGoodsTotalTaskListFragment.setArguments(bundle);
        list.add(appendGoodsTotalTaskListFragment);

        return list;
    }
}
