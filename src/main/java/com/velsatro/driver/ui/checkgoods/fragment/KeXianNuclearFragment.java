/*
 * Shows the rows of a delivery line that are still waiting to be checked and lets the driver check
 * them off, report a difference or report a shortage. Loading runs from onResume through
 * requestData: transformData flattens the first goods group into header rows (types 1, 2, 3) and
 * item rows (types 0, 5, 4), and filterData keeps only rows whose merged status is "0". The result
 * goes into mCacheList, which is shared with the adapter. Checking, difference commits and refresh
 * events remove or add rows in mCacheList, then refreshGoodsData recounts the rows and reports the
 * count to the host activity. The host activity also holds the shared confirm_flag, shipLocCode,
 * mList and mGoodsCache.
 */
package com.velsatro.driver.ui.checkgoods.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseFragment;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.common.analysis.McAnalysisEventUtils;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.analysis.McAnalysisParams;
import com.velsatro.driver.common.sp.CheckHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.ui.check.direct.api.INuclearGoodsService;
import com.velsatro.driver.ui.check.direct.viewmodel.NuclearGoodsModel;
import com.velsatro.driver.ui.checkgoods.activity.NuclearGoodsDetailXianActivity;
import com.velsatro.driver.ui.checkgoods.adapter.ncclearadapter.NuclearKeXianAdapter;
import com.velsatro.driver.ui.checkgoods.dao.PackStatusDao;
import com.velsatro.driver.ui.checkgoods.dao.bean.PackStatusBean;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.DifferentListType;
import com.velsatro.driver.ui.checkgoods.entity.GetXianListParam;
import com.velsatro.driver.ui.checkgoods.entity.LackReportParam;
import com.velsatro.driver.ui.checkgoods.entity.NuclearXianInfo;
import com.velsatro.driver.ui.checkgoods.entity.NuclearXianListInfo;
import com.velsatro.driver.ui.checkgoods.entity.NuclearXianResult;
import com.velsatro.driver.ui.checkgoods.entity.PackageXianResult;
import com.velsatro.driver.ui.checkgoods.entity.SortAndNucProgressResult;
import com.velsatro.driver.ui.checkgoods.entity.StandXianResult;
import com.velsatro.driver.ui.checkgoods.entity.SuppliesXianResult;
import com.velsatro.driver.ui.checkgoods.event.RefreshCheckEvent;
import com.velsatro.driver.ui.checkgoods.utils.CheckGoodsHelper;
import com.velsatro.driver.ui.dialog.BaseDialog;
import com.velsatro.driver.ui.dialog.BottomWheelDialog;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.dialog.EditTextAndTwoButtonDialog;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.logger.util.LoggerUtils;
import com.velsatro.driver.ui.view.DividerItemDecoration;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Item clicks, sort toggles and dialogs call into this fragment, and every network result is
 * delivered on the main thread before it touches views or mCacheList.
 */
public class KeXianNuclearFragment extends BaseFragment implements OnRefreshListener {

