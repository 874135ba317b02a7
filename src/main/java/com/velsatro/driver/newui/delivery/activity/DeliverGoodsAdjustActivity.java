/*
 * Lets a driver adjust one line item of a waybill: the actual weight with a decrease reason,
 * returned goods and packaging with a return reason, replenishment quantities and price, and a
 * remark. initView reads the waybill and item index from the launching intent, fills the fields
 * from the item and locks the fields that the item's flags forbid. A click on a reason field asks
 * the view model for a reason list, and the LiveData emission opens a two-level picker that stores
 * the chosen code on the item. The commit button validates the inputs in order, copies them onto
 * the item and sends an AdjustParams to the view model; a successful result closes the page. The
 * derived actual-received line is recomputed at start, on keyboard hide and on return-all.
 */
package com.velsatro.driver.newui.delivery.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.JsonUtil;
import com.velsatro.driver.common.utils.MathUtil;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.databinding.DeliverActivityGoodsAdjustBinding;
import com.velsatro.driver.newui.check.dao.JsonCacheDao;
import com.velsatro.driver.newui.delivery.entity.AdjustParams;
import com.velsatro.driver.newui.delivery.entity.WayBillEntity;
import com.velsatro.driver.newui.delivery.util.SoftKeyBoardListener;
import com.velsatro.driver.newui.delivery.viewmodel.GoodsAdjustViewModel;
import com.velsatro.driver.plugin.deliver.entity.OIPackingInfo;
import com.velsatro.driver.plugin.deliver.entity.OiInfo;
import com.velsatro.driver.plugin.deliver.event.ClosePageEvent;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.dialog.BottomSecondReasonDialog;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.dialog.entity.ChoiceReasonEntity;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.internal.StatusBarUtil;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered as an analytics page by the MCAnalysisPage annotation; the screen's state lives in
 * the two fields below, which initView sets before any listener is attached.
 */
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_DELIVER_MERCHANT_GOODSADJUST, url = "https://tms-gateway.example/deliver/merchant/goodsadjust")
public class DeliverGoodsAdjustActivity extends BaseActivity<DeliverActivityGoodsAdjustBinding, GoodsAdjustViewModel>
        implements View.OnClickListener {

    /**
     * Intent extra keys shared by goFrom and initView; the waybill travels as a Serializable and
     * the item as its index into the waybill's oiDetail list.
     */
    public static final String EXTRA_ADJUST_WAYBILL = "extra_adjust_waybill";
    public static final String EXTRA_ADJUST_OIINFO_INDEX = "extra_adjust_oiinfo_index";

    /**
     * The line item being edited; the reason pickers and commit write their results onto it, so it
     * also carries the chosen reason codes into the request.
     */
    private OiInfo mCurOiInfo;
    /**
     * Waybill the item belongs to; it supplies the task bill and waybill numbers for the request
     * and the canReplenish flag checked on commit.
     */
    private WayBillEntity mCurWaybill;


    /**
     * Starts the screen; oiInfoIndex must be a valid position in the waybill's oiDetail list,
     * because initView indexes that list directly.
     */
    public static void goFrom(Context context, WayBillEntity wayBillEntity, int oiInfoIndex) {
        Intent intent = new Intent(context, DeliverGoodsAdjustActivity.class);
        intent.putExtra(EXTRA_ADJUST_WAYBILL, wayBillEntity);
        intent.putExtra(EXTRA_ADJUST_OIINFO_INDEX, oiInfoIndex);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.deliver_activity_goods_adjust;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.primary_color), 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers for ClosePageEvent; balanced by the unregister in onDestroy.
        EventBusUtils.register(this);
        mCurWaybill = (WayBillEntity) getIntent().getSerializableExtra(EXTRA_ADJUST_WAYBILL);
        // A missing index extra falls back to the first item.
        int oiInfoIndex = getIntent().getIntExtra(EXTRA_ADJUST_OIINFO_INDEX, 0);
        mCurOiInfo = mCurWaybill.getOiDetail().get(oiInfoIndex);

        binding.titlebarGoodsAdjust.initTitle(mCurOiInfo.getCiName());
        binding.tvGoodsAdjustOrderNum.setText(mCurOiInfo.getExpectWeight());
        binding.tvGoodsAdjustOrderNumUnit.setText(String.format(getString(R.string.deliver_adjust_order_num), mCurOiInfo.getCiUnit()));
        binding.tvGoodsAdjustDeliverNum.setText(mCurOiInfo.getShipmentWeight());
        binding.tvGoodsAdjustDeliverNumUnit.setText(String.format(getString(R.string.deliver_adjust_deliver_num), mCurOiInfo.getCiUnit()));
        binding.tvGoodsAdjustActualWeightTip.setText(String.format(getString(R.string.deliver_adjust_actual_weight), mCurOiInfo.getCiUnit()));
        binding.tvGoodsAdjustAdjustReason.setOnClickListener(this);
        // checkDefaultInput turns a zero stored value into an empty field, so an adjustment weight
        // of 0 shows as blank rather than 0.
        binding.etGoodsAdjustActualWeight.setText(checkDefaultInput(mCurOiInfo.getAdjustmentWeight()));
        // Standard items get an integer-only keyboard, so whole-unit quantities are entered for
        // them.
        if("1".equals(mCurOiInfo.getIsStandard())){//标准品
            binding.etGoodsAdjustActualWeight.setInputType(InputType.TYPE_CLASS_NUMBER);//只能输入数字
        }
        binding.tvGoodsAdjustAdjustReason.setText(mCurOiInfo.getAdjustReasonMessage());
        binding.tvGoodsAdjustReturnGoodsTip.setText(String.format(getString(R.string.deliver_adjust_return_goods), mCurOiInfo.getCiUnit()));
        binding.tvGoodsAdjustReturnReason.setOnClickListener(this);
        binding.tvGoodsAdjustReturnAll.setOnClickListener(this);

        //退货商品权限：0-默认不可选商品，1-可选
        if (mCurOiInfo.getIsReject() == 0) {
            binding.tvGoodsAdjustReturnAll.setVisibility(View.GONE);
            binding.tvGoodsAdjustReturnReason.setEnabled(false);
            binding.etGoodsAdjustReturnGoods.setEnabled(false);
            binding.etGoodsAdjustReturnPackage.setEnabled(false);
        }
        // The packaging row appears only when the item has packing info, and only the first
        // packing entry is used here and on commit; its return count is prefilled from that entry.
        if (mCurOiInfo.getPackingList() != null && mCurOiInfo.getPackingList().size() > 0) {//收包状态为离店或已接收时，退包装物数量不可编辑
            binding.llGoodsAdjustReturnPackage.setVisibility(View.VISIBLE);
            // Leave-store is checked first, then canRefuseReceive 0; both of those branches show
            // the stored return count and lock the field, while other packaging stays editable.
            if (isLeave()){ //收包类型为离店
                binding.etGoodsAdjustReturnPackage.setText(mCurOiInfo.getPackingList().get(0).getReturnNum() + "");
                binding.etGoodsAdjustReturnPackage.setEnabled(false);
            } else if (isCanRefuse()){ //canRefuseReceive 0 已接收；不可编辑；
                binding.etGoodsAdjustReturnPackage.setEnabled(false);
                binding.etGoodsAdjustReturnPackage.setText(mCurOiInfo.getPackingList().get(0).getReturnNum() + "");
            }else {
                binding.etGoodsAdjustReturnPackage.setText(mCurOiInfo.getPackingList().get(0).getReturnNum() + "");
            }

        }
        // The watcher is attached after the initial text is set, so prefilling does not run its
        // package-count sync or clear the return reason.
        binding.etGoodsAdjustReturnGoods.setText(checkDefaultInput(mCurOiInfo.getReturnWeight()));
        binding.etGoodsAdjustReturnGoods.addTextChangedListener(etGoodsReturnWatcher);
        binding.tvGoodsAdjustReturnReason.setText(mCurOiInfo.getReturnReasonMessage());

        binding.tvGoodsAdjustReplenishmentAllTip.setText(String.format(getString(R.string.deliver_adjust_replenishment_all), mCurOiInfo.getCiUnit()));
        binding.tvGoodsAdjustReplenishReceiveTip.setText(String.format(getString(R.string.deliver_adjust_replenishment_actual_receive), mCurOiInfo.getCiUnit()));
        binding.etGoodsAdjustReplenishmentAll.setText(checkDefaultInput(mCurOiInfo.getTotalSupply()));
        binding.etGoodsAdjustReplenishmentReceive.setText(checkDefaultInput(mCurOiInfo.getReplenishmentWeight()));

        binding.etGoodsAdjustReplenishmentPrice.setText(checkDefaultInput(mCurOiInfo.getSupplyPrice()));

        //补货商品权限：0-默认不可选商品，1-可选
        if (mCurOiInfo.getIsReplenish() == 0) {
            binding.etGoodsAdjustReplenishmentAll.setEnabled(false);
            binding.etGoodsAdjustReplenishmentReceive.setEnabled(false);
            binding.etGoodsAdjustReplenishmentPrice.setEnabled(false);
        }

        binding.etGoodsAdjustDesc.setText(mCurOiInfo.getRemark());

        binding.btnGoodsAdjustCommit.setOnClickListener(this);

        // The actual-received line is not updated on each keystroke of the weight or replenishment
        // fields; it is recomputed when the soft keyboard hides.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                setActualReceived();
            }
        });
        // Initial computation from the prefilled values.
        setActualReceived();

    }

    @Override
    protected void initViewObservable() {
        // The reason lists arrive asynchronously after onClick requests them; each emission opens
        // a fresh picker.
        viewModel.adjustReasonsLiveData.observe(this, adjustReasons -> {
            showAdjustReasonDialog(adjustReasons);
        });

        viewModel.returnReasonsLiveData.observe(this, returnReasons -> {
            showReturnReasonDialog(returnReasons);
        });

        // Only a true result shows the success toast and closes the page; a false result leaves
        // the page open for another attempt.
        viewModel.adjustLiveData.observe(this, success -> {
            if (success) {
                ToastUtils.showShortToast("调整成功");
                finish();
            }
        });
    }



    @Override
    public void onClick(View v) {
        // A reason list is requested only when the matching quantity has been filled, which
        // checkAdjustReason and checkReturnReason verify.
        switch (v.getId()) {
            case R.id.btnGoodsAdjustCommit:
                clickCommitAdjust();
                break;
            case R.id.tvGoodsAdjustAdjustReason:
                if (checkAdjustReason()) {
                    // Adjustment reasons are requested with the category tms_adjustment and return
                    // reasons below with tms_refuse, both for this item's omcItemId.
                    viewModel.getAdjustReasons("tms_adjustment", mCurOiInfo.getOmcItemId());
                }
                break;
            case R.id.tvGoodsAdjustReturnReason:
                if (checkReturnReason()) {
                    viewModel.getAdjustReasons("tms_refuse", mCurOiInfo.getOmcItemId());
                }
                break;
            case R.id.tvGoodsAdjustReturnAll:
                clickReturnAll();
                break;
        }
    }

    private boolean checkAdjustReason() {
        String actualWeightStr = binding.etGoodsAdjustActualWeight.getText().toString();
        if (TextUtils.isEmpty(actualWeightStr)) {
            ToastUtils.showShortToast("请先填写实际称重");
            return false;
        }
        return true;
    }

    /**
     * The picker reports a parent and a child choice; only the child's code is stored on the item,
     * while both names are shown on two lines in the reason field.
     */
    private void showAdjustReasonDialog(List<ChoiceReasonEntity> adjustReasons) {
        DialogUtils.showReasonSecondDialog(this, "请选择调整原因", adjustReasons, new BottomSecondReasonDialog.OnItemReasonClickListener() {
            @Override
            public void onItemReason(int firstPosition, ChoiceReasonEntity firstAfsEntity, int secondPosition, ChoiceReasonEntity secondAfsEntity) {
                String firstReason = firstAfsEntity.getAfsName();
                String secondReason = secondAfsEntity.getAfsName();
                mCurOiInfo.setReasonOfDecrease(secondAfsEntity.getCode());
                binding.tvGoodsAdjustAdjustReason.setText(firstReason + "\n" + secondReason);
            }
        });
    }

    private boolean checkReturnReason() {
        String checkReturnReason = binding.etGoodsAdjustReturnGoods.getText().toString();
        if (TextUtils.isEmpty(checkReturnReason)) {
            ToastUtils.showShortToast("请先填写退商品数量");
            return false;
        }
        return true;
    }

    private void showReturnReasonDialog(List<ChoiceReasonEntity> returnReasons) {
        DialogUtils.showReasonSecondDialog(this, "请选择退货原因", returnReasons, new BottomSecondReasonDialog.OnItemReasonClickListener() {
            @Override
            public void onItemReason(int firstPosition, ChoiceReasonEntity firstAfsEntity, int secondPosition, ChoiceReasonEntity secondAfsEntity) {
                String firstReason = firstAfsEntity.getAfsName();
                String secondReason = secondAfsEntity.getAfsName();
                mCurOiInfo.setReturnReason(secondAfsEntity.getCode());
                binding.tvGoodsAdjustReturnReason.setText(firstReason + "\n" + secondReason);
            }
        });
    }

    /**
     * Looks up a child reason code in the cached return-reason JSON and returns the parent name
     * and the child name joined by a newline for the first match. It returns an empty string when
     * the code is empty, when the cache parses to no list, or when nothing matches.
     */
    private String getReasonName(String reasonCode) {
        StringBuilder result = new StringBuilder();
        if (TextUtils.isEmpty(reasonCode)) return "";
        String json = JsonCacheDao.queryItem("key_goods_adjust_return_reasons").getJson();
        List<ChoiceReasonEntity> returnReasons = JsonUtil.parseObject(json, new TypeToken<List<ChoiceReasonEntity>>() {
        }.getType());
        if (returnReasons != null && returnReasons.size() > 0) {
            for (ChoiceReasonEntity firtstReasonEntity : returnReasons) {
                for (ChoiceReasonEntity secondReasonEntity : firtstReasonEntity.getChildVo()) {
                    if (reasonCode.equals(secondReasonEntity.getCode())) {
                        result.append(firtstReasonEntity.getAfsName());
                        result.append("\n");
                        result.append(secondReasonEntity.getAfsName());
                        return result.toString();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Fills the return quantity with the typed actual weight, or with the item's stored adjustment
     * weight when nothing is typed, so everything weighed is returned. The watcher then syncs the
     * package count, and the total is recomputed; typing 12.5 as the actual weight leaves only the
     * replenishment as actual received.
     */
    private void clickReturnAll() {
        String adjustRealPayString = binding.etGoodsAdjustActualWeight.getText().toString();
        if (TextUtils.isEmpty(adjustRealPayString)) {
            binding.etGoodsAdjustReturnGoods.setText(mCurOiInfo.getAdjustmentWeight());
        } else {
            binding.etGoodsAdjustReturnGoods.setText(adjustRealPayString);
        }

        setActualReceived();

    }

    /**
     * Validation runs in a fixed order: the zero-shipment block, then actual weight, then return
     * and packaging, then replenishment. Only after all of these pass are the fields copied onto
     * the item and the request built.
     */
    private void clickCommitAdjust() {
        //提交的时候 修改退货数量和实收数量
        if (mCurWaybill!=null&&mCurWaybill.getCanReplenish()==0&&StringUtil.parseDouble(mCurOiInfo.getShipmentWeight())== 0){
            ToastUtils.showShortToast("发运量为0的商品将生成补货单,请勿在此操作补货.");
            return;
        }
        string2IntegerForCeil(binding.etGoodsAdjustReturnPackage.getText().toString());

        if (!checkActualWeightInput()) {
            return;
        }

        if (!checkRetrunWeightInput()) return;

        if (!checkReplenishInput()) return;

        // The displayed actual-received text is stored as is, including the unit suffix that
        // setActualReceived appends.
        mCurOiInfo.setActualReceived(binding.tvGoodsAdjustActualReceive.getText().toString());
        String returnWeightString = binding.etGoodsAdjustReturnGoods.getText().toString();
        // Empty return and actual weight fields leave the item's earlier values in place rather
        // than clearing them.
        if (!TextUtils.isEmpty(returnWeightString)) {
            mCurOiInfo.setReturnWeight(returnWeightString);
        }
        String adjustmentWeightString = binding.etGoodsAdjustActualWeight.getText().toString();
        if (!TextUtils.isEmpty(adjustmentWeightString)) {
            mCurOiInfo.setAdjustmentWeight(adjustmentWeightString);
        }
        mCurOiInfo.setReplenishmentWeight(binding.etGoodsAdjustReplenishmentReceive.getText().toString());
        mCurOiInfo.setTotalSupply(binding.etGoodsAdjustReplenishmentAll.getText().toString());
        mCurOiInfo.setSupplyPrice(binding.etGoodsAdjustReplenishmentPrice.getText().toString());
        mCurOiInfo.setRemark(binding.etGoodsAdjustDesc.getText().toString());

        AdjustParams params = new AdjustParams();
        params.setTaskbillNo(mCurWaybill.getTaskbillNo());
        params.setWaybillNo(mCurWaybill.getWaybillNo());
        // The request carries the raw actual weight text, which may be empty, while an empty
        // return quantity is sent as 0.
        params.setAdjustmentWeight(adjustmentWeightString);
        params.setOmcItemId(mCurOiInfo.getOmcItemId());
        params.setReasonOfDecrease(mCurOiInfo.getReasonOfDecrease());
        params.setReturnReason(mCurOiInfo.getReturnReason());
        params.setReturnWeight(TextUtils.isEmpty(returnWeightString) ? "0" : returnWeightString);

        String rejectPackageNum = binding.etGoodsAdjustReturnPackage.getText().toString();
        List<OIPackingInfo> packingList = mCurOiInfo.getPackingList();
        // Packaging fields are sent only for items with packing info, again taken from the first
        // entry; an empty package count is sent as 0.
        if (packingList != null && packingList.size() > 0) {
            params.setPackingId(packingList.get(0).getPackingId());
            params.setPackingType(packingList.get(0).getPackingType());
            params.setPackingReturnNum(!TextUtils.isEmpty(rejectPackageNum) ? rejectPackageNum : "0");
            params.setPackingCanAloneReturn(packingList.get(0).getCanRefuseReceive());
        }
        params.setNeedManualConfirm(mCurOiInfo.getNeedManualConfirm());
        params.setRemark(mCurOiInfo.getRemark());

        // The view model performs the request and reports the outcome through adjustLiveData.
        viewModel.setOiAdjust(params);
    }

    /**
     * An empty actual weight passes. A filled one must be a legal number (the toast allows at most
     * two decimals), and the item must not have shipmentStatus false. If it equals the shipped
     * weight, such as 10 against 10.00, since BigDecimal.compareTo ignores scale, there is no
     * decrease and the stored decrease reason is cleared.
     */
    private boolean checkActualWeightInput() {
        String actualWeightString = binding.etGoodsAdjustActualWeight.getText().toString();
        if (!TextUtils.isEmpty(actualWeightString)) {
            if (!StringUtil.isLegalNumeric(actualWeightString)) {
                ToastUtils.showShortToast("实际称量输入数据格式错误,小数点后最多两位");
                return false;
            }
            if (mCurOiInfo.getShipmentStatus() != null && mCurOiInfo.getShipmentStatus().equals("false")) { //未发运不能调整
                ToastUtils.showShortToast("没有发运,不能调整,请稍后再试!");
                return false;
            }
            if (StringUtil.string2BigDecimal(mCurOiInfo.getShipmentWeight()).compareTo(StringUtil.string2BigDecimal(binding.etGoodsAdjustActualWeight.getText().toString())) == 0) {
                mCurOiInfo.setReasonOfDecrease("");
            }
        }
        return true;
    }

    /**
     * 退包装物数量：1、收包状态为离店，则不校验；
     * 2、收包状态为已接收，则不校验；
     */
    private boolean checkRetrunWeightInput() {
        //退货数量
        String rejectWeight = binding.etGoodsAdjustReturnGoods.getText().toString();
        // A return quantity above the actual weight is rejected, so returning 6 when 5 was weighed
        // fails.
        if (!TextUtils.isEmpty(rejectWeight)) {
            if (!StringUtil.isLegalNumeric(rejectWeight)) {
                ToastUtils.showShortToast("退商品数量输入数据格式错误,小数点后最多两位");
                return false;
            }

            if (StringUtil.string2BigDecimal(binding.etGoodsAdjustActualWeight.getText().toString()).compareTo(StringUtil.string2BigDecimal(rejectWeight)) < 0) {
                ToastUtils.showShortToast("退商品数量不能大于实际称量");
                return false;
            }
        }


        String rejectPackageNum = binding.etGoodsAdjustReturnPackage.getText().toString();
        // Package count checks are skipped when the field is locked for leave-store or received
        // packaging. Otherwise the count must cover the return quantity rounded up and must not
        // exceed the first entry's allowReturnNum; a return of 2.5 needs at least 3 packages, and
        // with allowReturnNum 4 a count of 5 fails.
        if (!TextUtils.isEmpty(rejectPackageNum)){

            if (isLeave() || isCanRefuse()){ //1、收包状态为离店，则不可编辑；2、收包状态为已接收，则不可编辑；

            }else {
                int maxLimitRejectNum = mCurOiInfo.getPackingList().get(0).getAllowReturnNum();
                //退回包数小于退货量或者大于可退数量
                if (string2IntegerForCeil(rejectWeight) > string2IntegerForCeil(rejectPackageNum) || maxLimitRejectNum < string2IntegerForCeil(rejectPackageNum)){
                    ToastUtils.showShortToast("退包装物数量应大于等于退商品数量，小于等于"+maxLimitRejectNum);
                    return  false;
                }
            }
        }

        return true;
    }

    /**
     * If all three replenishment fields are empty, there is no replenishment and the check passes.
     * Once any of them is filled, all three become required and are checked in order: total,
     * actual, price.
     */
    private boolean checkReplenishInput() {
        String totalReplenishmentString = binding.etGoodsAdjustReplenishmentAll.getText().toString();
        String actualReplenishmentString = binding.etGoodsAdjustReplenishmentReceive.getText().toString();
        String replenishmentPriceString = binding.etGoodsAdjustReplenishmentPrice.getText().toString();

        if (TextUtils.isEmpty(totalReplenishmentString) && TextUtils.isEmpty(actualReplenishmentString) && TextUtils.isEmpty(replenishmentPriceString)) {
            return true;
        }

        if (TextUtils.isEmpty(totalReplenishmentString)) {
            ToastUtils.showShortToast("请输入总补货量");
            return false;
        }

        if (!StringUtil.isLegalNumeric(totalReplenishmentString)) {
            ToastUtils.showShortToast("总补货数量输入数据格式错误,小数点后最多两位");
            return false;
        }

        // The cap on total replenishment is a fraction of the ordered quantity taken from user
        // settings, with a separate fraction for standard items. An ordered 100 with a fraction of
        // 0.5 allows at most 50, and the toast shows that as 50 percent.
        String percent;
       if ("1".equals(mCurOiInfo.getIsStandard())){//标准品
           percent = UserHelper.getMaxOfStandardAllReplenishment();
       }else {
           percent = UserHelper.getMaxOfAllReplenishment();
       }

        if (StringUtil.string2BigDecimal(totalReplenishmentString).compareTo(StringUtil.string2BigDecimal(mCurOiInfo.getExpectWeight()).multiply(StringUtil.string2BigDecimal(percent))) > 0) {
            ToastUtils.showShortToast("总补货量不能超过下单量的" + percentageOfNum(percent) + "%");
            return false;
        }

        if (TextUtils.isEmpty(actualReplenishmentString)) {
            ToastUtils.showShortToast("请输入实收补货数量");
            return false;
        }

        if (!StringUtil.isLegalNumeric(actualReplenishmentString)) {
            ToastUtils.showShortToast("实收补货数量输入数据格式错误");
            return false;
        }

        // The actual received replenishment may not exceed the total replenishment.
        if ((StringUtil.string2BigDecimal(totalReplenishmentString)).compareTo(StringUtil.string2BigDecimal(actualReplenishmentString)) < 0) {
            ToastUtils.showShortToast("实收补货数量不能大于总补货量");
            return false;
        }

        if (TextUtils.isEmpty(replenishmentPriceString)) {
            ToastUtils.showShortToast("请输入补货单价");
            return false;
        }

        if (!StringUtil.isLegalNumeric(replenishmentPriceString)) {
            ToastUtils.showShortToast("补货单价输入格式错误");
            return false;
        }

        //下单价格为0的赠品, 补货单价不能超过500
        if ( StringUtil.string2BigDecimal(mCurOiInfo.getRealPrice()).compareTo(StringUtil.string2BigDecimal("0.0")) == 0 && StringUtil.string2BigDecimal(replenishmentPriceString).compareTo(StringUtil.string2BigDecimal("500")) > 0) {
            // A free item, with a real price of 0, allows any replenishment price up to 500, so
            // 500 passes and 500.01 fails.
            ToastUtils.showShortToast("赠品补货单价不能超过500");
            return false;
        }

        //下单价格 > 0 时, 补货单价不能高于售卖单价的2倍.
        if (StringUtil.string2BigDecimal(mCurOiInfo.getRealPrice()).compareTo(StringUtil.string2BigDecimal("0.0")) == 1  &&
                StringUtil.string2BigDecimal(replenishmentPriceString).compareTo(StringUtil.string2BigDecimal(mCurOiInfo.getRealPrice()).multiply(StringUtil.string2BigDecimal("2"))) == 1)
        {
            // For a priced item the cap is twice the real price, so a real price of 12.5 allows up
            // to 25. BigDecimal.compareTo returns only -1, 0 or 1, so comparing with 1 means
            // strictly greater.
            ToastUtils.showShortToast("补货单价不能高于售卖单价的2倍!");
            return false;
        }
        return true;
    }

    // 实收数量=实际称量+补货数量-退货数量
    void setActualReceived() {
        // Computes actual weight plus received replenishment minus the return quantity, passing
        // the return negated to MathUtil.add, and appends the unit. For example 10, 2 and 3 give 9
        // followed by the unit.
        BigDecimal adjustWeight = StringUtil.string2BigDecimal(binding.etGoodsAdjustActualWeight.getText().toString());
        BigDecimal replenishmentWeight = StringUtil.string2BigDecimal(binding.etGoodsAdjustReplenishmentReceive.getText().toString());
        BigDecimal returnWeight = StringUtil.string2BigDecimal(binding.etGoodsAdjustReturnGoods.getText().toString());

        binding.tvGoodsAdjustActualReceive.setText(MathUtil.add(2, adjustWeight, replenishmentWeight, returnWeight.negate()).toString() + mCurOiInfo.getCiUnit());
    }

    /**
     * Turns a fraction string into a whole percent for messages by truncation; 0.5 gives 50, and
     * text that does not parse gives 0.
     */
    private int percentageOfNum(String percentageStr) {
        double percentage = 0;
        try {
            percentage = Double.parseDouble(percentageStr);
        } catch (Exception e) {
        }
        return (int) (percentage * 100);
    }
    /**
     * True when the first packing entry has canRefuseReceive 0, which the screen treats as
     * packaging already received; false when there is no packing info.
     */
    private boolean isCanRefuse() { //可否退货  0 已接收
        List<OIPackingInfo> packingList = mCurOiInfo.getPackingList();
        if (packingList != null && packingList.size() > 0) {
            if (packingList.get(0).getCanRefuseReceive() == 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Receipt type 2 marks leave-store. This reads the first packing entry without checking the
     * list, so it expects packing info to be present.
     */
    private boolean isLeave() {   //收包类型2：离店
        return 2 == mCurOiInfo.getPackingList().get(0).getPackReceiveType();
    }

    /**
     * Rounds a numeric string up to an int: 2.3 gives 3, 4 gives 4 and empty gives 0. Non-numeric
     * text throws NumberFormatException from Double.parseDouble.
     */
    private int string2IntegerForCeil(String valueStr) throws NumberFormatException {
        if (TextUtils.isEmpty(valueStr)) return 0;
        double value = Double.parseDouble(valueStr);
        value = Math.ceil(value);
        return (int) value;
    }
    /**
     * Keeps the package count and the return reason consistent with the return quantity as it is
     * edited.
     */
    TextWatcher etGoodsReturnWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // For received, non-leave-store packaging, the package count mirrors the typed return
            // text, capped at allowReturnNum. Typing 2 with a cap of 5 copies 2, while typing 4.2
            // with a cap of 3 rounds up to 5 and writes 3. isCanRefuse runs first and already
            // requires packing info, so isLeave can read the first entry.
            if (isCanRefuse() && (!isLeave()) && mCurOiInfo.getPackingList() != null && mCurOiInfo.getPackingList().size() > 0 ){//已接收且不离店时，退包装物数量跟随退商品数量，最多为可退数量
                int maxLimitRejectNum = mCurOiInfo.getPackingList().get(0).getAllowReturnNum();
                int returnNum;
                try {
                    returnNum = string2IntegerForCeil(s.toString());
                } catch (NumberFormatException e) {
                    // Text that does not parse, such as a lone decimal point, leaves the package
                    // count unchanged.
                    return;
                }
                if (maxLimitRejectNum < returnNum){
                    binding.etGoodsAdjustReturnPackage.setText(String.valueOf(maxLimitRejectNum));
                }else {
                    binding.etGoodsAdjustReturnPackage.setText(s);
                }
            }
            // Clearing the return quantity also clears the chosen return reason, both on screen
            // and on the item, so no reason is submitted without a quantity.
            if (TextUtils.isEmpty(s.toString())){
                if (!TextUtils.isEmpty(binding.tvGoodsAdjustReturnReason.getText().toString())){
                    binding.tvGoodsAdjustReturnReason.setText("");
                    mCurOiInfo.setReturnReason("");
                }
            }
        }
    };

    /**
     * Maps a value that parses to zero to an empty string so the field shows blank; any nonzero
     * value is returned unchanged, so 3.5 stays 3.5.
     */
    private String checkDefaultInput(String from) {
        return 0D == StringUtil.parseDouble(from) ? "" : from;
    }

    /**
     * Closes the page when a ClosePageEvent of type 310 is posted; it is delivered on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ClosePageEvent event) {
        if ("310".equals(event.getType())) {
            finish();
        }
    }

    /**
     * Unregisters from the event bus to match the registration in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }
}
