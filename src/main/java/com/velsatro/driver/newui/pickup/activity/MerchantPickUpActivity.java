/*
 * Shows one merchant's pick-up orders with their goods and lets the driver select orders in status
 * 1 to confirm, terminate or reschedule them. initData reads the merchant from the intent, and
 * loadData asks the view model for details. The LiveData observer passes each response to
 * setViewData, which numbers the orders, prefills return counts, rebuilds the adapter and shows or
 * hides the bottom action bar. Selection state lives on the shared PickUpBean objects in
 * pickUpList, which the select-all button, the adapter callback and the batch actions all read. A
 * pull-to-refresh or an event with code 6 reloads the list.
 */
package com.velsatro.driver.newui.pickup.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.databinding.PickupActivityDetailsBinding;
import com.velsatro.driver.newui.delivery.entity.MerchantMapEntity;
import com.velsatro.driver.newui.pickup.PickUpContants;
import com.velsatro.driver.newui.pickup.adapter.MerchantPickUpAdapter;
import com.velsatro.driver.newui.pickup.adapter.viewholder.PickUpViewHolder;
import com.velsatro.driver.newui.pickup.entity.PickUpDetailsResp;
import com.velsatro.driver.newui.pickup.entity.bean.PickUpBean;
import com.velsatro.driver.newui.pickup.entity.bean.PickUpGoodsBean;
import com.velsatro.driver.newui.pickup.model.PickUpNewModel;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.dialog.optimize.DialogBuilder;
import com.velsatro.driver.ui.dialog.optimize.DialogUtilsOptimize;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.event.EventMessage;
import com.velsatro.driver.ui.internal.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_PICKUP_MERCHANT_GOODSLIST, url = "https://api.example/pickup/merchant/goodslist")
public class MerchantPickUpActivity extends BaseActivity<PickupActivityDetailsBinding, PickUpNewModel> implements View.OnClickListener {

    private MerchantPickUpAdapter pickUpAdapter;

    private PickUpItemClick pickUpItemClick = new PickUpItemClick();

    /**
     * Mirrors whether every status-1 order is selected; it is toggled by select-all and recomputed
     * by the item callback.
     */
    private boolean allCheck;

    private MerchantMapEntity merchantInfo;

    /**
     * Created once in initData and then cleared and refilled on each load, so the adapter and
     * handlers share one list instance.
     */
    private List<PickUpBean> pickUpList;

    @Override
    protected int getLayoutId() {
        return R.layout.pickup_activity_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setColor(MerchantPickUpActivity.this, getResources().getColor(R.color.primary_color), 0);

        // Registration lets onEventMainThread receive reload events from other screens.
        EventBusUtils.register(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Pull-to-refresh reloads; the refreshLiveData observer ends the spinner.
        binding.freshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });

