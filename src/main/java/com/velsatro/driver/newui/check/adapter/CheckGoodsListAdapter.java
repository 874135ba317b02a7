/*
 * Drives a grouped list of goods being checked. It registers one view-holder provider per node
 * type, and getItemType sends each goods bean to the provider matching its goodsType. Tapping a
 * row toggles the bean's check state, stores it through CheckDBHelper, and then either asks the
 * host listener to re-sort or, for search, re-sorts the list in place. Goods of type 3 first open
 * a count dialog, and in the all-goods view their state is copied onto every bean sharing the same
 * skuId in goodsNoSummMap. Difference reports fetch the type list from the server and show a
 * wheel, then open the quality-check page or post the report. setParams and setViewModel must be
 * called before any network or diff action, because those paths use the line, area and view-model
 * fields without null checks.
 */
package com.velsatro.driver.newui.check.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.reflect.TypeToken;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisEventUtils;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.analysis.McAnalysisParams;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.JsonUtil;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.text.SpannableStringUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.network.utils.ApiUtil;
import com.velsatro.driver.newui.check.CheckGoodsApiService;
import com.velsatro.driver.newui.check.adapter.viewholder.GoodsTypeBigPackageViewholder;
import com.velsatro.driver.newui.check.adapter.viewholder.GoodsTypeCategoryViewholder;
import com.velsatro.driver.newui.check.adapter.viewholder.GoodsTypePackageViewholder;
import com.velsatro.driver.newui.check.adapter.viewholder.GoodsTypeStandardViewholder;
import com.velsatro.driver.newui.check.adapter.viewholder.GoodsTypeSuppliesViewholder;
import com.velsatro.driver.newui.check.dao.CheckDBHelper;
import com.velsatro.driver.newui.check.dao.CheckGoodsDao;
import com.velsatro.driver.newui.check.dao.JsonCacheDao;
import com.velsatro.driver.newui.check.dao.bean.CheckGoodsBean;
import com.velsatro.driver.newui.check.dao.bean.JsonCacheBean;
import com.velsatro.driver.newui.check.dao.bean.ShipAreaBean;
import com.velsatro.driver.newui.check.dao.bean.ShipLineBean;
import com.velsatro.driver.newui.check.entity.CheckGoodsTypeEntity;
import com.velsatro.driver.newui.check.entity.DifferenceTypeEntity;
import com.velsatro.driver.newui.check.entity.GoodsSuppliesEntity;
import com.velsatro.driver.newui.check.entity.StandardTipResp;
import com.velsatro.driver.newui.check.widget.StandardCheckTipDialog;
import com.velsatro.driver.newui.check.widget.StandardDiffTipDialog;
import com.velsatro.driver.plugin.deliver.DeliverResultObserver;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.dialog.BottomWheelDialog;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;
import com.velsatro.driver.ui.router.MCRouterUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 核货商品列表适配器
 */
public class CheckGoodsListAdapter extends BaseNodeAdapter {

    /**
     * Identifies the screen this adapter serves. The constructor receives it, and it picks the
     * sort and storage path in checkGoodsDataChange. FROM_SORT and FROM_HOME_SIGN match neither
     * chain there, so a toggle on those screens neither reorders the list nor writes to the
     * database.
     */
    public static final int FROM_CHECK = 0;
    public static final int FROM_SORT = 1;
    public static final int FROM_SEARCH = 2;
    public static final int FROM_ALL = 3;
    public static final int FROM_HOME_SIGN = 4;

    /**
     * Fixed at construction; every branch on the source screen reads this value.
     */
    private int fromType;
    /**
     * A value of 1 makes clickGoodsCheck return before anything changes.
     */
    private int taskStatus;
    /**
     * Parsed from the string passed to setCheckVerifyMethod and used only as an analytics
     * parameter in mcAnalysisCheck.
     */
    private int verifyMethod;
    private BaseViewModel viewModel;
    /**
     * Maps a skuId to all beans sharing it, and is consulted only when fromType is FROM_ALL. The
     * setter may replace it with null, and every read here checks for null first. The lists inside
     * are changed in place and put back under the same key.
     */
    private Map<String, List<CheckGoodsBean>> goodsNoSummMap = new HashMap<>();
    private OnNotifyTitleViewListener onNotifyTitleViewListener;
    private OnCommitDiffCompleteListener onCommitDiffCompleteListener;

