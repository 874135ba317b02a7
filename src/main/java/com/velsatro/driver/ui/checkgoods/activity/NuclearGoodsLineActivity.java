/*
 * Shows the logged-in user's checking-center task list, fetched through NuclearGoodsLineModel with
 * a parameter built from UserHelper, and lets the user pull to refresh it. A tap routes the chosen
 * item to one of two screens. Which screen depends on the item's getOpenNewVerifyConfig value.
 * lineResults is written by each response and read by the click listener, so tap positions line up
 * with the adapter's rows. initView must run before initData, and initData must build param before
 * any requestData call.
 */
package com.velsatro.driver.ui.checkgoods.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.newui.check.activity.GoodsLocationListActivity;
import com.velsatro.driver.ui.checkgoods.adapter.ncclearadapter.NuclearGoodsLineAdapter;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.GetCheckingCenterParam;
import com.velsatro.driver.ui.checkgoods.entity.TaskDataVo;
import com.velsatro.driver.ui.checkgoods.utils.WorkServiceUtils;
import com.velsatro.driver.ui.checkgoods.vm.NuclearGoodsLineModel;
import com.velsatro.driver.ui.legacy.view.VpSwipeRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class NuclearGoodsLineActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private VpSwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private NuclearGoodsLineAdapter mAdapter;
    private TextView title;
    /**
     * Always the list most recently handed to the adapter. Each response replaces it with a new
     * list rather than changing it in place, and the click listener indexes into it by adapter
     * position.
     */
    private List<CheckingCenterItemVo> lineResults;
    /**
     * Built once in initData from the user's phone, city id and user number. Each request reuses
     * this one object, so later changes to the user are only picked up when the screen is
     * recreated.
     */
    private GetCheckingCenterParam param;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nuclear_line);

        // initData writes to title and recyclerView, which initView looks up first, so this order
        // is required.
        initView();
        initData();

        // Posting waits until the layout is attached so the refresh spinner actually shows. The
        // spinner is cleared again in onNext or onError.
        swipeRefreshLayout.post(() -> {
            swipeRefreshLayout.setRefreshing(true);
            requestData();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so the list is fetched each time the screen comes to
        // the front, including on return from a detail screen. The work service is started on each
        // resume as well.
        requestData();
        WorkServiceUtils.startWorkService(this);
    }

    private void initView() {
        title = findViewById(R.id.tvTitle);
        findViewById(R.id.rl_left).setOnClickListener(v -> onBackPressed());

        swipeRefreshLayout = findViewById(R.id.swipe_refreshLayout);
        recyclerView = findViewById(R.id.recyclerview);

        swipeRefreshLayout.setColorSchemeColors(Color.RED);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initData() {
        lineResults = new ArrayList<>();
        title.setText("任务列表");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mAdapter = new NuclearGoodsLineAdapter();
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        param = new GetCheckingCenterParam(UserHelper.getPhone(), UserHelper.getCityId(), UserHelper.getUserNo());
        mAdapter.setOnItemClickListener((view, position) -> {
            // A tap that arrives before any data is loaded, or after an empty response, is
            // ignored.
            if (lineResults == null || lineResults.size() <= 0) return;
            CheckingCenterItemVo checkLineResult = lineResults.get(position);
            // Only the exact value 1 opens GoodsLocationListActivity. Every other value, such as
            // 0, goes to the progress screen.
            if(1 == checkLineResult.getOpenNewVerifyConfig()) {
                GoodsLocationListActivity.goFrom(this,checkLineResult);
                return;
            }
            Intent intent = new Intent(NuclearGoodsLineActivity.this, NuclearCheckGoodsProgressActivity.class);
            // The item travels under the key "checkLineResult", which is the key the receiving
            // screens read it back with.
            intent.putExtra("checkLineResult", checkLineResult);
            startActivity(intent);
        });


    }



    private void requestData() {
        // The version is set on the shared param before every request, so every call sends "3.0".
        param.setVersion("3.0");
        NuclearGoodsLineModel.getInstance().getCheckLineResult(param)
                .subscribe(new McSubscriber<TaskDataVo<CheckingCenterItemVo>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The spinner is stopped on failure so the user can pull again, and the
                        // error message appears as a toast.
                        swipeRefreshLayout.setRefreshing(false);
                        showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adds the disposable to the inherited mSubscription container without
                        // calling super.
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(TaskDataVo<CheckingCenterItemVo> result) {
                        swipeRefreshLayout.setRefreshing(false);
                        // A null or empty task list still swaps in a fresh empty list, so rows
                        // from an earlier response disappear.
                        if (result.getTaskList() != null && result.getTaskList().size() > 0) {
                            lineResults = result.getTaskList();
                            mAdapter.setModelList(lineResults);
                        } else {
                            lineResults = new ArrayList<>();
                            mAdapter.setModelList(lineResults);
                        }
                    }
                });

    }

    @Override
    public void onRefresh() {
        // Called by the pull gesture, which shows the spinner itself. requestData clears it when
        // the response or error arrives.
        requestData();
    }
}
