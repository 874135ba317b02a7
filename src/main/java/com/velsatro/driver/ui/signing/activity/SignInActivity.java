/*
 * Screen that lists today's sign-in tasks and signs the driver in at the warehouse. Location
 * updates start in initView and each fix is stored in mLocation; initData and pull-to-refresh both
 * reload the list through the view model, whose LiveData drives setData. Tapping a child view of
 * an unsigned row records curPosition and calls toSigning, which sends the stored coordinates; the
 * paper-document result then comes back through paperDataLiveData and picks either a success
 * dialog or a retry dialog. Both dialogs' action buttons lead to the goods-check screen and close
 * this one.
 */
package com.velsatro.driver.ui.signing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.text.SpannableStringUtils;
import com.velsatro.driver.databinding.SigningActivityTaskListBinding;
import com.velsatro.driver.newui.Navigator;
import com.velsatro.driver.plugin.location.BMapLocationHelper;
import com.velsatro.driver.plugin.location.LocationClientOptionBuilder;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.checkgoods.activity.CheckCenterActivity;
import com.velsatro.driver.ui.checkgoods.utils.WorkServiceUtils;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.router.RouterActivityPath;
import com.velsatro.driver.ui.signing.SigningConstants;
import com.velsatro.driver.ui.signing.adapter.SignInListAdapter;
import com.velsatro.driver.ui.signing.entity.SigningTaskListResult;
import com.velsatro.driver.ui.signing.entity.UsePaperEntity;
import com.velsatro.driver.ui.signing.viewmodel.SigningViewModel;

import java.util.List;

/**
 * 签到任务列表
 */
@Route(path = RouterActivityPath.JRQD.MAIN)
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_TASK_SIGN, url = "https://tms-gateway.example/dailyCheck")
public class SignInActivity extends BaseActivity<SigningActivityTaskListBinding, SigningViewModel> implements OnRefreshListener, OnItemChildClickListener {

    /**
     * 百度初始化
     */
    private BMapLocationHelper mHelper;
    /**
     * 百度获取的信息
     */
    private BDLocation mLocation;
    private SignInListAdapter mAdapter;

