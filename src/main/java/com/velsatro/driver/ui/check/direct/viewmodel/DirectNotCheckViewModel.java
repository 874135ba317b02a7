/*
 * Loads one delivery line's goods for the driver's check screen, flattens the server reply into a
 * list of section headers and items, and keeps only the items still marked unchecked. The screen
 * must pass in the sorting progress and the selected line through the two setters first, because
 * every request and every built item reads those two objects. getNotCheckDataList fetches the
 * data, transformData flattens it, and filterData merges statuses stored through PackStatusDao
 * before the results go out through LiveData. filterCacheData can later rebuild the sectioned list
 * from items already held. getDifferentTypes loads the discrepancy kinds and commitGoodsDiff
 * reports one discrepancy for one item.
 */
package com.velsatro.driver.ui.check.direct.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.common.sp.CheckHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.check.direct.api.DirectCheckService;
import com.velsatro.driver.ui.check.direct.api.INuclearGoodsService;
import com.velsatro.driver.ui.checkgoods.dao.PackStatusDao;
import com.velsatro.driver.ui.checkgoods.dao.bean.PackStatusBean;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.DifferentListType;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DirectNotCheckViewModel extends BaseViewModel {

    private DirectCheckService directGoodService;
    //刷新列表
    public MutableLiveData<Boolean> refreshLiveData = new  MutableLiveData<>();
    //标记线路确认状态
    public MutableLiveData<String> confirmFlagLiveData = new  MutableLiveData<>();
    // 线路编号 shipLocCode
    public MutableLiveData<String> shipLocCodeLiveData = new MutableLiveData<>();
    // 刷新 未核 数量
    public MutableLiveData<Integer> refreshCountLiveData = new MutableLiveData<>();
    // 发送缓存的数据
    public MutableLiveData<HashMap<String,String>> goodsCacheLiveData = new MutableLiveData<>();
    /**
     * Receives the whole flattened list from filterData after the cached statuses have been merged
     * in, with headers and checked items included.
     */
    public MutableLiveData<List<NuclearXianResult>> activityCacheListLiveData = new MutableLiveData<>();
    /**
     * Receives only the items filterData keeps, which are those whose status ends as "0" after the
     * cache merge.
     */
    public MutableLiveData<List<NuclearXianResult>> dataListLiveData = new  MutableLiveData<>();
    //差异类型列表
    public MutableLiveData<List<DifferentListType>> differentTypeListLiveData = new MutableLiveData<>();
    //报差异成功的条目位置
    public MutableLiveData<Integer> diffPositionLiveData = new MutableLiveData<>();

    /**
     * Sorting progress for the current line. It supplies shippingAreaId and shipLineId to every
     * request and every built item, and it is read without a null check.
     */
    private SortAndNucProgressResult.SortAndNucProgress mResult;

    /**
     * Selected line. It supplies the host, sorting center, route, batch and delivery date, and
     * every network method reads it without a null check.
     */
    private CheckingCenterItemVo mCheckLineResult;

    /**
     * Fallback discrepancy kinds with ids 1, 2 and 3, published when the server returns none or
     * the request fails.
     */
    private List<DifferentListType> localDifferentTypeList = new ArrayList<>();

    /**
     * Must be called, together with setmCheckLineResult, before getNotCheckDataList,
     * getDifferentTypes or commitGoodsDiff.
     */
    public void setmResult(SortAndNucProgressResult.SortAndNucProgress result){
        this.mResult =result;

    }

    public void setmCheckLineResult(CheckingCenterItemVo checkLineResult){
        this.mCheckLineResult = checkLineResult;
    }

    /**
     * Fills the fallback discrepancy list once, so getDifferentTypes always has a non-empty list
     * to publish.
     */
    public DirectNotCheckViewModel(Application application) {
        super(application);
        localDifferentTypeList.add(new DifferentListType("报缺",1));
        localDifferentTypeList.add(new DifferentListType("报残",2));
        localDifferentTypeList.add(new DifferentListType("错货",3));

    }

    /**
     * sortType "1" sorts packed goods by company and "2" sorts them by goods; any other value
     * keeps the server order. Only the packed section is affected.
     */
    public void getNotCheckDataList(final String sortType){
        GetXianListParam param = new GetXianListParam();
        param.setShippingAreaId(mResult.getShippingAreaId());
        param.setSortingCenterId(String.valueOf(mCheckLineResult.chooseParam()));
        param.setRouteId(String.valueOf(mCheckLineResult.getCarGroupId()));
        //dataType = 1 未核
        param.setDataType("1");
        param.setDeliveryBatchId(String.valueOf(mCheckLineResult.getFBatchDelivery()));
        param.setDeliveryDate(mCheckLineResult.getDeliveryTime());
        param.setShipLineId(mResult.getShipLineId());

        // The request goes to the host of the selected line. The flatMap comes after observeOn, so
        // the conversion, the PackStatusDao lookups in filterData and the setValue calls inside it
        // all run on the main thread, which LiveData.setValue requires.
        NuclearGoodsModel.getInstance(mCheckLineResult.getHost()).getNuclearXianResult(param)
                //线程调度器
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                //数据转换
                .flatMap(new Function <NuclearXianInfo, ObservableSource <List <NuclearXianResult>>>() {
                    @Override
                    public ObservableSource <List <NuclearXianResult>> apply(NuclearXianInfo info) {

                        // Server status "0" maps to "un_confirm" and "1" maps to "confirm";
                        // anything else, including null, publishes an empty string.
                        String status = "";
                        if("0".equals(info.getStatus())){//未确核
                            status = "un_confirm";
                        }else if("1".equals(info.getStatus())){//已确核
                            status= "confirm";
                        }

                        confirmFlagLiveData.setValue(status);

                        // The line code comes from the first goods entry only, the same entry
                        // transformData reads. With no entries an empty code is published.
                        String lineCode = "";
                        if(info.getGoodsList() != null && info.getGoodsList().size() > 0){
                            lineCode = info.getGoodsList().get(0).getShipLocCode();
                        }
                        shipLocCodeLiveData.setValue(lineCode);
                        //将接口数据转换成列表数据
                        List<NuclearXianResult> list = transformData(sortType,info);


                        return Observable.just(filterData(list));
                    }
                })
                //订阅
                .subscribe(new McSubscriber <List <NuclearXianResult>>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable ex) {
                        ex.printStackTrace();
                        // refreshLiveData is still set to true after a failure, so the screen gets
                        // the same refresh signal it gets on success, but no list.
                        super.onError(ex);

                        refreshLiveData.setValue(true);
                    }

                    @Override
                    public void onNext(List <NuclearXianResult> list) {
                        // The refresh signal goes out before the list, and an empty list is still
                        // delivered as a value.
                        refreshLiveData.setValue(true);
                        dataListLiveData.setValue(list);
                    }
                });
    }

    /**
     * Uses the same mapping as getNotCheckDataList: "0" becomes "un_confirm", "1" becomes
     * "confirm", and any other value becomes an empty string.
     */
    private void setDiectCheckStatus(String value){
        String status = "";
        if("0".equals(value)){//未确核
            status = "un_confirm";
        }else if("1".equals(value)){//已确核
            status= "confirm";
        }

        confirmFlagLiveData.setValue(status);
    }

    /**
     * 将接口返回的线路数据转换成列表数据（打包、标品、辅料，各带一个标题项）
     */
    private List<NuclearXianResult> transformData(String sortType,NuclearXianInfo info){
        // Item type codes used here and in the other methods: 1, 2 and 3 are the headers for the
        // packed, standard and material sections, and 0, 5 and 4 are the matching items. Null info
        // or an empty goods list gives an empty list.
        List<NuclearXianResult>  list = new ArrayList<>();
        if(info == null || info.getGoodsList() == null || info.getGoodsList().isEmpty()){

        }else {
            // Only the first entry is read; if that entry is null, the still-empty list is
            // returned.
            NuclearXianListInfo listInfo = info.getGoodsList().get(0);//只取第一个对象
            if(listInfo == null){
                return list;
            }
            if(listInfo.getPackList() != null && !listInfo.getPackList().isEmpty()){
                //添加标题
                NuclearXianResult header = new NuclearXianResult();
                header.setType(1);
                list.add(header);

                // 公司名称排序
                if("1".equals(sortType)){
                    //排序所有打包的公司
                    CheckGoodsHelper.sortDataByCompany(listInfo.getPackList());
                }else if("2".equals(sortType)){//按商品排序
                    CheckGoodsHelper.sortDataByGood(listInfo.getPackList());
                }

                //添加打包数据
                for(PackageXianResult packR:listInfo.getPackList()){
                    NuclearXianResult item = new NuclearXianResult();
                    item.setShipLocCode(listInfo.getShipLocCode());
                    item.setClassId(packR.getClass1Id());//商品类别id
                    item.setCompanyName(packR.getCompanyName());//公司名称
                    item.setCompanySeq(packR.getCompanySeq());//公司序列
                    item.setCompanyId(packR.getCompanyId());//公司id
                    item.setGood_code(packR.getCode());//商品代码
                    item.setPackWeight(packR.getPackWeight());//商品规格


                    item.setIsDriverSorting(packR.getIsDriverSorting());
                    item.setSkuId(packR.getSkuId());
                    item.setSsuId(packR.getSsuId());
                    item.setDeliveryBatchId(mCheckLineResult.getFBatchDelivery()); // 配送批次
                    item.setDeliveryDate(mCheckLineResult.getDeliveryTime());//配送时间
                    item.setRouteId(mCheckLineResult.getCarGroupId());//线路id
                    //配送公司编号
                    item.setShippingAreaId(mResult.getShippingAreaId());
                    //打包编号
                    item.setPackCode(packR.getCode());
                    //分拣数量
                    item.setSortNum(packR.getSortedNum());
                    //包装种类
                    item.setPackType(packR.getPackType());

                    item.setRouteSeqName(packR.getRouteSeqName());

                    item.setCheckCodeDetail(packR.getCheckCodeDetail());

                    //商品名称
                    item.setName(packR.getName());

                    item.setIsSupportDriverDiff(packR.getIsSupportDriverDiff());

                    // When a physical unit is present, the unit shows the sorted amount in that
                    // unit and the count shows weight plus unit. For example, sorted 3, physical
                    // unit "bag", weight "500" and unit "g" give unit "(3bag)" and count "500g".
                    // Without a physical unit, weight and unit are kept apart.
                    if (!TextUtils.isEmpty(packR.getPhysicalUnit())) {
                        //实物单位存在的话，拼接把实物单位
                        String phyUnit = "(" + packR.getSortedNum() + packR.getPhysicalUnit() + ")";
                        item.setGood_unit(phyUnit);
                        //商品规格 = 包装重量 + 单位
                        String good_count = packR.getPackWeight() + packR.getUnit();
                        item.setGood_count(good_count);
                    } else {
                        item.setGood_count(packR.getPackWeight());
                        item.setGood_unit(packR.getUnit());
                    }

                    //skuId + 分隔符 + 商品名称
                    item.setGood_name(packR.getSkuId() + "#"+packR.getName());
                    // good_name above joins skuId and name with "#", so skuId 1024 and name "Rice"
                    // give "1024#Rice". Packed items use the ssuId as their id, while standard
                    // items use the skuId.
                    item.setId(packR.getSsuId());
                    item.setPackagingDisplayType(packR.getPackagingDisplayType());
                    item.setType(0);//打包数据
                    list.add(item);
                    //这种类型的弄到缓存中去
                    if(1 == packR.getIsDriverSorting()){//1 要进行司机分拣的
                        // Each driver-sorted item publishes its own one-entry map of key to "1".
                        // Items are not gathered into one map, so an observer has to merge each
                        // value as it arrives.
                        String queryKey = CheckGoodsHelper.generateKeyForPack(item);
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put(queryKey,"1");
                        goodsCacheLiveData.setValue(hashMap);
                    }
                }
            }

            if(listInfo.getStandardList() != null && !listInfo.getStandardList().isEmpty()){
                // 排序：按商品
                CheckGoodsHelper.sortStandDataByGood(listInfo.getStandardList());
                //添加标题
                NuclearXianResult header = new NuclearXianResult();
                header.setType(2);
                list.add(header);
                //添加标品数据
                for(StandXianResult standR:listInfo.getStandardList()){
                    NuclearXianResult item = new NuclearXianResult();
                    //路线
                    item.setShipLocCode(listInfo.getShipLocCode());
                    //skuId + 分隔符 + 商品名称
                    item.setGood_name(standR.getSkuId() + "#" + standR.getName());
                    //商品码
                    item.setGood_code(standR.getBarCode());
                    //商品数量
                    item.setGood_count(standR.getSortedNum());
                    //商品单位
                    item.setGood_unit(standR.getUnit());
                    item.setClassId(standR.getClass1Id());//商品类别id

                    item.setId(standR.getSkuId());
                    item.setType(5);//标品

                    item.setIsDriverSorting(standR.getIsDriverSorting());
                    item.setSkuId(standR.getSkuId());
                    // Standard items carry "0" for both ssuId and packCode. Their cache key comes
                    // from generateKeyForStandard, which also takes the selected line.
                    item.setSsuId("0");
                    item.setDeliveryBatchId(mCheckLineResult.getFBatchDelivery());
                    item.setDeliveryDate(mCheckLineResult.getDeliveryTime());
                    item.setRouteId(mCheckLineResult.getCarGroupId());//线路id
                    //配送公司编号
                    item.setShippingAreaId(mResult.getShippingAreaId());
                    item.setPackCode("0");
                    item.setSortNum(standR.getSortedNum());

                    item.setName(standR.getName());
                    item.setBarCode(standR.getBarCode());
                    item.setIsSupportDriverDiff(standR.getIsSupportDriverDiff());
                    item.setPackagingDisplayType(standR.getPackagingDisplayType());

                    list.add(item);


                    //这种类型的弄到缓存中去
                    if(1 == standR.getIsDriverSorting()){//为1的才添加
                        String queryKey = CheckGoodsHelper.generateKeyForStandard(mCheckLineResult,item);
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put(queryKey,"1");
                        goodsCacheLiveData.setValue(hashMap);
                    }

                }
            }


            // Materials keep the server order and get no skuId, ssuId or packCode.
            if(listInfo.getMaterialList() != null && !listInfo.getMaterialList().isEmpty()){
                //添加标题
                NuclearXianResult header = new NuclearXianResult();
                header.setType(3);
                list.add(header);
                //添加辅料数据
                for(SuppliesXianResult materialR:listInfo.getMaterialList()){
                    NuclearXianResult item = new NuclearXianResult();
                    //路线
                    item.setShipLocCode(listInfo.getShipLocCode());
                    item.setGood_name(materialR.getMaterialName());
                    item.setGood_code(materialR.getMaterialCode());
                    // The sorted quantity is turned into text with String.valueOf to fit the
                    // string count field.
                    item.setGood_count(String.valueOf(materialR.getSortedQty()));
                    item.setGood_unit(materialR.getUnit());

                    item.setIsDriverSorting(materialR.getIsDriverSorting());

                    item.setDeliveryBatchId(mCheckLineResult.getFBatchDelivery());
                    item.setDeliveryDate(mCheckLineResult.getDeliveryTime());
                    item.setRouteId(mCheckLineResult.getCarGroupId());//线路id

                    //配送公司编号
                    item.setShippingAreaId(mResult.getShippingAreaId());

                    item.setType(4);//辅料
                    item.setMaterialCtnCode(materialR.getMaterialCtnCode());
                    list.add(item);

                    //这种类型的弄到缓存中去
                    if(1 == materialR.getIsDriverSorting()){//为1的才添加
                        String queryKey = CheckGoodsHelper.generateKeyForMaterial(item);
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put(queryKey,"1");
                        goodsCacheLiveData.setValue(hashMap);
                    }
                }
            }

        }

        return list;
    }

    // 用缓存中的核对状态更新数据，只返回未核的数据
    private List<NuclearXianResult> filterData(List<NuclearXianResult>   xzxList){
        // status and bean are reused across iterations, but status is only read when the same
        // iteration found a bean and refreshed it, so no value carries over from one item to the
        // next.
        List<NuclearXianResult>  tempList = new ArrayList<>();
        String status = "";
        String key ="";
        PackStatusBean bean = null;
        for (int i = 0; i <xzxList.size() ; i++) {
            NuclearXianResult result = xzxList.get(i);
            // Each item type builds its own key for PackStatusDao. Only a stored status of "0" or
            // "1" replaces the server status; any other stored value leaves it unchanged.
            if(result.getType() == 0){//打包
                 key = CheckGoodsHelper.generateKeyForPack(result);

                 bean = PackStatusDao.getItem(key);
                if(bean != null){
                    status =  ""+bean.getStatus();
                }
                //缓存中有记录，且状态为 0 未核 或 1 已核，使用缓存的状态
                if(bean != null && (("0".equals(status)|| "1".equals(status)))){
                    result.setStatus(""+status);
                }

            }else if(5 == result.getType()){//标品
                key = CheckGoodsHelper.generateKeyForStandard(mCheckLineResult,result);
                bean = PackStatusDao.getItem(key);
                if(bean != null){
                    status =  ""+bean.getStatus();
                }
                //缓存中有记录，且状态为 0 未核 或 1 已核，使用缓存的状态
                if(bean != null && (("0".equals(status)|| "1".equals(status)))){
                    result.setStatus(""+status);
                }
            }else if(4 == result.getType() ){//辅料
                bean = PackStatusDao.getItem(CheckGoodsHelper.generateKeyForMaterial(result));

                if(bean != null){
                    status =  ""+  bean.getStatus(); //保存状态值
                }

                if(bean != null && (("0".equals(status)|| "1".equals(status)))){//当前状态为  0代表未核 或1  代表已核
                    result.setStatus(""+status);
                }
            }

            // An item with no cache record keeps the status the server gave it. Only items whose
            // final status is "0" go into the returned list.
            if("0".equals(result.getStatus())){//当前状态是未核，我们添加并显示
                tempList.add(result);
            }
        }
        // The full list goes to activityCacheListLiveData, not the filtered one, so observers
        // there also see checked items.
        activityCacheListLiveData.setValue(xzxList);
        // Logs the number of unchecked items that were kept.
        LogUtils.e(""+tempList.size());
        return tempList;
    }

    /**
     * Asks the line's host for discrepancy kinds by sorting center and shipLineId. ResultFunc
     * unwraps the response before the subscriber sees it.
     */
    public void getDifferentTypes(){
        Map<String, Object> map = new HashMap <>();
        map.put("sortingCenterId",""+mCheckLineResult.chooseParam());
        map.put("shipLineId",mResult.getShipLineId());
        RetrofitClient.createService(INuclearGoodsService.class,mCheckLineResult.getHost())
                .getDifferentTypes(map)
                .flatMap(new ResultFunc <>())
                .subscribeOn(Schedulers.io())
                //转换到主线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber <List <DifferentListType>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List <DifferentListType> differentListTypes) {
                        // A null or empty reply falls back to the three local kinds, and so does
                        // any error below.
                        if(differentListTypes == null || differentListTypes.isEmpty()){
                            differentTypeListLiveData.setValue(localDifferentTypeList);
                        }else {
                            differentTypeListLiveData.setValue(differentListTypes);
                        }

                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        differentTypeListLiveData.setValue(localDifferentTypeList);
                    }
                });
    }

    /**
     * pos is not sent to the server; it is only echoed back through diffPositionLiveData when the
     * report succeeds.
     */
    public void commitGoodsDiff(final int pos, int diffType, double diffNum,NuclearXianResult vxzxr){
        Map<String,Object> map = new HashMap <>();

        // packCode is sent only for packed items (type 0). For every other type the map holds null
        // under that key, which HashMap allows.
        String packCode = null;
        if(vxzxr.getType() == 0){//packCode 是打包数据才有的
            packCode = vxzxr.getPackCode();
        }

        map.put("deliveryBatchId",mCheckLineResult.getFBatchDelivery());
        map.put("deliveryDate",mCheckLineResult.getDeliveryTime());
        map.put("diffNum",diffNum);
        map.put("diffType",diffType);
        //打包编号
        map.put("packCode",packCode);
        map.put("routeId",mCheckLineResult.getCarGroupId());
        map.put("shipLineId",mResult.getShipLineId());

        map.put("shippingAreaId",mResult.getShippingAreaId());
        map.put("sortingCenterId",""+mCheckLineResult.chooseParam());

        map.put("skuId",vxzxr.getSkuId());
        // The driver's phone comes from UserHelper and is sent with each report.
        map.put("phone", UserHelper.getPhone());

        RetrofitClient.createService(INuclearGoodsService.class,mCheckLineResult.getHost())
                .commitGoodsDiff(map)
                .flatMap(new ResultFunc <>())
                .subscribeOn(Schedulers.io())
                //转换到主线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber <Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        //发送报差异成功的位置

                        diffPositionLiveData.setValue(pos);

                        // diffType 2 and 3 ask the driver to move the goods to the restock area,
                        // while 0 and 1 confirm success. Any other value shows no toast but still
                        // publishes the position.
                        if(diffType == 2){

                            showToast("请将残损的商品放到补货区");
                        }else if(diffType==3){
                            showToast("请将错货的商品放到补货区");
                        }else if(diffType == 0){
                            showToast("报差异成功");
                        }else if(diffType == 1){
                            showToast("报缺成功");
                        }

                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // A failure shows the exception message as a toast and, unlike the other
                        // two requests, does not call the base onError.
                        ToastUtils.showShortToast(ex.getMessage());
                    }
                });

    }

    /**
     * Sorts in place and returns the same list. Sort flag 1 uses company order and 2 uses goods
     * order; any other flag, or an empty list, leaves the list as it is.
     */
    public List<NuclearXianResult> sortCacheData(List<NuclearXianResult> list){
        if(list.size() > 0){
            int sortFlag = CheckHelper.getSortFlag();
            if(sortFlag == 1){
                CheckGoodsHelper.descDatabyCompany(list);
            }else if(sortFlag == 2){
                CheckGoodsHelper.descDataByGood(list);
            }
        }
        return list;
    }

    // 按打包、标品、辅料分组，每组前插入一个标题项
    public List<NuclearXianResult> filterCacheData(List<NuclearXianResult> list){
        // Only types 0, 5 and 4 are kept, so any headers in the input are dropped and rebuilt.
        // Only the packed group is re-sorted.
        List<NuclearXianResult> packList = new ArrayList<>();
        List<NuclearXianResult> standardList = new ArrayList<>();
        List<NuclearXianResult> materialList = new ArrayList<>();
        for(NuclearXianResult result : list){
            if(result.getType() == 0){
                packList.add(result);
            }
            if(result.getType() == 5){
                standardList.add(result);
            }
            if(result.getType() == 4){
                materialList.add(result);
            }
        }
        List<NuclearXianResult> sortedPackList = sortCacheData(packList);
        List<NuclearXianResult> resultList = new ArrayList<>();
        int materialIndex = 0;
        if(sortedPackList.size() > 0){
            NuclearXianResult title = new NuclearXianResult();
            title.setType(1);
            resultList.add(0, title);
            resultList.addAll(sortedPackList);
        }
        if(standardList.size() > 0){
            NuclearXianResult title = new NuclearXianResult();
            title.setType(2);
            int standardIndex;
            if(sortedPackList.size() > 0){
                standardIndex = sortedPackList.size() + 1;
            }else {
                standardIndex = 0;
            }
            // Take 3 packed, 2 standard and 4 material items as an example. The packed header is
            // at 0 with items at 1 to 3, and the standard header goes to 4 (3+1) with items at 5
            // and 6. Each computed index equals the list's current size, so each insert appends.
            resultList.add(standardIndex, title);
            resultList.addAll(standardIndex + 1, standardList);
        }
        if(materialList.size() > 0){
            NuclearXianResult title = new NuclearXianResult();
            title.setType(3);
            if(sortedPackList.size() > 0){
                materialIndex = sortedPackList.size() + 1;
            }
            if(standardList.size() > 0){
                materialIndex += standardList.size() + 1;
            }
            // In the same example the material header goes to 7, which is (3+1)+(2+1), and its
            // items take 8 to 11. An empty group adds nothing to the offset.
            resultList.add(materialIndex, title);
            resultList.addAll(materialIndex + 1, materialList);
        }
        // The count covers items only, not headers; in the example it is 9, and it is published as
        // the unchecked count.
        int count = sortedPackList.size() + standardList.size() + materialList.size();
        refreshCountLiveData.setValue(count);
        return resultList;
    }

    /**
     * Returns the id of the first kind whose name matches exactly. An empty name, a null or empty
     * list, or no match returns -1, an id none of the local kinds use.
     */
    public int getIdByDiffTypeName(String name, List<DifferentListType> list){
        if(!TextUtils.isEmpty(name) && list != null && !list.isEmpty()){
            for(DifferentListType type : list){
                if(name.equals(type.name)){
                    return type.id;
                }
            }
        }
        return -1;
    }

}
