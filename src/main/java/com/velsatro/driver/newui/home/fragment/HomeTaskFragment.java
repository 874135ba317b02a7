/*
 * Drives the driver app's home task tab: a paged list of task bills with a header holding a
 * greeting, fee and sales forecasts, a rotating notice strip and a banner carousel. The view model
 * pushes results through live data. The observers fill the header, replace or extend the list, and
 * route taps on tasks to check, print, delivery, QR code or new-user task screens. `pageIndex` is
 * shared between the full reload (`refreshData`, which runs on every resume) and incremental
 * loading (`onLoadMore`). An important notice opens a modal dialog whose confirm button stays
 * locked during a countdown, and that countdown is disposed with the view.
 */
package com.velsatro.driver.newui.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterViewFlipper;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisEventUtils;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.analysis.McAnalysisParams;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.DisplayUtil;
import com.velsatro.driver.common.utils.PhoneUtil;
import com.velsatro.driver.common.utils.QRCodeUtils;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.common.utils.TimeUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.text.SpannableStringUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.databinding.HomeFragmentTaskBinding;
import com.velsatro.driver.dsbridge.DWebView;
import com.velsatro.driver.newui.Navigator;
import com.velsatro.driver.newui.check.activity.GoodsLocationListActivity;
import com.velsatro.driver.newui.check.utils.CheckTypeUtils;
import com.velsatro.driver.newui.delivery.activity.MerchantMapActivity;
import com.velsatro.driver.newui.delivery.entity.AddtionTaskResp;
import com.velsatro.driver.newui.home.adapter.HomeTaskListAdapter;
import com.velsatro.driver.newui.home.entity.BannerResp;
import com.velsatro.driver.newui.home.entity.HomeTaskEntity;
import com.velsatro.driver.newui.home.entity.HomeTaskResp;
import com.velsatro.driver.newui.home.entity.PredictFeeEntity;
import com.velsatro.driver.newui.home.entity.WeatherEntity;
import com.velsatro.driver.newui.home.viewmodel.HomeTaskViewModel;
import com.velsatro.driver.plugin.deliver.print.activity.DeliverTaskPrintActivity;
import com.velsatro.driver.ui.announcement.activity.AnnouncementListActivity;
import com.velsatro.driver.ui.announcement.entity.AnnouncementDetailInfo;
import com.velsatro.driver.ui.announcement.entity.AnnouncementListInfo;
import com.velsatro.driver.ui.base.BaseFragment;
import com.velsatro.driver.ui.checkgoods.activity.CheckCustomerProgressActivity;
import com.velsatro.driver.ui.checkgoods.activity.CheckStationGoodsAllocationListActivity;
import com.velsatro.driver.ui.checkgoods.activity.NuclearCheckGoodsProgressActivity;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.dialog.BaseDialog;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.internal.StatusBarUtil;
import com.velsatro.driver.ui.legacy.adapter.CommonAdapter;
import com.velsatro.driver.plugin.order.viewholder.ViewHolder;
import com.velsatro.driver.ui.message.activity.MessageListActivity;
import com.velsatro.driver.ui.router.MCRouterUtils;
import com.velsatro.driver.ui.router.action.ActionEntity;
import com.velsatro.driver.ui.router.action.ActionUtils;
import com.velsatro.driver.ui.signup.activity.SignUpListActivity;
import com.velsatro.driver.ui.view.RecycleDividerItemDecoration;
import com.velsatro.driver.ui.widget.MarqueeTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Registers the page with the analytics SDK under the home task page id. The same id and address
 * are repeated by hand in `clickBanner` and `taskPageClickAnalysis`, so all three places must
 * change together.
 */
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_HOME_TASK, url = "https://tms-gateway.example/TaksProcess")
public class HomeTaskFragment extends BaseFragment<HomeFragmentTaskBinding, HomeTaskViewModel> implements OnLoadMoreListener {
    /**
     * Header placed above the task list, inflated once in `initViews` with no parent. It holds the
     * greeting, forecast, notice and banner views, and every header helper looks its children up
     * through it.
     */
    private View mHeaderView;
    /**
     * Next page number to request. `refreshData` resets it to 1, and it goes up by one only when a
     * response carries at least one task bill.
     */
    private int pageIndex = 1;
    /**
     * Page size sent with both the full reload and the load-more request.
     */
    private int pageSize = 5;
    private HomeTaskListAdapter mAdapter;
    /**
     * New-user task remembered by the check-start observer so the task-status observer can open it
     * once the status change succeeds.
     */
    private AddtionTaskResp.AddtionTaskEntity curAddtionTask;
    private ViewFlipper viewFlipper;
    /**
     * One dot image per banner page, rebuilt by `setFlipperRounds` and indexed by the flipper's
     * displayed child in `setViewFlipperIndexRound`.
     */
    private ImageView[] fillperRounds;
    /**
     * 点的线性布局
     **/
    private LinearLayout llRound;
    /**
     * flipper整个区域布局
     **/
    private LinearLayout flipLayout;
    /**
     * Subscription of the important-notice countdown, kept so `onDestroyView` can stop it.
     */
    private Disposable countDownDisposable;
    /**
     * Shared by the flipper's in and out animations, so the dots are refreshed when each slide
     * animation finishes.
     */
    private Animation.AnimationListener viewFlipperAnimation = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Runs after the transition, when `getDisplayedChild` already points at the new page.
            setViewFlipperIndexRound();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout inflated by the base fragment into `binding`.
        return R.layout.home_fragment_task;
    }

    @Override
    public int initVariableId() {
        // Zero means no data-binding variable is bound; the fragment sets its views by hand.
        return 0;
    }

    @Override
    public void initViews() {
        // Inflated with a null parent so `setData` can attach it to the adapter as a header later.
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_home_driver_board, null, false);
        viewFlipper = mHeaderView.findViewById(R.id.viewFlip);
        llRound = mHeaderView.findViewById(R.id.llRound);
        flipLayout = mHeaderView.findViewById(R.id.flipLayout);
        // Passing null at startup gives the notice strip one placeholder item and the greeting a
        // bare "hello" text before any data arrives.
        setAnnounceView(null);
        setDriverView(null);

        binding.ivHomeHelp.setOnClickListener(v -> {
            MCRouterUtils.navigation(MCRouterUtils.createRnUrl("DRIVER", "ViewKnowledgeHome", null));
            taskPageClickAnalysis(McAnalysisIds.MODULE_ID_HOME_TASK_HELP);
        });

        binding.flHomeMessage.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), MessageListActivity.class));
            taskPageClickAnalysis(McAnalysisIds.MODULE_ID_HOME_TASK_MESSAGE);
        });

        binding.ivHomeTaskSignTipClose.setOnClickListener(v -> {
            binding.flHomeTaskSignTip.setVisibility(View.GONE);
            taskPageClickAnalysis(McAnalysisIds.MODULE_ID_HOME_TASK_SIGN_NOTIFY_CLOSE);
        });

        binding.tvHomeSignup.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), SignUpListActivity.class));
            taskPageClickAnalysis(McAnalysisIds.MODULE_ID_HOME_TASK_SIGN_NOTIFY);
        });

        // Gives the refresh layout the primary color as its background.
        binding.srlHomeTaskList.setBackgroundResource(R.color.primary_color);
        // Pull-to-refresh goes through `refreshData`, so page numbering restarts at 1.
        binding.srlHomeTaskList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.rvHomeTaskList.setLayoutManager(manager);
        // Draws a 12dp divider in the border color between task rows.
        binding.rvHomeTaskList.addItemDecoration(new RecycleDividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL, SizeUtils.dp2px(12), getResources().getColor(R.color.border_color)));

        // The adapter gets the view model so row buttons can call it; the live-data observers
        // below handle the results.
        mAdapter = new HomeTaskListAdapter(viewModel);
        binding.rvHomeTaskList.setAdapter(mAdapter);
        // Load more is wired to this fragment's `onLoadMore`.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // Automatic loading at the end of the list is turned off, and so is loading when the first
        // page does not fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setAutoLoadMore(false);


        // Must run after `binding` exists. The height is written straight into the spacer's
        // existing layout params.
        setStatusBarHeight();
    }

    /**
     * 设置状态栏高度
     */
    private void setStatusBarHeight() {
        ViewGroup.LayoutParams lp = binding.statusBarView.getLayoutParams();
        // Sizes the spacer to the system status bar so content below it is not covered in
        // immersive mode.
        lp.height = StatusBarUtil.getStatusBarHeight(getActivity());
    }

    /**
     * Lets a host show or hide the status-bar spacer, for example `View.VISIBLE` when the page is
     * drawn under the status bar.
     */
    public void setStatusBarVisable(int visability) {
        binding.statusBarView.setVisibility(visability);
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        // Reads the immersion flag from the fragment arguments, defaulting to false. The spacer is
        // only shown here, never hidden.
        boolean immersion = arguments.getBoolean("immersion", false);
        if (immersion) {
            setStatusBarVisable(View.VISIBLE);
        }
    }

    private void loadData() {
        // A combined request for page `pageIndex`. Its results come back through the several
        // live-data streams observed in `initViewObservable`.
        viewModel.mergeRequest(pageIndex, pageSize);
    }

    private void refreshData() {
        // Restarts paging, so the first page answer replaces the whole list in `setData`.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void initViewObservable() {
        // Stops the pull-to-refresh spinner whatever value is emitted.
        viewModel.refreshLiveData.observe(this, aBoolean -> binding.srlHomeTaskList.setRefreshing(false));
        // One weather result feeds both the unread-message badge and the greeting with the
        // complaint streak.
        viewModel.weatherLiveData.observe(this, weatherEntity -> {
            setWeatherView(weatherEntity);
            setDriverView(weatherEntity);
        });
        // The forecast, notice, first-page and next-page results each go to their own header or
        // list setter.
        viewModel.preFeeLiveData.observe(this, this::setPredictView);
        viewModel.announcementLiveData.observe(this, this::setAnnounceView);
        viewModel.taskRespLiveData.observe(this, this::setData);
        viewModel.taskRespMoreLiveData.observe(this, this::setMoreData);
        // After a successful sign-in: logs the click, opens the new-user task page if the response
        // carries an addition task, shows a toast, then reloads from page 1.
        viewModel.signInLiveData.observe(this, homeTaskResp -> {
            if (homeTaskResp != null) {
                taskPageClickAnalysis(McAnalysisIds.MODULE_ID_HOME_TASK_SIGN);
                if (homeTaskResp.getAdditionTask() != null) {
                    Navigator.toNewUserTaskWeb(getActivity(), homeTaskResp.getAdditionTask());
                }
                ToastUtils.showShortToast("签到成功");
                refreshData();
            }
        });
        // Chooses the screen to open when a task's check is started. The check type comes from six
        // task fields.
        viewModel.checkStartLiveData.observe(this, homeTaskEntity -> {
            String checkType;
            taskPageClickAnalysis(McAnalysisIds.MODULE_ID_HOME_TASK_TO_CHECK);
            // The first branch sends the "10001" type with an attached addition task through a
            // status change before navigating. Otherwise a positive `checkGoodsPageEnum` wins over
            // the check type.
            checkType = CheckTypeUtils.getCheckType(homeTaskEntity.getNewDistributeType(), homeTaskEntity.getCheckVersion(), homeTaskEntity.getDistributeType(),
                    homeTaskEntity.getDirectTaskInSiteSortFlag(), homeTaskEntity.getOpenNewVerifyConfig(), homeTaskEntity.getSiteType());
            // Saves the task in `curAddtionTask` before the request, because the
            // `taskStatusLiveData` observer reads it when the change comes back.
            if ("10001" == checkType && homeTaskEntity.getAdditionTask() != null) {
                curAddtionTask = homeTaskEntity.getAdditionTask();
                viewModel.newUserChangeTaskStatus(homeTaskEntity.getTaskbillNo());
            } else {
                // `typeEnumPage` receives the converted item value object, not the task entity
                // itself.
                if (homeTaskEntity.getCheckGoodsPageEnum() > 0) {
                    typeEnumPage(homeTaskEntity.converCheckingCenterItenVo());
                } else {
                    // Check types not listed here do nothing; "10004" and "10005" open the same
                    // allocation list.
                    switch (checkType) {
                        case "10001":
                            if (homeTaskEntity.getAdditionTask() != null) {
                                curAddtionTask = homeTaskEntity.getAdditionTask();
                                viewModel.newUserChangeTaskStatus(homeTaskEntity.getTaskbillNo());
                            }
                            break;
                        case "10002":
                            // This case passes the whole task entity as the extra. The other cases
                            // pass the converted item value object.
                            Intent intent = new Intent(getActivity(), CheckCustomerProgressActivity.class);
                            intent.putExtra("checkLineResult", homeTaskEntity);
                            startActivity(intent);
                            break;
                        case "10004":
                            Intent intent1 = new Intent(getActivity(), CheckStationGoodsAllocationListActivity.class);
                            intent1.putExtra("extra_req_param", homeTaskEntity.converCheckingCenterItenVo());
                            startActivity(intent1);
                            break;
                        case "10005":
                            Intent intent2 = new Intent(getActivity(), CheckStationGoodsAllocationListActivity.class);
                            intent2.putExtra("extra_req_param", homeTaskEntity.converCheckingCenterItenVo());
                            startActivity(intent2);
                            break;
                        case "10007":
                            GoodsLocationListActivity.goFrom(getActivity(), homeTaskEntity.converCheckingCenterItenVo());
                            break;
                        case "10008":
                            // Same progress screen as `typeEnumPage` cases 1 and 6, under the same
                            // extra key.
                            Intent progressIntent = new Intent(getActivity(), NuclearCheckGoodsProgressActivity.class);
                            progressIntent.putExtra("checkLineResult", homeTaskEntity.converCheckingCenterItenVo());
                            startActivity(progressIntent);
                            break;
                    }
                }
            }
        });

        // A non-empty content string is turned into a QR code dialog. A null response or empty
        // content shows a failure toast and logs nothing.
        viewModel.qrcodeLiveData.observe(this, resp -> {
            if (resp != null && !TextUtils.isEmpty(resp.getContent())) {
                showQrcodeDialog(resp.getContent());
                taskPageClickAnalysis(McAnalysisIds.MODULE_ID_HOME_TASK_QRCODE);
            } else ToastUtils.showShortToast("获取线路信息二维码失败！");
        });

        // A non-null print list opens the print screen; no extra third argument is passed.
        viewModel.printLiveData.observe(this, list -> {
            if (list != null) {
                DeliverTaskPrintActivity.goFromDeliverTaskList(getActivity(), list, null);
                taskPageClickAnalysis(McAnalysisIds.MODULE_ID_HOME_TASK_PRINT);
            }
        });

        // Opens the merchant map with the task bill number and the distribute type, batch id and
        // delivery time turned into strings.
        viewModel.startDeliveryLiveData.observe(this, homeTaskEntity -> {
            MerchantMapActivity.goFrom(getActivity(), homeTaskEntity.getTaskbillNo(),
                    String.valueOf(homeTaskEntity.getNewDistributeType()), String.valueOf(homeTaskEntity.getBatchId()), String.valueOf(homeTaskEntity.getDeliveryTime()));
        });
        viewModel.startDeliveryNewUserLiveData.observe(this, homeTaskResp -> {
            if (homeTaskResp != null && homeTaskResp.getAdditionTask() != null) {
                Navigator.toNewUserTaskWeb(getContext(), homeTaskResp.getAdditionTask());
            }
        });

        // Fires after `newUserChangeTaskStatus`; on true it opens the task saved by the
        // check-start observer.
        viewModel.taskStatusLiveData.observe(this, aBoolean -> {
            if (aBoolean) {
                Navigator.toNewUserTaskWeb(getActivity(), curAddtionTask);
            }
        });

        // The banner area is shown only when the list has at least one item. Otherwise the area,
        // the flipper and the dots are all hidden.
        viewModel.bannerRespLiveData.observe(this, bannerResp -> {
            if (bannerResp != null && bannerResp.getBannerList() != null && bannerResp.getBannerList().size() > 0) {
                flipLayout.setVisibility(View.VISIBLE);
                addBannerView(bannerResp.getBannerList());
            } else {
                // Hiding the outer layout alone would leave the inner views visible when banners
                // come back, so all three are reset.
                flipLayout.setVisibility(View.GONE);
                viewFlipper.setVisibility(View.GONE);
                llRound.setVisibility(View.GONE);
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the page returns to the foreground, all data is reloaded from page 1, which
        // also rebuilds the list.
        refreshData();
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so its callbacks no longer touch a dialog button after the view is
        // gone.
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }
        super.onDestroyView();
    }

    private void setData(HomeTaskResp homeTaskResp) {
        // Removing existing headers first keeps `mHeaderView` as the only header across repeated
        // reloads.
        if (mAdapter.getHeaderLayoutCount() > 0) {
            mAdapter.removeAllHeaderView();
        }
        mAdapter.addHeaderView(mHeaderView);
        // A null response shows the placeholder row and returns early, so the sign-up tip keeps
        // its previous visibility.
        if (homeTaskResp == null) {
            setListEmptyItem();
            return;
        }
        if (homeTaskResp.getTaskbillList() != null && homeTaskResp.getTaskbillList().size() > 0) {
            // The page counter moves past page 1 only when tasks arrived. With 5 tasks on page 1,
            // `pageIndex` becomes 2 and the next load more asks for page 2.
            pageIndex++;
            mAdapter.setList(homeTaskResp.getTaskbillList());
        } else {
            setListEmptyItem();
        }

        // The sign-up tip is hidden only when the enroll flag equals 1; any other value shows it.
        if (homeTaskResp != null && 1 == homeTaskResp.getIsEnroll()) {
            binding.flHomeTaskSignTip.setVisibility(View.GONE);
        } else {
            binding.flHomeTaskSignTip.setVisibility(View.VISIBLE);
        }
    }

    private void setListEmptyItem() {
        // Builds a one-row list whose single entity has status 6 and no other fields set, so the
        // list shows one placeholder row instead of none.
        List<HomeTaskEntity> dataList = new ArrayList<>();
        HomeTaskEntity entity = new HomeTaskEntity();
        entity.setStatus(6);
        dataList.add(entity);
        mAdapter.setList(dataList);
    }

    private void setMoreData(HomeTaskResp homeTaskResp) {
        // A non-empty page is appended and the counter advances. An empty or null list ends load
        // more, so no further pages are requested.
        if (homeTaskResp.getTaskbillList() != null && homeTaskResp.getTaskbillList().size() > 0) {
            pageIndex++;
            mAdapter.addData(homeTaskResp.getTaskbillList());
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    private void setWeatherView(WeatherEntity entity) {
        // The badge shows the exact unread count and is hidden at zero or below.
        if (entity.getUnReadCount() > 0) {
            binding.tvHomeMessageCount.setText(String.valueOf(entity.getUnReadCount()));
            binding.tvHomeMessageCount.setVisibility(View.VISIBLE);
        } else {
            binding.tvHomeMessageCount.setVisibility(View.GONE);
        }
    }

    private void setDriverView(WeatherEntity entity) {
        TextView nameView = mHeaderView.findViewById(R.id.tvHomeTaskDriverName);
        // With no weather data only the name and a fixed greeting are shown; the complaint line is
        // left untouched.
        if(entity == null){
            nameView.setText(UserHelper.getUserName()+"，您好！");
            return;
        }
        // The greeting text after the user name comes from the server.
        nameView.setText(UserHelper.getUserName() + "，" + entity.getDriverSolicitude());

        TextView tvComplains = mHeaderView.findViewById(R.id.tvHomeTaskDriverComplainsNum);

        // Builds the complaint line piece by piece: the no-complaint day count and a literal "0"
        // are colored, and the text around them is plain.
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder("您已经连续");
        builder.append("" + entity.getNoComplaintDays()).setForegroundColor(getResources().getColor(R.color.supplementary_color_seven));
        builder.append("天");
        builder.append("0").setForegroundColor(getResources().getColor(R.color.supplementary_color_seven));
        builder.append("投诉,请继续努力哦!");
        tvComplains.setText(builder.create());
    }

    private void setPredictView(PredictFeeEntity entity) {
        LinearLayout linearLayout = mHeaderView.findViewById(R.id.llHomeTaskPredictLayout);
        FrameLayout flMoneyLayout = mHeaderView.findViewById(R.id.flHomeTaskMoney);
        // The money and sales panels only log an analytics click; they navigate nowhere.
        flMoneyLayout.setOnClickListener(v -> {
            taskPageClickAnalysis(McAnalysisIds.MODULE_ID_HOME_TASK_PREDICT);
        });

        TextView moneyView = mHeaderView.findViewById(R.id.tvHomeTaskMoney);
        FrameLayout flSalesLayout = mHeaderView.findViewById(R.id.flHomeTaskSales);
        flSalesLayout.setOnClickListener(v -> {
            taskPageClickAnalysis(McAnalysisIds.MODULE_ID_HOME_TASK_SALE_TASK);
        });
        TextView salesView = mHeaderView.findViewById(R.id.tvHomeTaskSales);
        // 预估金额返回 -1 时显示 "--"
        if (-1 == entity.getPredictFee()) {
            // A fee of -1 shows "--", zero or above shows the number, and any other negative value
            // leaves the panel and its text as they were.
            linearLayout.setVisibility(View.VISIBLE);
            flMoneyLayout.setVisibility(View.VISIBLE);
            moneyView.setText("--");
        } else if (entity.getPredictFee() >= 0) {
            linearLayout.setVisibility(View.VISIBLE);
            flMoneyLayout.setVisibility(View.VISIBLE);
            moneyView.setText(String.valueOf(entity.getPredictFee()));
        }

        // 预估销量返回 -1 时显示 "--"
        if (-1 == entity.getSaleTaskNum()) {
            linearLayout.setVisibility(View.VISIBLE);
            flSalesLayout.setVisibility(View.VISIBLE);
            salesView.setText("--");
        } else if (entity.getSaleTaskNum() >= 0) {
            linearLayout.setVisibility(View.VISIBLE);
            flSalesLayout.setVisibility(View.VISIBLE);
            salesView.setText(String.valueOf(entity.getSaleTaskNum()));
        }

        /*工作说明*/
        FrameLayout flWorkStatement = mHeaderView.findViewById(R.id.flHomeWorkStatement);
        // The work statement panel is only ever made visible here, when the flag is positive; a
        // zero flag leaves its earlier state.
        if (entity.getWorkStatement() > 0) {
            flWorkStatement.setVisibility(View.VISIBLE);
            flWorkStatement.setOnClickListener(v -> {
                MCRouterUtils.navigation(MCRouterUtils.createRnUrl("DRIVER", "ViewWorkContent", null));
            });
        }
    }

    private void setAnnounceView(AnnouncementListInfo announcementListInfo) {
        // 重要公告处理
        if (announcementListInfo != null && announcementListInfo.getLatestImportantNotice() != null) {
            // The important notice is checked before the strip is built, and the dialog appears at
            // most once per stored id.
            showImportantAnnouncement(announcementListInfo.getLatestImportantNotice());
        }
        // The strip rotates notice titles. The click handler captures this call's argument, so
        // tapping passes the latest list, or null, to the announcement list.
        AdapterViewFlipper avfBroadcast = mHeaderView.findViewById(R.id.avfHomeBroadcast);
        FrameLayout flNoticeLayout = mHeaderView.findViewById(R.id.flHomeBroadcast);
        flNoticeLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), AnnouncementListActivity.class);
            intent.putExtra("extra_announcement_list", announcementListInfo);
            startActivity(intent);
            taskPageClickAnalysis(McAnalysisIds.MODULE_ID_HOME_TASK_ANNOUNCE);
        });
        // An empty or missing notice list becomes a single "no announcements" item so the flipper
        // always has something to rotate.
        if (null != announcementListInfo && null != announcementListInfo.getNoticeList() && 0 != announcementListInfo.getNoticeList().size()) {
            setNoticeAdapter(avfBroadcast, announcementListInfo.getNoticeList());
        } else {
            List<AnnouncementListInfo.NoticeListBean> list = new ArrayList<>();
            AnnouncementListInfo.NoticeListBean noticeListBean = new AnnouncementListInfo.NoticeListBean();
            noticeListBean.setTitle("暂无公告");
            list.add(noticeListBean);
            setNoticeAdapter(avfBroadcast, list);
        }
    }

    private void setNoticeAdapter(AdapterViewFlipper avfBroadcast, List<AnnouncementListInfo.NoticeListBean> list) {
        CommonAdapter<AnnouncementListInfo.NoticeListBean> adapter = new CommonAdapter<AnnouncementListInfo.NoticeListBean>(getActivity(), list, R.layout.item_announcement) {
            @Override
            protected void fillData(ViewHolder holder, int position) {
                AnnouncementListInfo.NoticeListBean entity = (AnnouncementListInfo.NoticeListBean) getItem(position);
                // 公告内容显示处理
                String content = entity.getTitle() == null ? "" : entity.getTitle();
                // A null title is shown as an empty string.
                MarqueeTextView tvContent = (MarqueeTextView) holder.getView(R.id.tvAnnouncement);
                tvContent.setText(content);
            }
        };
        // A new adapter is set on each call, replacing the previous notices.
        avfBroadcast.setAdapter(adapter);
        avfBroadcast.setInAnimation(getActivity(), R.animator.slide_in_from_bottom);
        avfBroadcast.setOutAnimation(getActivity(), R.animator.slide_out_to_top);
        // Each notice stays 5000 ms before sliding up to the next.
        avfBroadcast.setFlipInterval(5000);
        avfBroadcast.startFlipping();
    }

    // 显示重要公告
    private void showImportantAnnouncement(AnnouncementDetailInfo importantAnnouncement) {
        // 判断数据是否显示
        List<Integer> lIds = UserHelper.getImportantNoticeList();
        // The id must be a numeric string; `Integer.parseInt` throws on anything else.
        int importantId = Integer.parseInt(importantAnnouncement.getId());
        // Returns early when the stored id list already contains this id, so a notice pops up only
        // once on this device.
        if (!PhoneUtil.isListNullOrEmpty(lIds) && lIds.contains(importantId)) {
            return;
        }
        // The list saved afterwards holds only the current id.
        List<Integer> lSaveIds = new ArrayList<>();
        // Anonymous dialog whose content view holds the title, formatted creation time, the HTML
        // body in a web view and a confirm button.
        BaseDialog dialog = new BaseDialog(getActivity()) {
            @Override
            protected View getView(Context context) {
                View loadView = LayoutInflater.from(context).inflate(R.layout.dialog_announcement, null);
                TextView tvTitle = loadView.findViewById(R.id.tvTitle);
                TextView tvDateTime = loadView.findViewById(R.id.tvDateTime);
                DWebView tvContent = loadView.findViewById(R.id.tvContent);
                Button btnOK = loadView.findViewById(R.id.btnOK);

                tvTitle.setText(importantAnnouncement.getTitle());
                // An empty creation time shows nothing; otherwise it is parsed as a long and
                // formatted.
                tvDateTime.setText(TextUtils.isEmpty(importantAnnouncement.getCt()) ? "" : TimeUtils.getAllTimeFormat(Long.parseLong(importantAnnouncement.getCt())));
                int width = DisplayUtil.getScreenWidth(getActivity()) * 305 / 400;
                tvContent.loadDataWithBaseURL(null, StringUtil.dealWithHtml(importantAnnouncement.getContent()), "text/html", "utf-8", null);
                // Starts the 8-second lock on the confirm button as soon as the view is built.
                HomeTaskFragment.this.countDown(btnOK, 8);
                // Once enabled, the button only closes the dialog.
                btnOK.setOnClickListener(v -> dismiss());
                return loadView;
            }

            @Override
            protected int getDialogStyleId() {
                return 0;
            }
        };
        // Scales the dialog to 305/375 of the screen width and 424/667 of the height, with integer
        // division. On a 1080 × 2340 screen that is 878 × 1487 px. The dialog is not cancelable,
        // so the button is the only way out.
        dialog.setWindowSize(DisplayUtil.getScreenWidth(getActivity()) * 305 / 375,
                DisplayUtil.getScreenHeight(getActivity()) * 424 / 667).setCancelable(false).show();

        // 保存显示数据ID
        lSaveIds.add(importantId);

        // The id is saved right after the dialog shows, not when it is dismissed.
        UserHelper.setImportantNoticeList(lSaveIds);
    }

    /**
     * 重要公告弹框倒计时
     */
    void countDown(Button btnOk, int second) {
        // Locks the button during the countdown. With `second` 8, `doOnSubscribe` first writes
        // "8", then `onNext` shows 8, 7, … 0 in the label, and `onComplete` enables it.
        countDown(0, 1, second)
                .doOnSubscribe(disposable -> {
                    btnOk.setEnabled(false);
                    btnOk.setText(String.format("%s", second));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Long>() {
                    // Both backgrounds are loaded once per countdown: grey while locked, blue when
                    // enabled.
                    Drawable grey = ContextCompat.getDrawable(getActivity(), R.drawable.ui_common_bg_radius4_solid_forbidden);
                    Drawable blue = ContextCompat.getDrawable(getActivity(), R.drawable.ui_common_bg_radius4_solid_important);

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Stores the subscription for `onDestroyView`. A second countdown
                        // overwrites it, so only the latest one can be disposed there.
                        countDownDisposable = disposable;
                    }

                    @Override
                    public void onNext(Long integer) {
                        // Each tick sets the grey background and writes the remaining seconds in
                        // parentheses.
                        btnOk.setBackground(grey);
                        btnOk.setText(String.format("知道了(%s)", integer + ""));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // An error unlocks the button just like completion does, so the dialog can
                        // still be closed.
                        btnOk.setBackground(blue);
                        btnOk.setText("知道了");
                        btnOk.setEnabled(true);
                    }

                    @Override
                    public void onComplete() {
                        btnOk.setBackground(blue);
                        btnOk.setText("知道了");
                        btnOk.setEnabled(true);
                    }
                });
    }

    /**
     * 每隔一段时间后间隔某个时间输出数据
     */
    public Observable<Long> countDown(long delay, long period, long time) {
        // Uses `time + 1` so both ends are emitted. For `time` 8 that is 9 values: 8 down to 0.
        final long next = time + 1;//因为要显示从n到0的操作，比正常逻辑多一次。
        // `interval` emits 0, 1, 2… every `period` seconds after `delay` seconds. `map` turns each
        // into `time - n`, and `take` stops after `next` items, which completes the stream. The
        // ticks arrive off the main thread, so callers must switch threads.
        return Observable.interval(delay, period, TimeUnit.SECONDS)
                .map(aLong -> time - aLong)
                .take(next);
    }


    @Override
    public void onLoadMore() {
        // Asks only for the task list at the current `pageIndex`; the result comes back through
        // `taskRespMoreLiveData` to `setMoreData`.
        viewModel.getHomeTaskList(pageIndex, pageSize);
        taskPageClickAnalysis(McAnalysisIds.MODULE_ID_HOME_TASK_LOAD_MORE);
    }

    /**
     * 显示线路信息二维码
     */
    private void showQrcodeDialog(String content) {
        // The QR bitmap is 200dp square, converted to pixels.
        Bitmap bitmap = QRCodeUtils.createQRCode(content, ScreenUtil.dip2px(getActivity(), 200));
        DialogUtils.showBottomQrcodeDialog(getActivity(), "线路信息二维码", bitmap);
    }

    /**
     * 动态添加广告条
     */
    private void addBannerView(List<BannerResp.BannerItem> bannerList) {
        // visible flipper
        viewFlipper.setVisibility(View.VISIBLE);
        // 动态设置轮播图宽高
        int screenWidth = ScreenUtil.getScreenWidthPixels(getActivity()) - ScreenUtil.dip2px(getActivity(), 24);
        // The width is the screen minus 24dp. The height keeps an 80:351 ratio: a 1080px screen at
        // density 3 gives 1008 × 229.
        int flipperWidth = screenWidth;
        int flipperHeight = 80 * screenWidth / 351;

        // Writes straight into the flipper's existing layout params before any children are added.
        viewFlipper.getLayoutParams().width = flipperWidth;
        viewFlipper.getLayoutParams().height = flipperHeight;
        // Clears old banners so repeated results do not stack images.
        viewFlipper.removeAllViews();
        for (BannerResp.BannerItem item : bannerList) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setLayoutParams(new FrameLayout.LayoutParams(
                    flipperWidth, flipperHeight));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // A failed load shows the default image, and the corners are rounded by 4dp.
            RequestOptions options = new RequestOptions().
                    error(R.drawable.ui_common_default_image_match);
            RequestOptions cornerOptions = RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtil.dip2px(getActivity(), 4)));
            Glide.with(getActivity()).load(item.getImageUrl()).apply(options).apply(cornerOptions).into(imageView);
            viewFlipper.addView(imageView);
            // A tap runs the banner's action, with null type or content passed through
            // `StringUtil.getNoNull`, then logs it with `clickBanner`.
            imageView.setOnClickListener(v -> {
                ActionEntity action = new ActionEntity(StringUtil.getNoNull(item.getActionType()), StringUtil.getNoNull(item.getActionContent()));
                ActionUtils.jumpTo(getActivity(), action);
                clickBanner(action);
            });
        }
        // A single banner is shown still, with no auto flip, swipe handling or dots.
        if (bannerList.size() > 1) {
            viewFlipper.setFlipInterval(3000);
            viewFlipper.startFlipping();
            //手动切换图片
            final GestureDetector detector = new GestureDetector(getActivity(), new MyGestureListener(), null);
            // Auto flipping pauses while each touch event goes to the gesture detector, then
            // restarts. Returning true consumes every touch on the flipper.
            viewFlipper.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    viewFlipper.stopFlipping();
                    detector.onTouchEvent(event);
                    viewFlipper.startFlipping();
                    return true;
                }
            });
            // The dots are built after the images are added, so their count equals the banner
            // count.
            setFlipperRounds();
        }
    }

    private void setFlipperRounds() {
        // Dots: the first uses the selected background, and the others the normal background with
        // an 8dp left margin.
        llRound.setVisibility(View.VISIBLE);
        // Sized from the flipper's children, so the array lines up with `getDisplayedChild`
        // indexes.
        fillperRounds = new ImageView[viewFlipper.getChildCount()];
        llRound.removeAllViews();
        //设置按钮图片
        for (int i = 0; i < fillperRounds.length; i++) {
            fillperRounds[i] = new ImageView(getActivity());
            //将数组点赋值为当前View
            if (i == 0) {
                // 设置第一个按钮背景
                fillperRounds[i].setBackgroundResource(R.drawable.ui_common_bg_flipper_selected);
            } else {
                // 其它按钮背景
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only dots after the first get the gap, so the row starts flush.
                layoutParams.setMargins(ScreenUtil.dip2px(getActivity(), 8), 0, 0, 0);
                fillperRounds[i].setLayoutParams(layoutParams);
                fillperRounds[i].setBackgroundResource(R.drawable.ui_common_bg_flipper_normal);
            }
            //将数组点加载到布局上
            llRound.addView(fillperRounds[i]);
        }
        // The flipper must already carry in and out animations; both get the same listener to keep
        // the dots in step.
        viewFlipper.getInAnimation().setAnimationListener(viewFlipperAnimation);
        viewFlipper.getOutAnimation().setAnimationListener(viewFlipperAnimation);
    }

    private void setViewFlipperIndexRound() {
        //获取当前是第个小圆点
        int indexRound = viewFlipper.getDisplayedChild();
        // Marks the displayed dot as selected and resets every other dot to normal. For three
        // banners showing index 1, dots 0 and 2 become normal and dot 1 selected.
        for (int i = 0; i < fillperRounds.length; i++) {
            //改变除第n个小圆点外的其他小圆点为默认的图片
            fillperRounds[indexRound].setBackgroundResource(R.drawable.ui_common_bg_flipper_selected);
            if (indexRound != i) {
                fillperRounds[i].setBackgroundResource(R.drawable.ui_common_bg_flipper_normal);
            }
        }
    }

    /**
     * Reacts only to flings, which change the banner page; every other gesture returns false or
     * does nothing.
     */
    class MyGestureListener implements GestureDetector.OnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            // A positive horizontal velocity shows the next page; zero or negative shows the
            // previous one.
            if (velocityX > 0) {
                viewFlipper.showNext();
            } else {
                viewFlipper.showPrevious();
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }
    }

    public void clickBanner(ActionEntity entity) {
        // Banner clicks use the page id and address from the class annotation with view id 9630.
        // The action type and content are added as parameters.
        Map<String, Object> req = McAnalysisEventUtils.createMustParams(McAnalysisIds.PAGE_ID_HOME_TASK, "https://tms-gateway.example/TaksProcess", 9630);
        McAnalysisParams.ParamsBuilder builder = new McAnalysisParams.ParamsBuilder();
        builder.setActionContent(entity.getActionContent());
        builder.setActionType(entity.getActionType());
        McAnalysisEventUtils.mcEventClick(req, builder.creatParams());
    }

    public static void taskPageClickAnalysis(int viewId) {
        // Logs a click on this page for the given module id, with no extra parameters. It is
        // static and touches no fragment state.
        Map<String, Object> req = McAnalysisEventUtils.createMustParams(McAnalysisIds.PAGE_ID_HOME_TASK, "https://tms-gateway.example/TaksProcess", viewId);
        McAnalysisEventUtils.mcEventClick(req, null);
    }

    /**
     * 任务开始的边界值 跳转 枚举页面类型
     */
    private void typeEnumPage(CheckingCenterItemVo homeTaskEntity) {
        // Routes on the check page enum; values other than 1 to 6 open nothing.
        switch (homeTaskEntity.getCheckGoodsPageEnum()) {
            // 1 and 6 open the check progress screen, with the item value object under
            // "checkLineResult".
            case 1://进入自核分拣进度
            case 6:
                Intent progressIntent = new Intent(getActivity(), NuclearCheckGoodsProgressActivity.class);
                progressIntent.putExtra("checkLineResult", homeTaskEntity);
                startActivity(progressIntent);
                break;
            // 2 opens the goods location list.
            case 2://进入定位列表页
                GoodsLocationListActivity.goFrom(getActivity(), homeTaskEntity);
                break;
            // 3 and 4 open the allocation list, with the item value object under
            // "extra_req_param".
            case 3://进入分拣列表页
            case 4://进入分拣列表页
                Intent intent = new Intent(getActivity(), CheckStationGoodsAllocationListActivity.class);
                intent.putExtra("extra_req_param", homeTaskEntity);
                startActivity(intent);
                break;
            // 5 hands the item's `verifyGoPage` string to the router as the destination.
            case 5://直接跳转verifyGoPage字段对应得页面
                MCRouterUtils.navigation(homeTaskEntity.getVerifyGoPage());
                break;
        }
    }

}