    /**
     * Index of the row being signed; it is read again when the failure dialog's retry calls
     * toSigning, so the retry targets the same row.
     */
    private int curPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.signing_activity_task_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.flSigningTitleLayout.initTitle("今日签到");
        binding.srlSigningLayout.setOnRefreshListener(this);
        binding.rvSigningTaskList.setLayoutManager(new LinearLayoutManager(mContext));
        // Each fix replaces mLocation, so toSigning always sends the most recent one; until the
        // first fix arrives mLocation stays null.
        mHelper = BMapLocationHelper.create(this, LocationClientOptionBuilder.builder().bulid(), new BMapLocationHelper.LocationCallBack() {
            @Override
            public void onReceiveLocation(int code, BDLocation location, String desc) {
                mLocation = location;
                LogUtils.d("Test", "lat = " + location.getLatitude() + "  lng = " + location.getLongitude());
            }
        });
        // Started here so a fix may already be available by the time the driver taps a row;
        // stopped again in onDestroy.
        mHelper.locStart();
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        viewModel.getSigningTaskList();
    }

    private void toSigning() {
        // Without a fix there are no coordinates to send, so the request is skipped and the driver
        // is told to retry or ask dispatch.
        if (mLocation == null) {
            ToastUtils.showLongToast("未获取到当前位置，请重试或联系调度人员签到！");
            return;
        }
        SigningTaskListResult.TaskListBean bean = mAdapter.getItem(curPosition);
        // Sends the to-warehouse type "1" together with the row's bill number, the latitude and
        // longitude, and the row's distribution type.
        viewModel.getPagerMark(SigningConstants.TO_WAREHOUSE_SIGN_IN,
                bean.getTaskbillNo(), mLocation.getLatitude(), mLocation.getLongitude(),bean.getNewDistributeType());
    }

    @Override
    protected void initViewObservable() {
        viewModel.taskListLiveData.observe(this, new Observer<List<SigningTaskListResult.TaskListBean>>() {
            @Override
            public void onChanged(List<SigningTaskListResult.TaskListBean> listBeanList) {
                setData(listBeanList);
            }
        });

        viewModel.refreshLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // Only a true value ends the pull-to-refresh animation.
                if (success) {
                    binding.srlSigningLayout.finishRefresh();
                }
            }
        });

        viewModel.paperDataLiveData.observe(this, new Observer<UsePaperEntity>() {
            @Override
            public void onChanged(UsePaperEntity usePaperEntity) {
                // A null entity means the sign-in request failed and leads to the retry dialog; a
                // new-user task opens its web page first, and the success dialog is still shown
                // afterwards.
                if (usePaperEntity != null) {
                    // 新人任务
                    if (usePaperEntity.getAdditionTask() != null) {
                        Navigator.toNewUserTaskWeb(SignInActivity.this, usePaperEntity.getAdditionTask());

                    }
                    signInRequestSuccess(usePaperEntity);
                } else {
                    showFailDialog();
                }
            }
        });
    }

    private void setData(List<SigningTaskListResult.TaskListBean> listBeanList) {
        // The first emission creates the adapter and attaches the click listener; later emissions
        // only swap the data, so the adapter and listener are kept.
        if (mAdapter == null) {
            mAdapter = new SignInListAdapter(listBeanList);
            mAdapter.setOnItemChildClickListener(this);
            binding.rvSigningTaskList.setAdapter(mAdapter);
        } else {
            mAdapter.replaceData(listBeanList);
        }


    }

    /**
     * Any child click on a row arrives here; a row already marked signed for arrival gets the
     * already-signed dialog instead of a new request.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // 没签到
        if (!mAdapter.getItem(position).isSignin4arrival()) {
            this.curPosition = position;
            toSigning();
        } else {
            showAlreadSignedInDialog();
        }

    }

    private void showAlreadSignedInDialog() {
        DialogUtils.showNormalRightDialog(this,"已签到成功!",null,
                "去核货", new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(SignInActivity.this, CheckCenterActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    private void showFailDialog() {
        DialogUtils.showNormalRightDialog(this,"对不起，签到失败!",null,
                "重新签到", new Runnable() {
                    @Override
                    public void run() {
                        toSigning();
                    }
                });
    }


    /**
     * 签到成功后按纸质单据数量弹出提示，再刷新列表；数量为负时按已签到处理
     *
     * @param usePaperEntity
     */
    private void signInRequestSuccess(UsePaperEntity usePaperEntity) {

        // Example: notUsePaperNum 3 and usePaperNum 2 give "有3家商户接受电子收货确认单,还有2家商户需要去单证室领取纸质单据!…",
        // with the first count in one color and the second in the warning color.
        if (usePaperEntity != null) {
            int notUsePaperNum = usePaperEntity.getNotUsePaperNum();
            int usePaperNum = usePaperEntity.getUsePaperNum();
            // A negative count in either field is treated as already signed; this branch returns
            // early, so the list is not reloaded.
            if (notUsePaperNum < 0 || usePaperNum < 0) {
                showAlreadSignedInDialog();
                return;
            }
            // When no merchant needs paper documents, a fixed string resource is shown; the next
            // check picks the other fixed message when no merchant accepts electronic
            // confirmation.
            if (usePaperNum == 0) {
                showSuccessDialog(SpannableStringUtils.getBuilder(getString(R.string.paper_use_all_use)).create());

            } else {

                if (notUsePaperNum == 0) {
                    showSuccessDialog(SpannableStringUtils.getBuilder(getString(R.string.paper_use_all_not)).create());
                } else {
                    showSuccessDialog(SpannableStringUtils.getBuilder("有")
                            .append(notUsePaperNum + "").setForegroundColor(getResources().getColor(R.color.supplementary_color_two))
                            .append("家商户").setForegroundColor(getResources().getColor(R.color.supplementary_color_two))
                            .append("接受电子收货确认单,还有")
                            .append(usePaperNum + "").setForegroundColor(getResources().getColor(R.color.warning_color))
                            .append("家商户需要去单证室领取纸质单据").setForegroundColor(getResources().getColor(R.color.warning_color))
                            .append("!电子收货确认单的普及请再接再厉!")
                            .create());
                }

            }
        }

        // Reloads the list after any success dialog is shown.
        getData();

    }

    /**
     * The action button opens the goods-check screen and finishes this activity, so going back
     * from there skips the task list.
     */
    void showSuccessDialog(SpannableStringBuilder message) {
        DialogUtils.showNormalRightDialog(this, SpannableStringUtils.getBuilder("签到成功!").create(),
                message, "去核货", new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(SignInActivity.this, CheckCenterActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first display and each return to this screen.
        WorkServiceUtils.startWorkService(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the location updates started in initView.
        if (mHelper != null) {
            mHelper.locStop();
        }
    }


}
