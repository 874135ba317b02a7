/*
 * Shows the items of one rescue event as a list. In the undelivered variant it also lets the
 * driver select items, give each one a rescue driver through a search screen, and submit. The list
 * variant is set by a flag read from saved state or from the arguments. List data, the submit call
 * and its outcome all pass through a view model scoped to the activity. Selection callbacks fill a
 * set of positions, and the search result writes driver fields onto the clicked item. Submit
 * checks those fields, builds one customer entry per row, asks for confirmation, and on success
 * locks editing and closes the activity.
 */
package com.velsatro.driver.ui.rescue.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseFragment;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.common.utils.interf.OnItemClickListener;
import com.velsatro.driver.databinding.FragmentRescueDetailsBinding;
import com.velsatro.driver.ui.dialog.BaseDialog;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.rescue.activity.SearchRescueDriverActivity;
import com.velsatro.driver.ui.rescue.adapter.RescueDetailAdapter;
import com.velsatro.driver.ui.rescue.entity.RescueDetailsResult;
import com.velsatro.driver.ui.rescue.entity.RescueDriverVo;
import com.velsatro.driver.ui.rescue.entity.RescueEventSubmitParam;
import com.velsatro.driver.ui.rescue.entity.RescueListResult;
import com.velsatro.driver.ui.rescue.vm.RescueViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class RescueDetailsFragment extends BaseFragment implements OnItemClickListener<RescueDetailsResult.RescueEventDetail>, RescueDetailAdapter.OnItemSelectedListener {

    /**
     * Request code for the driver search screen, matched again in onActivityResult.
     */
    public static final int REQUEST_CODE = 333;

    public static final String EXTRA_FLAG = "extra_flag";
    public static final String EXTRA_EVENT = "extra_event";
    /**
     * Values of the flag stored under EXTRA_FLAG. They select which view-model list this fragment
     * mirrors and whether rows react to clicks and selection.
     */
    public static final int FLAG_UNDELIVERED = 0;
    public static final int FLAG_DELIVERED = 1;


    private RescueListResult.RescueEvent event;
    private List<RescueDetailsResult.RescueEventDetail> mData = new ArrayList<>();
    private FragmentRescueDetailsBinding mBinding;
    private int flag;
    private RescueViewModel mVm;
    private RescueDetailAdapter adapter;
    /**
     * Adapter positions of the currently selected rows. It is a set, so selecting a row twice
     * keeps a single entry.
     */
    private Set<Integer> selectedList = new HashSet<>();
    private boolean isEditable = true;

    /**
     * Row whose driver search is in progress, with its position, kept so the search result can be
     * written back to it.
     */
    private RescueDetailsResult.RescueEventDetail mClickedItem;
    private int mClickedItemPos;

    /**
     * processStatus goes under EXTRA_FLAG and is expected to be FLAG_UNDELIVERED or
     * FLAG_DELIVERED. The event is passed along to the driver search screen.
     */
    public static RescueDetailsFragment newInstance(final int processStatus, RescueListResult.RescueEvent event, boolean isEditable) {
        RescueDetailsFragment fragment = new RescueDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_FLAG, processStatus);
        bundle.putParcelable(EXTRA_EVENT, event);
        bundle.putBoolean("extra_editable", isEditable);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Saved state takes priority over the arguments. Without arguments the fields keep their
        // defaults: flag 0 (undelivered) and editable true.
        if (savedInstanceState != null) {
            flag = savedInstanceState.getInt(EXTRA_FLAG);
            event = savedInstanceState.getParcelable(EXTRA_EVENT);
            isEditable = savedInstanceState.getBoolean("extra_editable");
        } else {
            if (getArguments() != null) {
                flag = getArguments().getInt(EXTRA_FLAG);
                event = getArguments().getParcelable(EXTRA_EVENT);
                isEditable = getArguments().getBoolean("extra_editable", true);
            }
        }
        mBinding = FragmentRescueDetailsBinding.inflate(inflater);
        mBinding.tvCommit.setOnClickListener(view -> doSubmit());
        // The view model is obtained from the hosting activity, so every fragment of that activity
        // shares the same lists and submit result.
        mVm = obtainViewModel((FragmentActivity) mActivity, RescueViewModel.class);
        mBinding.setFlag(flag);
        initRv();
        observeData();
        return mBinding.getRoot();
    }

    /**
     * Blocks submit if any selected row still lacks a driver name or number. It then builds one
     * entry per row of mData in the same order, so a selected position also indexes customerList.
     * Example: 4 rows with rows 1 and 3 selected gives four entries, and only entries 1 and 3
     * carry a driver number and task bill number.
     */
    private void doSubmit() {
        if (selectedList == null) {
            return;
        }
        boolean mandatory = true;
        for (Integer pos : selectedList) {
            RescueDetailsResult.RescueEventDetail detail = mData.get(pos);
            if (TextUtils.isEmpty(detail.destDriverName) || TextUtils.isEmpty(detail.destDriverNo)) {
                mandatory = false;
                break;
            }
        }
        if (!mandatory) {
            showPrompt();
            return;
        }

        // Unselected rows are sent with empty driver and task bill numbers, which showConfirm
        // later counts as needing no rescue.
        List<RescueEventSubmitParam.CustomerInfo> customerList = new ArrayList<>();
        for (RescueDetailsResult.RescueEventDetail item : mData) {
            RescueEventSubmitParam.CustomerInfo c = new RescueEventSubmitParam.CustomerInfo();
            c.setWaybillNo(item.getWaybillNo());
            c.setDestDriverNo("");
            c.setDestTaskbillNo("");
            customerList.add(c);
        }

        for (Integer pos : selectedList) {
            RescueDetailsResult.RescueEventDetail detail = mData.get(pos);
            RescueEventSubmitParam.CustomerInfo c = customerList.get(pos);
            c.setDestTaskbillNo(detail.destTaskbillNo);
            c.setDestDriverNo(detail.destDriverNo);
        }

        showConfirm(customerList);
    }

    private void showPrompt() {
        // Single-button dialog whose only button closes it and leaves the list unchanged so the
        // user can keep assigning drivers.
        new BaseDialog(mActivity) {
            @Override
            protected int getDialogStyleId() {
                return 0;
            }

            @Override
            protected View getView(Context context) {
                View view = RescueDetailsFragment.this.getLayoutInflater().inflate(R.layout.dialog_corfirm_single_button, null);
                TextView tvTitle = view.findViewById(R.id.tvTitle);
                tvTitle.setText("尚有门店未处理,无法提交");
                TextView tv = view.findViewById(R.id.confirm);
                tv.setText("继续处理");
                tv.setOnClickListener(view1 -> dismiss());
                return view;
            }
        }.show();
    }

    /**
     * An entry counts as needing no rescue when either its driver number or its task bill number
     * is empty. Example: 5 entries with 2 filled gives needNum 2 and noNeedNum 3.
     */
    private void showConfirm(List<RescueEventSubmitParam.CustomerInfo> customerList) {
        int noNeedNum = 0;
        for (RescueEventSubmitParam.CustomerInfo c : customerList) {
            if (TextUtils.isEmpty(c.getDestDriverNo()) || TextUtils.isEmpty(c.getDestTaskbillNo())) {
                noNeedNum++;
            }
        }
        int needNum = customerList.size() - noNeedNum;
        String desc = String.format(Locale.CHINA, "%d个门店需要转运\n%d个门店无需救援", needNum, noNeedNum);
        // The request is built and sent only when the user confirms. Long.parseLong throws
        // NumberFormatException if the event id is not a plain number.
        DialogUtils.showNormalDialog(mActivity, desc, new Runnable() {
            @Override
            public void run() {
                RescueEventSubmitParam param = new RescueEventSubmitParam();
                param.setEventId(Long.parseLong(event.getEventId()));
                param.setCustomerList(customerList);
                param.setDriverPhone(event.getDriverPhone());
                mVm.submitRescue(param);
            }
        });
    }

    private void initRv() {
        // The adapter is created once and wraps mData directly, so every later change to mData
        // followed by a notify call shows up in the list.
        if (adapter == null) {
            adapter = new RescueDetailAdapter(mData, flag);
            adapter.setEditable(isEditable);
        }
        // Only the undelivered list gets click and selection callbacks, which leaves the delivered
        // list display-only.
        if (flag == FLAG_UNDELIVERED) {
            adapter.setOnItemClickListener(this);
            adapter.setOnItemSelectedListener(this);
        }
        mBinding.rv.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.rv.setItemAnimator(new DefaultItemAnimator());
        mBinding.rv.setAdapter(adapter);
    }

    private void observeData() {
        // A read-only undelivered view starts with a disabled-looking, non-clickable commit
        // button.
        if (!isEditable && flag == FLAG_UNDELIVERED) {
            Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.ui_common_bg_radius4_solid_forbidden);
            mBinding.tvCommit.setBackground(drawable);
            mBinding.tvCommit.setClickable(false);
        }
        // Both list observers check the flag, so each instance follows only its own list. A null
        // or empty list clears the rows instead of keeping stale ones.
        mVm.mUndelivered.observe(this, list -> {
            if (flag == FLAG_UNDELIVERED) {
                if (CheckNullUtil.checkNonNull(list)) {
                    mData.clear();
                    mData.addAll(list);
                } else {
                    mData.clear();
                }
                adapter.notifyDataSetChanged();
            }
        });

        mVm.mDelivered.observe(this, list -> {
            if (flag == FLAG_DELIVERED) {
                if (CheckNullUtil.checkNonNull(list)) {
                    mData.clear();
                    mData.addAll(list);
                } else {
                    mData.clear();
                }
                adapter.notifyDataSetChanged();
            }
        });

        // On success editing is switched off in the fragment and in the adapter, the button is
        // greyed and disabled, and the activity is closed. On failure the button gets the
        // important background back and stays clickable.
        mVm.mIsSubmitSuccess.observe(this, submitSuccess -> {
            if (flag == FLAG_UNDELIVERED) {
                if (submitSuccess) {
                    isEditable = false;
                    adapter.setEditable(false);
                    showToastSafe("提交成功");
                }
                Drawable drawable;
                if (submitSuccess) {
                    drawable = ContextCompat.getDrawable(mActivity, R.drawable.ui_common_bg_radius4_solid_forbidden);
                } else {
                    drawable = ContextCompat.getDrawable(mActivity, R.drawable.ui_common_bg_radius4_solid_important);
                }
                mBinding.tvCommit.setBackground(drawable);
                mBinding.tvCommit.setClickable(!submitSuccess);
                adapter.notifyDataSetChanged();
                if (submitSuccess) {
                    mActivity.finish();
                }
            }
        });
    }


    /**
     * Stores the same three values that onCreateView reads back, so a recreated fragment keeps its
     * variant, event and editable state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_FLAG, flag);
        outState.putParcelable(EXTRA_EVENT, event);
        outState.putBoolean("extra_editable", isEditable);
    }

    @Override
    public void onItemClick(final int position, RescueDetailsResult.RescueEventDetail item) {
        if (item.isSelected) {
            mClickedItem = item;
            mClickedItemPos = position;

            Intent intent = new Intent(mActivity, SearchRescueDriverActivity.class);
            intent.putExtra(EXTRA_EVENT, event);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    public void onItemSelected(final int position, RescueDetailsResult.RescueEventDetail item) {
        // Set.remove takes the boxed position as an element, not as an index.
        if (item.isSelected) {
            selectedList.add(position);
        } else {
            selectedList.remove(position);
        }
        updateItem(position);
    }

    private void updateItem(int position) {
        // Refreshes the row 50 ms later through a Handler on the current thread's looper, not
        // directly inside the selection callback.
        new Handler().postDelayed(() -> {
            adapter.notifyItemChanged(position);
        }, 50);
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Copies the chosen driver's name, number and task bill onto the remembered row.
                // doSubmit checks these fields and sends them.
                RescueDriverVo driver = data.getParcelableExtra("extra_rescue_driver");
                if (CheckNullUtil.checkNonNull(driver)) {
                    mClickedItem.destDriverName = driver.getUserName();
                    mClickedItem.destDriverNo = driver.getUserNo();
                    mClickedItem.destTaskbillNo = driver.getTaskbillNo();
                    adapter.notifyItemChanged(mClickedItemPos);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
