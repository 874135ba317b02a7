/*
 * Binds a RecyclerView list of delivery tasks in four row types, each with its own layout, and
 * sends taps on row child views to printing, starting delivery, opening task details or the
 * replenishment list. Rows come from DeliveryTaskInfo or RepleishmentTaskBean entities, and the
 * item type of each entity picks both the layout and the binder method. Click handlers store the
 * tapped row in curPosition and then call DeliverTaskListViewModel. When its LiveData reports a
 * result, the observers change that row's task status and rebind every row, so the buttons follow
 * the new status. curPosition must therefore be set before the view-model call whose result will
 * use it.
 */
package com.velsatro.driver.plugin.deliver.adapter;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisEventUtils;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.TimeUtils;
import com.velsatro.driver.common.utils.ViewClickUtil;
import com.velsatro.driver.common.utils.system.ApkUtil;
import com.velsatro.driver.common.utils.text.SpannableStringUtils;
import com.velsatro.driver.newui.Navigator;
import com.velsatro.driver.newui.delivery.activity.MerchantMapActivity;
import com.velsatro.driver.newui.delivery.entity.AddtionTaskResp;
import com.velsatro.driver.plugin.deliver.activity.DeliverWaybillListActivity;
import com.velsatro.driver.plugin.deliver.dao.TaskbillPrintTimesDao;
import com.velsatro.driver.plugin.deliver.entity.DeliveryTaskInfo;
import com.velsatro.driver.plugin.deliver.print.activity.DeliverBluetoothPrintActivity;
import com.velsatro.driver.plugin.deliver.viewmodel.DeliverTaskListViewModel;
import com.velsatro.driver.ui.appendgoods.activity.AppendGoodsTaskListActivity;
import com.velsatro.driver.ui.appendgoods.bean.RepleishmentTaskBean;
import com.velsatro.driver.ui.delivery.activity.DeliverPopListActivity;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.logger.util.LoggerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DeliverTaskListAdapter.java:配送任务适配器
 */
