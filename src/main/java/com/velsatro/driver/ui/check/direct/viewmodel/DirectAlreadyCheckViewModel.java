/*
 * Loads the already-sorted items of one check line (data type "2") and flattens them into one
 * typed list for display. Each non-empty section starts with a title row: type 1 heads goods rows
 * (type 0), type 2 heads standard-box rows (type 5), and type 3 heads supplies rows (type 4). Both
 * setters must be called before getCheckList, because it reads both fields without null checks.
 * Results arrive on the main thread in shipLocCodeLiveData and dataListLiveData, and
 * refreshLiveData becomes true when the request ends or fails. The public helpers work on lists
 * built this way: they regroup rows, drop titles of empty sections, count headers and publish the
 * item total.
 */
package com.velsatro.driver.ui.check.direct.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.common.sp.CheckHelper;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.GetXianListParam;
import com.velsatro.driver.ui.checkgoods.entity.NuclearXianInfo;
import com.velsatro.driver.ui.checkgoods.entity.NuclearXianListInfo;
import com.velsatro.driver.ui.checkgoods.entity.NuclearXianResult;
import com.velsatro.driver.ui.checkgoods.entity.PackageXianResult;
import com.velsatro.driver.ui.checkgoods.entity.SortAndNucProgressResult;
import com.velsatro.driver.ui.checkgoods.entity.StandXianResult;
import com.velsatro.driver.ui.checkgoods.entity.SuppliesXianResult;
import com.velsatro.driver.ui.checkgoods.utils.CheckGoodsHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 已分拣viewModel
 */
public class DirectAlreadyCheckViewModel extends BaseViewModel {

    /**
     * Supplies the shipping area id and ship line id for the request; stays null until setmResult
     * is called.
     */
    private SortAndNucProgressResult.SortAndNucProgress mResult;
    private CheckingCenterItemVo mCheckLineResult;

    /**
     * Takes the ship location code of the first returned group, and is only set when that group
     * list is non-empty.
     */
    public MutableLiveData<String> shipLocCodeLiveData = new MutableLiveData<>();
    // 刷新数据
    public MutableLiveData<Boolean> refreshLiveData = new MutableLiveData<>();
    /**
     * Receives the flattened list, which is empty when the server returns no groups.
     */
    public MutableLiveData<List<NuclearXianResult>> dataListLiveData = new MutableLiveData<>();
    // 商品、标箱、耗材条目总数
    public MutableLiveData<Integer> refreshCountLiveData = new MutableLiveData<>();


    public DirectAlreadyCheckViewModel(Application application) {
        super(application);
    }

    public void setmResult(SortAndNucProgressResult.SortAndNucProgress mResult) {
        this.mResult = mResult;
    }

    public void setmCheckLineResult(CheckingCenterItemVo mCheckLineResult) {
        this.mCheckLineResult = mCheckLineResult;
    }

