/*
 * Drives the driver's "mine" page. initViews wires the click listeners and a four-column module
 * grid, initData sets up the status bar spacer and out-driver layout and starts four view-model
 * loads, and initViewObservable redraws each part of the screen as its LiveData emits. The module
 * list and the unread complaint count are kept in fields, and the adapter is rebuilt from both
 * whenever either one changes. Clicks on tiles and modules go to Navigator or the router, and most
 * of them also report an analytics click event.
 */
package com.velsatro.driver.plugin.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.common.analysis.McAnalysisEventUtils;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.analysis.McAnalysisParams;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.QRCodeUtils;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.common.utils.text.SpannableStringUtils;
import com.velsatro.driver.plugin.mine.Navigator;
import com.velsatro.driver.plugin.mine.R;
import com.velsatro.driver.plugin.mine.adapter.MineModuleAdapter;
import com.velsatro.driver.plugin.mine.databinding.MineFragmentMyBinding;
import com.velsatro.driver.plugin.mine.entity.DriverPointEntity;
import com.velsatro.driver.plugin.mine.entity.DriverScoreEntity;
import com.velsatro.driver.plugin.mine.entity.DriverStarEntity;
import com.velsatro.driver.plugin.mine.viewmodel.MyViewModel;
import com.velsatro.driver.ui.base.BaseFragment;
import com.velsatro.driver.ui.dialog.BaseDialog;
import com.velsatro.driver.ui.dialog.BottomChoiceDialog;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.dynamicmodules.entity.ModuleBean;
import com.velsatro.driver.ui.imageloader.ImageLoader;
import com.velsatro.driver.ui.internal.StatusBarUtil;
import com.velsatro.driver.ui.router.MCRouterUtils;
import com.velsatro.driver.ui.router.RouterFragmentPath;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 类描述：我的
 */
@Route(path = RouterFragmentPath.Mine.PAGER_ME)
@MCAnalysisPage(id = McAnalysisIds.PAGE_MY_ID, url = "https://tms-gateway.fleet.example/my/root")
public class MyFragment extends BaseFragment<MineFragmentMyBinding, MyViewModel> implements View.OnClickListener, MineModuleAdapter.OnItemClickListener {

    /**
     * Starts as an empty list in initRecycleView and is replaced by each module-list emission;
     * initAdapter hands whatever list is current to a fresh adapter.
     */
    private List<ModuleBean> modulesList;
    private MineModuleAdapter mineModuleAdapter;
    /**
     * Unread complaint count passed to the adapter through setUnReadNum; it stays 0 until the
     * first complaint-count emission arrives.
     */
    private int complainNums;

    /**
     * Last non-null income data; onClick reads isIncomeShow from it, so the income tile ignores
     * taps until this has been loaded.
     */
    private DriverPointEntity pointEntity;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.mine_fragment_my;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initViews() {
        // The user name is read once when the views are built and is not refreshed in onResume.
        binding.tvMineUsername.setText(UserHelper.getUserName());
        binding.ivMineUserSetting.setOnClickListener(this);
        binding.clMineDriverStar.setOnClickListener(this);
        binding.clMineIncome.setOnClickListener(this);
        binding.clMinePoint.setOnClickListener(this);
        binding.ivMineUserSetting.setOnClickListener(this);
        binding.ivMineHeadpic.setOnClickListener(this);
        // Only the layout manager is set here; the adapter is attached later, when module or
        // complaint data arrives.
        initRecycleView();
        setStatusBarHeight();
    }

    /**
     * Sizes the placeholder view to the device status bar height, so that when it is visible the
     * content starts below the status bar.
     */
    private void setStatusBarHeight() {
        ViewGroup.LayoutParams lp = binding.statusBarView.getLayoutParams();
        lp.height = StatusBarUtil.getStatusBarHeight(getActivity());
    }

    /**
     * Public so a host can toggle the spacer; each call also reapplies the out-driver hiding,
     * because setOutDriverView is idempotent.
     */
    public void setStatusBarVisable(int visable) {
        binding.statusBarView.setVisibility(visable);
        setOutDriverView();
    }


    private void initRecycleView() {
        modulesList = new ArrayList<>();
        // Four module tiles per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        binding.moduleRecycleView.setLayoutManager(manager);

    }

    /**
     * Builds a new adapter on every call instead of updating the old one, so the current list and
     * unread count are always applied together; both the module and complaint observers call this.
     */
    private void initAdapter() {
        mineModuleAdapter = new MineModuleAdapter(modulesList, getActivity());
        mineModuleAdapter.setUnReadNum(complainNums);
        mineModuleAdapter.setOnItemClickListener(this);
        binding.moduleRecycleView.setAdapter(mineModuleAdapter);
    }