public class DeliverTaskListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>
        implements OnItemChildClickListener {

    /**
     * Item type values returned by each entity's getItemType(). Each value is mapped to its own
     * layout in the constructors and to its own binder in convert.
     */
    public static final int ITEM_TYPE_DELIVERY = 0;//送货任务
    public static final int ITEM_TYPE_BATCH_THREE = 1;//干线任务(快批)
    public static final int ITEM_TYPE_DELIVERY_REPLEISHMENT = 2;//配送补货任务
    public static final int ITEM_TYPE_BATCH_EXTERNAL = 3;//干线任务(外配)
    /**
     * Tags placed on clickable views at bind time. clickStartDeliver reads the button's tag to
     * choose the view-model request, so one button ID can trigger three different actions.
     */
    private static final String BTN_TAG_ALREADY_SEND = "task_branch_already_send";
    private static final String BTN_TAG_START_DELIVER = "task_start_deliver";
    private static final String BTN_TAG_BRANCH_START_DELIVER = "task_branch_start_deliver";
    private static final String BTN_TAG_BATCH_THREE = "task_branch_batch_three";
    private static final String BTN_TAG_EXTERNAL = "task_branch_external";
    /**
     * Adapter position of the last row whose print or start-deliver child was tapped. The LiveData
     * observers use it to find the item to update, because the results they receive carry no
     * position.
     */
    private int curPosition;
    private DeliverTaskListViewModel mViewModel;

    /**
     * Registers the four row layouts only. No child view IDs, view model or observers are set up
     * here, so onItemChildClick is reached only through the constructor below.
     */
    public DeliverTaskListAdapter(List<MultiItemEntity> data) {
        super(data);
        this.setOnItemChildClickListener(this);
        addItemType(ITEM_TYPE_DELIVERY, R.layout.deliver_item_task);
        addItemType(ITEM_TYPE_BATCH_THREE, R.layout.deliver_item_task_branch);
        addItemType(ITEM_TYPE_BATCH_EXTERNAL, R.layout.deliver_item_task_external);
        addItemType(ITEM_TYPE_DELIVERY_REPLEISHMENT, R.layout.deliver_item_task_replenishment);
    }

    /**
     * Stores the view model, registers the same four layouts, subscribes to the view model's
     * LiveData for as long as lifecycleOwner lives, and registers the child view IDs that
     * onItemChildClick handles. viewModel must be non-null, because initViewObservable
     * dereferences it immediately.
     */
    public DeliverTaskListAdapter(List<MultiItemEntity> data, DeliverTaskListViewModel viewModel, LifecycleOwner lifecycleOwner) {
        super(data);
        this.mViewModel = viewModel;
        this.setOnItemChildClickListener(this);
        addItemType(ITEM_TYPE_DELIVERY, R.layout.deliver_item_task);
        addItemType(ITEM_TYPE_BATCH_THREE, R.layout.deliver_item_task_branch);
        addItemType(ITEM_TYPE_BATCH_EXTERNAL, R.layout.deliver_item_task_external);
        addItemType(ITEM_TYPE_DELIVERY_REPLEISHMENT, R.layout.deliver_item_task_replenishment);
        initViewObservable(lifecycleOwner);
        addChildClickViewIds(
                R.id.tv_item_task_printer,
                R.id.btn_item_task_start_deliver,
                R.id.fl_item_task_layout,
                R.id.iv_item_task_branch_more,
                R.id.fl_item_task_replenishment_layout
        );
    }

    public int getCurPosition() {
        return curPosition;
    }

    private void initViewObservable(LifecycleOwner lifecycleOwner) {
        // Start-delivery result. The web page opens only when the response, its addition task and
        // both of that task's params are all non-null. The row at curPosition is set to status "1"
        // in every case, including a null response.
        mViewModel.startDeliveryLiveData.observe(lifecycleOwner, new Observer<AddtionTaskResp>() {
            @Override
            public void onChanged(AddtionTaskResp resp) {
                //如果有H5配置，跳入H5
                if (resp != null
                        && resp.getAdditionTask() != null
                        && resp.getAdditionTask().getAdditionTaskDetailParam() != null
                        && resp.getAdditionTask().getAdditionTaskListParam() != null) {
                    Navigator.toNewUserTaskWeb(getContext(), resp.getAdditionTask());
                }
                ((DeliveryTaskInfo) getItem(curPosition)).setTaskStatus("1");
                // Rebinds every row, not just curPosition, so that itemDeliverView hides the start
                // button now that the status is no longer "0".
                notifyDataSetChanged();
            }
        });

        // First step for distribute type 20. On success the status moves from "0" to "2", and on
        // rebind itemDeliverView shows the already-send button with BTN_TAG_ALREADY_SEND.
        mViewModel.branchStartDeliveryLiveData.observe(lifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean startSuccess) {
                if (startSuccess) {
                    DeliveryTaskInfo item = (DeliveryTaskInfo) getItem(curPosition);
                    item.setTaskStatus("2");
                    notifyDataSetChanged();
                }
            }
        });
        // Second step of the type 20 flow. Status "2" becomes "1", and on rebind itemDeliverView
        // hides the button. A false result leaves the row unchanged.
        mViewModel.branchAlreadySendLiveData.observe(lifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean sendSuccess) {
                if (sendSuccess) {
                    DeliveryTaskInfo item = (DeliveryTaskInfo) getItem(curPosition);
                    item.setTaskStatus("1");
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Dispatches on the holder's view type. A view type not listed here leaves the row
        // unbound.
        switch (helper.getItemViewType()) {
            case ITEM_TYPE_DELIVERY:
                itemDeliverView(helper, item);
                break;
            case ITEM_TYPE_BATCH_THREE:
                itemDeliverBatchThreeView(helper, item);
                break;
            case ITEM_TYPE_BATCH_EXTERNAL:
                itemDeliverExternalView(helper, item);
                break;
            case ITEM_TYPE_DELIVERY_REPLEISHMENT:
                itemDeliverRepleishmentView(helper, item);
                break;
        }
    }

    private void itemDeliverView(BaseViewHolder helper, MultiItemEntity item) {
        DeliveryTaskInfo taskInfo = (DeliveryTaskInfo) item;
        // Distribute types 10, 25, 20 and 35 each set an icon, and any other value falls back to
        // the icon used for 10.
        if (10 == taskInfo.getDistributeType()) {
            helper.setImageResource(R.id.iv_item_task_type, R.drawable.deliver_icon_direct);//配送
        } else if (25 == taskInfo.getDistributeType()) {
            helper.setImageResource(R.id.iv_item_task_type, R.drawable.deliver_icon_tail);//末端配送
        } else if (20 == taskInfo.getDistributeType()) {
            helper.setImageResource(R.id.iv_item_task_type, R.drawable.deliver_icon_branch);//干线
        } else if (35 == taskInfo.getDistributeType()) {
            helper.setImageResource(R.id.iv_item_task_type, R.drawable.deliver_icon_pop);//POP
        } else {
            helper.setImageResource(R.id.iv_item_task_type, R.drawable.deliver_icon_direct);//配送
        }
        // getDeliveryTime() is multiplied by 1000L, so the product is computed in long and does
        // not wrap when it exceeds the int range.
        helper.setText(R.id.tv_item_task_title, TimeUtils.getDayTime(taskInfo.getDeliveryTime() * 1000L) + " " + taskInfo.getServiceName() + " " + taskInfo.getBatchName());
        helper.setText(R.id.tv_item_task_name, taskInfo.getTaskName());
        helper.setText(R.id.tv_item_task_no, setTipText(getContext().getResources().getString(R.string.deliver_tip_task_no), taskInfo.getTaskBillNo()));
        // arriveTime is a count of seconds split into hours and zero-padded minutes. For example,
        // "30600" gives 8 and 1800/60 = 30, so "8:30", and "32700" gives 9 and 300/60 = 5, so
        // "9:05". Hours are not padded, and a non-numeric string makes Integer.valueOf throw
        // NumberFormatException.
        String arriveTime = taskInfo.getArriveTime();
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(arriveTime)) {
            builder.append(Integer.valueOf(arriveTime) / 3600);
            builder.append(":");
            builder.append(Integer.valueOf(arriveTime) % 3600 / 60 > 9 ? Integer.valueOf(arriveTime) % 3600 / 60 : "0" + Integer.valueOf(arriveTime) % 3600 / 60);
        }
        helper.setText(R.id.tv_item_task_arrive_time, setTipText(getContext().getResources().getString(R.string.deliver_tip_arrive_time),
                String.format(getContext().getString(R.string.deliver_tip_arrive_store_time), builder.toString())));
        helper.setText(R.id.tv_item_task_from_warehouse, setTipText(getContext().getResources().getString(R.string.deliver_tip_from_warehouse), taskInfo.getOriginAddress()));
        //取件码
        String txt_tip_pickup_num = getContext().getResources().getString(R.string.deliver_tip_take_num);
        // A null or empty pickup number is shown as an empty value, so the label still appears.
        helper.setText(R.id.tv_item_task_pickup_num, setSpannableTextRed(txt_tip_pickup_num, (TextUtils.isEmpty(taskInfo.getPickUpNum()) ? "" : taskInfo.getPickUpNum())));
        helper.setText(R.id.tv_item_task_merchant_num, setSpannableTextRed(getContext().getResources().getString(R.string.deliver_tip_merchant_num), taskInfo.getTotalCustomerNum() + ""));
        helper.setText(R.id.tv_item_task_already_deliver_num, setSpannableTextRed(getContext().getResources().getString(R.string.deliver_tip_already_deliver_merchant_num), taskInfo.getTotalFinishedNum() + ""));
        // The pick-shop block is shown for types 10, 25 and 35 and hidden for all others. For type
        // 35 the same pickup text view is overwritten with the package count, and a count of 0
        // shows as empty.
        if ((10 == taskInfo.getDistributeType() || 25 == taskInfo.getDistributeType())) {
            helper.setGone(R.id.rl_item_task_pick_shop_layout, false);
        } else if (35 == taskInfo.getDistributeType()) {
            helper.setGone(R.id.rl_item_task_pick_shop_layout, false);
            helper.setText(R.id.tv_item_task_pickup_num, setSpannableTextRed(getContext().getResources().getString(R.string.deliver_tip_package_num), taskInfo.getPackageNum() == 0 ? "" : String.valueOf(taskInfo.getPackageNum())));
        } else {
            helper.setGone(R.id.rl_item_task_pick_shop_layout, true);
        }
        // setVisible(false) makes the task name INVISIBLE, so it keeps its space, while
        // setGone(true) removes the arrival time from the layout entirely.
        if (35 == taskInfo.getDistributeType()) {//POP仓没任务名 也不要显示预计到店时间
            helper.setVisible(R.id.tv_item_task_name, false);
            helper.setGone(R.id.tv_item_task_arrive_time, true);
        } else {
            helper.setVisible(R.id.tv_item_task_name, true);
            helper.setGone(R.id.tv_item_task_arrive_time, false);
        }
        // The print button is shown only when a printer brand is stored in UserHelper.
        if (!TextUtils.isEmpty(UserHelper.getPrintBrand())) {//设置过打印机品牌
            helper.setGone(R.id.tv_item_task_printer, false);
        } else {//未设置过打印机品牌
            helper.setGone(R.id.tv_item_task_printer, true);
        }
        // The print count is read from the DAO on every bind. A count of 0 shows the plain label;
        // for example, 3 shows "label(3)".
        int printTime = TaskbillPrintTimesDao.queryPrintTimesByTaskbillNo(taskInfo.getTaskBillNo());
        if (printTime == 0) {
            helper.setText(R.id.tv_item_task_printer, getContext().getResources().getString(R.string.deliver_tip_printer));
        } else {
            helper.setText(R.id.tv_item_task_printer, getContext().getResources().getString(R.string.deliver_tip_printer) + "(" + printTime + ")");
        }
        TextView tv_item_task_start_deliver = helper.getView(R.id.btn_item_task_start_deliver);
        // Types 10, 25 and 35 show "start deliver" only in status "0". Type 20 also shows "already
        // send" in status "2". For any other type the button is not touched, so it keeps whatever
        // the recycled view last held.
        if (10 == taskInfo.getDistributeType() ||
                25 == taskInfo.getDistributeType() ||
                35 == taskInfo.getDistributeType()) {
            if ("0".equals(taskInfo.getTaskStatus())) {
                tv_item_task_start_deliver.setVisibility(View.VISIBLE);
                tv_item_task_start_deliver.setText(getContext().getResources().getString(R.string.deliver_btn_start_deliver));
                tv_item_task_start_deliver.setTag(BTN_TAG_START_DELIVER);
            } else {
                tv_item_task_start_deliver.setVisibility(View.GONE);
            }
        } else if (20 == taskInfo.getDistributeType()) {
            if ("0".equals(taskInfo.getTaskStatus())) {
                tv_item_task_start_deliver.setVisibility(View.VISIBLE);
                tv_item_task_start_deliver.setText(getContext().getResources().getString(R.string.deliver_btn_start_deliver));
                tv_item_task_start_deliver.setTag(BTN_TAG_BRANCH_START_DELIVER);
            } else if ("2".equals(taskInfo.getTaskStatus())) {
                tv_item_task_start_deliver.setVisibility(View.VISIBLE);
                tv_item_task_start_deliver.setText(getContext().getResources().getString(R.string.deliver_btn_already_send));
                tv_item_task_start_deliver.setTag(BTN_TAG_ALREADY_SEND);
            } else {
                tv_item_task_start_deliver.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a new horizontal node adapter and layout manager on every bind, from the task's node
     * list.
     */
    private void itemDeliverBatchThreeView(BaseViewHolder helper, MultiItemEntity item) {
        DeliveryTaskInfo taskInfo = (DeliveryTaskInfo) item;
        helper.setText(R.id.tv_item_task_branch_title, TimeUtils.getDayTime(taskInfo.getDeliveryTime() * 1000L) + " " + taskInfo.getServiceName() + " " + taskInfo.getBatchName());
        helper.setText(R.id.tv_item_task_branch_taskno, setTipText(getContext().getResources().getString(R.string.deliver_tip_task_no), taskInfo.getTaskBillNo()));
        helper.setImageResource(R.id.iv_item_task_branch_icon, R.drawable.deliver_icon_branch);
        DeliverTaskBranchNoteAdapter deliveryTaskBranchNoteAdapter = new DeliverTaskBranchNoteAdapter(R.layout.deliver_item_task_branch_node, ((DeliveryTaskInfo) item).getNodeList());
        LinearLayoutManager branchLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        RecyclerView rv_item_task_branch_node_list = helper.getView(R.id.rv_item_task_branch_node_list);
        rv_item_task_branch_node_list.setLayoutManager(branchLayoutManager);
        rv_item_task_branch_node_list.setAdapter(deliveryTaskBranchNoteAdapter);
        ImageView img_more = helper.getView(R.id.iv_item_task_branch_more);
        // Tag read back by clickItemBranchMore when the more icon is tapped.
        img_more.setTag(BTN_TAG_BATCH_THREE);
    }

    /**
     * External rows get the same title and task-number lines as branch rows, with the icon chosen
     * from consignerType.
     */
    private void itemDeliverExternalView(BaseViewHolder helper, MultiItemEntity item) {
        DeliveryTaskInfo taskInfo = (DeliveryTaskInfo) item;
        helper.setText(R.id.tv_item_task_external_title, TimeUtils.getDayTime(taskInfo.getDeliveryTime() * 1000L) + " " + taskInfo.getServiceName() + " " + taskInfo.getBatchName());
        helper.setText(R.id.tv_item_task_external_taskno, setTipText(getContext().getResources().getString(R.string.deliver_tip_task_no), taskInfo.getTaskBillNo()));
        // consignerType is parsed from a String, and a null or non-numeric value throws
        // NumberFormatException.
        int consignerType = Integer.parseInt(taskInfo.getConsignerType());
        // -1 and 0–7 use the branch icon, 8 and 16 use the external icon, and the other values
        // from 9 to 100 use the distribution icon. Values below -1 or above 100 set no icon, so
        // the view keeps its previous image.
        if (-1 == consignerType) { //兜底
            helper.setImageResource(R.id.iv_item_task_external_icon, R.drawable.deliver_icon_branch);
        } else if (consignerType >= 0 && consignerType <= 7) {   //兜底
            helper.setImageResource(R.id.iv_item_task_external_icon, R.drawable.deliver_icon_branch);
        } else if (8 == consignerType) { //其他外配
            helper.setImageResource(R.id.iv_item_task_external_icon, R.drawable.deliver_icon_external);
        } else if (consignerType >= 9 && consignerType <= 100) {    //外部配送
            if (16 == consignerType) {
                helper.setImageResource(R.id.iv_item_task_external_icon, R.drawable.deliver_icon_external);
            } else {
                helper.setImageResource(R.id.iv_item_task_external_icon, R.drawable.deliver_icon_distribution);//外部配送
            }
        }
        // The node adapter receives the whole task instead of a node list, and a new one is
        // created on each bind.
        DeliverTaskExternalNoteAdapter deliveryExternalNoteAdapter = new DeliverTaskExternalNoteAdapter(taskInfo);
        LinearLayoutManager externalLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        RecyclerView rv_item_task_external_node_list = helper.getView(R.id.rv_item_task_external_node_list);
        rv_item_task_external_node_list.setLayoutManager(externalLayoutManager);
        rv_item_task_external_node_list.setAdapter(deliveryExternalNoteAdapter);
    }

    /**
     * Replenishment rows show only counts and have no print or start button. Tapping them is
     * handled by clickItemReplenishement.
     */
    private void itemDeliverRepleishmentView(BaseViewHolder helper, MultiItemEntity item) {
        RepleishmentTaskBean taskInfo = (RepleishmentTaskBean) item;
        helper.setText(R.id.tv_item_task_replenishment_title, taskInfo.getDeliveryTimeStr() + " " + getContext().getResources().getString(R.string.deliver_tip_task_replenishment));
        helper.setText(R.id.tv_item_task_replenishment_merchant_count, (getContext().getResources().getString(R.string.deliver_tip_task_replenishment_merchant)) + taskInfo.getCustomerNums());
        // The count of unclaimed merchants sits between two fixed phrases and is colored with
        // warning_color.
        helper.setText(R.id.tv_item_task_replenishment_merchant_take, SpannableStringUtils.getBuilder("还有").append("" + taskInfo.getCustomerNumsNo()).setForegroundColor(getContext().getResources().getColor(R.color.warning_color)).append("个商户未领取，请及时领取").create());
    }

    /**
     * @param timeType 前部分提示文字
     * @param time     后部分文字
     * @return 所有邓最后构造成的SpannableStringBuilder
     */
    private SpannableStringBuilder setTipText(String timeType, String time) {
        // The value passed as time follows the label and is colored text_color_secondary. The
        // label itself gets no style here.
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder(timeType);
        builder.append(time).setForegroundColor(getContext().getResources().getColor(R.color.text_color_secondary));
        return builder.create();
    }

    /**
     * @param text1 前部分文字
     * @param text2 后部分文字
     * @return 所有邓最后构造成的SpannableStringBuilder
     */
    private SpannableStringBuilder setSpannableTextRed(String text1, String text2) {
        // The value follows the label and is rendered bold in warning_color. It is used for the
        // counts and the pickup or package numbers.
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder(text1);
        builder.append(text2).setBold().setForegroundColor(getContext().getResources().getColor(R.color.warning_color));
        return builder.create();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the IDs registered in the full constructor reach this method. Any other child view
        // falls through to default and does nothing.
        switch (view.getId()) {
            case R.id.tv_item_task_printer:
                clickPrint(position);
                break;
            case R.id.btn_item_task_start_deliver:
                clickStartDeliver(view, position);
                break;
            case R.id.fl_item_task_layout:
                clickItemTask(position);
                break;
            case R.id.fl_item_task_replenishment_layout:
                clickItemReplenishement(position);
                break;
            case R.id.iv_item_task_branch_more:
                clickItemBranchMore(view, position);
                break;
            default:
                break;
        }
    }

    //打印
    private void clickPrint(int position) {
        // Taps less than 1000 ms after the last one are ignored.
        if (ViewClickUtil.isFastClick(1000L)) return;
        curPosition = position;
        DeliveryTaskInfo task = (DeliveryTaskInfo) getItem(position);
        // For type 35 the request goes to the view model with all customer IDs of the task,
        // instead of opening the print screen.
        if (task.getDistributeType() == 35) {//POP需要按顾客维度集中打印
            List<DeliveryTaskInfo.CustomerEntity> customerList = task.getCustomerList();
            if (customerList != null && customerList.size() > 0) {
                List<Integer> customerIds = new ArrayList<>();
                for (DeliveryTaskInfo.CustomerEntity customerEntity : customerList) {
                    // Customer IDs are parsed from strings, and a non-numeric ID throws
                    // NumberFormatException before any request is made.
                    customerIds.add(Integer.valueOf(customerEntity.getCustomerId()));
                }
                // Reached only when the list is non-empty. A null or empty customer list makes the
                // tap do nothing.
                mViewModel.getTaskPopPrintInfos(task.getTaskBillNo(), customerIds);
            }
        } else {
            // Every other distribute type opens the Bluetooth print screen for this task bill
            // number.
            DeliverBluetoothPrintActivity.goFromDeliverTaskList(getContext(), "1", task.getTaskBillNo());
        }
    }

    //任务详情
    private void clickItemTask(int position) {
        // Opens the detail screen for a delivery row whose fl_item_task_layout was tapped.
        DeliveryTaskInfo taskInfo = (DeliveryTaskInfo) getItem(position);
        // Rows of type 20 do nothing on this tap.
        if (20 == taskInfo.getDistributeType()) return;
        // Any status other than "1" shows a prompt and stops, so details open only after the
        // start-delivery flow has set "1".
        if (!taskInfo.getTaskStatus().equals("1")) {
            showConfirmStartDeliverDialog();
            return;
        }
        // Type 35 goes to the POP list. Other rows open the map screen when isUseNewMenu() is
        // true, or the waybill list otherwise.
        if (35 == taskInfo.getDistributeType()) {//POP集中商户订单列表
            DeliverPopListActivity.goFromDelivery(getContext(), taskInfo);
        } else if (taskInfo.isUseNewMenu()) {//新版地图
            // The new distribute type and the delivery time are passed as strings to the map
            // screen.
            MerchantMapActivity.goFrom(getContext(), taskInfo.getTaskBillNo(), String.valueOf(taskInfo.getNewDistributeType()), taskInfo.getBatchId(), String.valueOf(taskInfo.getDeliveryTime()));
        } else {
            DeliverWaybillListActivity.goFromTask(getContext(), taskInfo);
        }
    }

    //只有送达任务没有开始配送才有弹窗提示
    private void showConfirmStartDeliverDialog() {
        // One-button dialog with a null listener. It only informs and starts nothing.
        DialogUtils.showSingleBtnDialog(getContext(), getContext().getResources().getString(R.string.deliver_dialog_tip_confirm_start_deliver), null);
    }

    //开始配送
    private void clickStartDeliver(View view, int position) {
        // The tag set in itemDeliverView decides the request, so the tag and the status shown on
        // the row always match.
        DeliveryTaskInfo info = (DeliveryTaskInfo) getItem(position);
        // Must be set before the view-model call, because the observer that handles the result
        // uses curPosition to find the row.
        curPosition = position;
        Map<String, Object> map;
        switch ((String) view.getTag()) {
            case BTN_TAG_START_DELIVER:
                // The analytics map records the status before the observer changes it, and this
                // tag is set only when the status is "0".
                mViewModel.taskStartDeliver(info.getTaskBillNo(),info.getNewDistributeType());
                map = new HashMap<>(2);
                map.put("taskbill_no",info.getTaskBillNo());
                map.put("task_status",info.getTaskStatus());
                McAnalysisEventUtils.mcEventClick(McAnalysisIds.PAGE_ID_TASK_LIST,"https://gateway.example/taskList",McAnalysisIds.MODULE_ID_TASK_STATUS,map);
                LoggerUtils.writeLogI("EVENT_DELIVER",map.toString());
                break;
            case BTN_TAG_BRANCH_START_DELIVER:
                mViewModel.taskBranchStartDeliver(info.getTaskBillNo());
                break;
            case BTN_TAG_ALREADY_SEND:
                // If checkCheating returns a non-empty app name from the limited package list, a
                // toast names it and the already-send request is not sent.
                String appName = ApkUtil.checkCheating(getContext().getPackageManager(), GlobalHelper.getLimitPackageList());
                if (!TextUtils.isEmpty(appName)) {
                    Toast.makeText(getContext(), String.format("手机中安装了%s,请先卸载!", appName), Toast.LENGTH_LONG).show();
                    return;
                }
                mViewModel.taskBranchAlreadySend(info.getTaskBillNo());
                break;
        }
    }

    //加货配送任务列表H5
    private void clickItemReplenishement(int position) {
        // The adapter's context is cast to Activity, so it must belong to an Activity or a
        // ClassCastException is thrown.
        RepleishmentTaskBean taskInfo = (RepleishmentTaskBean) getItem(position);
        AppendGoodsTaskListActivity.routerNavigation((Activity) getContext(), taskInfo.getReplenishTaskNo(), 0);
    }

    private void clickItemBranchMore(View view, int position) {
        String curTag = (String) view.getTag();
        DeliveryTaskInfo deliveryTaskInfo = (DeliveryTaskInfo) getItem(position);
        curTag.equals(BTN_TAG_BATCH_THREE);
    }
}