        binding.ivCheckAll.setOnClickListener(this);
        binding.btnAffirm.setOnClickListener(this);
        binding.tvTermination.setOnClickListener(this);
        binding.tvOtherDay.setOnClickListener(this);
        binding.tvAll.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        merchantInfo = (MerchantMapEntity) getIntent().getSerializableExtra(PickUpContants.INTENT_EXTRA_MERCHANT);
        // Must exist before the first response because setViewData clears it.
        pickUpList = new ArrayList<>();
        loadData();
    }

    private void loadData() {
        viewModel.getPickUpDetails(merchantInfo);
    }


    @Override
    protected void initViewObservable() {
        viewModel.pickUpLiveData.observe(this, new Observer<PickUpDetailsResp>() {
            @Override
            public void onChanged(PickUpDetailsResp pickUpDetailsResp) {
                if (pickUpDetailsResp != null) {
                    setViewData(pickUpDetailsResp);
                }
            }
        });

        viewModel.refreshLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Any value, true or false, stops the refresh animation.
                binding.freshLayout.setRefreshing(false);
            }
        });

    }


    private void setViewData(PickUpDetailsResp pickUpDetailsResp) {
        List<PickUpBean> pickUps = pickUpDetailsResp.getPickUps();

        // Positions are 1-based and assigned in list order, even to orders without goods; three
        // orders get 1, 2 and 3.
        int position = 1;
        boolean visibility = false;

        if (pickUps != null) {
            for (PickUpBean pickUp : pickUps) {
                List<PickUpGoodsBean> pickUpDetails = pickUp.getPickUpDetails();
                pickUp.setPosition(position);
                position++;
                // An order with null goods keeps its position but is skipped for prefill and
                // bottom-bar checks.
                if (pickUpDetails == null) {
                    continue;
                }
                for (PickUpGoodsBean pickUpGoodsBean : pickUpDetails) {
                    // Each goods item copies its order's status.
                    pickUpGoodsBean.setStatus(pickUp.getStatus());

                    if (pickUp.getStatus() == 1) {
                        // For status-1 orders a zero return count is prefilled from the applied
                        // count, so returnNum 0 with returnApplyNum 5 becomes 5; a nonzero
                        // returnNum is left unchanged.
                        if (pickUpGoodsBean.getReturnNum() == 0) {
                            pickUpGoodsBean.setReturnNum(pickUpGoodsBean.getReturnApplyNum());
                        }
                        // The bottom bar shows only if at least one status-1 order has at least
                        // one goods item.
                        visibility = true;
                    }
                }
            }
        } else {
            // A null list is treated as empty so the clear and refill below still run.
            pickUps = new ArrayList<PickUpBean>();
        }

        pickUpList.clear();
        pickUpList.addAll(pickUps);
        // A new adapter is built on every load and wired to the shared item callback.
        pickUpAdapter = new MerchantPickUpAdapter(pickUpItemClick);
        pickUpAdapter.setList(pickUpList);
        binding.recyclerView.setAdapter(pickUpAdapter);
        pickUpAdapter.notifyDataSetChanged();

        // The heading is only rewritten when both names are present; otherwise it keeps its
        // previous text.
        if (pickUpDetailsResp.getReceiverName() != null && pickUpDetailsResp.getCustomerName() != null) {
            binding.tvCustomerName.setText(String.format(getResources().getString(R.string.pick_up_custome_details),
                    pickUpDetailsResp.getReceiverName(), pickUpDetailsResp.getCustomerName()));
        }

        if (visibility) {
            binding.llBottomContainer.setVisibility(View.VISIBLE);
            // A reload starts with the select-all icon unchecked.
            allCheck = false;
            setIvCheckAll();
        } else {
            binding.llBottomContainer.setVisibility(View.GONE);
        }

        // The hint popup is only considered when there is at least one order.
        if (pickUpList.size() != 0) {
            showPopWindow();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCheckAll:
            case R.id.tvAll:
                // Select-all flips the flag and applies it to status-1 orders only; other orders
                // keep their selection.
                allCheck = !allCheck;
                setIvCheckAll();

                if (pickUpList != null) {
                    for (PickUpBean pickUpBean : pickUpList) {
                        if (pickUpBean.getStatus() == 1) {
                            pickUpBean.setSelect(allCheck);
                        }
                    }
                }

                pickUpAdapter.setList(pickUpList);
                pickUpAdapter.notifyDataSetChanged();
                break;
            case R.id.btnAffirm:
                affirmPickUp();
                break;
            case R.id.tvTermination:
                stopPickUpList();
                break;
            case R.id.tvOtherDay:
                otherDayPickUpList();
                break;
        }
    }

    /**
     * Joins the numbers of selected status-1 orders with a trailing comma, so A1 and B2 give
     * "A1,B2,", and opens the termination screen with type "1".
     */
    private void stopPickUpList() {
        if (pickUpList != null) {
            List<PickUpBean> curPickUpList = new ArrayList<>();
            StringBuilder pickUpNos = new StringBuilder();

            for (PickUpBean pickUpBean : pickUpList) {
                if (pickUpBean.getStatus() == 1 && pickUpBean.isSelect()) {
                    curPickUpList.add(pickUpBean);
                    pickUpNos.append(pickUpBean.getPickUpNo()).append(",");
                }
            }

            // With nothing selected, a toast is shown and no screen opens.
            if (curPickUpList.size() == 0) {
                ToastUtils.showShortToast("请选择要处理的取件单");
                return;
            }
            PickupStopActivity.goFrom(mContext, merchantInfo.getTaskbillNo(), pickUpNos.toString(), "1");
        }
    }

    /**
     * Same selection and joining rule as stopPickUpList, but opens the reschedule screen.
     */
    private void otherDayPickUpList() {
        if (pickUpList != null) {
            List<PickUpBean> curPickUpList = new ArrayList<>();
            StringBuilder pickUpNos = new StringBuilder();

            for (PickUpBean pickUpBean : pickUpList) {
                if (pickUpBean.getStatus() == 1 && pickUpBean.isSelect()) {
                    curPickUpList.add(pickUpBean);
                    pickUpNos.append(pickUpBean.getPickUpNo()).append(",");
                }
            }

            if (curPickUpList.size() == 0) {
                ToastUtils.showShortToast("请选择要处理的取件单");
                return;
            }
            PickupAnotherDayActivity.goFrom(mContext, merchantInfo.getTaskbillNo(), pickUpNos.toString(), "1");
        }
    }


    /**
     * 取件确认
     */
    private void affirmPickUp() {
        // If any selected status-1 order has only zero return counts, the whole confirmation stops
        // with a dialog and nothing is sent.
        List<PickUpBean> curPickUpList = new ArrayList<>();
        for (PickUpBean pickUpBean : pickUpList) {
            if (pickUpBean.getStatus() == 1 && pickUpBean.isSelect()) {
                if (isZero(pickUpBean)) {
                    showZeroHintDialog();
                    return;
                }

                curPickUpList.add(pickUpBean);
            }
        }

        // Nothing selected leads to a long toast instead of a request.
        if (curPickUpList.size() == 0) {
            ToastUtils.showLongToast("没有可确认的取件单");
            return;
        }
        viewModel.affirmPickUp(merchantInfo, curPickUpList);
    }

    /**
     * Returns true when no goods item has a nonzero return count; a null or empty goods list also
     * counts as zero.
     */
    private boolean isZero(PickUpBean pickUpBean) {
        boolean isZero = true;

        List<PickUpGoodsBean> pickUpGoodsBeans = pickUpBean.getPickUpDetails();
        if (pickUpGoodsBeans != null) {
            for (PickUpGoodsBean pickUpGoodsBean : pickUpGoodsBeans) {
                if (pickUpGoodsBean.getReturnNum() != 0) {
                    isZero = false;
                }
            }
        }

        return isZero;
    }

    private void showZeroHintDialog() {
        DialogBuilder builder = new DialogBuilder(mContext)
                .title(getResources().getString(R.string.pick_up_zero_hint))
                .rightButtonText("知道了");
        DialogUtilsOptimize.showAlertDialogSingleRightBtn(builder);
    }

    private void setIvCheckAll() {
        if (allCheck) {
            binding.ivCheckAll.setBackground(getResources().getDrawable(R.drawable.check_icon_radio_seleted));
        } else {
            binding.ivCheckAll.setBackground(getResources().getDrawable(R.drawable.check_icon_radio_normal));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void showPopWindow() {
        if (GlobalHelper.isPickUpHintEditShow()) {
            // The stored flag is cleared before showing, so the hint appears only once while the
            // flag stays false.
            GlobalHelper.setPickUpHintEditShow(false);

            View contentView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_pickup_hint, null);
            PopupWindow popWnd = new PopupWindow(mContext);
            // The popup is 139 by 35 dp and is anchored top-right, 32 dp from the right and 200 dp
            // from the top.
            popWnd.setWidth(ScreenUtil.dip2px(mContext, 139));
            popWnd.setHeight(ScreenUtil.dip2px(mContext, 35));
            popWnd.setContentView(contentView);
            // A background drawable together with setOutsideTouchable lets a tap outside dismiss
            // the popup.
            popWnd.setBackgroundDrawable(new ColorDrawable(0x11111));
            popWnd.setOutsideTouchable(true);
            popWnd.setFocusable(true);
            popWnd.showAtLocation(((TextView) findViewById(R.id.tvCustomerName)), Gravity.TOP | Gravity.RIGHT,
                    ScreenUtil.dip2px(mContext, 32), ScreenUtil.dip2px(mContext, 200));
        }
    }

    private class PickUpItemClick implements PickUpViewHolder.PickUpItemClick {

        @Override
        public void onCheckedChanged() {
            // Stays true unless some status-1 order is unselected; statuses 1 selected, 1
            // unselected and 3 give false, and a list with no status-1 orders gives true.
            boolean isAllCheck = true;
            for (PickUpBean pickUpBean : pickUpList) {
                if (!pickUpBean.isSelect() && pickUpBean.getStatus() == 1) {
                    isAllCheck = false;
                    break;
                }
            }

            allCheck = isAllCheck;
            setIvCheckAll();
        }

        @Override
        public void onClick(int position) {
            // The adapter position indexes pickUpList directly, so the adapter must show orders in
            // list order.
            PickUpBean pickUpBean = pickUpList.get(position);

            // Status 4 opens the reschedule screen and status 3 the termination screen, each for
            // this single order with its status as a string such as "4"; other statuses do
            // nothing.
            if (pickUpBean.getStatus() == 4) {
                PickupAnotherDayActivity.goFrom(mContext, merchantInfo.getTaskbillNo(),
                        pickUpBean.getPickUpNo(),String.valueOf(pickUpBean.getStatus()));
            } else if (pickUpBean.getStatus() == 3) {
                PickupStopActivity.goFrom(mContext, merchantInfo.getTaskbillNo(),
                        pickUpBean.getPickUpNo(),String.valueOf(pickUpBean.getStatus()));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        // event code 6 asks for the pick-up list to be reloaded
        if (6 == event.getCode()) {
            loadData();
        }
    }

    public static void goFrom(Context context, MerchantMapEntity merchantInfo) {
        Intent intent = new Intent(context, MerchantPickUpActivity.class);
        // The merchant travels as an extra under INTENT_EXTRA_MERCHANT, which initData reads back
        // with getSerializableExtra.
        intent.putExtra(PickUpContants.INTENT_EXTRA_MERCHANT, merchantInfo);
        context.startActivity(intent);
    }
}
