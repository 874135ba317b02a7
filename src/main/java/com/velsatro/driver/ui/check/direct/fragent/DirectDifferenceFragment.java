/*
 * Shows the discrepancy list of a direct-delivery check and lets the user act on each row.
 * initData passes the two parcelable arguments to the view model. Each differenceLiveData result
 * is transformed into DiffXianResult rows and copied into mDataList, which the DiffNuclearAdapter
 * shares, and the row count is reported to the host activity with first argument 2. A row button
 * opens a bottom dialog whose choices depend on the row's status code: confirm the pickup, open
 * the shortage report screen, or revoke the reported difference. The list reloads on
 * pull-to-refresh, on a RefreshCheckEvent of type 2, and on the first onResume only.
 */
package com.velsatro.driver.ui.check.direct.fragent;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.databinding.FragmentDirectDifferenceBinding;
import com.velsatro.driver.ui.base.BaseFragment;
import com.velsatro.driver.ui.check.direct.activity.DirectCheckGoodsLineActivity;
import com.velsatro.driver.ui.check.direct.viewmodel.DirectDifferenceViewModel;
import com.velsatro.driver.ui.checkgoods.activity.DifferentReportDetailActivity;
import com.velsatro.driver.ui.checkgoods.activity.NuclearGoodsDetailXianActivity;
import com.velsatro.driver.ui.checkgoods.adapter.ncclearadapter.DiffNuclearAdapter;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.DiffXianResult;
import com.velsatro.driver.ui.checkgoods.entity.SortAndNucProgressResult;
import com.velsatro.driver.ui.checkgoods.event.RefreshCheckEvent;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.view.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DirectDifferenceFragment extends BaseFragment<FragmentDirectDifferenceBinding, DirectDifferenceViewModel> implements OnRefreshListener {
    private DirectCheckGoodsLineActivity mActivity;
    private CheckingCenterItemVo mCheckLineResult;
    private SortAndNucProgressResult.SortAndNucProgress mResult;
    private List<DiffXianResult> mDataList;
    private DiffNuclearAdapter mAdapter;
    /**
     * The dialog callback matches the chosen text against these entries, so every option offered
     * by getDifferentTypeList must come from this array.
     */
    private String[] differenceArray = {"领货确认", "异常报缺", "撤销已报差异"};
    /**
     * Lets loadData fetch only on the first resume; later reloads depend on the event or
     * pull-to-refresh.
     */
    boolean refreshBoolean = true;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_direct_difference;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        LogUtils.e("直送核货", "差异 onAttach");
        mActivity = (DirectCheckGoodsLineActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; without that, the bus would keep delivering events
        // to a destroyed fragment.
        EventBusUtils.getEventBus().register(this);
        LogUtils.e("直送核货", "差异 onCreate");
        mResult = getArguments().getParcelable("sortAndProgressResult");
        mCheckLineResult = getArguments().getParcelable("checkLineResult");
        mDataList = new ArrayList<>();
    }

    @Override
    public void initViews() {
        binding.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        // These setters are the only place the view model receives the check line and progress, so
        // they must run before getCheckGoodsDiffList is called.
        viewModel.setmCheckLineResult(mCheckLineResult);
        viewModel.setmResult(mResult);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        // The adapter is given mDataList, the same list the observer clears and refills.
        mAdapter = new DiffNuclearAdapter(getActivity(), mDataList);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new DividerGridItemDecoration(getActivity(), 20, Color.parseColor("#f4f4f4")));
        binding.recyclerView.setAdapter(mAdapter);
        // The position passed back is used to index both mDataList and the adapter.
        mAdapter.setButtonListener(position -> {
            showOptionDialog(position);
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        loadData();
        LogUtils.e("直送核货", "差异 onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e("直送核货", "差异 onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.getEventBus().unregister(this);
        LogUtils.e("直送核货", "差异 onDestroy");
    }


    @Override
    public void initViewObservable() {
        // Any emitted value stops the spinner, whether the load succeeded or not.
        viewModel.refreshLiveData.observe(this, refresh -> binding.refreshLayout.setRefreshing(false));
        viewModel.differenceLiveData.observe(this, result -> {
            List<DiffXianResult> diffXianResults = viewModel.transformData(result);
            // Clearing before addAll replaces the rows, so a reload never duplicates entries.
            mDataList.clear();
            mDataList.addAll(diffXianResults);
            mAdapter.setDataList(mDataList);
            refreshUI();
        });
    }

    public void loadData() {
        if (refreshBoolean) {
            refreshBoolean = false;
            viewModel.getCheckGoodsDiffList();
        }
    }


    /**
     * 确认领货
     */
    private void confirmTakeGoods(int position) {
        // Skips the action when the adapter is not ready or the position has no item.
        if (mAdapter != null && mAdapter.getItemByPosition(position) != null) {
            DiffXianResult item = mAdapter.getItemByPosition(position);
            viewModel.confirmTakeGoods(item);
        }
    }

    /**
     * 撤销差异
     */
    private void cancelCheckGoodsDiff(int position) {
        if (mAdapter != null && mAdapter.getItemByPosition(position) != null) {
            DiffXianResult item = mAdapter.getItemByPosition(position);
            viewModel.cancelCheckGoodsDiff(item);
        }
    }

    /**
     * 刷新ui
     */
    private void refreshUI() {
        mAdapter.notifyDataSetChanged();
        // The count includes rows in final states such as already taken or cancelled.
        mActivity.refreshCheckGoodsCount(2, mDataList.size());
    }

    /**
     * 接收通知
     *
     * @param event EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshCheckEvent event) {
        // Other event types are ignored; type 2 reloads regardless of refreshBoolean.
        if (event.getType() == 2) {
            //刷新下列表
            viewModel.getCheckGoodsDiffList();
        }
    }


    private void showOptionDialog(int position) {
        // An empty result means the status allows no action (30, 40 and 50 show a toast, unmatched
        // statuses show nothing), so no dialog opens.
        ArrayList<String> differentTypeList = getDifferentTypeList(mDataList.get(position));
        if (differentTypeList.size() == 0) {
            return;
        }
        DialogUtils.showBottomChoiceDialog(getActivity(), "", differentTypeList, (index, s) -> {

            // Matching by text rather than index is needed because indexes shift with the offered
            // options, e.g. status 0 without timeout offers only the revoke entry, at index 0.
            if (differenceArray[0].equals(s)) {
                confirmTakeGoods(position);
            } else if (differenceArray[1].equals(s)) {
                // Opens the report screen for a result with NuclearGoodsDetailXianActivity's
                // request code, passing the row, the check line's chooseParam as a string, and its
                // host.
                DifferentReportDetailActivity.startActivityForResult(getActivity(), mDataList.get(position), NuclearGoodsDetailXianActivity.REQUEST_CODE, String.valueOf(mCheckLineResult.chooseParam()), mCheckLineResult.getHost());
            } else if (differenceArray[2].equals(s)) {
                cancelCheckGoodsDiff(position);
            }
        });
    }


    /**
     * 按货品状态获取可选操作
     */
    private ArrayList<String> getDifferentTypeList(DiffXianResult diffXianResult) {
        ArrayList<String> strings = new ArrayList<>();
        int intStatus = StringUtil.string2Integer(diffXianResult.status);
        // Statuses 0 and 10 offer reporting a shortage only for a timed-out row, plus revoke; e.g.
        // status 10 with timeout gives report then revoke.
        if (intStatus == 0) {
            if (diffXianResult.isTimeout()) {
                strings.add(differenceArray[1]);
            }
            strings.add(differenceArray[2]);

        } else if (intStatus == 10) {
            if (diffXianResult.isTimeout()) {
                strings.add(differenceArray[1]);
            }
            strings.add(differenceArray[2]);

        } else if (intStatus == 20) {
            strings.add(differenceArray[0]);
            strings.add(differenceArray[1]);
            strings.add(differenceArray[2]);

        } else if (intStatus == 30) {
            ToastUtils.showShortToast("已经领取，不能进行任何操作");
        } else if (intStatus == 40) {
            ToastUtils.showShortToast("已经报缺，不能进行任何操作");
        } else if (intStatus == 50) {
            ToastUtils.showShortToast("已经取消，不能进行任何操作");
        }
        return strings;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh always fetches, bypassing the refreshBoolean guard used on resume.
        viewModel.getCheckGoodsDiffList();
    }
}
