/*
 * Lists the transfer tasks fetched with type "1" as an expandable list whose waybill entries can
 * be selected and then cancelled after a confirmation dialog. requestData clears and refills the
 * shared mResults list, which is also the adapter's data, then expands all groups and resets the
 * selection label. The image callback toggles a bean's selection and recounts the selections. The
 * cancel button opens showAlertDialog; its confirm button calls cancelTransport, which sends the
 * selected task and waybill pairs and reloads on success.
 */
package com.velsatro.driver.ui.delivery.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseFragment;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.ui.delivery.ITransferService;
import com.velsatro.driver.ui.delivery.activity.DriverTransferDetailActivity;
import com.velsatro.driver.ui.delivery.adapter.TransferOutTaskAdapter;
import com.velsatro.driver.ui.delivery.entity.CancelTransportParam;
import com.velsatro.driver.ui.delivery.entity.GetTransferTaskResult;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered as click listener only on the cancel button and as refresh listener on the refresh
 * layout.
 */
public class DriverTransferOutFragment extends BaseFragment implements OnRefreshListener, View.OnClickListener {

    private Button mBtnChoice;
    private Button mBtnCancel;

    private ExpandableListView mExpandableListView;
    private MSwipeRefreshLayout mRefreshLayout;
    private TransferOutTaskAdapter mAdapter;
    /**
     * Only ever cleared and refilled by requestData, never reassigned; the adapter is built with
     * this same instance.
     */
    private List<GetTransferTaskResult> mResults;

