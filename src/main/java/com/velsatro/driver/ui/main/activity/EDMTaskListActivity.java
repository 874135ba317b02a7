/*
 * Shows a pull-to-refresh list of EDM tasks for the current user's city, loaded through
 * IEDMTaskService with RxJava. requestData fetches the list, replaces the contents of
 * mEdmTaskListResults with it and passes that list to the adapter; it runs on every onResume and
 * on every pull-to-refresh. Tapping an item's button calls share, which sends a share-verify
 * request for that task. When a verify result arrives, share opens EDMTaskListDetailActivity with
 * both the verify result and the tapped task as extras. Click positions are looked up in
 * mEdmTaskListResults, so that list must stay the one last handed to the adapter.
 */
package com.velsatro.driver.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.ui.main.adapter.EDMTaskListAdapter;
import com.velsatro.driver.ui.main.api.IEDMTaskService;
import com.velsatro.driver.ui.main.entity.EDMShareVerifyParam;
import com.velsatro.driver.ui.main.entity.EDMShareVerifyResult;
import com.velsatro.driver.ui.main.entity.EDMTaskListResult;
import com.velsatro.driver.ui.main.entity.GetEDMTaskInfoParam;
import com.velsatro.driver.ui.view.DividerGridItemDecoration;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class EDMTaskListActivity extends BaseActivity implements OnRefreshListener, View.OnClickListener {
    private IEDMTaskService mService;
    private List<EDMTaskListResult> mEdmTaskListResults;
    private RecyclerView mRecyclerView;
    private EDMTaskListAdapter mAdapter;
    private RelativeLayout re_back;
    private TextView tv_title;
    private MSwipeRefreshLayout mRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edm_task_list);
        tv_title = (TextView) findViewById(R.id.tvTitle);
        // The screen title comes from the "title" intent extra; a missing or empty extra falls
        // back to the built-in default text.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("title"))){
            tv_title.setText(getIntent().getStringExtra("title"));
        }else {
            tv_title.setText("EDM任务");
        }
        // EDMTaskListDetailActivity builds its own service instance with the same base URL.
        mService = RetrofitClient.createService(IEDMTaskService.class, "https://edm-service.example/");
        // The list is created before any request or click can happen, so onNext and the click
        // handler never see null.
        mEdmTaskListResults = new ArrayList<>();
        mRecyclerView = findViewById(R.id.recyclerView);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        re_back = findViewById(R.id.rl_left);
        re_back.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(this));
        mRefreshLayout.setOnRefreshListener(this);
        mAdapter = new EDMTaskListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnBtnClickListener(new EDMTaskListAdapter.OnBtnClickListener() {
            @Override
            public void onBtnClick(View view, int position) {
                // The adapter's position indexes mEdmTaskListResults, the list last passed to
                // setEdmTaskListResults, so the tapped row and the verified task match.
                share(mEdmTaskListResults.get(position));
            }
        });
    }


    /**
     * 分享验证
     */
    private void share(EDMTaskListResult result) {
        // The verify request identifies the task by dmId and dmCompanyId, and the user by city and
        // user number; the city id is turned into a String by concatenating it with "".
        EDMShareVerifyParam param = new EDMShareVerifyParam();
        param.setCityId(""+ UserHelper.getCityId());
        param.setDmId(result.getDmId());
        param.setDmCompanyId(result.getDmCompanyId());
        param.setUserId(UserHelper.getUserNo());
        // subscribeOn(io) runs the network call off the main thread and observeOn(mainThread)
        // delivers the callbacks where views and startActivity may be used; the loading dialog is
        // shown on subscribe and hidden by doOnTerminate on either success or error.
        mService.shareVerify(param)
                .flatMap(new ResultFunc<EDMShareVerifyResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在加载"))
                .doOnTerminate(() -> hideLoading())
                .subscribe(new McSubscriber<EDMShareVerifyResult>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is added to the activity's mSubscription container, which
                        // holds this request's subscription.
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(EDMShareVerifyResult result1) {
                        // Nothing opens on a null result; errors only show a toast, so the user
                        // stays on the list.
                        if (result1 != null) {
                            Intent intent = new Intent(EDMTaskListActivity.this, EDMTaskListDetailActivity.class);
                            // The detail screen reads both extras with getParcelableExtra under
                            // these same two keys, so the keys must stay in step with
                            // EDMTaskListDetailActivity.
                            intent.putExtra("ssuInfoResult", result1);
                            intent.putExtra("edmResult", result);
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    public void onResume(){
        super.onResume();
        // The refresh spinner is switched on through post, which defers the call to the view's
        // message queue instead of running it inside onResume.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
            }
        });
        // Because this runs on every resume, coming back from the detail screen reloads the list.
        requestData();
    }


    private void requestData(){
        GetEDMTaskInfoParam param = new GetEDMTaskInfoParam();
        param.setCityId(""+UserHelper.getCityId());
        param.setUserId(UserHelper.getUserNo());
        mService.getEdmTaskListResult(param)
                .flatMap(new ResultFunc<List<EDMTaskListResult>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<List<EDMTaskListResult>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showToastSafe(e.getMessage());
                        // The spinner is also cleared on error; without this it would keep
                        // spinning after a failed load.
                        mRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(List<EDMTaskListResult> result) {
                        mRefreshLayout.setRefreshing(false);
                        // A null result leaves the old rows in place, while an empty list clears
                        // them all; clear plus addAll keeps the same list instance that the click
                        // handler reads.
                        if(result != null) {
                            mEdmTaskListResults.clear();
                            mEdmTaskListResults.addAll(result);
                            mAdapter.setEdmTaskListResults(mEdmTaskListResults);
                        }
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // Only the back area is registered with this listener, so any other id is ignored.
        if(v.getId() == R.id.rl_left) {
            onBackPressed();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh reuses the same load path as onResume.
        requestData();
    }
}
