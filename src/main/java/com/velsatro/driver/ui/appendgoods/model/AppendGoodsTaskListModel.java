/*
 * Holds the replenishment task list state and the requests that change it. init() creates two
 * Retrofit clients: one for replenishment orders and one for adjustment reasons. Each request
 * builds a parameter map from its arguments and the signed-in user's city and number, passes
 * through the RxBaseUtils error, lifecycle and scheduler transformers, and reports through one of
 * the public LiveData fields. Closing and receiving also change the status on the order bean
 * passed in, so a screen holding that bean sees the new status. Both list loaders post to
 * mAppendGoodsResult and post mRefreshFinished when they complete or fail.
 */
package com.velsatro.driver.ui.appendgoods.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.base.rxjava.NormalResultObserver;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.plugin.deliver.DeliverApiService;
import com.velsatro.driver.plugin.deliver.DeliverResultObserver;
import com.velsatro.driver.plugin.deliver.entity.PrintReceiveBillInfo;
import com.velsatro.driver.ui.appendgoods.bean.AppendGoodsTaskData;
import com.velsatro.driver.ui.appendgoods.bean.CalculateMoneyData;
import com.velsatro.driver.ui.appendgoods.bean.CalculateMoneyDataWithOrder;
import com.velsatro.driver.ui.appendgoods.bean.CloseReplenishData;
import com.velsatro.driver.ui.appendgoods.bean.ReceiveReplenishData;
import com.velsatro.driver.ui.appendgoods.model.service.AppendGoodsService;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.dialog.entity.ChoiceReasonEntity;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppendGoodsTaskListModel extends BaseViewModel {

    /**
     * Client for the replenishment order endpoints.
     */
    private AppendGoodsService mService;
    /**
     * Client used only by getAdjustReasons.
     */
    private DeliverApiService service;

    /**
     * Set only for ret 1 with non-null data, by either of the two list loaders.
     */
    public MutableLiveData<BaseResult<AppendGoodsTaskData>> mAppendGoodsResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> mReceiveSuccess = new MutableLiveData<>();
    public MutableLiveData<Boolean> mUnreplenish = new MutableLiveData<>();
    /**
     * Pairs the raw money result with the order details that were passed to getOrderMoney.
     */
    public MutableLiveData<CalculateMoneyDataWithOrder> mCalculateDataOrder = new MutableLiveData<>();
    public MutableLiveData<PrintReceiveBillInfo> mPrintReceiveBillInfo = new MutableLiveData<>();
    public MutableLiveData<Boolean> mStartRefresh = new MutableLiveData<>();
    /**
     * Posted true when a list request completes or fails, so a refresh indicator can stop in
     * either case.
     */
    public MutableLiveData<Boolean> mRefreshFinished = new MutableLiveData<>();

    public MutableLiveData<List<ChoiceReasonEntity>> reasonsLiveData=new MutableLiveData<>();


    public AppendGoodsTaskListModel(@NonNull Application application) {
        super(application);
        init();
    }

    /**
     * Public, so calling it again replaces both clients; the constructor calls it once.
     */
    public void init() {
        mService = RetrofitClient.createService(AppendGoodsService.class, "https://tms-gateway.example/");
        service = RetrofitClient.createService(DeliverApiService.class, "https://tms-gateway.example/");
    }

    /**
     * Loads the orders of one replenish task, sent under replenishTaskNo. cityId is sent as a
     * string here, while the close, receive and money requests put UserHelper.getCityId() in
     * unconverted.
     */
    public void getReplenishOrderList(String replenishTaskNo){

        Map<String, Object> map = new HashMap<>();
        map.put("cityId", UserHelper.getCityId() + "");
        map.put("replenishTaskNo", replenishTaskNo);
        map.put("userNo", UserHelper.getUserNo());

        mService.getReplenishOrderList(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new NormalResultObserver<BaseResult<AppendGoodsTaskData>>(this) {
                    // onError and onComplete both signal mRefreshFinished after the superclass
                    // handling runs.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRefreshFinished.setValue(true);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRefreshFinished.setValue(true);
                    }

                    @Override
                    public void onNext(BaseResult<AppendGoodsTaskData> result) {
                        // A result whose ret is not 1 only shows its message as a toast;
                        // mAppendGoodsResult keeps its old value.
                        if (null != result && result.getRet() == 1 && null != result.getData()){
                            mAppendGoodsResult.setValue(result);
                        } else if (null != result && null != result.getMessage()) {
                            ToastUtils.showShortToast(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Same flow as getReplenishOrderList, but against the home endpoint, with the number sent
     * under taskbillNo.
     */
    public void getReplenishOrderListHome(String taskbillNo){

        Map<String, Object> map = new HashMap<>();
        map.put("cityId", UserHelper.getCityId() + "");
        map.put("taskbillNo", taskbillNo);
        map.put("userNo", UserHelper.getUserNo());

        mService.getReplenishOrderListHome(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new NormalResultObserver<BaseResult<AppendGoodsTaskData>>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRefreshFinished.setValue(true);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRefreshFinished.setValue(true);
                    }

                    @Override
                    public void onNext(BaseResult<AppendGoodsTaskData> result) {
                        if (null != result && result.getRet() == 1 && null != result.getData()){
                            mAppendGoodsResult.setValue(result);
                        } else if (null != result && null != result.getMessage()) {
                            ToastUtils.showShortToast(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Closes one order with a reason code and name. On ret 1 it sets bean.status to 0 in place,
     * posts true to mUnreplenish and shows a success toast. On any other ret that carries a
     * message, it shows that message and posts false. A failed ret with no message posts nothing.
     */
    public void closeReplenishOrder(AppendGoodsTaskData.ReplenishOrdersBean bean , String reasonCode , String reason){

        Map<String, Object> map = new HashMap<>();
        map.put("cityId", UserHelper.getCityId());
        map.put("clientId", GlobalHelper.getClientId());
        map.put("closeReasonCode", reasonCode);
        map.put("closeReasonName", reason);
        map.put("replenishOrderNo", bean.replenishOrderNo);
        map.put("replenishTaskNo", bean.replenishTaskNo);
        map.put("userId", UserHelper.getUserId(null));
        map.put("userNo", UserHelper.getUserNo());
        map.put("userName", UserHelper.getUserName());

        mService.closeReplenishOrder(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new NormalResultObserver<BaseResult<CloseReplenishData>>(this) {
                    @Override
                    public void onNext(BaseResult<CloseReplenishData> baseResult) {

                        if (null != baseResult && baseResult.getRet() == 1 ){
                            bean.status = 0;
                            mUnreplenish.setValue(true);
                            ToastUtils.showShortToast("不补成功");
                        }else if (null != baseResult && null != baseResult.getMessage()){
                            ToastUtils.showShortToast(baseResult.getMessage());
                            mUnreplenish.setValue(false);
                        }
                    }
                });

    }

    /**
     * Accepts one order. On ret 1, bean.status becomes 150 in place and mReceiveSuccess receives
     * true. Otherwise the result's message is shown as a toast and nothing is posted.
     */
    public void receiveReplenishOrder(AppendGoodsTaskData.ReplenishOrdersBean bean){

        Map<String, Object> map = new HashMap<>();
        map.put("cityId", UserHelper.getCityId());
        map.put("clientId", GlobalHelper.getClientId());
        map.put("replenishOrderNo", bean.replenishOrderNo);
        map.put("replenishTaskNo", bean.replenishTaskNo);
        map.put("userId", UserHelper.getUserId(null));
        map.put("userNo", UserHelper.getUserNo());
        map.put("userName", UserHelper.getUserName());

        mService.receiveReplenishOrder(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new NormalResultObserver<BaseResult<ReceiveReplenishData>>(this) {
                    @Override
                    public void onNext(BaseResult<ReceiveReplenishData> result) {
                        if (null != result && result.getRet() == 1){
                            bean.status = 150;

                            mReceiveSuccess.setValue(true);

                        } else {
                            ToastUtils.showShortToast(result.getMessage());
                        }
                    }
                });

    }

    /**
     * 获取补货单的票证信息
     * @param replenishOrderNo 补货单号
     */
    public void getReceiveBillData(String replenishOrderNo){

        // Success is judged by non-null data alone, not by ret; when there is no data, the message
        // is shown as a toast.
        Map<String, Object> map = new HashMap<>();
        map.put("replenishOrderNo", replenishOrderNo);
        map.put("userNo", UserHelper.getUserNo());
        map.put("cityId" , UserHelper.getCityId());
        mService.getPrintReceiveBill(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new NormalResultObserver<BaseResult<PrintReceiveBillInfo>>(this) {
                    @Override
                    public void onNext(BaseResult<PrintReceiveBillInfo> baseResult) {
                        if (null != baseResult && null != baseResult.getData()){

                            mPrintReceiveBillInfo.setValue(baseResult.getData());

                        } else {
                            ToastUtils.showShortToast(baseResult.getMessage());
                        }

                    }
                });

    }

    /**
     * Only the order number, task number, user and city go to the server. The other four arguments
     * are packed with the response into CalculateMoneyDataWithOrder, so the observer gets each
     * order's payment details without holding its own state.
     */
    public void getOrderMoney(String replenishOrderNo, String replenishTaskNo , int orderPaymentType , String receiveCustomerName ,String  customerId, int isNoCashPay){
        Map<String, Object> map = new HashMap<>();
        map.put("replenishOrderNo",replenishOrderNo);
        map.put("replenishTaskNo",replenishTaskNo);
        map.put("userNo", UserHelper.getUserNo());
        map.put("cityId", UserHelper.getCityId());
        mService.getOrderMoney(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new NormalResultObserver<BaseResult<CalculateMoneyData>>(this) {
                    @Override
                    public void onNext(@NonNull BaseResult<CalculateMoneyData> calculateMoneyDataBaseResult) {
                        // The whole BaseResult is published whatever its ret, so observers of
                        // mCalculateDataOrder must check ret and data themselves.
                        CalculateMoneyDataWithOrder calculateMoneyDataWithOrder = new CalculateMoneyDataWithOrder();
                        calculateMoneyDataWithOrder.calculateMoneyDataBaseResult = calculateMoneyDataBaseResult;
                        calculateMoneyDataWithOrder.orderNo = replenishOrderNo;
                        calculateMoneyDataWithOrder.taskNo = replenishTaskNo;
                        calculateMoneyDataWithOrder.orderPaymentType = orderPaymentType;
                        calculateMoneyDataWithOrder.receiveCustomerName = receiveCustomerName;
                        calculateMoneyDataWithOrder.customerId = customerId;
                        calculateMoneyDataWithOrder.isNoCashPay = isNoCashPay;
                        mCalculateDataOrder.setValue(calculateMoneyDataWithOrder);

                    }

                });
    }

    /**
     * Fetches the reason list for the given omcOrderItemId, using the fixed afsLevel and scene
     * values below.
     */
    public void getAdjustReasons(String omcOrderItemId){
        Map<String,Object> map=new HashMap<>(2);
        map.put("afsLevel","3");//afsLevel	售后等级
        map.put("scene","tms_replenishment_closed");//scene	使用场景
        map.put("omcOrderItemId",omcOrderItemId);//omcOrderItemId	omc订单项id
        service.getAdjustReasons(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<List<ChoiceReasonEntity>>())
                .subscribe(new DeliverResultObserver<List<ChoiceReasonEntity>>(this) {
                    @Override
                    public void onNext(@NonNull List<ChoiceReasonEntity> reasonEntities) {
                        // A null or empty list shows a toast asking the user to retry and leaves
                        // reasonsLiveData unchanged.
                        if (null!=reasonEntities&&reasonEntities.size()>0){
                            reasonsLiveData.setValue(reasonEntities);
                        }else {
                            ToastUtils.showShortToast("获取原因列表失败，请点击重试");
                        }

                    }
                });
    }

}