    /**
     * Context for the current check line, shipping area and ship line, set together by setParams.
     * The request and navigation methods read these without null checks, while the analytics
     * methods return early only when mCheckLine is null.
     */
    private CheckingCenterItemVo mCheckLine;
    private ShipAreaBean mAreaBean;
    private ShipLineBean mLineBean;

    /**
     * Only the category provider changes with the screen: it gets a true flag for FROM_ALL. The
     * four goods providers all receive fromType.
     */
    public CheckGoodsListAdapter(int fromType) {
        this.fromType = fromType;
        if (fromType == FROM_ALL){
            addFullSpanNodeProvider(new GoodsTypeCategoryViewholder(true));
        }else {
            addFullSpanNodeProvider(new GoodsTypeCategoryViewholder());
        }
        addFullSpanNodeProvider(new GoodsTypeBigPackageViewholder(fromType));
        addFullSpanNodeProvider(new GoodsTypePackageViewholder(fromType));
        addFullSpanNodeProvider(new GoodsTypeStandardViewholder(fromType));
        addFullSpanNodeProvider(new GoodsTypeSuppliesViewholder(fromType));
    }

    /**
     * Replaces the map reference rather than copying it, so later check actions change the
     * caller's lists directly.
     */
    public void setGoodsNoSummMap(Map<String, List<CheckGoodsBean>> goodsNoSummMap) {
        this.goodsNoSummMap = goodsNoSummMap;
    }

    public void setParams(CheckingCenterItemVo checkLine, ShipAreaBean areaBean, ShipLineBean lineBean) {
        mCheckLine = checkLine;
        mAreaBean = areaBean;
        mLineBean = lineBean;
    }