    private MSwipeRefreshLayout refreshLayout;
    private RecyclerView mRecyclerView;
    private NuclearKeXianAdapter mAdapter;
    private NuclearGoodsDetailXianActivity mActivity;
    /**
     * Names shown in the difference wheel, rebuilt from mTypeList after every difference-type
     * response, so the same index in both lists means the same type.
     */
    private ArrayList<String> mDifferentTypeList = new ArrayList<>();
    /**
     * Maps a difference-type name to the id sent to the server; it starts with three local
     * defaults with ids 1, 2 and 3, and the server list replaces them only when it is non-empty.
     */
    private List<DifferentListType> mTypeList = new ArrayList<>();
    private SortAndNucProgressResult.SortAndNucProgress mResult;
    private CheckingCenterItemVo mCheckLineResult;
    private LinearLayout rlGoodShelfContainer;
    private TextView tvGoodShelf;
    /**
     * Rows currently shown, both headers and items; click positions from the adapter are used as
     * indexes into this list, so it must stay in the adapter's order.
     */
    private List<NuclearXianResult> mCacheList;
    /**
     * Gates item clicks; when false a tap only shows a toast and nothing is marked.
     */
    private boolean isCheckable;
    /**
     * Lazily created by doReport and reused for later shortage reports.
     */
    private INuclearGoodsService mService;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtils.e("checkGoods", "未核 onAttach");
        // The host must be NuclearGoodsDetailXianActivity, or this cast throws ClassCastException;
        // the fragment later reads and writes that activity's fields directly.
        mActivity = (NuclearGoodsDetailXianActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so RefreshCheckEvent posts arrive during
        // the whole fragment lifetime, not only while it is visible.
        EventBusUtils.getEventBus().register(this);
        LogUtils.e("checkGoods", "未核 onCreate");
        // Resets the shared sort flag to 1 on every creation; onActivityCreated then flips it once
        // before the first load.
        CheckHelper.setSortFlag(1);

        // Both parcelables are required; every request and key builder below dereferences mResult
        // and mCheckLineResult without a null check.
        mResult = getArguments().getParcelable("sortAndProgressResult");
        mCheckLineResult = getArguments().getParcelable("checkLineResult");
        mCacheList = new ArrayList<>();
        isCheckable = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only looks up views here; listeners and the adapter are wired in onActivityCreated, once
        // mActivity is set.
        View view = inflater.inflate(R.layout.frag_nuclear_ke_xian_layout, container, false);
        rlGoodShelfContainer = view.findViewById(R.id.rl_goods_shelf);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        tvGoodShelf = view.findViewById(R.id.tvGoodShelf);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        mAdapter = new NuclearKeXianAdapter();
        mAdapter.setActivity(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        // Local default difference types, used until getDifferentTypes returns a non-empty server
        // list and kept if that call fails.
        mTypeList.add(new DifferentListType("报缺", 1));
        mTypeList.add(new DifferentListType("报残", 2));
        mTypeList.add(new DifferentListType("错货", 3));

        // The adapter reports a position; the row is read back from the adapter so the dialog and
        // the later commit refer to the same item.
        mAdapter.setOnEllipsisClickListener((sourceType, position) -> {
            NuclearXianResult item = mAdapter.getItem(position);
            showCheckGoodsDiffDialog(sourceType, position, item);
        });

        mAdapter.setOnSortClickListener(view -> {
            // Each tap flips the flag between 1 and 2, relabels the button and re-sorts only the
            // cached rows without a new request. Example: at flag 1 a tap sets flag 2,
            // sortCacheData then sorts packs by good, and only this direction logs the
            // merchant-sort analytics event.
            int sortFlag = CheckHelper.getSortFlag();
            if (sortFlag == 1) {
                CheckHelper.setSortFlag(2);
                mAdapter.setSortText("切换为按门店排序");
                LoggerUtils.writeLogI("EVENT_CHECK","未核货界面，核货3.0 -- 切换为按门店排序");
                sortPackDataList();
                mcAnalysisSortMerchant();
            } else if (sortFlag == 2) {
                CheckHelper.setSortFlag(1);
                mAdapter.setSortText("切换为按商品排序");
                LoggerUtils.writeLogI("EVENT_CHECK","未核货界面，核货3.0 -- 切换为按商品排序");
                sortPackDataList();
            }
        });

        // Flips the flag set to 1 in onCreate, so the first loadData runs with flag 2 and requests
        // sort type "2". The label set here is the one the click handler sets for the same new
        // flag.
        int sortFlag = CheckHelper.getSortFlag();
        if (sortFlag == 1) {
            CheckHelper.setSortFlag(2);
            mAdapter.setSortText("切换为按门店排序");
        } else if (sortFlag == 2) {
            CheckHelper.setSortFlag(1);
            mAdapter.setSortText("切换为按商品排序");
        }

        mAdapter.setOnItemClickListener((view, position) -> {
            // Header rows may also reach this listener; onCheckGoodsButtonClicked then finds no
            // key for them.
            if (!isCheckable) {
                showMainToastSafe("虚拟站点只能查看.");
                return;
            }
            onCheckGoodsButtonClicked(position);
        });
        // Only pack rows (type 0) open the shortage dialog; standard (5) and material (4) rows get
        // a toast, and header rows do nothing.
        mAdapter.setOnTxGodNameClickListener((view, result) -> {
            if (result != null) {
                if (result.getType() == 0) {
                    showLackReportDialog(result);
                } else if (result.getType() == 5) {
                    showMainToastSafe("标品暂不能报缺!");
                } else if (result.getType() == 4) {
                    showMainToastSafe("物资暂不能报缺!");
                }
            }
        });
    }

    /**
     * Returns the id of the first type whose name equals the given name, or -1 for an empty name,
     * an empty list or no match. Example: "A" in [("A",1),("B",2)] gives 1, and "C" gives -1.
     */
    private int getIdByDiffTypeName(String name) {
        if (!TextUtils.isEmpty(name)) {
            if (mTypeList == null || mTypeList.isEmpty()) {
                return -1;
            }
            for (DifferentListType type : mTypeList) {
                if (name.equals(type.name)) {
                    return type.id;
                }
            }
        }
        return -1;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("checkGoods", "未核 onResume");
        // Runs on every resume, so returning from another screen reloads both the row list and the
        // difference types.
        loadData();
        //差异类型数据
        getDifferentTypes();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.getEventBus().unregister(this);
        LogUtils.e("checkGoods", "未核 onDestroy");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshCheckEvent event) {
        // Type 4 returns a row to this list. contains uses equals, so a row already present is not
        // added twice, and a new row is appended after all sections without re-sorting. Type 1
        // asks for a full reload.
        if (event.getType() == 4) {
            NuclearXianResult result = (NuclearXianResult) event.getTag();
            if (!mCacheList.contains(result)) {
                mCacheList.add(result);
            }
            // Recounts and restores or drops section headers for the changed list.
            refreshGoodsData();
        } else if (event.getType() == 1) {
            loadData();
        }
    }

    /**
     * 标品输入数量
     */
    private void showStandardInputDialog(int position, int diffType, NuclearXianResult result) {
        EditTextAndTwoButtonDialog dialog = new EditTextAndTwoButtonDialog(getActivity());
        dialog.setTitle(result.getGood_name());
        dialog.setMessage("总数：" + result.getGood_count() + result.getGood_unit());
        dialog.setCancelClickListener(view -> dialog.dismiss());
        dialog.setConfirmClickListener(view -> {
            // The entry must be above zero and no more than the row's total. Example: a total of
            // "10" rejects 0 and 12 but accepts 3, which is committed as diffNum 3.
            double inputCounts = StringUtil.parseDouble(dialog.getInputText());
            if (inputCounts <= 0
                    || inputCounts > StringUtil.parseDouble(result.getGood_count())) {
                ToastUtils.showShortToast("请检查您的输入数量！");
                return;
            }
            handleDifferentChanged(position, diffType, inputCounts);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * One wheel dialog is created once and reused; each show replaces its confirm listener, so the
     * listener always uses the latest position and row.
     */
    private BottomWheelDialog diffDialog;

    /**
     * Per-skuId lock for difference commits: false while a request for that skuId is running, true
     * or absent when a new one may start.
     */
    private Map<String, Boolean> diffMap = new HashMap<>();

    /**
     * 弹出报差异的弹窗
     */
    private void showCheckGoodsDiffDialog(int sourceType, int position, NuclearXianResult result) {
        // With no type names yet, this only starts a fetch and returns; the user has to tap again
        // once names arrive.
        if (mDifferentTypeList == null || mDifferentTypeList.isEmpty()) {
            getDifferentTypes();
            return;
        }
        if (diffDialog == null) {
            diffDialog = new BottomWheelDialog(getActivity());
        }
        diffDialog.setTitle("报差异");
        diffDialog.setTitleLeft("取消");
        diffDialog.setTitleRight("确定");
        diffDialog.setTipShow(true);
        diffDialog.setTipText(result.getGood_name());
        diffDialog.setData(mDifferentTypeList);
        diffDialog.setOnClickWheelConfirmListener((index, value) -> {
            // The wheel returns the chosen name, which is turned back into an id; -1 means the
            // name is not in mTypeList.
            int id = getIdByDiffTypeName(value);
            if (id == -1) {
                ToastUtils.showShortToast("没有此差异名称");
                diffDialog.dismiss();
            } else {
                LoggerUtils.writeLogI("EVENT_CHECK","KeXianNuclearFragment [报差异]被点了 "
                        + (sourceType == 0 ? "标品" : "包裹") + ":"
                        + result.getGood_name());
                // Source type 0 first asks for a count; any other source commits a count of 1
                // straight away.
                if (sourceType == 0) {
                    showStandardInputDialog(position, id, result);
                } else {
                    handleDifferentChanged(position, id, 1);
                }
            }
        });
        diffDialog.show();
    }

    /**
     * Every difference, whether counted or fixed at 1, goes through this single path to the
     * server.
     */
    private void handleDifferentChanged(int position, int id, double inputCounts) {
        //调用接口处理差异
        commitGoodsDiff(position, id, inputCounts);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Maps the shared flag to the request's sort type. Flag 1 sends "1" (packs sorted by
        // company in transformData) and flag 2 sends "2" (sorted by good); any other flag sends no
        // request.
        int sortFlag = CheckHelper.getSortFlag();
        if (sortFlag == 1) {
            requestData("1");
        } else if (sortFlag == 2) {
            requestData("2");
        }
    }

    /**
     * 获取差异分类列表
     */
    private void getDifferentTypes() {
        final String SORTING_CENTER_ID = "sortingCenterId";
        final String SHIP_LINE_ID = "shipLineId";
        Map<String, Object> params = new HashMap<>();

        // Appending "" sends the sorting-center value as a string.
        params.put(SORTING_CENTER_ID, mCheckLineResult.chooseParam() + "");
        params.put(SHIP_LINE_ID, mResult.getShipLineId());

        RetrofitClient.createService(INuclearGoodsService.class, mCheckLineResult.getHost())
                .getDifferentTypes(params)
                .flatMap(new ResultFunc<List<DifferentListType>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<List<DifferentListType>>() {
                    @Override
                    public void onNext(List<DifferentListType> result) {
                        // A non-empty server list replaces the local types. An empty response or
                        // an error keeps the current mTypeList. Either way the name list is
                        // rebuilt from mTypeList so the two stay aligned.
                        if (result != null && !result.isEmpty()) {
                            mTypeList.clear();
                            mTypeList.addAll(result);
                            mDifferentTypeList.clear();
                            for (DifferentListType entity : mTypeList) {
                                mDifferentTypeList.add(entity.name);
                            }
                        } else {
                            mDifferentTypeList.clear();
                            for (DifferentListType entity : mTypeList) {
                                mDifferentTypeList.add(entity.name);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mDifferentTypeList.clear();
                        for (DifferentListType entity : mTypeList) {
                            mDifferentTypeList.add(entity.name);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to mSubscription, where the fragment's other requests are also
                        // collected.
                        mSubscription.add(d);
                    }
                });
    }

    /**
     * Absent skuIds count as free, so the first commit for a skuId is always allowed.
     */
    private boolean isCheckDiff(NuclearXianResult result) {
        String skuId = result.getSkuId();
        if (diffMap.containsKey(skuId)) {
            return diffMap.get(skuId);
        }
        return true;
    }

    /**
     * 提交商品差异
     */
    private void commitGoodsDiff(int position, int diffType, double diffNum) {
        final String DELIVERY_BATCH_ID = "deliveryBatchId";
        final String DELIVERY_DATE = "deliveryDate";
        final String DIFF_NUM = "diffNum";
        final String DIFF_TYPE = "diffType";
        final String PACK_CODE = "packCode";
        final String ROUTE_ID = "routeId";
        final String SHIP_LINE_ID = "shipLineId";
        final String SHIPPING_AREA_ID = "shippingAreaId";
        final String SORTING_CENTER_ID = "sortingCenterId";
        final String SKU_ID = "skuId";
        final String PHONE = "phone";

        // The row is read from the adapter by position; the same position is later removed from
        // mCacheList, so both must hold the same order.
        NuclearXianResult item = mAdapter.getItem(position);
        if (!isCheckDiff(item)) {
            return;
        }
        // Locks the skuId before the request starts, so a second tap for the same skuId returns
        // early until onError or onComplete unlocks it.
        diffMap.put(item.getSkuId(), false);

        String packCode = null;
        // A pack code is sent only for pack rows (type 0); other rows send null.
        if (item.getType() == 0) {
            packCode = item.getPackCode();
        }

        Map<String, Object> params = new HashMap<>();
        params.put(DELIVERY_BATCH_ID, mCheckLineResult.getFBatchDelivery());
        params.put(DELIVERY_DATE, mCheckLineResult.getDeliveryTime());
        params.put(DIFF_NUM, diffNum);
        params.put(DIFF_TYPE, diffType);
        params.put(PACK_CODE, packCode);
        params.put(ROUTE_ID, mCheckLineResult.getCarGroupId());
        params.put(SHIP_LINE_ID, mResult.getShipLineId());
        params.put(SHIPPING_AREA_ID, mResult.getShippingAreaId());
        params.put(SORTING_CENTER_ID, mCheckLineResult.chooseParam() + "");
        params.put(SKU_ID, item.getSkuId());
        params.put(PHONE, UserHelper.getPhone());
        RetrofitClient.createService(INuclearGoodsService.class, mCheckLineResult.getHost())
                .commitGoodsDiff(params)
                .flatMap(new ResultFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<Object>() {
                    @Override
                    public void onNext(Object result) {
                        // On success a single-button dialog is chosen by diffType: 2, 3, 0 and 1
                        // each have their own message, and any other id shows no dialog.
                        if (diffType == 2) {
                            DialogUtils.showSingleBtnDialog(getActivity(),
                                    "请将残损的商品放到补货区", null);
                        } else if (diffType == 3) {
                            DialogUtils.showSingleBtnDialog(getActivity(),
                                    "请将错货的商品放到补货区", null);
                        } else if (diffType == 0) {
                            DialogUtils.showSingleBtnDialog(getActivity(),
                                    "报差异成功", null);
                        } else if (diffType == 1) {
                            DialogUtils.showSingleBtnDialog(getActivity(),
                                    "报缺成功", null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(e.getMessage());
                        // A failure only unlocks the skuId; the row stays in the list so the
                        // driver can try again.
                        diffMap.put(item.getSkuId(), true);
                    }

                    @Override
                    public void onComplete() {
                        // Removes the row only after the stream completes; the skuId is unlocked
                        // after that.
                        handleDiffCommitFinished(position);
                        diffMap.put(item.getSkuId(), true);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscription.add(d);
                    }
                });
    }

    /**
     * Marks the row at the given position with status 3 in local storage and in the activity
     * cache, removes it, recounts, and posts RefreshCheckEvent(2) for other listeners. An empty
     * list skips all of this.
     */
    private void handleDiffCommitFinished(int position) {
        //把当前的Item 从待核货列表里删除
        if (mCacheList.size() > 0) {
            NuclearXianResult currentPack = mCacheList.get(position);
            String key = null;
            // The key builder depends on the row type: pack, standard and material rows each build
            // their key differently, matching filterData and onCheckGoodsButtonClicked.
            if (currentPack.getType() == 0) {
                key = CheckGoodsHelper.generateKeyForPack(currentPack);
            } else if (5 == currentPack.getType()) {
                key = CheckGoodsHelper.generateKeyForStandard(mCheckLineResult, currentPack);
            } else if (4 == currentPack.getType()) {
                key = CheckGoodsHelper.generateKeyForMaterial(currentPack);
            }
            CheckGoodsHelper.saveCheckStatus(key, 3);
            mActivity.mGoodsCache.put(key, "3");
            mCacheList.remove(position);
            refreshGoodsData();//刷新商品数据
            EventBusUtils.getEventBus().post(new RefreshCheckEvent(2));

        }
    }

    /**
     * 商品数据获取
     */
    private void requestData(String sortType) {
        // Data type "2" and the line's batch, date, route, area and center identify the list to
        // fetch; the numbers are sent as strings.
        GetXianListParam params = new GetXianListParam();
        params.setShippingAreaId(mResult.getShippingAreaId());
        params.setSortingCenterId(String.valueOf(mCheckLineResult.chooseParam()));
        params.setRouteId(String.valueOf(mCheckLineResult.getCarGroupId()));
        params.setDataType("2");
        params.setDeliveryBatchId(String.valueOf(mCheckLineResult.getFBatchDelivery()));
        params.setDeliveryDate(mCheckLineResult.getDeliveryTime());
        params.setShipLineId(mResult.getShipLineId());

        NuclearGoodsModel
                .getInstance(mCheckLineResult.getHost())
                .getNuclearXianResult(params)
                .flatMap(result -> {
                    // Server status "0" maps to un_confirm and "1" to confirm; any other status
                    // leaves the activity's previous flag in place.
                    if ("0".equals(result.getStatus())) {
                        mActivity.confirm_flag = "un_confirm";
                    } else if ("1".equals(result.getStatus())) {
                        mActivity.confirm_flag = "confirm";
                    }

                    if (result.getGoodsList() != null && result.getGoodsList().size() > 0) {
                        // The shelf code comes from the first goods group only, the same group
                        // that transformData reads.
                        mActivity.shipLocCode = result.getGoodsList().get(0).getShipLocCode();
                    }
                    return Observable.just(filterData(transformData(sortType, result)));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<List<NuclearXianResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscription.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On failure only the refresh spinner stops; the rows already shown stay
                        // as they are.
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onNext(List<NuclearXianResult> result) {
                        refreshLayout.setRefreshing(false);
                        handleRequestSuccess(result);
                    }
                });
    }

    /**
     * Builds one flat list from the first goods group: a pack header (type 1) and pack rows (type
     * 0), then a standard header (type 2) and rows (type 5), then a material header (type 3) and
     * rows (type 4). A section with no items gets no header.
     */
    private List<NuclearXianResult> transformData(String sortType, NuclearXianInfo result) {
        final List<NuclearXianResult> data = new ArrayList<>();
        if (result == null
                || result.getGoodsList() == null
                || result.getGoodsList().isEmpty()) {
            return data;
        }

        NuclearXianListInfo info = result.getGoodsList().get(0);
        if (info == null) {
            return data;
        }
        List<PackageXianResult> packResult = info.getPackList();
        if (packResult != null && !packResult.isEmpty()) {
            NuclearXianResult pack = new NuclearXianResult();
            pack.setType(1);
            data.add(pack);
            // Sorts the response's pack list in place before copying, so the rows come out in
            // sorted order; sort types other than "1" or "2" keep the server order.
            if ("1".equals(sortType)) {
                CheckGoodsHelper.sortDataByCompany(info.getPackList());
            } else if ("2".equals(sortType)) {
                CheckGoodsHelper.sortDataByGood(info.getPackList());
            }

            for (PackageXianResult packageResult : info.getPackList()) {
                NuclearXianResult multiSortResult = new NuclearXianResult();
                multiSortResult.setShipLocCode(info.getShipLocCode());
                multiSortResult.setClassId(packageResult.getClass1Id());
                multiSortResult.setCompanyName(packageResult.getCompanyName());
                multiSortResult.setCompanySeq(packageResult.getCompanySeq());
                multiSortResult.setCompanyId(packageResult.getCompanyId());
                multiSortResult.setGood_code(packageResult.getCode());
                multiSortResult.setPackWeight(packageResult.getPackWeight());
                multiSortResult.setIsDriverSorting(packageResult.getIsDriverSorting());
                multiSortResult.setSkuId(packageResult.getSkuId());
                multiSortResult.setSsuId(packageResult.getSsuId());
                multiSortResult.setDeliveryBatchId(mCheckLineResult.getFBatchDelivery());
                multiSortResult.setDeliveryDate(mCheckLineResult.getDeliveryTime());
                multiSortResult.setRouteId(mCheckLineResult.getCarGroupId());
                multiSortResult.setShippingAreaId(mResult.getShippingAreaId());
                multiSortResult.setPackCode(packageResult.getCode());
                multiSortResult.setSortNum(packageResult.getSortedNum());
                multiSortResult.setPackType(packageResult.getPackType());
                multiSortResult.setRouteSeqName(packageResult.getRouteSeqName());
                multiSortResult.setCheckCodeDetail(packageResult.getCheckCodeDetail());
                multiSortResult.setName(packageResult.getName());
                multiSortResult.setIsSupportDriverDiff(packageResult.getIsSupportDriverDiff());
                //物理单位
                if (!TextUtils.isEmpty(packageResult.getPhysicalUnit())) {
                    multiSortResult.setGood_unit("(" + packageResult.getSortedNum() + packageResult.getPhysicalUnit() + ")");
                    multiSortResult.setGood_count(packageResult.getPackWeight() + packageResult.getUnit());
                } else {
                    multiSortResult.setGood_count(packageResult.getPackWeight());
                    multiSortResult.setGood_unit(packageResult.getUnit());
                }
                // The display name joins skuId and name with "#". Example: skuId "123" and name
                // "Apple" give "123#Apple".
                multiSortResult.setGood_name(packageResult.getSkuId() + "#" + packageResult.getName());
                multiSortResult.setId(packageResult.getSsuId());
                multiSortResult.setPackagingDisplayType(packageResult.getPackagingDisplayType());
                multiSortResult.setType(0);
                data.add(multiSortResult);
            }
        }

        //标品
        List<StandXianResult> standardList = info.getStandardList();
        if (standardList != null && !standardList.isEmpty()) {
            // Standard goods are always sorted by good, whatever the sort type.
            CheckGoodsHelper.sortStandDataByGood(info.getStandardList());
            NuclearXianResult standResult = new NuclearXianResult();
            standResult.setType(2);
            data.add(standResult);
            for (StandXianResult standardGoods : info.getStandardList()) {
                NuclearXianResult multiSortResult = new NuclearXianResult();
                multiSortResult.setShipLocCode(info.getShipLocCode());
                multiSortResult.setGood_name(standardGoods.getSkuId() + "#" + standardGoods.getName());
                multiSortResult.setGood_code(standardGoods.getBarCode());
                multiSortResult.setGood_count(standardGoods.getSortedNum());
                multiSortResult.setGood_unit(standardGoods.getUnit());
                multiSortResult.setClassId(standardGoods.getClass1Id());
                multiSortResult.setId(standardGoods.getSkuId());
                multiSortResult.setType(5);
                multiSortResult.setIsDriverSorting(standardGoods.getIsDriverSorting());
                multiSortResult.setSkuId(standardGoods.getSkuId());
                // Standard rows carry "0" as both ssuId and pack code.
                multiSortResult.setSsuId("0");
                multiSortResult.setDeliveryBatchId(mCheckLineResult.getFBatchDelivery());
                multiSortResult.setDeliveryDate(mCheckLineResult.getDeliveryTime());
                multiSortResult.setRouteId(mCheckLineResult.getCarGroupId());
                multiSortResult.setShippingAreaId(mResult.getShippingAreaId());
                multiSortResult.setPackCode("0");
                multiSortResult.setSortNum(standardGoods.getSortedNum());
                multiSortResult.setName(standardGoods.getName());
                multiSortResult.setBarCode(standardGoods.getBarCode());
                multiSortResult.setIsSupportDriverDiff(standardGoods.getIsSupportDriverDiff());
                multiSortResult.setPackagingDisplayType(standardGoods.getPackagingDisplayType());
                data.add(multiSortResult);
            }
        }

        //物资
        List<SuppliesXianResult> supplyList = info.getMaterialList();
        if (supplyList != null && !supplyList.isEmpty()) {
            NuclearXianResult supplyDataItem = new NuclearXianResult();
            supplyDataItem.setType(3);
            data.add(supplyDataItem);
            for (SuppliesXianResult suppleis : info.getMaterialList()) {
                NuclearXianResult multiSortResult = new NuclearXianResult();
                multiSortResult.setShipLocCode(info.getShipLocCode());
                multiSortResult.setGood_name(suppleis.getMaterialName());
                multiSortResult.setGood_code(suppleis.getMaterialCode());
                // Material rows get no skuId; their count is the sorted quantity turned into a
                // string.
                multiSortResult.setGood_count(String.valueOf(suppleis.getSortedQty()));
                multiSortResult.setGood_unit(suppleis.getUnit());
                multiSortResult.setIsDriverSorting(suppleis.getIsDriverSorting());
                multiSortResult.setDeliveryBatchId(mCheckLineResult.getFBatchDelivery());
                multiSortResult.setDeliveryDate(mCheckLineResult.getDeliveryTime());
                multiSortResult.setRouteId(mCheckLineResult.getCarGroupId());
                multiSortResult.setShippingAreaId(mResult.getShippingAreaId());
                multiSortResult.setType(4);
                multiSortResult.setMaterialCtnCode(suppleis.getMaterialCtnCode());
                data.add(multiSortResult);
            }
        }
        return data;
    }

    /**
     * Fills the activity's mList with every transformed row, headers and filtered-out rows
     * included. Returns only the rows whose status ends as "0".
     */
    private List<NuclearXianResult> filterData(List<NuclearXianResult> result) {

        mActivity.mList.clear();

        List<NuclearXianResult> data = new ArrayList<>();
        PackStatusBean mPackBean;
        String status = "";
        for (NuclearXianResult nuclearResult : result) {
            // A locally stored status overrides the server status only when it is 0 or 1. Any
            // other stored value, or no record, leaves the server status in place.
            if (nuclearResult.getType() == 0) {
                String key = CheckGoodsHelper.generateKeyForPack(nuclearResult);
                mPackBean = PackStatusDao.getItem(key);
                if (mPackBean != null) {
                    status = mPackBean.getStatus() + "";
                }
                if (mPackBean != null) {
                    if ("0".equals(status) || "1".equals(status)) {
                        nuclearResult.setStatus(status + "");
                    }
                }
            } else if (5 == nuclearResult.getType()) {
                String key = CheckGoodsHelper.generateKeyForStandard(mCheckLineResult, nuclearResult);
                mPackBean = PackStatusDao.getItem(key);
                if (mPackBean != null) {
                    status = mPackBean.getStatus() + "";
                }
                if (mPackBean != null) {
                    if ("0".equals(status) || "1".equals(status)) {
                        nuclearResult.setStatus(status + "");
                    }
                }
            } else if (4 == nuclearResult.getType()) {
                String key = CheckGoodsHelper.generateKeyForMaterial(nuclearResult);
                mPackBean = PackStatusDao.getItem(key);
                if (mPackBean != null) {
                    status = mPackBean.getStatus() + "";
                }
                if (mPackBean != null) {
                    if ("0".equals(status) || "1".equals(status)) {
                        nuclearResult.setStatus(status + "");
                    }
                }
            }
            // Header rows pass only if their status is also "0".
            if ("0".equals(nuclearResult.getStatus())) {
                data.add(nuclearResult);
            }
        }
        mActivity.mList.addAll(result);
        LogUtils.e("" + data.size());
        return data;

    }

    /**
     * Confirmed lines hide the shelf bar, keep the previous rows and report a count of 0.
     * Otherwise the rows replace mCacheList and only item rows are counted. Example: a pack
     * header, 3 packs, a standard header and 2 standards give a total of 5.
     */
    private void handleRequestSuccess(List<NuclearXianResult> result) {
        int standardCount = 0, packCount = 0, materialCount = 0;
        if ("confirm".equals(mActivity.confirm_flag)) {
            rlGoodShelfContainer.setVisibility(View.GONE);
        } else {
            // The shelf bar appears only when a shelf code was found in the response.
            if (!TextUtils.isEmpty(mActivity.shipLocCode)) {
                rlGoodShelfContainer.setVisibility(View.VISIBLE);
                tvGoodShelf.setText(String.format("货位：%s", mActivity.shipLocCode));
            } else {
                rlGoodShelfContainer.setVisibility(View.GONE);
            }
            mCacheList.clear();
            if (result != null && result.size() > 0) {
                for (NuclearXianResult pack : result) {
                    if (pack.getType() == 0) {
                        packCount++;
                    }
                    if (5 == pack.getType()) {
                        standardCount++;
                    }
                    if (4 == pack.getType()) {
                        materialCount++;
                    }
                    mCacheList.add(pack);
                }
            }
            mAdapter.setNuclearXianListResults(mCacheList);
        }
        int total = standardCount + packCount + materialCount;
        mActivity.refreshCheckGoodsCount(1, total);
    }

    /**
     * 根据排序的类型排序整理数据
     */
    private void sortPackDataList() {
        // Splits the cached rows by type and drops the headers, re-sorts the packs, then rebuilds
        // the sections in the order packs, standards, materials, each with a fresh header.
        if (mCacheList == null || mCacheList.isEmpty()) {
            return;
        }
        final List<NuclearXianResult> packList = new ArrayList<>();
        final List<NuclearXianResult> standardList = new ArrayList<>();
        final List<NuclearXianResult> materialList = new ArrayList<>();
        for (NuclearXianResult result : mCacheList) {
            if (result.getType() == 0) {
                packList.add(result);
            } else if (result.getType() == 5) {
                standardList.add(result);
            } else if (result.getType() == 4) {
                materialList.add(result);
            }
        }
        //先清空缓存的数据
        mCacheList.clear();
        //重新排序后的list
        List<NuclearXianResult> data = sortCacheData(packList);

        // Each later header goes after the earlier sections plus their headers. Example: 3 packs,
        // 2 standards and 1 material put the pack header at 0, packs at 1 to 3, the standard
        // header at 4, standards at 5 and 6, the material header at 7 and the material at 8.
        if (data.size() > 0) {
            NuclearXianResult sortResult = new NuclearXianResult();
            sortResult.setType(1);
            mCacheList.add(0, sortResult);
            mCacheList.addAll(1, data);
        }

        if (standardList.size() > 0) {
            NuclearXianResult standardXianResult = new NuclearXianResult();
            standardXianResult.setType(2);
            if (data.size() == 0) {
                mCacheList.add(0, standardXianResult);
                mCacheList.addAll(1, standardList);
            } else {
                mCacheList.add(data.size() + 1, standardXianResult);
                mCacheList.addAll(data.size() + 2, standardList);
            }
        }
        if (materialList.size() > 0) {
            NuclearXianResult materialXianResult = new NuclearXianResult();
            materialXianResult.setType(3);
            if (data.size() == 0 && standardList.size() == 0) {
                mCacheList.add(0, materialXianResult);
                mCacheList.addAll(1, materialList);
            } else if (standardList.size() == 0) {
                mCacheList.add(data.size() + 1, materialXianResult);
                mCacheList.addAll(data.size() + 2, materialList);
            } else if (data.size() == 0) {
                mCacheList.add(standardList.size() + 1, materialXianResult);
                mCacheList.addAll(standardList.size() + 2, materialList);
            } else {
                mCacheList.add(data.size() + standardList.size() + 2, materialXianResult);
                mCacheList.addAll(data.size() + standardList.size() + 3, materialList);
            }
        }

        mAdapter.setNuclearXianListResults(mCacheList);
        // Counts only item rows and reports with first argument 0, while loading and refreshing
        // report with 1.
        if (mCacheList != null) {
            int totalCount = 0;
            for (NuclearXianResult result : mCacheList) {
                if (result != null) {
                    if (result.getType() != 1
                            && result.getType() != 2
                            && result.getType() != 3) {
                        totalCount++;
                    }
                }
            }
            mActivity.refreshCheckGoodsCount(0, totalCount);
        }
    }

    /**
     * 重新排序
     */
    private List<NuclearXianResult> sortCacheData(List<NuclearXianResult> list) {
        //重新排序
        if (list.size() > 0) {
            int sortFlag = CheckHelper.getSortFlag();
            if (sortFlag == 1) {
                CheckGoodsHelper.descDatabyCompany(list);
            } else if (sortFlag == 2) {
                CheckGoodsHelper.descDataByGood(list);
            }
        }
        return list;
    }

    /**
     * 标记为已核货并从列表中移除
     */

    private void onCheckGoodsButtonClicked(int index) {
        // Uses the adapter position as an index into mCacheList. The row's key gets status 1 with
        // the current time in whole seconds, both in local storage and in the activity cache, then
        // the row is removed and RefreshCheckEvent(3) is posted.
        if (mCacheList.size() > 0) {
            NuclearXianResult currentPack = mCacheList.get(index);
            LoggerUtils.writeLogI("EVENT_CHECK","KeXianNuclearFragment [未核货]被点了，TYPE_PACK="+currentPack.getType());
            String key = null;
            if (currentPack.getType() == 0) {
                key = CheckGoodsHelper.generateKeyForPack(currentPack);
            } else if (5 == currentPack.getType()) {
                key = CheckGoodsHelper.generateKeyForStandard(mCheckLineResult, currentPack);
            } else if (4 == currentPack.getType()) {
                key = CheckGoodsHelper.generateKeyForMaterial(currentPack);
            }

            CheckGoodsHelper.saveCheckStatus(key, 1, System.currentTimeMillis() / 1000);
            mActivity.mGoodsCache.put(key, "1");

            mCacheList.remove(index);

            refreshGoodsData();//刷新商品数据
            EventBusUtils.getEventBus().post(new RefreshCheckEvent(3));
        }
    }

    /**
     * Recounts item rows after a change. The header of each section that has no items left is
     * removed, and the shelf bar shows whenever any row remains.
     */
    private void refreshGoodsData() {
        if (mCacheList == null) {
            return;
        }
        int packCount = 0, standardCount = 0, materialCount = 0;
        for (NuclearXianResult pack : mCacheList) {
            if (pack.getType() == 0) {
                packCount++;
            }
            if (5 == pack.getType()) {
                standardCount++;
            }
            if (4 == pack.getType()) {
                materialCount++;
            }
        }
        if (packCount == 0) {//没有包裹的时候删除包裹标示的标题
            // Stops at the first removal; removing inside a for-each and then continuing would
            // throw ConcurrentModificationException.
            for (NuclearXianResult result : mCacheList) {
                if (result.getType() == 1) {
                    mCacheList.remove(result);
                    break;
                }
            }
        }
        if (standardCount == 0) {//没有标品的时候删除标品标示的标题
            for (NuclearXianResult result : mCacheList) {
                if (result.getType() == 2) {
                    mCacheList.remove(result);
                    break;
                }
            }
        }
        if (materialCount == 0) {//没有物资的时候删除物资标示的标题
            for (NuclearXianResult result : mCacheList) {
                if (result.getType() == 3) {
                    mCacheList.remove(result);
                    break;
                }
            }
        }
        if (mCacheList.size() > 0) {
            rlGoodShelfContainer.setVisibility(View.VISIBLE);
        } else {
            rlGoodShelfContainer.setVisibility(View.GONE);
        }

        mAdapter.setNuclearXianListResults(mCacheList);
        int total = packCount + standardCount + materialCount;
        mActivity.refreshCheckGoodsCount(1, total);
    }

    /**
     * Pull-to-refresh repeats what onResume does: it reloads the rows and the difference types.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData();
        getDifferentTypes();
    }

    /**
     * Sends an analytics click with the activity's page parameters plus the line's task bill,
     * delivery time and batch.
     */
    private void mcAnalysisSortMerchant() {
        Map<String, Object> params = mActivity.getMcPagePrams();
        McAnalysisParams.ParamsBuilder paramsBuilder = new McAnalysisParams.ParamsBuilder();
        paramsBuilder
                .setTaskbillNo(mCheckLineResult.getTaskbillNo())
                .setDeliveryTime(mCheckLineResult.getDeliveryTime())
                .setDeliveryBatch(String.valueOf(mCheckLineResult.getfBatchDelivery()));

        McAnalysisEventUtils.mcEventClick(McAnalysisEventUtils.createMustParams(params, McAnalysisIds.MODULE_ID_CHECK_DIRECT_DETAIL_SORT_MERCHANT),
                paramsBuilder.creatParams());
    }


    /**
     * Invoked from doReport's onNext, so it runs on the main thread after a successful shortage
     * report.
     */
    interface ReportSuccessCallback {
        void onSuccess();
    }

    //弹出报缺的弹窗
    private void showLackReportDialog(NuclearXianResult result) {
        // The dialog's view is built on demand, and the report parameters are filled from the row
        // at that moment. Confirm sends a shortage report and dismisses only on success; cancel
        // just dismisses.
        BaseDialog dialog = new BaseDialog(mActivity) {
            @Override
            protected View getView(Context context) {
                LackReportParam param = new LackReportParam();
                initParam(param, result);
                View view = LayoutInflater.from(context)
                        .inflate(R.layout.dialog_lack_report, null, false);
                View tvTip = view.findViewById(R.id.tvTip);
                tvTip.setVisibility(View.VISIBLE);
                view.findViewById(R.id.tvConfirm)
                        .setOnClickListener((v)
                                -> {
                            doReport(param, () -> {
                                showMainToastSafe("已报缺!");
                                dismiss();
                            });
                        });
                ((TextView) view.findViewById(R.id.tvTitle))
                        .setText(String.format("%s %s%s",
                                result.getGood_name(),
                                result.getGood_count(),
                                result.getGood_unit()));
                view.findViewById(R.id.tvCancel)
                        .setOnClickListener((v) -> {
                            dismiss();
                        });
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

    private void doReport(LackReportParam param, ReportSuccessCallback callback) {
        // This service is created once with a fixed base address rather than the line's host, and
        // reused for later reports.
        if (mService == null) {
            mService = RetrofitClient
                    .createService(INuclearGoodsService.class, "https://tms-gateway.example/");
        }
        mService.reportLack(param)
                .flatMap(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading(""))
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideLoading();
                        showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * Each report sends a shortage count of 1. String ids and the delivery time are turned into
     * longs with StringUtil.parseLong, and the reporter is the current user.
     */
    private void initParam(LackReportParam param, NuclearXianResult result) {
        param.setDeliveryBatchId(mCheckLineResult.getFBatchDelivery());
        param.setDeliveryDate(StringUtil.parseLong(mCheckLineResult.getDeliveryTime()));
        param.setRouteName(mCheckLineResult.getTaskName());
        param.setRouteId(result.getRouteId());
        param.setSkuId(StringUtil.parseLong(result.getSkuId()));
        param.setSsuId(StringUtil.parseLong(result.getSsuId()));
        param.setLackNum(1);
        param.setPackCode(result.getPackCode());
        param.setCompanyId(StringUtil.parseLong(result.getCompanyId()));
        param.setCompanyId(StringUtil.parseLong(result.getCompanyId()));
        param.setCompanyName(result.getCompanyName());
        param.setWarehouseId(mCheckLineResult.getWarehouseId());
        param.setSortNum(StringUtil.parseLong(result.getSortNum()));
        param.setReporterId(StringUtil.parseLong(UserHelper.getUserId(null)));
    }
}
