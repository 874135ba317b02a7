/*
 * Shows the list of check tasks and routes a tapped task to the matching check flow. The list
 * reloads on resume and on pull-to-refresh with loadData(0, 0), or with one seconds timestamp as
 * both bounds after a date is picked. Three LiveData streams from the view model drive the
 * adapter, reset the toolbar date label, and open the new-user task page after a status request. A
 * tap first derives a type string from the task's fields and handles sign-in and addition-task
 * rules for type "10001". A positive page enum then takes priority over the type switch.
 */
package com.velsatro.driver.ui.checkgoods.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.TimeUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.interf.OnItemClickListener;
import com.velsatro.driver.databinding.ActivityCheckCenterBinding;
import com.velsatro.driver.newui.Navigator;
import com.velsatro.driver.newui.check.activity.GoodsLocationListActivity;
import com.velsatro.driver.newui.check.utils.CheckTypeUtils;
import com.velsatro.driver.newui.delivery.entity.AddtionTaskResp;
import com.velsatro.driver.ui.checkgoods.adapter.CheckCenterTaskListAdapter;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.utils.WorkServiceUtils;
import com.velsatro.driver.ui.checkgoods.vm.CheckCenterViewModel;
import com.velsatro.driver.ui.logger.util.LoggerUtils;
import com.velsatro.driver.ui.router.MCRouterUtils;
import com.velsatro.driver.ui.router.RouterActivityPath;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 核货中心
 */

@Route(path = RouterActivityPath.HHZX.MAIN)
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_CHECK_CENTER, url = "https://tms-gateway.example/checkCenter")
public class CheckCenterActivity extends BaseActivity implements OnItemClickListener<CheckingCenterItemVo> {

	private ActivityCheckCenterBinding mBinding;
	private CheckCenterViewModel       mVm;

	private CheckCenterTaskListAdapter mAdapter;

	private Calendar calendar;
	DateFormat format;

