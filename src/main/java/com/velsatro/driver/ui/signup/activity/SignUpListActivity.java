/*
 * Shows the driver's daily sign-up entries in a list and lets the driver either sign up or request
 * leave for one entry. Loading starts in initData, and the view model's list LiveData fills the
 * adapter. A tap stores the row in mCurPosition before opening a choice dialog. The confirm and
 * leave dialogs read the entry at mCurPosition to build their requests. The commit and leave
 * observers update that same entry's status when the server answers, so mCurPosition must still
 * point at the tapped row when responses arrive.
 */
package com.velsatro.driver.ui.signup.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.databinding.SignupActivitySignupListBinding;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.checkgoods.utils.WorkServiceUtils;
import com.velsatro.driver.ui.dialog.BottomChoiceDialog;
import com.velsatro.driver.ui.dialog.BottomEditDialog;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.router.RouterActivityPath;
import com.velsatro.driver.ui.signup.SignUpConstants;
import com.velsatro.driver.ui.signup.adapter.SignUpListAdapter;
import com.velsatro.driver.ui.signup.entity.BatchEnrollResp;
import com.velsatro.driver.ui.signup.entity.SignUpDailyInfo;
import com.velsatro.driver.ui.signup.entity.SignUpDailyResp;
import com.velsatro.driver.ui.signup.vm.SignUpListViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = RouterActivityPath.WDBM.MAIN)
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_SIGNUP_OPERATION, url = SignUpConstants.API_BASE_URL + "signup/operation")
public class SignUpListActivity extends BaseActivity<SignupActivitySignupListBinding, SignUpListViewModel> implements OnItemClickListener {

    /**
     * Position of the last tapped row; the dialogs and the response observers all act on this row.
     */
    private int mCurPosition;
    private SignUpListAdapter mAdapter;
    /**
     * Latest list response, kept for its station-level status and remark, which are checked on
     * each tap.
     */
    private SignUpDailyResp signUpResp;

    @Override
    protected int getLayoutId() {
        return R.layout.signup_activity_signup_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.flSignUpTitleLayout.initTitle("出车报名");
    }

    @Override
    protected void initData() {
        viewModel.getSignUpList();
    }

