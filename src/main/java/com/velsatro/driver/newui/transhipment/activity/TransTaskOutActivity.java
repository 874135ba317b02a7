/*
 * Hands selected waybills from a source task bill over to another driver. goFrom passes in the
 * source bill, the waybill numbers and the transfer reasons. On start the screen loads the
 * warehouse's drivers and shows them as radio rows; the user may instead pick a driver through
 * TransDriverSearchActivity, which also reveals the reason list. At most one destination is held
 * at a time: either the searched driver (by its select flag) or a list row (by curDriverPosition),
 * and choosing one clears the other. commitData validates the choice, builds the request map and
 * calls the view model, and the screen closes when commitLiveData emits.
 */
package com.velsatro.driver.newui.transhipment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.IntentUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.databinding.TranshipmentActivityTaskOutBinding;
import com.velsatro.driver.newui.transhipment.entity.DriverTransEntity;
import com.velsatro.driver.newui.transhipment.model.DriverSearchViewModel;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.delivery.entity.AddTransferListResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TransTaskOutActivity extends BaseActivity<TranshipmentActivityTaskOutBinding, DriverSearchViewModel> {

    public static final String EXTRA_TRANS_RESULT = "extra_trans_result";
    public static final String EXTRA_TRANS_BILLNOS = "extra_trans_billnos";
    public static final String EXTRA_TRANS_REASONS = "extra_trans_reasons";

    /**
     * The driver returned by the search screen. Its isSelect flag, not just being non-null,
     * decides whether it is the destination, because tapping its row can toggle it off.
     */
    private DriverTransEntity mSearchDriver;
    /**
     * The latest list from the view model; curDriverPosition indexes into it.
     */
    private List<DriverTransEntity> mDriverList;

    /**
     * -1 means nothing is selected; every check tests < 0 or >= 0.
     */
    private static final int RESET_POSITION = -1;

    private int curDriverPosition = RESET_POSITION;
    private int curReasonPosition = RESET_POSITION;
    private ImageView ivSearchDriverSelect;
    private ViewGroup vgSearchDriver;
    private ArrayList<String> mBillTaskNos;
    /**
     * Indexed by curReasonPosition; shown only after a searched driver is picked.
     */
    private List<AddTransferListResult.TransportReasonListBean> mReasonResults;
    private AddTransferListResult.TaskbillWaybillTransportBean mResult;


    /**
     * Started with startActivity, so nothing is returned to the caller; the screen simply finishes
     * after a commit.
     */
    public static void goFrom(Context from, AddTransferListResult.TaskbillWaybillTransportBean result, ArrayList<String> billTaskNos, ArrayList<AddTransferListResult.TransportReasonListBean> reasonResults) {
        Intent intent = new Intent(from, TransTaskOutActivity.class);
        intent.putExtra(EXTRA_TRANS_RESULT, result);
        intent.putExtra(EXTRA_TRANS_BILLNOS, billTaskNos);
        intent.putExtra(EXTRA_TRANS_REASONS, reasonResults);
        from.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.transhipment_activity_task_out;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mResult = getIntent().getParcelableExtra(EXTRA_TRANS_RESULT);
        mBillTaskNos = getIntent().getStringArrayListExtra(EXTRA_TRANS_BILLNOS);
        mReasonResults = getIntent().getParcelableArrayListExtra(EXTRA_TRANS_REASONS);

        binding.tvOutAddDriver.setOnClickListener(v -> {
            // Started for a result so the picked driver comes back through onActivityResult.
            TransDriverSearchActivity.goFrom(this, mResult, TransDriverSearchActivity.REQUEST_CODE_DRIVER_SEARCH);
        });

        binding.btnOutCommit.setOnClickListener(v -> {
            commitData();
        });
    }


    @Override
    protected void initData() {
        // "1" with a null keyword loads the warehouse's drivers without searching. It needs
        // mResult, which is read in initView.
        viewModel.getSearchDriverList("1", null, String.valueOf(mResult.getWarehouseId()));
    }

    @Override
    protected void initViewObservable() {
        // setDriverListView appends rows without removing old ones, while mDriverList keeps only
        // this latest list.
        viewModel.transDriverLiveData.observe(this, driverList -> {
            mDriverList = driverList;
            setDriverListView(driverList);
        });


        // The emitted value is ignored; any emission closes the screen.
        viewModel.commitLiveData.observe(this, s -> {
            finish();
        });
    }


    private boolean checkData() {
        // Fails when there is no destination. For example, if a searched driver was picked, then
        // tapped off, and no list row is chosen, both sides of the condition hold and the toast
        // appears.
        if ((mSearchDriver == null || !mSearchDriver.isSelect()) && curDriverPosition < 0) {
            ToastUtils.showShortToast("请选择转出司机");
            return false;
        }
        // A reason is required only when the searched driver is the destination. A list-row
        // destination with no reason passes, and no reason fields are sent.
        if (mSearchDriver != null && mSearchDriver.isSelect() && curReasonPosition < 0) {
            ToastUtils.showShortToast("请选择转出原因");
            return false;
        }
        return true;
    }


    //提交
    private void commitData() {
        if (!checkData()) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("originTaskbillNo", mResult.getTaskbillNo());
        params.put("waybillNos", mBillTaskNos);

        // The two destination branches normally exclude each other. If both held, the list row
        // would win, since it writes the same keys second.
        if (mSearchDriver != null && mSearchDriver.isSelect()) {
            params.put("destDriverNo", mSearchDriver.getUserNo());
            params.put("destTaskbillNo", mSearchDriver.getTaskbillNo());
        }
        if (curDriverPosition >= 0) {
            DriverTransEntity transEntity = mDriverList.get(curDriverPosition);
            params.put("destDriverNo", transEntity.getUserNo());
            params.put("destTaskbillNo", transEntity.getTaskbillNo());
        }
        // curReasonPosition is never reset, so a reason picked earlier is still sent after
        // switching to a list row.
        if (curReasonPosition >= 0) {
            AddTransferListResult.TransportReasonListBean transportReasonListBean = mReasonResults.get(curReasonPosition);
            params.put("transportReasonCode", transportReasonListBean.getCode());
            params.put("transportReasonName", transportReasonListBean.getValue());
        }
        viewModel.getTransOutCommit(params);
    }


    /**
     * 设置搜索预约司机界面
     *
     * @param driver
     */
    private void setSearchDriverView(DriverTransEntity driver) {
        // The container kept in vgSearchDriver and ivSearchDriverSelect so that list-row clicks
        // can uncheck the searched driver later.
        vgSearchDriver = ((ViewGroup) binding.llOutDriver.findViewById(R.id.clOutTransDriver));
        vgSearchDriver.setVisibility(View.VISIBLE);
        ivSearchDriverSelect = vgSearchDriver.findViewById(R.id.ivTransDriverSelect);
        TextView tvSearchDriverName = vgSearchDriver.findViewById(R.id.tvTransDriverName);
        TextView tvSearchDriverPhone = vgSearchDriver.findViewById(R.id.tvTransDriverPhone);
        ImageView ivSearchDriverPhone = vgSearchDriver.findViewById(R.id.ivTransDriverPhone);
        if (driver.isSelect()) {
            ivSearchDriverSelect.setImageResource(R.drawable.check_icon_radio_seleted);
        } else {
            ivSearchDriverSelect.setImageResource(R.drawable.check_icon_radio_normal);
        }

        tvSearchDriverName.setText(driver.getUserName());
        tvSearchDriverPhone.setText(driver.getUserPhone());
        ivSearchDriverPhone.setOnClickListener(v -> startActivity(IntentUtils.getDialIntent(driver.getUserPhone())));
        // Clicking toggles the selection. Selecting also clears any list row; deselecting leaves
        // no destination until another is picked.
        vgSearchDriver.setOnClickListener(v -> {
            if (driver.isSelect()) {
                driver.setSelect(false);
                ivSearchDriverSelect.setImageResource(R.drawable.check_icon_radio_normal);
            } else {
                driver.setSelect(true);
                ivSearchDriverSelect.setImageResource(R.drawable.check_icon_radio_seleted);
                if (curDriverPosition >= 0) {
                    curDriverPosition = RESET_POSITION;
                    notifyDriverSelected(RESET_POSITION);
                }
            }
        });
    }


    /**
     * 设置任务司机
     *
     * @param driverList
     */
    private void setDriverListView(List<DriverTransEntity> driverList) {
        // Each row captures its own index for its click handler, so row i maps to
        // driverList.get(i).
        for (int i = 0; i < driverList.size(); i++) {
            DriverTransEntity driverEntity = driverList.get(i);
            View driverView = setItemDriverView(driverEntity, i);
            binding.llOutTaskDriver.addView(driverView);
        }
    }

    /**
     * 设置任务司机每一项
     *
     * @param driverEntity
     * @param position
     * @return
     */
    private View setItemDriverView(DriverTransEntity driverEntity, int position) {
        View itemTransDriverView = LayoutInflater.from(this)
                .inflate(R.layout.deliver_item_trans_driver, binding.llOutTaskDriver, false);
        ImageView ivTransDriverSelect = itemTransDriverView.findViewById(R.id.ivTransDriverSelect);
        TextView tvTransDriverName = itemTransDriverView.findViewById(R.id.tvTransDriverName);
        TextView tvTransDriverPhone = itemTransDriverView.findViewById(R.id.tvTransDriverPhone);
        ImageView ivTransDriverPhone = itemTransDriverView.findViewById(R.id.ivTransDriverPhone);
        itemTransDriverView.setOnClickListener(v -> {
            // The position was fixed when the row was built and indexes mDriverList.
            curDriverPosition = position;
            notifyDriverSelected(position);
            if (mSearchDriver != null && mSearchDriver.isSelect()) {
                mSearchDriver.setSelect(false);
                // ivSearchDriverSelect is set here, because mSearchDriver is assigned only in
                // onActivityResult, just before setSearchDriverView fills that field.
                ivSearchDriverSelect.setImageResource(R.drawable.check_icon_radio_normal);
            }
        });
        tvTransDriverName.setText(driverEntity.getUserName());
        tvTransDriverPhone.setText(driverEntity.getUserPhone());
        ivTransDriverPhone.setOnClickListener(v -> {
            startActivity(IntentUtils.getDialIntent(driverEntity.getUserPhone()));
        });
        return itemTransDriverView;
    }

    /**
     * 通知任司选择
     *
     * @param curDriverPosition
     */
    private void notifyDriverSelected(int curDriverPosition) {
        // Redraws every row's radio icon. Passing RESET_POSITION (-1) matches no index, so all
        // rows appear unchecked.
        int itemCount = binding.llOutTaskDriver.getChildCount();
        for (int i = 0; i < itemCount; i++) {
            View childView = binding.llOutTaskDriver.getChildAt(i);
            ImageView ivSelect = childView.findViewById(R.id.ivTransDriverSelect);
            if (curDriverPosition == i) {
                ivSelect.setImageResource(R.drawable.check_icon_radio_seleted);
            } else {
                ivSelect.setImageResource(R.drawable.check_icon_radio_normal);
            }
        }
    }


    private void setReasonListView() {
        // Builds the reason rows only once, since onActivityResult calls this on every driver
        // picked from the search.
        if (binding.llOutReason.getChildCount() > 0) {
            return;
        }
        binding.tvOutReasonTip.setVisibility(View.VISIBLE);
        for (int i = 0; i < mReasonResults.size(); i++) {
            AddTransferListResult.TransportReasonListBean reasonResult = mReasonResults.get(i);
            View reasonView = setItemReasonView(reasonResult, i);
            binding.llOutReason.addView(reasonView);
        }
    }

    /**
     * 设置转储原因每一项
     *
     * @param reasonResult
     * @param position
     * @return
     */
    private View setItemReasonView(AddTransferListResult.TransportReasonListBean reasonResult, int position) {
        View itemTransOutReasonView = LayoutInflater.from(this)
                .inflate(R.layout.deliver_item_trans_out_reason, binding.llOutReason, false);
        ImageView ivTransOutReasonSelect = itemTransOutReasonView.findViewById(R.id.ivTransOutReasonSelect);
        TextView tvTransOutReasonName = itemTransOutReasonView.findViewById(R.id.tvTransOutReasonName);
        tvTransOutReasonName.setText(reasonResult.getValue());
        itemTransOutReasonView.setOnClickListener(v -> {
            // Stores the choice and redraws the radio icons; tapping the chosen reason again keeps
            // it selected.
            curReasonPosition = position;
            notifyReasonSelected(position);
        });

        return itemTransOutReasonView;
    }


    /**
     * 通知原因选择
     *
     * @param curReasonPosition
     */
    private void notifyReasonSelected(int curReasonPosition) {
        int itemCount = binding.llOutReason.getChildCount();
        for (int i = 0; i < itemCount; i++) {
            View childView = binding.llOutReason.getChildAt(i);
            ImageView ivSelect = childView.findViewById(R.id.ivTransOutReasonSelect);
            if (curReasonPosition == i) {
                ivSelect.setImageResource(R.drawable.check_icon_radio_seleted);
            } else {
                ivSelect.setImageResource(R.drawable.check_icon_radio_normal);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search is ignored. On RESULT_OK the data is expected to carry the chosen
        // driver.
        if (requestCode == TransDriverSearchActivity.REQUEST_CODE_DRIVER_SEARCH && resultCode == RESULT_OK) {
            DriverTransEntity driver = (DriverTransEntity) data.getSerializableExtra(TransDriverSearchActivity.EXTRA_DRIVER_DEARCH_DRIVER);
            // Marked as selected so checkData and commitData treat it as the destination. The
            // list-row selection is then reset to -1 so only one destination remains.
            driver.setSelect(true);
            mSearchDriver = driver;
            setSearchDriverView(driver);
            curDriverPosition = RESET_POSITION;
            notifyDriverSelected(RESET_POSITION);
            // Reasons appear only once a searched driver exists, which is when checkData begins to
            // require one.
            setReasonListView();
        }
    }
}