    /**
     * 获取数据
     */
    public void getCheckList() {
        GetXianListParam param = new GetXianListParam();
        param.setShippingAreaId(mResult.getShippingAreaId());
        param.setSortingCenterId(String.valueOf(mCheckLineResult.chooseParam()));
        param.setRouteId(String.valueOf(mCheckLineResult.getCarGroupId()));
        param.setDataType("2");//2已分拣
        param.setDeliveryBatchId(String.valueOf(mCheckLineResult.getFBatchDelivery()));
        param.setDeliveryDate(mCheckLineResult.getDeliveryTime());
        param.setShipLineId(mResult.getShipLineId());

        // The request is subscribed on the io scheduler, and observeOn sits before flatMap, so the
        // flatMap body runs on the main thread. That matters because LiveData.setValue inside it
        // must be called from the main thread.
        NuclearGoodsModel.getInstance(mCheckLineResult.getHost()).getNuclearXianResult(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .flatMap((Function<NuclearXianInfo, ObservableSource<List<NuclearXianResult>>>) result -> {
                    List<NuclearXianResult> dataList = new ArrayList<>();
                    // Only the first group is read; any further groups in the response are not
                    // used.
                    if (result.getGoodsList() != null && result.getGoodsList().size() > 0) {
                        NuclearXianListInfo listInfo = result.getGoodsList().get(0);
                        shipLocCodeLiveData.setValue(listInfo.getShipLocCode());
                        dataList = transformData(CheckHelper.getSortFlag(), result);
                    }
                    // An empty list is still emitted when there are no groups, so onNext always
                    // delivers a list.
                    return Observable.just(dataList);
                }).subscribe(new McSubscriber<List<NuclearXianResult>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                // The refresh signal is sent on failure as well as on completion, so observers see
                // the load end either way.
                refreshLiveData.setValue(true);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                refreshLiveData.setValue(true);
            }

            @Override
            public void onNext(List<NuclearXianResult> nuclearGoodListResult) {
                dataListLiveData.setValue(nuclearGoodListResult);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * 转换成统一的列表数据模型展示
     */
    private List<NuclearXianResult> transformData(int sortFlag, NuclearXianInfo nuclearXianInfo) {
        // Builds the list section by section, in the order goods, standard boxes, supplies. A
        // sortFlag of 1 groups goods by company, 2 groups them by goods, and any other value keeps
        // server order. Example: 2 packed items, no standard boxes and 1 material give types [1,
        // 0, 0, 3, 4].
        List<NuclearXianResult> dataList = new ArrayList<>();
        //1.装箱数据
        List<NuclearXianListInfo> listInfo = nuclearXianInfo.getGoodsList();
        if (listInfo != null && listInfo.size() > 0) {
            //商品  耗材
            NuclearXianListInfo singleButch = listInfo.get(0);
            List<PackageXianResult> packageXianResults;
            List<StandXianResult> standXianResults;
            List<SuppliesXianResult> suppliesXianResults;
            // A section and its title are emitted only when its source list is non-null and
            // non-empty; the same rule holds for the other two sections.
            if ((packageXianResults = singleButch.getPackList()) != null &&
                    packageXianResults.size() > 0) {
                NuclearXianResult goodResult = new NuclearXianResult();
                goodResult.setType(1);
                dataList.add(goodResult);
                //排序商品
                if (sortFlag == 1) {
                    CheckGoodsHelper.sortDataByCompany(packageXianResults);//根据公司分组
                } else if (sortFlag == 2) {
                    CheckGoodsHelper.sortDataByGood(packageXianResults);//根据商品分组
                }
                for (PackageXianResult resut : packageXianResults) {
                    NuclearXianResult result = new NuclearXianResult();
                    result.setShipLocCode(singleButch.getShipLocCode());
                    result.setCompanyName(resut.getCompanyName());
                    result.setCompanySeq(resut.getCompanySeq());
                    result.setCompanyId(resut.getCompanyId());
                    result.setGood_code(resut.getCode());
                    result.setPackWeight(resut.getPackWeight());
                    result.setIsDriverSorting(resut.getIsDriverSorting());
                    //处理量词
                    if (!TextUtils.isEmpty(resut.getPhysicalUnit())) {
                        result.setGood_unit("(" + resut.getSortedNum() + resut.getPhysicalUnit() + ")");
                        result.setGood_count(resut.getPackWeight() + resut.getUnit());
                    } else {
                        result.setGood_count(resut.getPackWeight());
                        result.setGood_unit(resut.getUnit());
                    }
                    //添加商品、码单标识、路线名称
                    result.setPackType(resut.getPackType());
                    result.setRouteSeqName(resut.getRouteSeqName());
                    // The display name joins sku id and name with "#", for example sku 1001 and
                    // name "Apple" give "1001#Apple".
                    result.setGood_name(resut.getSkuId() + "#" + resut.getName());
                    // Goods rows use the ssu id as their id, while standard-box rows use the sku
                    // id.
                    result.setId(resut.getSsuId());
                    result.setSkuId(resut.getSkuId());
                    // 操作类型 0 商品 1 标题
                    result.setType(0);
                    result.setCheckCodeDetail(resut.getCheckCodeDetail());//码单号集合
                    result.setName(resut.getName());
                    dataList.add(result);
                }
            }
            //2.标箱数据
            if ((standXianResults = singleButch.getStandardList()) != null &&
                    standXianResults.size() > 0) {
                //根据商品分组
                CheckGoodsHelper.sortStandDataByGood(standXianResults);
                //设置标箱数据
                NuclearXianResult result = new NuclearXianResult();
                // The standard-box list is sorted by goods in every case, whatever the sort flag.
                result.setType(2);
                dataList.add(result);
                //数组转换
                for (StandXianResult resut : standXianResults) {
                    // The same variable is reused, so the title row already added is not changed
                    // by the loop.
                    result = new NuclearXianResult();
                    result.setShipLocCode(singleButch.getShipLocCode());
                    result.setGood_name(resut.getSkuId() + "#" + resut.getName());
                    result.setGood_code(resut.getBarCode());
                    result.setGood_count(resut.getSortedNum());
                    result.setGood_unit(resut.getUnit());
                    result.setId(resut.getSkuId());
                    // 操作类型 5 标箱商品
                    result.setType(5);
                    result.setIsDriverSorting(resut.getIsDriverSorting());
                    dataList.add(result);
                }
            }
            //3.耗材
            if ((suppliesXianResults = singleButch.getMaterialList()) != null &&
                    suppliesXianResults.size() > 0) {
                //设置耗材标题
                NuclearXianResult result = new NuclearXianResult();
                result.setType(3);
                dataList.add(result);
                //转换
                for (SuppliesXianResult resut : suppliesXianResults) {
                    result = new NuclearXianResult();
                    result.setShipLocCode(singleButch.getShipLocCode());
                    result.setGood_name(resut.getMaterialName());
                    result.setGood_code(resut.getMaterialCode());
                    //处理量词
                    result.setGood_count(String.valueOf(resut.getSortedQty()));
                    result.setGood_unit(resut.getUnit());
                    // Supply rows set the material carton code but, unlike the other two sections,
                    // no driver-sorting flag.
                    result.setType(4);
                    result.setMaterialCtnCode(resut.getMaterialCtnCode());
                    dataList.add(result);
                }
            }
        }
        return dataList;
    }

    //重新排序
    public List<NuclearXianResult> sortDataList(List<NuclearXianResult> dataList) {
        // Splits rows by type 0, 5 and 4, which drops every title row and any other type, then
        // refills the same list object that was passed in. Only goods are re-sorted; box and
        // supply rows keep their relative order. Example: [1, 0, 2, 3, 4] gives goods [0],
        // supplies [4] and the result [1, 0, 3, 4].
        List<NuclearXianResult> goodDataList = new ArrayList<>();
        List<NuclearXianResult> standardDataList = new ArrayList<>();
        List<NuclearXianResult> supliesDataList = new ArrayList<>();
        for (NuclearXianResult result : dataList) {
            if (result.getType() == 0) {//商品
                goodDataList.add(result);
            } else if (result.getType() == 5) {//标箱
                standardDataList.add(result);
            } else if (result.getType() == 4) {//耗材
                supliesDataList.add(result);
            }
        }
        // Clearing is only done after partitioning, because the partition lists still hold the row
        // references.
        dataList.clear();
        //商品
        goodDataList = sortCacheData(goodDataList);
        if (goodDataList.size() > 0) {
            NuclearXianResult titleResult = new NuclearXianResult();
            titleResult.setType(1);
            dataList.add(titleResult);
            dataList.addAll(goodDataList);
        }
        //标箱
        goodDataList = standardDataList;
        if (goodDataList.size() > 0) {
            NuclearXianResult titleResult = new NuclearXianResult();
            titleResult.setType(2);
            dataList.add(titleResult);
            dataList.addAll(goodDataList);
        }
        //耗材
        goodDataList = supliesDataList;
        if (goodDataList.size() > 0) {
            NuclearXianResult titleResult = new NuclearXianResult();
            titleResult.setType(3);
            dataList.add(titleResult);
            dataList.addAll(goodDataList);
        }
        return dataList;
    }

    /**
     * 再次排序
     */
    private List<NuclearXianResult> sortCacheData(List<NuclearXianResult> goodListDataCache) {
        // Sorts the passed list in place using the desc helpers rather than the sort helpers used
        // when building the list, then returns that same list. With a flag other than 1 or 2 the
        // order is left unchanged.
        int sortFlag = CheckHelper.getSortFlag();
        if (goodListDataCache.size() > 0) {
            if (sortFlag == 1) {
                //根据公司分组
                CheckGoodsHelper.descDatabyCompany(goodListDataCache);
            } else if (sortFlag == 2) {
                //根据商品分组
                CheckGoodsHelper.descDataByGood(goodListDataCache);
            }
        }
        return goodListDataCache;
    }

    /**
     * 获取标题item数量
     */
    public int getHeaderCount(List<NuclearXianResult> mListData) {
        // Counts the sections that have at least one item row, giving a value from 0 to 3. Title
        // rows themselves are not counted, and a null or empty list gives 0.
        int headers = 0;
        if (mListData != null && !mListData.isEmpty()) {
            int goodOldCount = 0;
            int goodStandCount = 0;
            // 耗材部分
            int suppliesCount = 0;
            for (NuclearXianResult result : mListData) {
                //处理三个数据源
                if (result.getType() == 0) {
                    goodOldCount++;
                }
                if (5 == result.getType()) {
                    goodStandCount++;
                }
                if (4 == result.getType()) {
                    suppliesCount++;
                }
            }
            //处理多标题
            if (goodOldCount > 0) {
                headers++;
            }
            if (goodStandCount > 0) {
                headers++;
            }
            if (suppliesCount > 0) {
                headers++;
            }
        }
        return headers;
    }

    //移除多余的标题
    public List<NuclearXianResult> removeTitle(List<NuclearXianResult> mListData) {
        // Changes the passed list in place, removing at most one title row for each section that
        // has no item rows.
        int goodOldCount = 0;//装箱
        int goodStandCount = 0;//整箱
        int suppliesCount = 0;//耗材
        for (NuclearXianResult result : mListData) {
            //处理三个数据源
            if (result.getType() == 0) {
                goodOldCount++;
            }
            if (5 == result.getType()) {
                goodStandCount++;
            }
            if (4 == result.getType()) {
                suppliesCount++;
            }
        }
        if (goodOldCount == 0) {
            //移除装箱的标题
            for (NuclearXianResult result : mListData) {
                if (result.getType() == 1) {
                    mListData.remove(result);
                    // The loop exits right after removing, because continuing a for-each over a
                    // standard java.util list after removing an element throws
                    // ConcurrentModificationException.
                    break;
                }
            }
        }
        if (goodStandCount == 0) {
            //移除整箱的标题
            for (NuclearXianResult result : mListData) {
                if (result.getType() == 2) {
                    mListData.remove(result);
                    break;
                }
            }
        }
        if (suppliesCount == 0) {
            //移除耗材的标题
            for (NuclearXianResult result : mListData) {
                if (result.getType() == 3) {
                    mListData.remove(result);
                    break;
                }
            }
        }
        return mListData;
    }

    /**
     * 刷新商品数量的数据
     */
    public List<NuclearXianResult> refreshTabCount(List<NuclearXianResult> mListData) {
        // Counts only item rows (types 0, 5 and 4), so titles never add to the total; for example,
        // 2 goods and 1 supply give 3. The list is returned unchanged.
        int goodOldCount = 0;
        int goodStandCount = 0;
        // 耗材部分
        int suppliesCount = 0;
        for (NuclearXianResult result : mListData) {
            //处理三个数据源
            if (result.getType() == 0) {
                goodOldCount++;
            }
            if (5 == result.getType()) {
                goodStandCount++;
            }
            if (4 == result.getType()) {
                suppliesCount++;
            }
        }
        // Publishes through setValue, so this must run on the main thread.
        refreshCountLiveData.setValue(goodOldCount + goodStandCount + suppliesCount);
        return mListData;
    }

}