    @Override
    protected void initViewObservable() {
        viewModel.signListLiveData.observe(this, new Observer<SignUpDailyResp>() {
            @Override
            public void onChanged(@Nullable SignUpDailyResp result) {
                // Stored before the emptiness check, so the checks in onItemClick use the newest
                // response even when its list is empty.
                signUpResp = result;
                if (result.getList() != null && result.getList().size() > 0) {
                    setData(result.getList());
                }
            }
        });
        //报名状态变更监听
        viewModel.commitLiveData.observe(this, new Observer<BatchEnrollResp>() {
            @Override
            public void onChanged(@Nullable BatchEnrollResp enrolledResponse) {
                if (enrolledResponse != null) {

                    // A forced count of 0 means the sign-up went through, so only the local row
                    // status changes. Any other count blocks sign-up and offers to open the
                    // learning page for the returned task id.
                    if (0 == enrolledResponse.getForcedNum()) {  //修改为报名成功

                        mAdapter.getItem(mCurPosition).setStatus(SignUpDailyInfo.SIGN_UP_STATUS_WORK);

                        mAdapter.notifyDataSetChanged();

                    } else { //需要学习

                        DialogUtils.showSingleBtnDialog(mContext, "警告", "您有待完成的学习任务，无法报名", "前往学习", new Runnable() {
                            @Override
                            public void run() {
                                int taskbId = enrolledResponse.getTaskbId();
                                mine2WebLearnCenter(taskbId);
                            }
                        });
                    }
                }
            }
        });

        //请假状态变更监听
        viewModel.restLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean restResponse) {
                // A true result sets the row to SIGN_UP_STATUS_UPLOADING locally instead of
                // reloading the list, then tells the driver the request was submitted.
                if (restResponse) {
                    mAdapter.getItem(mCurPosition).setStatus(SignUpDailyInfo.SIGN_UP_STATUS_UPLOADING);
                    mAdapter.notifyDataSetChanged();

                    //请假成功弹窗 （点击确定关闭弹窗）
                    showRestDialog();
                }
            }

        });
    }


    /**
     * 打开h5学习中心
     *
     * @param taskbId
     */
    public void mine2WebLearnCenter(int taskbId) {

        // The task id is appended as a query string, and the full URL is handed to the web view
        // route under extra_url.
        String realUrl = "https://driver-h5.example/h5#/diverTrain/learnContent" + addParams(taskbId);

        Bundle bundle = new Bundle();
        bundle.putString("extra_url", realUrl);

        ARouter.getInstance()
                .build("/webview/webMcbridge")
                .with(bundle)
                .navigation(mContext);
    }

    private String addParams(int taskbId) {
        // For taskbId 42 this yields ?listData=42&type=begin&isH5=android.
        return "?listData=" + String.valueOf(taskbId) + "&type=begin&isH5=android";
    }


    private void setData(List<SignUpDailyInfo> datas) {
        // A new layout manager is set on every call; the adapter is created once, and later calls
        // only swap its data.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvSignUpList.setLayoutManager(layoutManager);
        if (mAdapter == null) {
            mAdapter = new SignUpListAdapter(datas);
            mAdapter.setOnItemClickListener(this);
            binding.rvSignUpList.setAdapter(mAdapter);
        } else {
            mAdapter.replaceData(datas);
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        mCurPosition = position;
        // Only the row at adapter position 3 can be acted on; a tap on any other row only shows a
        // toast.
        if (position == 3) { //只能提交第二天的
            // A station status of 0 blocks sign-up and shows the server's remark. A null response
            // skips this check and falls through to the row status.
            if (signUpResp != null && signUpResp.getStatus() == 0) {
                //不可以提交弹窗
                showDisableSignupDialog(signUpResp.getRemark());
            } else {
                //站点允许报名情况下，未报名才允许提交操作
                int status = mAdapter.getItem(position).getStatus();
                // Only rows still in the uncommitted state open the choice dialog; any other state
                // shows a toast asking the driver to call dispatch.
                if (SignUpDailyInfo.SIGN_UP_STATUS_UNCOMMIT == status) {
                    //报名状态
                    showBottomChoiceDialog();
                } else {
                    ToastUtils.showShortToast("您已提交报名状态，如有变动，请电话联系调度！");
                }
            }
        } else {
            ToastUtils.showShortToast("只能提交第二天的报名");
        }
    }


    /**
     * 底部弹窗，报名-请假
     */
    private void showBottomChoiceDialog() {
        List<String> datas = new ArrayList<>();
        datas.add("我要报名");
        datas.add("我要请假");
        DialogUtils.showBottomChoiceDialog(this, "请确认明天出车情况", datas, new BottomChoiceDialog.OnClickBottomChoiceListener() {

            @Override
            public void onWheelSelected(int position, String code) {
                // Position 0 is the sign-up entry and 1 is the leave entry, matching the order in
                // which the labels were added.
                if (0 == position) { //我要报名
                    showSignUpConfirmDialog();
                } else if (1 == position) {
                    showEditDialog();
                }
            }
        });
    }

    /**
     * 提交报名   前两天不可提交 只可提交第3天
     */
    private void showSignUpConfirmDialog() {
        DialogUtils.showNormalRightDialog(this, "确认报名", "报名默认包含所有批次", "确定", new Runnable() {
            @Override
            public void run() {
                // Every batch entry of the row is set to the work status before a one-row list is
                // sent. The row's own status changes only when commitLiveData later reports
                // success.
                List<SignUpDailyInfo.EnrollStatusInfosBean> enrollStatusInfos = mAdapter.getItem(mCurPosition).getEnrollStatusInfos();
                for (SignUpDailyInfo.EnrollStatusInfosBean bean : enrollStatusInfos) {
                    bean.setEnrollStatus(String.valueOf(SignUpDailyInfo.SIGN_UP_STATUS_WORK));
                }
                List<SignUpDailyInfo> datas = new ArrayList<>();
                datas.add(mAdapter.getItem(mCurPosition));
                viewModel.commintSignUp(datas);
            }
        });
    }


    /**
     * 提交请假
     */
    private void showEditDialog() {

        DialogUtils.showBottomEditDialog(this, "我要请假", "请输入请假原因，不超过50字，系统将为您提交班长审批", new BottomEditDialog.OnBottomEditCompleteListener() {
            @Override
            public void onEditComplete(String restReason) {
                // An empty reason only shows a toast and sends nothing; otherwise the row's enroll
                // date is sent with the reason.
                if (TextUtils.isEmpty(restReason)) {
                    ToastUtils.showShortToast("请输入请假原因！");
                } else {
                    long nowDate = mAdapter.getItem(mCurPosition).getEnrollDate();
                    viewModel.commintRest(nowDate, restReason);
                }
            }
        });
    }

    /**
     * 提交请假成功弹窗（后台审批）
     */
    private void showRestDialog() {
        DialogUtils.showSingleBtnDialog(this, "提交成功", "请联系班长在晚上十点以前审批", null, null);
    }


    /**
     * 不允许用户报名情况下的弹窗展示
     *
     * @param remark
     */
    private void showDisableSignupDialog(String remark) {

        DialogUtils.showSingleBtnDialog(this, "无法报名", remark, "知道了", new Runnable() {
            @Override
            public void run() {
                // Confirming this dialog closes the whole screen, since no row can be signed up
                // for.
                finish();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The work service is started on every resume, not only when the screen is first created.
        WorkServiceUtils.startWorkService(this);
    }
}