    private ITransferService mService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mService = RetrofitClient.createService(ITransferService.class,
                "https://tms-gateway.example/");
        mResults = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragmeng_transfer_out, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBtnChoice = view.findViewById(R.id.btn_choice);
        mBtnCancel = view.findViewById(R.id.btn_cancel);
        mExpandableListView = view.findViewById(R.id.expandable_list);
        mRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);

        mBtnCancel.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        // Uses a different child layout from the accept/reject screen but the same group layout.
        mAdapter = new TransferOutTaskAdapter(mActivity, R.layout.item_transfer_parent,
                R.layout.item_transfer_child, mResults);
        mExpandableListView.setAdapter(mAdapter);

        mAdapter.setImageClickListener(new TransferOutTaskAdapter.OnImageClickListener() {
            @Override
            public void onClick(View view, int groupPosition, int childPosition) {
                List<GetTransferTaskResult.WaybillTransportsBean> waybillTransports
                        = mResults.get(groupPosition).getWaybillTransports();
                // Taps in a group with no waybills are ignored.
                if (waybillTransports != null && waybillTransports.size() > 0) {
                    boolean selected = waybillTransports.get(childPosition).isSelected();
                    waybillTransports.get(childPosition).setSelected(!selected);
                    mAdapter.notifyDataSetChanged();

                    // Totals the selections across all groups after each toggle. Example:
                    // selecting two entries in one group and one in another sets the label count
                    // to 3.
                    int count = 0;
                    for (GetTransferTaskResult result : mResults) {
                        if (result.getWaybillTransports() == null) continue;
                        for (GetTransferTaskResult.WaybillTransportsBean waybill : result.getWaybillTransports()) {
                            if (waybill.isSelected()) count++;
                        }
                    }
                    mBtnChoice.setText("已选择" + count + "个门店");
                }
            }
        });

        mAdapter.setOnItemClickListener(new TransferOutTaskAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int groupPosition, int childPosition) {
                Intent intent = new Intent(mActivity, DriverTransferDetailActivity.class);
                GetTransferTaskResult.WaybillTransportsBean waybillTransports =
                        mResults.get(groupPosition).getWaybillTransports().get(childPosition);

                // Extras are added only for a non-null bean, but the detail activity starts either
                // way.
                if (waybillTransports != null) {
                    intent.putExtra("waybillTransportsBean", waybillTransports);
                    intent.putExtra("extra_task_transfer_info_deliver_time",
                            mResults.get(groupPosition).getDeliveryTime());
                    intent.putExtra("extra_task_transfer_info_warehouse_id",
                            mResults.get(groupPosition).getWarehouseId());
                }
                startActivity(intent);
            }
        });


        // The spinner and the first fetch both wait for the posted runnable, so the request starts
        // only after the layout has run its pending work.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                requestData();
            }
        });

        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Consumes group taps so the default expand or collapse never runs.
                return true;
            }
        });
    }

    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        // Query with type "1"; cancelTransport sends the same value as its cancel type.
        map.put("type", "1");
        mService.getTransferTaskResult(map)
                .flatMap(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<List<GetTransferTaskResult>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Clears the spinner on failure too, then shows the error message.
                        mRefreshLayout.setRefreshing(false);
                        showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mSubscription.add(disposable);
                    }

                    @Override
                    public void onNext(List<GetTransferTaskResult> getTransferTaskResults) {
                        mRefreshLayout.setRefreshing(false);
                        // Cleared first, so a null or empty response empties the list.
                        mResults.clear();
                        if (getTransferTaskResults != null && getTransferTaskResults.size() > 0) {
                            mResults.addAll(getTransferTaskResults);
                            mAdapter.notifyDataSetChanged();

                            // Expands each group the adapter now reports so every waybill row is
                            // visible.
                            for (int i=0; i<mAdapter.getGroupCount(); i++) {
                                mExpandableListView.expandGroup(i);
                            }
                        } else {
                            // the list was cleared, so the adapter has to drop its old rows
                            mAdapter.notifyDataSetChanged();
                        }
                        // Reset in both branches, because the new beans replace all earlier
                        // selections.
                        mBtnChoice.setText("已选择0个门店");
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is handled, and it only opens the confirmation dialog. The
        // request is sent from the dialog's confirm button.
        switch (v.getId()) {
            case R.id.btn_cancel:
                showAlertDialog();
                break;
        }
    }

    private void showAlertDialog() {
        // Inflated with no parent, so the dialog window gives the view its size through the
        // attributes set below.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.transfer_dialog, null);
        TextView title = view.findViewById(R.id.title);
        Button mBtnSure = view.findViewById(R.id.btn_sure);
        Button mBtnCancel = view.findViewById(R.id.btn_cancel);
        title.setText("确定取消转出？");

        // The window attributes are changed before the content is set and before show is called.
        final Dialog dialog = new Dialog(mActivity, R.style.CustomDialog);
        Window dialogWindow = dialog.getWindow();
        Display d = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Sizes the dialog from the display: for a 1080x1920 display, height is 1920 * 0.6 = 1152
        // and width is 1080 * 0.65 = 702. The int cast drops any fraction.
        p.height = (int) (d.getHeight() * 0.6);
        p.width = (int) (d.getWidth() * 0.65);
        dialogWindow.setAttributes(p);
        dialogWindow.setContentView(view);

        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        mBtnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog first, so the loading indicator from cancelTransport is not
                // shown behind it.
                dialog.dismiss();
                cancelTransport();
            }
        });

        dialog.show();
    }

    /**
     * 取消
     */
    private void cancelTransport() {
        // Cancel type "1"; gathers the selected task and waybill number pairs the same way the
        // list builds its selection count.
        CancelTransportParam param = new CancelTransportParam();
        param.setType("1");

        List<CancelTransportParam.TaskbillWaybills> dataList = new ArrayList<>();
        for (GetTransferTaskResult result : mResults) {
            List<GetTransferTaskResult.WaybillTransportsBean> waybillTransports =
                    result.getWaybillTransports();
            if (waybillTransports == null) continue;
            for (GetTransferTaskResult.WaybillTransportsBean waybillTransportsBean : waybillTransports) {
                CancelTransportParam.TaskbillWaybills taskbillWaybills =
                        new CancelTransportParam.TaskbillWaybills();
                // Unselected waybills leave their TaskbillWaybills object unused; only filled ones
                // are sent.
                if (waybillTransportsBean.isSelected()) {
                    taskbillWaybills.setTaskbillNo(result.getTaskbillNo());
                    taskbillWaybills.setWaybillNo(waybillTransportsBean.getWaybillNo());
                    dataList.add(taskbillWaybills);
                }
            }
        }

        // With nothing selected, a toast is shown and no request is made, even though the driver
        // already confirmed the dialog.
        if (dataList.size() <= 0) {
            showToastSafe("请选择要取消的门店");
            return;
        }
        param.setTaskbillWaybills(dataList);

        // Runs on the io scheduler and delivers on the main thread. The loading indicator is shown
        // on subscribe and hidden when the call ends in success or error.
        mService.cancelTask(param)
                .flatMap(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在加载"))
                .doOnTerminate(() -> hideLoading())
                .subscribe(new McSubscriber<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Adds the disposable to mSubscription so the fragment can dispose of the
                        // request.
                        mSubscription.add(disposable);
                    }

                    @Override
                    public void onNext(Object object) {
                        // Reloads on success, which refreshes the list and sets the count back to
                        // zero.
                        requestData();
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh refetches; onNext or onError turns the spinner off.
        requestData();
    }
}