    /**
     * Integer.parseInt throws NumberFormatException for a null or non-numeric string, so the
     * caller must pass digits.
     */
    public void setCheckVerifyMethod(String verifyMethod) {
        this.verifyMethod = Integer.parseInt(verifyMethod);
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public int getTaskStatus() {
        return taskStatus;
    }


    public void setViewModel(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setOnNotifyTitleViewListener(OnNotifyTitleViewListener onNotifyTitleViewListener) {
        this.onNotifyTitleViewListener = onNotifyTitleViewListener;
    }

    public void setOnCommitDiffCompleteListener(OnCommitDiffCompleteListener onCommitDiffCompleteListener) {
        this.onCommitDiffCompleteListener = onCommitDiffCompleteListener;
    }

    /**
     * Category nodes map to type 0 and goods beans map to their own goodsType, so a bean's
     * goodsType picks its provider directly; any other node type yields -1.
     */
    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode item = data.get(position);
        if (item instanceof CheckGoodsTypeEntity) {
            return 0;
        } else if (item instanceof CheckGoodsBean) {
            CheckGoodsBean checkGoodsBean = (CheckGoodsBean)item;
            return checkGoodsBean.getGoodsType();
        } else {
            return -1;
        }
    }

    /**
     * 核完货后点击响应
     *
     * @param position 当前商品index
     */
    public void clickGoodsCheck(int position) {
        // A task status of 1 makes every check tap a no-op.
        if (1 == taskStatus) {
            return;
        }

        CheckGoodsBean checkGoodsBean = (CheckGoodsBean) getItem(position);
        int goodsType = checkGoodsBean.getGoodsType();
        int checkType = checkGoodsBean.getCheckType();
        // Beans flagged for scan checking cannot be checked by tapping while unchecked (checkType
        // 0). An already checked one passes this guard and can still be unchecked here.
        if (checkGoodsBean.getUseScanCheck() == 1 && checkType == 0) {
            ToastUtils.showLongToast("该发货区需要扫码核货，请使用扫码核货");
            return;
        }

        // For goods type 3, an unchecked bean opens the count dialog. A checked bean is zeroed and
        // toggled back instead. In FROM_ALL, checkGoodsDataChange skips the database write for
        // type 3, so the sibling loop below is where the reset is stored for each bean under the
        // same skuId.
        if (3 == goodsType) {
            if (checkType == 0) {
                showCheckStandardNumDialog(position);
            } else {
                checkGoodsBean.setCheckCount(0);
                checkGoodsDataChange(position);
                if (FROM_ALL == fromType && goodsNoSummMap != null && goodsNoSummMap.containsKey(checkGoodsBean.getSkuId())) {
                    List<CheckGoodsBean> summBeans = goodsNoSummMap.get(checkGoodsBean.getSkuId());
                    for (CheckGoodsBean goodsBean : summBeans) {
                        goodsBean.setCheckCount(0);
                        goodsBean.setCheckType(0);
                        CheckDBHelper.setCheckGoodsCheckType(goodsBean);
                    }
                    goodsNoSummMap.put(checkGoodsBean.getSkuId(), summBeans);
                }
            }
        } else {
            // Goods types other than 3 toggle straight away, with no count entry.
            checkGoodsDataChange(position);
        }
    }

    /**
     * 核标品填写数量
     *
     * @param index 当前商品index
     */
    private void showCheckStandardNumDialog(final int index) {
        CheckGoodsBean bean = (CheckGoodsBean) getItem(index);
        // The sorted quantity arrives as a string; its parsed value is the target count that
        // completes the check.
        int sortedNum = Integer.parseInt(bean.getSortedNum());
        StandardCheckTipDialog dialog = new StandardCheckTipDialog(getContext());
        dialog.setData(bean, new StandardCheckTipDialog.OnStandardCheckInputListener() {
            @Override
            public void checkNumCallback(String value) {
                int num = Integer.parseInt(value);
                // Partial counts add up across dialog entries. With sortedNum 10 and checkCount 4,
                // entering 6 gives 10 >= 10, so checkGoodsDataChange flips the bean to checked and
                // sets the count to exactly 10. Entering 8 is also capped at 10 the same way.
                // Entering 3 stores 7 and refreshes only this row, leaving the bean unchecked.
                if (bean.getCheckCount() + num >= sortedNum) {
                    checkGoodsDataChange(index);
                } else {
                    bean.setCheckCount(bean.getCheckCount() + num);
                    notifyItemChanged(index);
                }

                // Runs after either branch, so the storage step sees the updated count. On
                // completion in FROM_CHECK or FROM_SEARCH the bean is written twice, once in
                // checkGoodsDataChange and once here.
                setCheckStandardCache(bean,num);
            }
        });
        dialog.show();
    }

    /**
     * 核完货后点击响应
     *
     * @param index 当前商品被点击位置
     */
    private void checkGoodsDataChange(int index) {
        // Toggles between unchecked (0) and checked (1), setting the count to 0 or to the full
        // sortedNum. A checkType other than 0 or 1 is left unchanged but is still reported, sorted
        // and stored below.
        CheckGoodsBean clickCheckGoodsBean = (CheckGoodsBean) getItem(index);
        int checkType = clickCheckGoodsBean.getCheckType();
        if (1 == checkType) {
            clickCheckGoodsBean.setCheckType(0);
            clickCheckGoodsBean.setCheckCount(0);
        } else if (0 == checkType) {
            clickCheckGoodsBean.setCheckType(1);
            clickCheckGoodsBean.setCheckCount(Integer.parseInt(clickCheckGoodsBean.getSortedNum()));
        }
        // Sent after the toggle, so the event carries the new status. If any id in mcAnalysisCheck
        // fails to parse, the exception stops this method before the sort and the save.
        mcAnalysisCheck(clickCheckGoodsBean);

        // FROM_CHECK and FROM_ALL hand reordering to the listener, while FROM_SEARCH reorders
        // locally. The title listener below still receives the index from before any local move.
        if (FROM_CHECK == fromType) {
            sortGoodsListFromCheck(index);
        } else if (FROM_SEARCH == fromType) {
            sortGoodsListFromSearch(index);
        } else if (FROM_ALL == fromType) {
            sortGoodsListFromCheck(index);
        }
        if (onNotifyTitleViewListener != null) {
            onNotifyTitleViewListener.onNotifyTitleView(index);
        }
        // FROM_ALL skips type-3 goods here because their state is written through
        // setCheckStandardCache or the reset loop in clickGoodsCheck.
        if (fromType == FROM_CHECK) {
            CheckDBHelper.setCheckGoodsCheckType(clickCheckGoodsBean);
        } else if (fromType == FROM_SEARCH) {
            CheckDBHelper.setCheckGoodsCheckTypeSearch(clickCheckGoodsBean);
        } else if (fromType == FROM_ALL) {
            if (clickCheckGoodsBean.getGoodsType() != 3) {
                CheckDBHelper.setCheckGoodsCheckType(clickCheckGoodsBean);
            }
        }

    }

    /**
     * Stores a bean after a count-dialog entry; num is the amount just entered. In FROM_ALL, the
     * bean's count has already been updated by the dialog callback when it is compared with
     * sortedNum. If a FROM_ALL skuId has no map entry, nothing is stored here.
     */
    private void setCheckStandardCache(CheckGoodsBean bean,int num) {
        if (fromType == FROM_CHECK) {
            CheckDBHelper.setCheckGoodsCheckType(bean);
        } else if (fromType == FROM_SEARCH) {
            CheckDBHelper.setCheckGoodsCheckTypeSearch(bean);
        } else if (fromType == FROM_ALL) {
            // Complete: every sibling under the skuId is set to its own full sortedNum, marked
            // checked, and saved one by one.
            if (bean.getCheckCount() >= Integer.parseInt(bean.getSortedNum())) {
                if (goodsNoSummMap != null && goodsNoSummMap.containsKey(bean.getSkuId())) {
                    List<CheckGoodsBean> summBeans = goodsNoSummMap.get(bean.getSkuId());
                    for (CheckGoodsBean goodsBean : summBeans) {
                        goodsBean.setCheckCount(Integer.parseInt(goodsBean.getSortedNum()));
                        goodsBean.setCheckType(1);
                        CheckDBHelper.setCheckGoodsCheckType(goodsBean);
                    }
                    goodsNoSummMap.put(bean.getSkuId(), summBeans);
                }

            } else {
                if (goodsNoSummMap != null && goodsNoSummMap.containsKey(bean.getSkuId())) {
                    List<CheckGoodsBean> summBeans = goodsNoSummMap.get(bean.getSkuId());
                    // A single sibling means the bean itself holds the whole quantity, so saving
                    // it alone is enough.
                    if (summBeans.size() == 1) {
                        CheckDBHelper.setCheckGoodsCheckType(bean);
                    } else {
                        // With several siblings, the batch helper receives the entered amount for
                        // all of them. Each sibling's type and count are then read back by
                        // uniqueKey, so the in-memory beans match what the helper stored.
                        CheckDBHelper.setCheckBatchStandardGood(summBeans, num);//将每一份标品的核货情况记录下来
                        for (CheckGoodsBean templeBean:summBeans) {
                            CheckGoodsBean queryBean = CheckGoodsDao.queryGoodsByUniqueKey(templeBean.getUniqueKey());
                            templeBean.setCheckType(queryBean.getCheckType());
                            templeBean.setCheckCount(queryBean.getCheckCount());
                        }

                    }
                    goodsNoSummMap.put(bean.getSkuId(), summBeans);

                }
            }
        }
    }

    /**
     * 核货列表排序，交给监听方处理
     *
     * @param index 位置
     */
    private void sortGoodsListFromCheck(int index) {
        // The adapter does not reorder here; the listener owns the data order for these screens.
        if (onNotifyTitleViewListener != null) {
            onNotifyTitleViewListener.clickGoodsCheck(index);
        }
    }

    /**
     * 搜索列表重新排序，并把当前商品移到排序后的位置
     *
     * @param index 位置
     */
    private void sortGoodsListFromSearch(int index) {
        // Rebuilds the list from goods beans only, so any non-bean node in the current data is
        // left out after this runs.
        List<BaseNode> data = getData();

        // 获取当前点击核货商品
        CheckGoodsBean chenkGoodsBean = (CheckGoodsBean) data.get(index);

        // 核好后的新列表
        List<CheckGoodsBean> tmp = new ArrayList<>();
        for (BaseNode item : data) {
            if (item instanceof CheckGoodsBean) {
                tmp.add((CheckGoodsBean) item);
            }
        }
        // Uses CheckGoodsBean's natural ordering, so the new order comes from compareTo after the
        // toggle.
        Collections.sort(tmp);
        // Starts at -1 and adds one before each comparison, leaving the index of the clicked
        // bean's uniqueKey. For a sorted list [A, B, C] with B clicked, targetPos goes 0, then 1,
        // and stops at 1.
        int targetPos = -1;
        for (CheckGoodsBean t : tmp) {
            targetPos += 1;
            if (t.getUniqueKey().equals(chenkGoodsBean.getUniqueKey())) {
                break;
            }
        }
        if (targetPos < 0) {
            targetPos = 0;
        }

        // The backing list is cleared and refilled in place. Both notifications describe the move,
        // and the range refreshes every row between the two positions inclusive. Moving from 4 to
        // 1 refreshes rows 1 to 4, a count of 4.
        getData().clear();
        getData().addAll(tmp);
        notifyItemMoved(index, targetPos);
        notifyItemRangeChanged(Math.min(index, targetPos), Math.abs(index - targetPos) + 1);
    }

    /**
     * 报差异
     *
     * @param position 当前商品位置
     */
    public void clickGoodsDiff(int position) {
        // Reports go through the server-side type list first. The wheel dialog opens only once
        // that list arrives.
        CheckGoodsBean checkGoodsBean = (CheckGoodsBean) getItem(position);
        getCheckDiffTypeList(checkGoodsBean);
    }

    /**
     * Reads the difference types cached as JSON under a fixed key. When no cache row exists, it
     * returns the three default types with ids 1 to 3.
     */
    private List<DifferenceTypeEntity> getDiffTypeList() {
        JsonCacheBean queryItem = JsonCacheDao.queryItem("key_check_diff_type");
        List<DifferenceTypeEntity> diffTypeEntities;
        if (queryItem == null) {
            diffTypeEntities = new ArrayList<>();
            diffTypeEntities.add(new DifferenceTypeEntity(1, "报缺"));
            diffTypeEntities.add(new DifferenceTypeEntity(2, "报残"));
            diffTypeEntities.add(new DifferenceTypeEntity(3, "错货"));
        } else {
            diffTypeEntities = JsonUtil.parseObject(queryItem.getJson(), new TypeToken<List<DifferenceTypeEntity>>() {
            }.getType());
        }
        return diffTypeEntities;
    }

    /**
     * 报差异类型
     *
     * @param checkBean 当前点击的商品
     * @param typeList  类型列表
     */
    private void showDiffTypeDialog(CheckGoodsBean checkBean, List<DifferenceTypeEntity> typeList) {
        // The wheel shows names in list order, so the selected wheel position indexes straight
        // back into the type list. A null or empty list is replaced by the same three defaults.
        ArrayList<String> typeNameList = new ArrayList<>();
        if (typeList == null || typeList.size() == 0) {
            typeList = new ArrayList<>();
            typeList.add(new DifferenceTypeEntity(1, "报缺"));
            typeList.add(new DifferenceTypeEntity(2, "报残"));
            typeList.add(new DifferenceTypeEntity(3, "错货"));
        }
        for (DifferenceTypeEntity entity : typeList) {
            typeNameList.add(entity.getName());
        }
        BottomWheelDialog dialog = new BottomWheelDialog(getContext());
        dialog.setTitle("报差异");
        dialog.setTipShow(true);
        dialog.setTipText(checkBean.getName());
        dialog.setData(typeNameList);
        // The lambda needs an effectively final variable, and typeList may have been reassigned
        // above, so a final copy is captured.
        List<DifferenceTypeEntity> finalTypeList = typeList;
        dialog.setOnClickWheelConfirmListener((wheelPosition, value) -> {
            int id = finalTypeList.get(wheelPosition).getId();
            // Ids 2 and 3 open the quality-check page for any goods type. Other ids request a tip
            // first for goods type 3, or commit at once for goods type 1 with diffNum -1 so that
            // the full sortedNum is sent. For other goods types, nothing happens.
            if (id == 2 || id == 3) {
                goCheckQuality(checkBean, id);
            } else {
                if (3 == checkBean.getGoodsType()) {
                    //标品
                    getStardardTip(checkBean, id);
                } else if (1 == checkBean.getGoodsType()) {
                    //直接报缺接口
                    commitGoodsDiff(checkBean, id, -1);
                }
            }
        });
        dialog.show();
    }

    /**
     * 跳转量检质检
     *
     * @param checkBean 当前商品
     * @param type      类型：2:报残；3:报错货
     */
    private void goCheckQuality(CheckGoodsBean checkBean, int type) {
        // A JSONException is only printed, so navigation still goes ahead with whatever fields
        // were filled before the failure.
        JSONObject params = new JSONObject();
        try {
            params.put("batchId", String.valueOf(mCheckLine.getFBatchDelivery()));
            params.put("deliveryDate", mCheckLine.getDeliveryTime());
            params.put("diffType", type);
            params.put("packCode", checkBean.getCode());
            params.put("routeId", String.valueOf(mCheckLine.getCarGroupId()));
            params.put("shipLineId", mLineBean.getShipLineId());
            params.put("shippingAreaId", mAreaBean.getShippingAreaId());
            params.put("sortingCenterId", String.valueOf(mCheckLine.chooseParam()));
            params.put("skuId", checkBean.getSkuId());
            params.put("ssuId", checkBean.getSsuId());
            params.put("phone", UserHelper.getPhone());
            params.put("omcItemId", checkBean.getOmcItemId());
            params.put("classId", checkBean.getClassId());
            params.put("categoryId", checkBean.getCategoryId());
            params.put("userId", UserHelper.getUserId());
            params.put("userName", UserHelper.getUserName());
            params.put("cityId", UserHelper.getCityId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The route parameters are the common base parameters plus these keys. The JSON detail is
        // added after addBaseParams, as the string executePointParam, and the page is opened
        // through a DRIVER RN URL.
        HashMap<String, Object> baseParams = new HashMap<>();
        baseParams.put("executePoint", "50");
        baseParams.put("billNos", mAreaBean.getTaskbillNo());
        baseParams.put("ssuId", checkBean.getSsuId());
        HashMap<String, Object> addBaseParams = ApiUtil.addBaseParams(baseParams);
        addBaseParams.put("executePointParam", params.toString());
        MCRouterUtils.navigation(MCRouterUtils.createRnUrl("DRIVER", "ViewMainCheckQuality", addBaseParams));
    }

    /**
     * onNotifyTitleView fires after every toggle. clickGoodsCheck asks the host to re-sort for
     * FROM_CHECK and FROM_ALL.
     */
    public interface OnNotifyTitleViewListener {
        void onNotifyTitleView(int position);

        void clickGoodsCheck(int position);
    }

    /**
     * Fired after a successful difference commit, supplies shortage commit or shortage cancel, so
     * the host can reload.
     */
    public interface OnCommitDiffCompleteListener {
        void onClickCommitDiffSuccess();
    }

    /**
     * 标品提交差异，需要弹出提示提报接口
     *
     * @param typeId 提交差异类型：1-报缺2-报残3-错货
     */
    private void getStardardTip(CheckGoodsBean checkBean, int typeId) {
        // Asks for the tip with the full sortedNum as diffNum. The chain applies global error
        // handling, ties the request to the view model's lifecycle, unwraps the result through
        // ResultFunc and then sets schedulers. A non-null response opens the dialog where the
        // actual quantity is entered.
        CheckGoodsApiService instance = RetrofitClient.createService(CheckGoodsApiService.class, "https://tms-gateway.example/");
        Map<String, Object> params = new HashMap<>();
        params.put("batchId", String.valueOf(mCheckLine.getFBatchDelivery()));
        params.put("deliveryDate", mCheckLine.getDeliveryTime());
        params.put("diffNum", checkBean.getSortedNum());
        params.put("diffType", typeId);
        params.put("packCode", checkBean.getCode());
        params.put("routeId", String.valueOf(mCheckLine.getCarGroupId()));
        params.put("shipLineId", mLineBean.getShipLineId());
        params.put("shippingAreaId", mAreaBean.getShippingAreaId());
        params.put("sortingCenterId", String.valueOf(mCheckLine.chooseParam()));
        params.put("skuId", checkBean.getSkuId());
        params.put("phone", UserHelper.getPhone());
        instance.checkDiffStandardTip(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .flatMap(new ResultFunc())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<StandardTipResp>(viewModel) {
                    @Override
                    public void onNext(StandardTipResp resp) {
                        if (resp != null) {
                            showStandardDiffDialog(checkBean, resp, typeId);
                        }

                    }
                });
    }

    /**
     * 报缺商品
     * typeId 提交差异类型：1-报缺2-报残3-错货
     */
    private void commitGoodsDiff(CheckGoodsBean checkBean, int typeId, int diffNum) {
        // A positive diffNum is sent as is. Zero or a negative value, such as the -1 from a direct
        // shortage report, sends the bean's sortedNum string instead. A tip-dialog entry of "3"
        // sends 3, but an entry of "0" falls back to the full sorted quantity.
        CheckGoodsApiService instance = RetrofitClient.createService(CheckGoodsApiService.class, "https://tms-gateway.example/");
        Map<String, Object> params = new HashMap<>();
        params.put("batchId", String.valueOf(mCheckLine.getFBatchDelivery()));
        params.put("deliveryDate", mCheckLine.getDeliveryTime());
        if (diffNum > 0) {
            params.put("diffNum", diffNum);
        } else {
            params.put("diffNum", checkBean.getSortedNum());
        }
        params.put("diffType", typeId);
        params.put("packCode", checkBean.getCode());
        params.put("routeId", String.valueOf(mCheckLine.getCarGroupId()));
        params.put("shipLineId", mLineBean.getShipLineId());
        params.put("shippingAreaId", mAreaBean.getShippingAreaId());
        params.put("sortingCenterId", String.valueOf(mCheckLine.chooseParam()));
        params.put("skuId", checkBean.getSkuId());
        params.put("phone", UserHelper.getPhone());
        params.put("omcItemId", checkBean.getOmcItemId());
        instance.checkDiffTypeCommit(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .flatMap(new ResultFunc())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<Object>(viewModel) {
                    @Override
                    public void onNext(Object resp) {
                        // The success dialog depends on the type id. The host is notified even
                        // when no dialog matches.
                        showSuccessTip(typeId);
                        if (onCommitDiffCompleteListener != null) {
                            onCommitDiffCompleteListener.onClickCommitDiffSuccess();
                        }
                    }

                });
    }

    /**
     * The dialog's value goes through Integer.parseInt, so it must be a whole-number string before
     * it becomes the diffNum for commitGoodsDiff.
     */
    private void showStandardDiffDialog(CheckGoodsBean checkBean, StandardTipResp resp, int typeId) {
        StandardDiffTipDialog dialog = new StandardDiffTipDialog(getContext());
        dialog.setData(checkBean, resp,value -> {
            commitGoodsDiff(checkBean, typeId, Integer.parseInt(value));
        });
        dialog.show();
    }

    /**
     * Types 0 to 3 each get a single-button message. Any other type shows nothing.
     */
    private void showSuccessTip(int type) {
        if (type == 2) {
            DialogUtils.showSingleBtnDialog(getContext(), "请将残损的商品放到补货区", null);
        } else if (type == 3) {
            DialogUtils.showSingleBtnDialog(getContext(), "请将错货的商品放到补货区", null);
        } else if (type == 0) {
            DialogUtils.showSingleBtnDialog(getContext(), "报差异成功", null);
        } else if (type == 1) {
            DialogUtils.showSingleBtnDialog(getContext(), "报缺成功", null);
        }
    }

    /**
     * Reports a supplies shortage. num is passed on unparsed as diffCount, and directionType is
     * always "-1". Success only notifies the host and shows no toast.
     */
    public void suppliesLackCommit(String viewMaterialUniqueCode, GoodsSuppliesEntity entity, String num) {
        CheckGoodsApiService instance = RetrofitClient.createService(CheckGoodsApiService.class, "https://tms-gateway.example/");
        Map<String, Object> params = new HashMap<>();
        params.put("sortingCenterId", String.valueOf(mCheckLine.chooseParam()));
        params.put("deliveryDate", mCheckLine.getDeliveryTime());
        params.put("batchId", String.valueOf(mCheckLine.getFBatchDelivery()));
        params.put("routeId", String.valueOf(mCheckLine.getCarGroupId()));
        params.put("materialUniqueCode", viewMaterialUniqueCode);
        params.put("fillingMaterialCode", entity.getFillingMaterialCode());
        params.put("fillingMaterialUniqueCode", entity.getFillingMaterialUniqueCode());
        params.put("contextUniqueId", entity.getContextUniqueId());
        params.put("diffCount", num);
        params.put("directionType", "-1");
        instance.checkSuppliesLackCommit(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .flatMap(new ResultFunc())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<Object>(viewModel) {
                    @Override
                    public void onNext(Object baseResp) {

                        if (onCommitDiffCompleteListener != null) {
                            onCommitDiffCompleteListener.onClickCommitDiffSuccess();
                        }
                    }

                });
    }

    /**
     * Sends the same identifiers as the shortage commit, but without a count or direction, and
     * confirms success with a toast before notifying the host.
     */
    public void suppliesLackCancel(String viewMaterialUniqueCode, GoodsSuppliesEntity entity) {
        CheckGoodsApiService instance = RetrofitClient.createService(CheckGoodsApiService.class, "https://tms-gateway.example/");
        Map<String, Object> params = new HashMap<>();
        params.put("sortingCenterId", String.valueOf(mCheckLine.chooseParam()));
        params.put("deliveryDate", mCheckLine.getDeliveryTime());
        params.put("batchId", String.valueOf(mCheckLine.getFBatchDelivery()));
        params.put("routeId", String.valueOf(mCheckLine.getCarGroupId()));
        params.put("materialUniqueCode", viewMaterialUniqueCode);
        params.put("fillingMaterialCode", entity.getFillingMaterialCode());
        params.put("fillingMaterialUniqueCode", entity.getFillingMaterialUniqueCode());
        params.put("contextUniqueId", entity.getContextUniqueId());
        instance.checkSuppliesLackCancel(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .flatMap(new ResultFunc())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<Object>(viewModel) {
                    @Override
                    public void onNext(Object baseResp) {
                        ToastUtils.showShortToast("取消报缺成功");
                        if (onCommitDiffCompleteListener != null) {
                            onCommitDiffCompleteListener.onClickCommitDiffSuccess();
                        }
                    }

                });
    }

    //获取当前差异类型
    public void getCheckDiffTypeList(CheckGoodsBean checkBean) {
        // A null or empty server response opens no dialog, so showDiffTypeDialog's default list is
        // never reached from this path.
        CheckGoodsApiService instance = RetrofitClient.createService(CheckGoodsApiService.class, "https://tms-gateway.example/");
        HashMap<String, Object> params = new HashMap<>();
        params.put("sortingCenterId", String.valueOf(mCheckLine.chooseParam()));
        params.put("shipLineId", mLineBean.getShipLineId());
        params.put("omcItemId", checkBean.getOmcItemId());
        instance.checkDiffTypeList(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .flatMap(new ResultFunc())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<List<DifferenceTypeEntity>>(viewModel) {
                    @Override
                    public void onNext(List<DifferenceTypeEntity> resp) {
                        if (null != resp && resp.size() > 0) {
                            //获取到了，弹出差异类型选择
                            showDiffTypeDialog(checkBean, resp);
                        }

                    }
                });
    }

    /**
     * text1 gets the supplementary colour, set before text2 is appended, and the combined span is
     * returned.
     */
    public SpannableStringBuilder setSpannableTextSeq(String text1, String text2) {
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder(text1);
        int resColor = getContext().getResources().getColor(R.color.supplementary_color_two);
        builder.setForegroundColor(resColor);
        builder.append(text2);
        return builder.create();
    }

    /**
     * Without a check line no event is sent. The check-goods status is added only when it is
     * non-empty.
     */
    public void mcAnalysisSearch(int eventResult, String status) {
        if (null == mCheckLine) {
            return;
        }
        Map<String, Object> event = McAnalysisEventUtils.createMustParams(McAnalysisIds.PAGE_ID_CHECK_DIRECT_SEND_CHECK, "tms_check_list_2.0", eventResult);
        McAnalysisParams.ParamsBuilder builder = new McAnalysisParams.ParamsBuilder();
        builder.setTaskbillNo(mCheckLine.getTaskbillNo())
                .setDeliveryTime(mCheckLine.getDeliveryTime())
                .setDeliveryBatch(String.valueOf(mCheckLine.getfBatchDelivery()));
        if (!TextUtils.isEmpty(status)) {
            builder.setCheckGoodsStatus(status);
        }
        McAnalysisEventUtils.mcEventClick(event, builder.creatParams());
    }

    /**
     * The area and line ids are parsed as longs and the ssu and sku ids as ints, and a parse
     * failure throws out of this call. The verify time is in whole seconds, and the verify status
     * is the bean's checkType after the toggle.
     */
    public void mcAnalysisCheck(CheckGoodsBean bean) {
        if (null == mCheckLine) {
            return;
        }
        Map<String, Object> event = McAnalysisEventUtils.createMustParams(McAnalysisIds.PAGE_ID_CHECK_DIRECT_SEND_CHECK, "tms_check_list_2.0", McAnalysisIds.MODULE_ID_CHECK_DIRECT_SEND_CHECK_GOODS);
        McAnalysisParams.ParamsBuilder builder = new McAnalysisParams.ParamsBuilder();
        builder.setTaskbillNo(mCheckLine.getTaskbillNo())
                .setShipmentAreaId(Long.parseLong(mAreaBean.getShippingAreaId()))
                .setShipmentLineId(Long.parseLong(mLineBean.getShipLineId()))
                .setVerifyMethod(verifyMethod)
                .setGoodsType(bean.getGoodsType())
                .setVerifyTime(System.currentTimeMillis() / 1000)
                .setVerifyStatus(bean.getCheckType())
                .setGoodsCode(bean.getCode())
                .setCustomerId(bean.getCompanyId())
                .setSsuId(Integer.parseInt(bean.getSsuId()))
                .setSkuId(Integer.parseInt(bean.getSkuId()));
        McAnalysisEventUtils.mcEventClick(event, builder.creatParams());
    }


}
