/*
 * Binds delivery waybill rows in a list and routes taps on a row and on its child views. convert
 * fills each row from a DeliveryWaybillInfo, from local lookups of print counts and label
 * definitions, and from the stored print brand. It also tags the confirm button with one of the
 * four status constants, which tells the confirm handler what action the button stands for. Child
 * clicks are dispatched by view id to print, merchant photo, paper mode change, confirm, map
 * navigation and poster actions, and a plain row tap opens the detail screen. photoEnable mirrors
 * the view model's LiveData and is handed on only when confirm is tapped.
 */
package com.velsatro.driver.plugin.deliver.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.plugin.deliver.activity.DeliverWaybillDetailActivity;
import com.velsatro.driver.plugin.deliver.activity.DeliverWaybillListActivity;
import com.velsatro.driver.plugin.deliver.dao.WaybillItemPrintTimesDao;
import com.velsatro.driver.plugin.deliver.dao.WaybillLabelDao;
import com.velsatro.driver.plugin.deliver.dao.bean.WaybillLabelBean;
import com.velsatro.driver.plugin.deliver.entity.DeliveryWaybillInfo;
import com.velsatro.driver.plugin.deliver.viewmodel.DeliverWaybillListViewModel;
import com.velsatro.driver.plugin.location.entity.MCLocation;
import com.velsatro.driver.plugin.webview.activity.WebMcBridgeActivity;
import com.velsatro.driver.ui.delivery.activity.MapNavigationActivity;
import com.velsatro.driver.ui.dialog.BottomWheelDialog;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeliverWaybillListAdapter extends BaseQuickAdapter<DeliveryWaybillInfo, BaseViewHolder> implements OnItemChildClickListener, OnItemClickListener {

    /**
     * Values stored as the confirm button's tag in convert. The confirm callback receives that
     * button view, so its tag tells which action the row's status offers.
     */
    public static final String WAYBILL_STATUS_ALREADY_SEND = "already_send";
    public static final String WAYBILL_STATUS_DELIVERY = "delivery";
    public static final String WAYBILL_STATUS_RECEIVE_MONEY_NEW = "receive_money_new";
    public static final String WAYBILL_STATUS_RECEIVE_MONEY_OLD = "receive_money_old";

    private DeliverWaybillListViewModel viewModel;

    /**
     * Last value emitted by photoEnableLiveData; it stays 0 until the LiveData first emits.
     */
    private int photoEnable;

    /**
     * itemView here is the clicked confirm button passed on from onItemChildClick, not the whole
     * row, so the handler can read its status tag.
     */
    public interface OnConfirmBtnClickListener {
        void onConfirmBtnClicked(int photoEnable, View itemView, int position);
    }

    private OnConfirmBtnClickListener mConfirmBtnListener;

    /**
     * A child click only fires for ids given to addChildClickViewIds, so a new clickable view
     * needs both an id here and a case in onItemChildClick.
     */
    public DeliverWaybillListAdapter(List<DeliveryWaybillInfo> list, DeliverWaybillListViewModel viewModel, LifecycleOwner owner) {
        super(R.layout.deliver_item_waybill, list);
        this.viewModel = viewModel;
        setOnItemChildClickListener(this);
        setOnItemClickListener(this);
        initObserable(owner);
        addChildClickViewIds(R.id.tv_item_waybill_printer, R.id.tv_item_waybill_merchant_photo, R.id.tv_item_waybill_use_paper_status_change
                , R.id.tv_poster, R.id.tv_item_waybill_receiver_address, R.id.btn_item_waybill_confirm);
    }

    public void setOnConfirmBtnListener(OnConfirmBtnClickListener listener) {
        mConfirmBtnListener = listener;
    }

    /**
     * The observation is bound to the owner's lifecycle, so photoEnable stops updating once the
     * owner is destroyed.
     */
    private void initObserable(LifecycleOwner owner) {
        viewModel.photoEnableLiveData.observe(owner, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                photoEnable = integer;
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryWaybillInfo item) {
        // setGone with false shows the print button, so it appears only when a print brand is
        // stored.
        if (!TextUtils.isEmpty( UserHelper.getPrintBrand() )) {
            helper.setGone(R.id.tv_item_waybill_printer, false);
        } else {
            helper.setGone(R.id.tv_item_waybill_printer, true);
        }
        // 查询当前单子的打印次数
        int printTimes = WaybillItemPrintTimesDao.queryPrintTimesByWaybillNo(item.getWaybillNo());
        // With zero prints the plain label is shown; otherwise the count is appended, so 3 prints
        // gives the label followed by "(3)".
        if (printTimes == 0) {
            helper.setText(R.id.tv_item_waybill_printer, getContext().getResources().getString(R.string.deliver_tip_printer));
        } else {
            helper.setText(R.id.tv_item_waybill_printer, getContext().getResources().getString(R.string.deliver_tip_printer) + "(" + printTimes + ")");
        }
        // The sort line and the sequence text are shown or hidden together, depending on whether
        // the waybill has a sequence value.
        if (TextUtils.isEmpty(item.getDistSeq())) {
            helper.setVisible(R.id.view_item_waybill_sort_line, false);
            helper.setVisible(R.id.tv_item_waybill_distseq, false);
        } else {
            helper.setVisible(R.id.view_item_waybill_sort_line, true);
            helper.setVisible(R.id.tv_item_waybill_distseq, true);
            helper.setText(R.id.tv_item_waybill_distseq,item.getDistSeq());
        }


        ImageView ivNightType = helper.getView(R.id.iv_item_waybill_night_distribute_type);
        // Each night distribution code maps to its own icon. An empty string gets the not-set
        // icon, while null or any unknown code clears the image, so a recycled row keeps no old
        // icon.
        if ("A1".equals(item.getNightDistributeType())) {
            ivNightType.setImageResource(R.drawable.deliver_icon_night_need_key);
        } else if ("A2".equals(item.getNightDistributeType())) {
            ivNightType.setImageResource(R.drawable.deliver_icon_night_need_door);
        } else if ("B".equals(item.getNightDistributeType())) {
            ivNightType.setImageResource(R.drawable.deliver_icon_night_need_tent);
        } else if ("C".equals(item.getNightDistributeType())) {
            ivNightType.setImageResource(R.drawable.deliver_icon_night_need_day);
        } else if ("".equals(item.getNightDistributeType())) {
            ivNightType.setImageResource(R.drawable.deliver_icon_night_not_set);
        } else {
            ivNightType.setImageDrawable(null);
        }

        helper.setText(R.id.tv_item_waybill_receiver_desc, item.getReceiveCustomerId() + " # " + item.getReceiveCustomerName());
        TagFlowLayout flLabel = helper.getView(R.id.tfl_item_waybill_label);
        // All label definitions are read from the local store on every bind. Each one whose isHit
        // accepts the item's tag is shown.
        List<WaybillLabelBean> list = WaybillLabelDao.queryAll();
        // The label area is hidden first, so a row with no matching label does not keep the labels
        // of a recycled row.
        flLabel.setVisibility(View.GONE);
        if (list != null && list.size() > 0) {
            List<WaybillLabelBean> showList = new ArrayList<>();
            for (WaybillLabelBean bean : list) {
                if (bean.isHit(item.getTag())) {
                    showList.add(bean);
                }
            }
            if(showList.size() > 0){
                flLabel.setAdapter(new WaybillLabelAdapter(showList));
                flLabel.setVisibility(View.VISIBLE);
            }
        }
        TextView tvPaymentType = helper.getView(R.id.tv_item_waybill_payment_type);
        if (item.getOrderPaymentType() == 1) {
            tvPaymentType.setText(getContext().getResources().getString(R.string.deliver_tip_pay_type_cash));
        } else if (item.getOrderPaymentType() == 2) {
            tvPaymentType.setText(getContext().getResources().getString(R.string.deliver_tip_pay_type_online));
        } else if (item.getOrderPaymentType() == 3) {
            tvPaymentType.setText(getContext().getResources().getString(R.string.deliver_tip_pay_type_days));
        } else if (item.getOrderPaymentType() == 4) {
            tvPaymentType.setText(getContext().getResources().getString(R.string.deliver_tip_pay_type_advance));
        }

        helper.setText(R.id.tv_item_waybill_receive_time, item.getExpectReceiveTime());
        if (item.getIsPromise() == 1) {
            helper.setVisible(R.id.tv_item_waybill_jisuda, true);
        } else {
            helper.setVisible(R.id.tv_item_waybill_jisuda, false);
        }
        TextView tvTaskStatus = helper.getView(R.id.tv_item_waybill_task_status);
        TextView tvTransferType = helper.getView(R.id.tv_item_waybill_transfer_type);

        // The transport text is built before the status branches because they all display it.
        // Status "3" also prefixes the pay way name, giving "(name)" followed by the transport
        // text.
        StringBuilder strTransferType = new StringBuilder();
        if ("1".equals(item.getTransportStatus())) {
            strTransferType.append(getContext().getResources().getString(R.string.deliver_tip_transfer_type_already));
        } else if ("2".equals(item.getTransportStatus())) {
            strTransferType.append(getContext().getResources().getString(R.string.deliver_tip_transfer_type_accept));
        }

        helper.setText(R.id.tv_item_waybill_use_paper_status, item.getReceiveCustomerPaperFlagStr());
        helper.setText(R.id.tv_item_waybill_receiver_address, item.getReceiverDetailAddress());
        TextView btnConfirm = helper.getView(R.id.btn_item_waybill_confirm);
        // Four status values are handled, and any other status changes none of the views set in
        // these branches. Only "1", "2" and "385" show the confirm button and set its tag.
        if ("1".equals(item.getWaybillStatus())) {
            helper.setText(R.id.tv_item_waybill_advance_payment, String.format(getContext().getString(R.string.deliver_tip_waybill_amount_payed), item.getAmountPayed()));
            Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.deliver_icon_waybill_status_delivering);

            //这一步必须要做,否则不会显示.
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            tvTaskStatus.setCompoundDrawables(icon, null, null, null); //设置左图标
            tvTaskStatus.setText(getContext().getResources().getString(R.string.deliver_tip_waybill_delvering));
            tvTransferType.setText(strTransferType.toString());
            btnConfirm.setText(getContext().getResources().getString(R.string.deliver_btn_already_send));
            btnConfirm.setVisibility(View.VISIBLE);
            btnConfirm.setTag(WAYBILL_STATUS_ALREADY_SEND);
        } else if ("2".equals(item.getWaybillStatus())) {
            helper.setText(R.id.tv_item_waybill_advance_payment, String.format(getContext().getString(R.string.deliver_tip_waybill_amount_payed), item.getAmountPayed()));
            Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.deliver_icon_waybill_status_delivering);
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            tvTaskStatus.setCompoundDrawables(icon, null, null, null); //设置左图标
            tvTaskStatus.setText(getContext().getResources().getString(R.string.deliver_tip_waybill_delvering));
            tvTransferType.setText(strTransferType.toString());
            // Status "2" offers delivery only when delivery is enabled; otherwise the button
            // becomes the receive money action tagged with the old receive value.
            if (item.getIsEnableDelivery() == 1) {
                btnConfirm.setText(getContext().getResources().getString(R.string.deliver_btn_delivery));
                btnConfirm.setTag(WAYBILL_STATUS_DELIVERY);
            } else {
                btnConfirm.setText(getContext().getResources().getString(R.string.deliver_btn_receive_money));
                btnConfirm.setTag(WAYBILL_STATUS_RECEIVE_MONEY_OLD);
            }
            btnConfirm.setVisibility(View.VISIBLE);
        } else if ("3".equals(item.getWaybillStatus())) {
            // The completed state shows both the payable and the paid amounts, joined by one
            // space.
            helper.setText(R.id.tv_item_waybill_advance_payment,
                    String.format(getContext().getResources().getString(R.string.deliver_tip_waybill_amount_payable_completed), item.getAmountPay()) + " "
                            + String.format(getContext().getResources().getString(R.string.deliver_tip_waybill_amount_payed), item.getAmountPayed())
            );
            Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.deliver_icon_waybill_status_done);
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            tvTaskStatus.setCompoundDrawables(icon, null, null, null); //设置左图标
            tvTaskStatus.setText(getContext().getResources().getString(R.string.deliver_tip_waybill_receive_money));
            strTransferType.insert(0, String.format("(%s)", item.getPayWayName()));
            tvTransferType.setText(strTransferType.toString());
            // The completed state offers no confirm action, so the button is removed from the
            // layout.
            btnConfirm.setVisibility(View.GONE);
        } else if ("385".equals(item.getWaybillStatus())) {
            helper.setText(R.id.tv_item_waybill_advance_payment,
                    String.format(getContext().getString(R.string.deliver_tip_waybill_amount_payed), item.getAmountPayed()));
            Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.deliver_icon_waybill_status_delivering);
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            tvTaskStatus.setCompoundDrawables(icon, null, null, null); //设置左图标
            tvTaskStatus.setText(getContext().getResources().getString(R.string.deliver_tip_waybill_delvering));
            tvTransferType.setText(strTransferType.toString());
            btnConfirm.setVisibility(View.VISIBLE);
            btnConfirm.setText(getContext().getResources().getString(R.string.deliver_btn_receive_money));
            btnConfirm.setTag(WAYBILL_STATUS_RECEIVE_MONEY_NEW);
        }

        // A flag of 1 shows the full-return overlay; any other value hides it.
        if (item.getIsReturnAllOi() == 1) {
            //全部退货
            helper.setVisible(R.id.rlMengBan, true);
        } else {
            helper.setVisible(R.id.rlMengBan, false);
        }

    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Dispatch is by clicked view id, and an unmatched id does nothing.
        switch (view.getId()) {
            case R.id.tv_item_waybill_printer:
                startPrint(position);
                break;
            case R.id.tv_item_waybill_merchant_photo:
                showMerchantPhotos(position);
                break;
            case R.id.tv_item_waybill_use_paper_status_change:
                showChangeDialog(position);
                break;
            case R.id.btn_item_waybill_confirm:
                clickBtnConfirm(view, position);
                break;
            case R.id.tv_item_waybill_receiver_address:
                clickNavigation(position);
                break;
            case R.id.tv_poster:
                makePoster(position);
                break;
        }
    }

    private void startPrint(int position) {
        // Only hands this waybill's number to the view model; nothing else happens in the adapter.
        viewModel.getPrintWaybillInfo(getItem(position).getWaybillNo());
    }

    private void showMerchantPhotos(int position) {
        DeliveryWaybillInfo info = getItem(position);
        // Asks the view model for the customer's photos, then logs an analytics event that carries
        // the waybill's task, batch, customer and status fields.
        viewModel.getMerchantPhotos(getContext(), info.getReceiveCustomerId());
        Map<String, Object> map = new HashMap<>();
        map.put("taskbill_no", info.getTaskbillNo());
        map.put("waybill_no", info.getWaybillNo());
        map.put("delivery_time", info.getDeliveryTime());
        map.put("delivery_batch", info.getBatchId());
        map.put("customer_id", info.getReceiveCustomerId());
        map.put("waybill_status", info.getWaybillStatus());
        DeliverWaybillListActivity.waybillListAnalysis(McAnalysisIds.MODULE_ID_DELIVER_WAYBILL_LIST_WAYBILL_PHOTO, map);
    }

    private void showChangeDialog(final int position) {
        // The change is offered only after this confirm dialog, whose Runnable opens the choice
        // wheel; declining the dialog leaves the paper mode as it is.
        DialogUtils.showNormalDialog(getContext(), "更改后将无法修改\n如需再次修改请联系调度", new Runnable() {
            @Override
            public void run() {
                showChoiceUsePaperStatusDialog(position);
            }
        });
    }

    private void showChoiceUsePaperStatusDialog(final int position) {
        final DeliveryWaybillInfo info = getItem(position);
        ArrayList<String> options = new ArrayList<>();
        options.add("电子收货确认单");
        options.add("纸质收货确认单");
        DialogUtils.showBottomWheelDialog(getContext(), "更换交接方式", options, new BottomWheelDialog.OnClickWheelConfirmListener() {

            @Override
            public void onWheelSelected(int index, String text) {
                // The wheel index maps to the paper type sent to the view model: index 0 gives 2,
                // index 1 gives 1, and any other index sends 0.
                int paperType = 0;
                if (index == 0) {
                    paperType = 2;
                } else if (1 == index) {
                    paperType = 1;
                }
                viewModel.changeUsePaperType(info, paperType);
            }

        });

    }

    private void clickBtnConfirm(View itemView, int position) {
        // If no listener has been set, tapping confirm does nothing.
        if (mConfirmBtnListener != null) {
            mConfirmBtnListener.onConfirmBtnClicked(photoEnable, itemView, position);
        }
    }

    private void clickNavigation(int position) {
        final DeliveryWaybillInfo info = getItem(position);
        // Navigation needs both coordinates, so a waybill missing either one ignores the tap.
        if (TextUtils.isEmpty(info.getReceiveLatitude()) || TextUtils.isEmpty(info.getReceiveLongitude())) {
            return;
        }
        String destinationName = info.getReceiveCustomerId() + " # " + info.getReceiveCustomerName();
        // Coordinates are stored as strings and parsed to doubles here. The destination label uses
        // the same "id # name" form as the row.
        MCLocation destinationLoc = new MCLocation(Double.parseDouble(info.getReceiveLatitude()), Double.parseDouble(info.getReceiveLongitude()), info.getReceiverDetailAddress(), destinationName);
        MapNavigationActivity.goFrom(getContext(), destinationLoc);
    }

    private void makePoster(int position) {
        DeliveryWaybillInfo info = getItem(position);
        String customerName = info.getReceiveCustomerName();
        String ercodeUrl = "https://online.mall.example" + "/mapp/main/index#/electronic-delivery-bill-list";
        String companyId = info.getReceiveCustomerId();
        String cityId = String.valueOf(UserHelper.getCityId());

        // Each query value is URL-encoded so that names with spaces or non-ASCII characters
        // survive. The inner page address is encoded too, so its own "#" and "/" do not break the
        // outer URL.
        ercodeUrl = "https://driver-h5.mall.example/h5#/no_paper/share?customerName=" + URLEncoder.encode(customerName) + "&ercodeUrl=" + URLEncoder.encode(ercodeUrl) + "&company_id=" + URLEncoder.encode(companyId) + "&city_id=" + URLEncoder.encode(cityId);

        Intent intent = new Intent(getContext(), WebMcBridgeActivity.class);
        // The built URL is passed to the web screen under the extra_url key.
        intent.putExtra("extra_url", ercodeUrl);
        getContext().startActivity(intent);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap anywhere else on the row opens the detail screen for that row's waybill.
        DeliverWaybillDetailActivity.goFromWaybillList(getContext(), getItem(position));
    }
}
