/*
 * Works on a single waybill's detail. It checks whether a customer has coupons, submits item
 * adjustments to the server, and records a whole-waybill return locally. Submission turns the
 * waybill's item list into PrepayParams, with packing return counts negated. The whole-return path
 * touches only the local database. It mutates the in-memory waybill, rewrites the stored JSON
 * snapshot of that waybill, upserts one return record per item and then posts a
 * RefreshWaybillEvent. loadWaybillInfoFromDb reads that snapshot back.
 */
package com.velsatro.driver.plugin.deliver.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.JsonUtil;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.plugin.deliver.DeliverApiService;
import com.velsatro.driver.plugin.deliver.DeliverResultObserver;
import com.velsatro.driver.plugin.deliver.dao.AdjustGoodsNumDao;
import com.velsatro.driver.plugin.deliver.dao.ReturnReasonDao;
import com.velsatro.driver.plugin.deliver.dao.WaybillItemDao;
import com.velsatro.driver.plugin.deliver.dao.bean.AdjustGoodsNumBean;
import com.velsatro.driver.plugin.deliver.dao.bean.ReturnReasonBean;
import com.velsatro.driver.plugin.deliver.dao.bean.WaybillItemBean;
import com.velsatro.driver.plugin.deliver.entity.DeliveryWaybillInfo;
import com.velsatro.driver.plugin.deliver.entity.OIPackingInfo;
import com.velsatro.driver.plugin.deliver.entity.OiInfo;
import com.velsatro.driver.plugin.deliver.entity.PrePaymentInfo;
import com.velsatro.driver.plugin.deliver.entity.request.OiInfoParam;
import com.velsatro.driver.plugin.deliver.entity.request.OiPackageInfoParam;
import com.velsatro.driver.plugin.deliver.entity.request.PrepayParams;
import com.velsatro.driver.plugin.deliver.event.RefreshWaybillEvent;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeliverWaybillDetailViewModel extends BaseViewModel {

    /**
     * Holds the customerId that was checked, not the server's string answer.
     */
    public MutableLiveData<String> couponsLiveData = new MutableLiveData<>();
    private DeliverApiService service;

    public DeliverWaybillDetailViewModel(Application application) {
        super(application);
        service = RetrofitClient.createService(DeliverApiService.class,"https://tms-gateway.example/");
    }

    /**
     * Long.parseLong throws NumberFormatException for a null or non-numeric id, before any request
     * is made.
     */
    public void checkCustomerCoupons(final String customerId) {

        HashMap<String,Object> param = new HashMap<>();
        param.put("customerId",Long.parseLong(customerId));
        service.checkCustomerCoupons(param)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<String>())
                .compose(RxBaseUtils.<String>schedulersTransformer())
                .subscribe(new DeliverResultObserver<String>(DeliverWaybillDetailViewModel.this) {
                    @Override
                    public void onNext(String s) {
                        // The server's string is ignored; any successful answer publishes the id
                        // that was passed in.
                        couponsLiveData.setValue(customerId);
                    }
                });
    }
    /**调整提交*/
    public void adjustOiList(DeliveryWaybillInfo waybillInfo) {

        // The returned PrePaymentInfo is not kept; success only shows a toast.
        PrepayParams params = createAdjustParams(waybillInfo);

        service.waybillUpdateOiDetail(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<PrePaymentInfo>())
                .compose(RxBaseUtils.<PrePaymentInfo>schedulersTransformer())
                .subscribe(new DeliverResultObserver<PrePaymentInfo>(DeliverWaybillDetailViewModel.this) {
                    @Override
                    public void onNext(PrePaymentInfo prePaymentInfo) {
                        showToast("调整提交成功");
                    }
                });
    }

    /**
     * Builds the request from the waybill plus the city id and user number stored by UserHelper. A
     * null item list yields an empty oiList rather than null.
     */
    private PrepayParams createAdjustParams(DeliveryWaybillInfo waybillInfo) {

        PrepayParams params = new PrepayParams();
        params.setCityId(String.valueOf(UserHelper.getCityId()));
        params.setTaskBillNo(waybillInfo.getTaskbillNo());
        params.setWaybillNo(waybillInfo.getWaybillNo());
        params.setUserNo(UserHelper.getUserNo());
        List<OiInfoParam> infoParams = new ArrayList<>();
        if (waybillInfo.getOiList() != null){
            for (OiInfo oiInfo:waybillInfo.getOiList()){
                OiInfoParam infoParam = new OiInfoParam();
                infoParam.setAdjustmentWeight(oiInfo.getAdjustmentWeight());
                infoParam.setOmcItemId(oiInfo.getOmcItemId());
                infoParam.setReplenishWeight(oiInfo.getReplenishmentWeight());
                infoParam.setReturnWeight(oiInfo.getReturnWeight());
                infoParam.setReturnReason(oiInfo.getReturnReason());
                infoParam.setRemark(oiInfo.getRemark());
                // The empty string is written back into the caller's OiInfo, so a null reason
                // becomes "" both in the request and in waybillInfo itself.
                if (oiInfo.getReasonOfDecrease() == null){
                    oiInfo.setReasonOfDecrease("");
                }
                infoParam.setReasonOfDecrease(oiInfo.getReasonOfDecrease());
                infoParam.setSupplyPrice(oiInfo.getSupplyPrice());
                infoParam.setTotalSupplyWeight(oiInfo.getTotalSupply());
                infoParam.setShipmentWeight(oiInfo.getShipmentWeight());

                // Only the first inner packing entry is sent, while every outer packing entry is
                // sent. Return counts are negated and sent as strings, for example a returnNum of
                // 3 becomes "-3".
                List<OiPackageInfoParam> packingParams = new ArrayList<>();
                List<OIPackingInfo> inList = oiInfo.getInnerPackingList();
                if (inList != null && oiInfo.getInnerPackingList().size()>0){
                    OIPackingInfo packingInfo = oiInfo.getInnerPackingList().get(0);
                    packingParams.add(new OiPackageInfoParam(packingInfo.getPackingId(),
                            String.valueOf(-packingInfo.getReturnNum()),packingInfo.getPackingType()));
                }
                if (oiInfo.getOuterPackingList() != null && oiInfo.getOuterPackingList().size()>0){
                    for (OIPackingInfo packingInfo:oiInfo.getOuterPackingList()){
                        packingParams.add(new OiPackageInfoParam(packingInfo.getPackingId(),
                                String.valueOf(-packingInfo.getReturnNum()),packingInfo.getPackingType()));
                    }
                }
                // With no packing entries the packing list is left unset instead of set to an
                // empty list.
                if (packingParams.size() > 0) {
                    infoParam.setPackingList(packingParams);
                }
                infoParams.add(infoParam);
            }
        }

        params.setOiList(infoParams);

        return params;

    }

    /**
     * Marks every item of the waybill as fully returned with the given reason. A null or empty
     * item list returns early, so nothing is written and no event is posted.
     */
    public void saveReturnAllAdjust(ReturnReasonBean reason, DeliveryWaybillInfo waybillInfo) {

        List<OiInfo> infos = waybillInfo.getOiList();
        if (infos == null || infos.size() <= 0){
            return;
        }
        // Each item's return weight becomes its adjustment weight, and each outer packing's return
        // count becomes its allowed return count; inner packings are not changed.
        for (OiInfo oiInfo:infos){
            //设置整单退货
            oiInfo.setReturnWeight(oiInfo.getAdjustmentWeight());
            //设置退货原因
            oiInfo.setReturnReason(reason.getCode());
            //设置整单退货包装数量
            List<OIPackingInfo> packings = oiInfo.getOuterPackingList();
            if (packings != null && packings.size() > 0){
                for (OIPackingInfo packingInfo:packings){
                    packingInfo.setReturnNum(packingInfo.getAllowReturnNum());
                }
            }
        }

        // The JSON snapshot is only updated when a row already exists; no row is inserted. The
        // return records and the event still follow in that case.
        WaybillItemBean itemBean = WaybillItemDao.queryByWaybillNo(
                waybillInfo.getTaskbillNo(),waybillInfo.getWaybillNo());
        if (itemBean != null) {
            itemBean.setItemJson(JsonUtil.toJson(waybillInfo));
            WaybillItemDao.updateItem(itemBean);
        }

        //增加到退货单
        addAdjustGoods2DB(waybillInfo);

        // Posted last, after both database writes, so subscribers that reload see the new values.
        EventBusUtils.getEventBus().post(new RefreshWaybillEvent());

    }

    //单个商品调整记录写入数据库
    private void addAdjustGoods2DB(DeliveryWaybillInfo waybillInfo) {

        // The item list is not null-checked here; its one caller in this class has already
        // returned on a null or empty list.
        List<OiInfo> infos = waybillInfo.getOiList();
        for (OiInfo oiInfo:infos){
            //构建退货实体
            AdjustGoodsNumBean bean = new AdjustGoodsNumBean();
            bean.setTaskbillNo(waybillInfo.getTaskbillNo());
            bean.setWaybillNo(waybillInfo.getWaybillNo());
            bean.setOmcitemid(oiInfo.getOmcItemId());
            bean.setActualweight(oiInfo.getAdjustmentWeight());
            bean.setReturnweight(oiInfo.getReturnWeight());
            bean.setReturnreason(oiInfo.getReturnReason());
            List<OIPackingInfo> packingInfos = oiInfo.getOuterPackingList();
            // A new record gets outer packing JSON only when the list is non-empty.
            if (packingInfos != null && packingInfos.size() > 0){
                bean.setOuterpackage(JsonUtil.toJson(packingInfos));
            }
            //查询该商品是否已添加到退货单
            AdjustGoodsNumBean oldUnitBean = AdjustGoodsNumDao.queryGoodOInfo(
                    waybillInfo.getTaskbillNo(),waybillInfo.getWaybillNo(),oiInfo.getOmcItemId());
            // Upsert keyed by task bill number, waybill number and omcItemId, so repeating a
            // return updates the one record per item instead of adding another. The update branch
            // sets the packing JSON from the current list unconditionally, unlike the insert
            // branch.
            if (oldUnitBean == null){
                AdjustGoodsNumDao.addItem(bean);
            }else {
                //重新设置数值
                oldUnitBean.setActualweight(oiInfo.getAdjustmentWeight());
                oldUnitBean.setReturnweight(oiInfo.getReturnWeight());
                oldUnitBean.setOuterpackage(JsonUtil.toJson(packingInfos));
                oldUnitBean.setReturnreason(oiInfo.getReturnReason());
                AdjustGoodsNumDao.updateItem(oldUnitBean);
            }
        }

    }

    /**
     * Returns a new object parsed from the stored snapshot, or null when there is no row or its
     * JSON is empty; the argument is only used for its two keys.
     */
    public DeliveryWaybillInfo loadWaybillInfoFromDb(DeliveryWaybillInfo waybillInfo) {

        WaybillItemBean itemBean = WaybillItemDao.queryByWaybillNo(
                waybillInfo.getTaskbillNo(),waybillInfo.getWaybillNo());

        if (itemBean != null && !TextUtils.isEmpty(itemBean.getItemJson())){
            return JsonUtil.parseObject(itemBean.getItemJson(),DeliveryWaybillInfo.class);
        }

        return null;

    }

    /**
     * Reads the return reasons stored locally for the task; no request is made.
     */
    public List<ReturnReasonBean> getReturnReasonList(String taskbillNo) {
        return ReturnReasonDao.queryItemsByTaskbillNo(taskbillNo);
    }

}