	/**
	 * Set just before getNewUserCheckTaskStatus is requested, so that the taskStatusLiveData
	 * observer can navigate with the task that was tapped last.
	 */
	private AddtionTaskResp.AddtionTaskEntity curAddtionTask;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		format = DateFormat.getDateTimeInstance();
		// Seeds the date picker with the date at creation. Picks never change it, so the dialog
		// always reopens on that date.
		calendar = Calendar.getInstance(Locale.CHINA);
		// Order matters: the binding must exist before initTitle touches the toolbar, and mVm must
		// be set before observeData and initSwipeLayout use it.
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_check_center);
		initTitle();
		mVm = obtainViewModel(this, CheckCenterViewModel.class);
		mVm.setView(this);
		mBinding.setVm(mVm);
		observeData();
		initSwipeLayout();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads the default query every time the screen returns to the foreground. A picked-date
		// filter is therefore replaced by loadData(0, 0).
		mVm.loadData(0L, 0L);
		WorkServiceUtils.startWorkService(this);
	}

	private void observeData() {
		mVm.getData().observe(this, data -> {
			// The adapter is built on the first non-null emission. A null before that only shows a
			// toast; once the adapter exists, every emission, null included, goes to replace.
			if (mAdapter == null) {
				if (data != null) {
					mAdapter = new CheckCenterTaskListAdapter(data);
					mAdapter.setOnItemClickListener(this);
					LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
					mBinding.rv.setLayoutManager(layoutManager);
					mBinding.rv.setAdapter(mAdapter);
				} else {
					showMainToastSafe("暂无数据");
				}
			} else {
				mAdapter.replace(data);
			}
		});

		mVm.isDefaultRequest.observe(this, aBoolean -> {
			if (aBoolean){
				// Restores the toolbar label after a default (0, 0) load, so it no longer shows a
				// stale picked date.
				mBinding.toolbar.tvRight.setText("选择日期");
			}
		});

		mVm.taskStatusLiveData.observe(this, aBoolean -> {
			// Only a true result opens the task page, using curAddtionTask saved in onItemClick.
			if (aBoolean){
				Navigator.toNewUserTaskWeb(this, curAddtionTask);
			}
		});
	}

	private void initTitle() {
		mBinding.toolbar.ivLeft.setOnClickListener(v -> finish());
		mBinding.toolbar.tvTitle.setText("核货");

		mBinding.toolbar.tvRight.setText("选择日期");
		mBinding.toolbar.tvRight.setVisibility(View.VISIBLE);
		mBinding.toolbar.tvRight.setOnClickListener(v -> {
			showDatePickerDialog(this, 5, calendar);
		});

	}

	public void showDatePickerDialog(Activity activity, int themeResId, Calendar calendar) {
		DatePickerDialog datePickerDialog = new DatePickerDialog(activity, themeResId, (view, year, monthOfYear, dayOfMonth) -> {
			// monthOfYear is zero-based, so 1 is added. Fields are not zero-padded; a March 7 pick
			// gives month 3 and day 7.
			String date = String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth);
			mBinding.toolbar.tvRight.setText(date);

			// 按所选日期的秒级时间戳查询
			long timeStamp = TimeUtils.string2Date(date, "yyyy-MM-dd").getTime() / 1000;
			mVm.loadData(timeStamp, timeStamp);
		}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

		datePickerDialog.show();
	}

	//下拉刷新
	private void initSwipeLayout() {
		mBinding.refreshContainer.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				mVm.loadData(0L, 0L);
			}
		});
	}

	@Override
	public void onItemClick(int position, CheckingCenterItemVo item) {
		LoggerUtils.writeLogI("EVENT_CHECK", "点击了" + item.getTaskName());
		String type = CheckTypeUtils.getCheckType(item.getNewDistributeType(), item.getCheckVersion(), item
				.getDistributeType(), item.getDirectTaskInSiteSortFlag(), item.getOpenNewVerifyConfig(), item
				.getSiteType());
		// Type "10001" is checked before the page enum. An unsigned-in task (sign-in flag 0) stops
		// with a toast. A task with an addition task requests its status and returns, so neither
		// the enum nor the switch runs. Without one, it falls through.
		if ("10001" == type) {
			if (item != null && item.getSigninFlag() == 0) {
				ToastUtils.showShortToast("您还未签到，请先到仓签到");
				return;
			}
			if (item.getAdditionTask() != null){
				curAddtionTask = item.getAdditionTask();
				mVm.getNewUserCheckTaskStatus(item.getTaskbillNo());
				return;
			}
		}
		// Any positive page enum overrides the type switch below.
		if (item.getCheckGoodsPageEnum() > 0){
			typeEnumPage(item);
			return;
		}
		// Type strings not listed here do nothing. "10001" repeats the sign-in and addition-task
		// checks and opens no page itself.
		switch (type) {
			case "10001":
				if (item != null && item.getSigninFlag() == 0) {
					ToastUtils.showShortToast("您还未签到，请先到仓签到");
					return;
				}
				if (item.getAdditionTask() != null){
					curAddtionTask = item.getAdditionTask();
					mVm.getNewUserCheckTaskStatus(item.getTaskbillNo());
				}
				break;
			case "10002":
				goCheckCustomerGoods(item);
				break;
			case "10004":
				goStation(item);
				break;
			case "10005":
				goEndStation(item);
				break;
			case "10007":
				goNewDirectSend(item);
				break;
			case "10008":
				goOldDirectSend(item);
				break;
			default:
				break;
		}
	}

	/**
	 * Routes by raw task fields instead of the derived type. In-site sort flag 1 goes to the
	 * station list. New distribute type 100 requires sign-in and handles an addition task.
	 * Everything else branches on the check version string.
	 */
	private void oldCode(CheckingCenterItemVo item){
		if (item.getDirectTaskInSiteSortFlag() == 1) {
			goStation(item);
			return;
		}
		if (100 == item.getNewDistributeType()) {
			if (item != null && item.getSigninFlag() == 0) {
				ToastUtils.showShortToast("您还未签到，请先到仓签到，再开始核货");
				return;
			}
			if (item.getAdditionTask() != null){
				curAddtionTask = item.getAdditionTask();
				mVm.getNewUserCheckTaskStatus(item.getTaskbillNo());
				return;
			}
		}
		switch (item.getCheckVersion()) {
			case "v2":
			case "2.0":
				break;
			case "v3":
			case "3.0":
				// Only distribute types 10 and 25 enter a check flow under v3 or 3.0. Type 25 with
				// site type 20 goes to the station list, and other distribute types get a toast.
				if (item.getDistributeType() == 10 ||
						item.getDistributeType() == 25) {
					if (item.getDistributeType() == 25 && item
							.getSiteType() == 20) {
						//直送专属区域站点
						goStation(item);
					}else {
						if (item.getDistributeType() == 10) {
							switch (item.getCheckVersion()) {
								case "3.0":
								case "v3":
									//3.0流程（核货流程另起流程）
									goV3(item);
									break;
								case "ccs":
									//旧流程（核客户流程）
									goCheckCustomerGoods(item);
									break;
							}
						} else {
							goV3(item);
						}
					}
				} else {
					showMainToastSafe("支线任务不需要核货!");
				}
				break;
			case "ccs":
				if (item.getDistributeType() == 10) {
					switch (item.getCheckVersion()) {
						case "3.0":
						case "v3":
							//3.0流程（核货流程另起流程）
							goV3(item);
							break;
						case "ccs":
							//旧流程（核客户流程）
							goCheckCustomerGoods(item);
							break;
					}
				} else {
					goCheckCustomerGoods(item);
				}
				break;
		}
	}

	/**
	 * 核客户流程
	 *
	 * @param item 核货中心数据库对象
	 */
	private void goCheckCustomerGoods(CheckingCenterItemVo item) {
		// The whole item travels as an extra under "checkLineResult", the same key used by goV3
		// and goOldDirectSend.
		Intent intent = new Intent(CheckCenterActivity.this, CheckCustomerProgressActivity.class);
		intent.putExtra("checkLineResult", item);
		startActivity(intent);
	}

	/**
	 * 去 3.0 的核货清单流程
	 *
	 * @param item 核货中心数据库对象
	 */
	private void goStation(CheckingCenterItemVo item) {
		// goStation and goEndStation open the same activity with the same "extra_req_param" extra.
		Intent intent = new Intent(CheckCenterActivity.this, CheckStationGoodsAllocationListActivity.class);
		intent.putExtra("extra_req_param", item);
		startActivity(intent);
	}

	/**
	 * 去 3.0 的核货清单流程
	 *
	 * @param item 核货中心数据库对象
	 */
	private void goEndStation(CheckingCenterItemVo item) {
		Intent intent = new Intent(CheckCenterActivity.this, CheckStationGoodsAllocationListActivity.class);
		intent.putExtra("extra_req_param", item);
		startActivity(intent);
	}

	/**
	 * 去 3.0 的核货流程
	 * @param item 核货中心数据库对象
	 */
	private void goV3(CheckingCenterItemVo item) {
		// openNewVerifyConfig equal to 1 selects the location-list flow. Any other value opens the
		// progress activity with the item as an extra.
		if (item.getOpenNewVerifyConfig() == 1) {
			GoodsLocationListActivity.goFrom(CheckCenterActivity.this, item);
		} else {
			Intent intent = new Intent(CheckCenterActivity.this, NuclearCheckGoodsProgressActivity.class);
			intent.putExtra("checkLineResult", item);
			startActivity(intent);
		}
	}

	/**
	 * 去新的核货商品类型里的核货流程
	 * @param item 核货中心数据库对象
	 */
	private void goNewDirectSend(CheckingCenterItemVo item) {
		GoodsLocationListActivity.goFrom(CheckCenterActivity.this, item);
	}

	/**
	 * 去老的核货商品类型里的核货流程
	 * @param item 核货中心数据库对象
	 */
	private void goOldDirectSend(CheckingCenterItemVo item) {
		Intent intent = new Intent(CheckCenterActivity.this, NuclearCheckGoodsProgressActivity.class);
		intent.putExtra("checkLineResult", item);
		startActivity(intent);
	}

	/**
	 * Old-end and new-end both go to the station list. Virtual site reuses the old direct flow. RN
	 * end navigates by the route string in the item's verifyGoPage. Unmatched values open nothing.
	 */
	private void typeEnumPage(CheckingCenterItemVo item){
		switch (item.getCheckGoodsPageEnum()) {
			case CheckingCenterItemVo.CHECK_GOODS_PAGE_OLD_DIRECT:
				goOldDirectSend(item);
				break;
			case CheckingCenterItemVo.CHECK_GOODS_PAGE_NEW_DIRECT:
				goNewDirectSend(item);
				break;
			case CheckingCenterItemVo.CHECK_GOODS_PAGE_OLD_END:
			case CheckingCenterItemVo.CHECK_GOODS_PAGE_NEW_END:
				goStation(item);
				break;
			case CheckingCenterItemVo.CHECK_GOODS_PAGE_VIRTUAL_SITE:
				goOldDirectSend(item);
				break;
			case CheckingCenterItemVo.CHECK_GOODS_PAGE_RN_END:
				MCRouterUtils.navigation(item.getVerifyGoPage());
				break;
		}
	}

}