    @Override
    public void initData() {
        // An "immersion" argument of true shows the status bar spacer, while false or missing
        // leaves it alone; both branches end up running setOutDriverView.
        boolean hasStatusBarHeight = getArguments().getBoolean("immersion", false);
        if (hasStatusBarHeight) {
            setStatusBarVisable(View.VISIBLE);
        } else {
            setOutDriverView();
        }

        // Each of these four requests reports back only through the matching observer registered
        // in initViewObservable.
        viewModel.getModuleList();
        viewModel.getDriverIncome();
        viewModel.getDriverScore();
        viewModel.getDriverStarInfo();
    }

    @Override
    public void initViewObservable() {

        // Observers are bound to the fragment lifecycle; null emissions are skipped so the
        // previously shown values stay on screen.
        viewModel.driverIncomeLiveData.observe(this, new Observer<DriverPointEntity>() {
            @Override
            public void onChanged(DriverPointEntity entity) {
                if (entity != null) {
                    pointEntity = entity;
                    setDriverData();
                }
            }
        });

        viewModel.driverScoreLiveData.observe(this, new Observer<DriverScoreEntity>() {
            @Override
            public void onChanged(DriverScoreEntity entity) {
                if (entity != null) {
                    setDriverScoreView(entity);
                }
            }
        });

        viewModel.driverStarLiveData.observe(this, new Observer<DriverStarEntity>() {
            @Override
            public void onChanged(DriverStarEntity entity) {
                if (entity != null) {
                    setDriverStarView(entity);
                }
            }
        });

        viewModel.driverQrCodeLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String qrcode) {

                // Empty or null codes are ignored, so no dialog opens without content.
                if (!TextUtils.isEmpty(qrcode)) {
                    showDriverQrcodeDialog(qrcode);
                }

            }
        });

        viewModel.driverPromoteQrCodeLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String qrcodeUrl) {
                if (!TextUtils.isEmpty(qrcodeUrl)) {
                    showDriverPromoteQrcodeDialog(qrcodeUrl);
                }
            }
        });

        viewModel.complainNumLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer num) {
                // Each count emission rebuilds the adapter; because onResume refetches the count,
                // returning to the page rebuilds the grid with the new badge.
                complainNums = num;
                initAdapter();
            }
        });

        viewModel.modulesLiveData.observe(this, new Observer<List<ModuleBean>>() {
            @Override
            public void onChanged(List<ModuleBean> modules) {
                modulesList = modules;
                initAdapter();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The count is fetched again on every resume so the badge reflects changes made on other
        // pages.
        viewModel.getComplainNums();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.ivMineUserSetting) {//设置
            Navigator.mine2Setting(getActivity());
        } else if (id == R.id.ivMineHeadpic) {//用户信息
            Navigator.mine2UserInfo(getActivity());
        } else if (id == R.id.clMineIncome) {//钱包(待结算收入)
            // Opens the income page only after income data has loaded and is marked visible;
            // otherwise the tap does nothing and no event is sent.
            if (pointEntity != null && pointEntity.isIncomeShow()) {
                Navigator.mine2WebDriverIncome(getActivity());
                // The short codes passed to clickIncome become the operate detail of the analytics
                // event, one code per tile.
                clickIncome("WDSR");
            }
        } else if (id == R.id.clMinePoint) {//司机分
            Navigator.mine2WebDriverScore(getActivity());
            clickIncome("SJJF");
        } else if (id == R.id.clMineDriverStar) {//司机等级
            Navigator.mine2WebDriverStarInfo(getActivity());
            clickIncome("QYXI");
        }
    }


    /**
     * 弹出框展示联系客服点那个电话
     */
    private void showContactServiceDialog() {
        // Confirming the dialog runs call(); dismissing it does nothing.
        DialogUtils.showNormalDialog(getActivity(), "是否拨打热线:\n4000-000-000", new Runnable() {
            @Override
            public void run() {
                call();
            }
        });
    }

    /**
     * 拨打客服电话
     */
    private void call() {
        // ACTION_DIAL only opens the dialer with the number filled in, so the user still presses
        // call and no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + "4000000000");
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 外协司机用户显示
     */
    private void setOutDriverView() {
        // For out drivers the star tile becomes INVISIBLE, keeping its space, while the income
        // layout is GONE and collapses.
        if (isOutDriver()) {
            binding.clMineDriverStar.setVisibility(View.INVISIBLE);
            binding.llMineIncomeLayout.setVisibility(View.GONE);
        }
    }


    private void setDriverData() {
        String balance = pointEntity.getBalance();
        // Shows the prefix string followed by the balance, or blank text when the balance is
        // empty.
        binding.tvMineRemainingAmount.setText(TextUtils.isEmpty(balance) ? "" : getString(R.string.mine_tip_remaining_amount) + balance);
        // When income is not to be shown, the placeholder "---" replaces the amount.
        if (!pointEntity.isIncomeShow()) {
            binding.tvMineIncomeNum.setText("---");
        } else {
            binding.tvMineIncomeNum.setText(pointEntity.getIncome());
        }

        String roleNames = pointEntity.getRoleNames();

        // With no role names the label row is left untouched, so labels from an earlier emission
        // remain.
        if (TextUtils.isEmpty(roleNames)) {
            return;
        }

        // Role names are comma separated, e.g. "A,B" gives two labels; "," splits to an empty
        // array because trailing empty strings are dropped, which the next check returns on.
        String[] names = roleNames.split(",");

        if (names.length == 0) {
            return;
        }

        List<String> data = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            data.add(names[i]);
        }

        setDriverLabels(data);
    }

    /**
     * 是否是外协司机（无角色时也按外协处理）
     */
    private boolean isOutDriver() {
        // True when any role id equals the fixed out-driver id, and also when the role list is
        // empty; false only when roles exist and none match.
        List<String> roleId = UserHelper.getRoleId();
        if (!roleId.isEmpty()) {
            for (String id : roleId) {
                if ("10130012".equals(id)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * True at once when the user source matches the fixed value; otherwise it scans roles for a
     * different fixed id, and an empty role list again counts as true.
     */
    private boolean isSelf() {
        if ("10020004".equals(UserHelper.getUserSource())) {
            return true;
        } else {
            List<String> roleId = UserHelper.getRoleId();
            if (!roleId.isEmpty()) {
                for (String id : roleId) {
                    if ("10130002".equals(id)) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * 区域长
     */
    private boolean isDriverCaptain() {
        // Unlike the two checks above, a null or empty role list gives false here; the id is
        // compared as the decimal string of the number.
        List<String> roleId = UserHelper.getRoleId();
        if (roleId != null && roleId.size() > 0) {
            for (String id : roleId) {
                if (id.equals(String.valueOf(10130005))) {
                    return true;
                }
            }
        }

        return false;
    }

    private void setDriverLabels(List<String> data) {

        // Replaces the tag adapter on each call; getView inflates one styled text view per label.
        binding.tflMineDriverLabel.setAdapter(new TagAdapter<String>(data) {
            @Override
            public View getView(FlowLayout parent, int position, String label) {
                View labelView = View.inflate(getContext(), R.layout.mine_driver_label, null);
                TextView tvLabel = labelView.findViewById(R.id.tv_driver_label);
                tvLabel.setBackground(getResources().getDrawable(R.drawable.ui_common_bg_radius2_solid_text_color_20));
                tvLabel.setTextColor(getResources().getColor(R.color.text_color_revert));
                tvLabel.setText(label);
                return labelView;
            }
        });
    }

    private void setDriverScoreView(DriverScoreEntity entity) {
        // Concatenating with "" turns the monthly points into text before they are set on the
        // view.
        binding.tvMinePointNum.setText("" + entity.getMonthPoint());
    }

    private void setDriverStarView(DriverStarEntity entity) {
        int driverStar = entity.getDriverStar();

        // A star value of -1 marks the novice period: fixed text is shown and the detail line is
        // hidden but keeps its space.
        if (-1 == driverStar) {
            binding.tvMineDriverStar.setText("新手期暂无星级，加油哦！");
            binding.tvMineDriverStarDetail.setVisibility(View.INVISIBLE);
        } else {

            SpannableStringUtils.Builder spannable = SpannableStringUtils.getBuilder("您是");
            // E.g. a star value of 3 shows the plain prefix followed by a bold "3星司机".
            spannable.append(driverStar + "星司机").setBold();
            binding.tvMineDriverStar.setText(spannable.create());
            // The rights count is formatted into the string resource and the detail line is made
            // visible again, undoing any earlier novice state.
            binding.tvMineDriverStarDetail.setText(String.format(getString(R.string.mine_tip_cur_right), "" + entity.getRightsNum()));
            binding.tvMineDriverStarDetail.setVisibility(View.VISIBLE);
        }
    }

    private void showDriverQrcodeDialog(String qrcode) {
        BaseDialog dialog = new BaseDialog(getActivity()) {
            @Override
            protected View getView(Context context) {
                View view = LayoutInflater.from(context).inflate(R.layout.mine_dialog_driver_qrcode, null, false);
                // The code is a square 70% of the screen width, e.g. 1080 px wide gives (int)(1080
                // * 0.70) = 756 px.
                int px = (int) (ScreenUtil.getScreenWidthPixels(context) * 0.70);
                TextView title = view.findViewById(R.id.tv_mine_driver_qrcode_title);
                title.setText("团长线索录入");
                ImageView driverQrcode = view.findViewById(R.id.iv_mine_driver_qrcode);
                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(px, px);
                driverQrcode.setLayoutParams(layoutParam);
                // The bitmap is generated locally from the string at the same pixel size as the
                // view.
                Bitmap qrCode = QRCodeUtils.createQRCode(qrcode, px);
                driverQrcode.setImageBitmap(qrCode);
                return view;
            }

            @Override
            protected int getDialogStyleId() {
                return 0;
            }
        };
        dialog.setCancelable(true);
        dialog.show();
    }


    private void showDriverPromoteQrcodeDialog(String qrcodeUrl) {
        BaseDialog dialog = new BaseDialog(getActivity()) {
            @Override
            protected View getView(Context context) {
                View view = LayoutInflater.from(context).inflate(R.layout.mine_dialog_driver_qrcode, null, false);
                int px = (int) (ScreenUtil.getScreenWidthPixels(context) * 0.70);
                TextView title = view.findViewById(R.id.tv_mine_driver_qrcode_title);
                title.setText("商户拉新注册");
                ImageView driverQrcode = view.findViewById(R.id.iv_mine_driver_qrcode);
                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(px, px);
                driverQrcode.setLayoutParams(layoutParam);
                // Unlike the other two QR dialogs, this one loads a ready image from the URL and
                // shows a placeholder until it arrives.
                ImageLoader.with(context).loadUrl(qrcodeUrl).placeHolder(R.drawable.ui_common_icon_default_image).into(driverQrcode);

                return view;
            }

            @Override
            protected int getDialogStyleId() {
                return 0;
            }
        };
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * 司机邀请入驻
     */
    private void showInviteNewDriverDialog(String qrcode) {
        BaseDialog dialog = new BaseDialog(getActivity()) {
            @Override
            protected View getView(Context context) {
                View view = LayoutInflater.from(context).inflate(R.layout.mine_dialog_driver_qrcode, null, false);
                int px = (int) (ScreenUtil.getScreenWidthPixels(context) * 0.70);
                TextView title = view.findViewById(R.id.tv_mine_driver_qrcode_title);
                title.setText("邀请新司机");
                ImageView driverQrcode = view.findViewById(R.id.iv_mine_driver_qrcode);
                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(px, px);
                driverQrcode.setLayoutParams(layoutParam);
                // Same layout and sizing as showDriverQrcodeDialog, differing only in the title.
                Bitmap qrCode = QRCodeUtils.createQRCode(qrcode, px);
                driverQrcode.setImageBitmap(qrCode);
                return view;
            }

            @Override
            protected int getDialogStyleId() {
                return 0;
            }
        };
        dialog.setCancelable(true);
        dialog.show();
    }


    /**
     * 底部选择 二维码类型
     */
    private void showBottomChoiceDialog() {

        List<String> data = new ArrayList<>();
        data.add("邀请新司机");
        data.add("商户拉新注册");
        data.add("团长线索录入");


        DialogUtils.showBottomChoiceDialog(getContext(), "请选择二维码类型", data, new BottomChoiceDialog.OnClickBottomChoiceListener() {
            @Override
            public void onWheelSelected(int position, String content) {
                // Positions follow the list order above: 0 and 2 build their QR text locally,
                // while 1 asks the view model, whose result opens its dialog through the
                // promote-QR observer.
                if (position == 0) {
                    // The invite link carries the current user id as the recommender and a fixed
                    // channel value.
                    String qrcode = "https://tms-basic.fleet.example/userInfo/registerIndex?recommender=" + UserHelper.getUserId() + "&channel=driverQrcode";
                    showInviteNewDriverDialog(qrcode);
                } else if (position == 1) {
                    viewModel.getDriverPromoteQrcode();
                } else if (position == 2) {
                    showMeijiaQrcode();
                }
            }
        });
    }

    private void showComplaintDialog() {

        List<String> data = new ArrayList<>();
        data.add(getResources().getString(R.string.mine_feedback_complaint));
        data.add(getResources().getString(R.string.mine_feedback_evaluate));
        data.add(getResources().getString(R.string.mine_feedback_personnel));


        // An empty title; the options come from string resources in the order complaint, evaluate,
        // personnel.
        DialogUtils.showBottomChoiceDialog(getContext(), "", data, new BottomChoiceDialog.OnClickBottomChoiceListener() {
            @Override
            public void onWheelSelected(int position, String content) {
                if (position == 0) {
                    Navigator.mineFeedbackComplaint(getActivity());
                } else if (position == 1) {
                    Navigator.mine2WebFeedback(getActivity());
                } else if (position == 2) {
                    Navigator.mine2WebFeedbackPersonal(getActivity());
                }
            }
        });
    }


    private void showMeijiaQrcode() {
        // The link carries the user's passport id and is drawn with the locally generated QR
        // dialog.
        String qrcode = "https://bell-mall.fleet.example/active-h5/mc-webview/#/activity/pull-new?from=1&from_passport_id=" + UserHelper.getPassportId();
        showDriverQrcodeDialog(qrcode);
    }

    /**
     * 我的页面模块的点击事件
     */
    @Override
    public void clickItem(ModuleBean bean) {
        //埋点上报模块地址
        analysisEvent(bean.getModuleUrl());

        // The analytics event above is sent even when the URL is empty; the click is dropped only
        // after that.
        String moduleUrl = bean.getModuleUrl();

        if (TextUtils.isEmpty(moduleUrl)) {
            return;
        }

        //我的页面的模块交由服务端控制
        //需要客户端分为两种情况：1.新的原生页面 2.旧的web页面
        //moduleUrl是区分页面的唯一标识
        if (moduleUrl.contains("native")) {

            // Native URLs with one of these four codes fall through to the code-specific handling
            // below; any other native URL goes straight through the router.
            if (bean.getModuleCode().equals("PHB") || bean.getModuleCode().equals("ZXKF") || bean.getModuleCode().equals("WYFS") || bean.getModuleCode().equals("SJQB")) {
                //这些模块在下方单独处理
            } else {
                //其余原生模块直接跳转
                MCRouterUtils.navigation(moduleUrl);
                return;
            }
        } else {
            // 非native的请求直接进入 android 通用的Web页面
            MCRouterUtils.navigation(moduleUrl);
            return;
        }

        // Reached only for a native URL whose code is one of the four listed above, so exactly one
        // branch runs.
        if (bean.getModuleCode().equals("PHB")) {//排行榜
            Navigator.mine2WebRankList(getActivity());
        } else if (bean.getModuleCode().equals("ZXKF")) {//在线客服（弹框确认后拨打电话）
            showContactServiceDialog();
        } else if (bean.getModuleCode().equals("WYFS")) {//我要反馈
            showComplaintDialog();
        } else if (bean.getModuleCode().equals("SJQB")) {//司机钱包
            Navigator.goToDriverWallet(getActivity());
        }

    }


    /**
     * 模块点击埋点
     */
    public void analysisEvent(String actionContent) {
        // Page id and page URL match the class's analytics annotation; the module grid id marks
        // these as module clicks, with the module URL as action content.
        Map<String, Object> mapParams = McAnalysisEventUtils.createMustParams(McAnalysisIds.PAGE_MY_ID, "https://tms-gateway.fleet.example/my/root", McAnalysisIds.MODULE_ID_MINE_MODULE);
        McAnalysisParams.ParamsBuilder paramsBuilder = new McAnalysisParams.ParamsBuilder();
        paramsBuilder.setActionContent(actionContent);

        McAnalysisEventUtils.mcEventClick(mapParams, paramsBuilder.creatParams());
    }

    /**
     * 收入、积分、星级点击埋点
     */
    public void clickIncome(String operateDetail) {
        // Same page as analysisEvent but with the banner module id, and the tile code goes into
        // operate detail instead of action content.
        Map<String, Object> mapParams = McAnalysisEventUtils.createMustParams(McAnalysisIds.PAGE_MY_ID, "https://tms-gateway.fleet.example/my/root", McAnalysisIds.MODULE_ID_MINE_BANNER_MODULE);
        McAnalysisParams.ParamsBuilder paramsBuilder = new McAnalysisParams.ParamsBuilder();
        paramsBuilder.setOperateDetail(operateDetail);

        McAnalysisEventUtils.mcEventClick(mapParams, paramsBuilder.creatParams());
    }
}
