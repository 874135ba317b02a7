/*
 * Shows one pickup material line passed in by goFrom, lets the driver enter a return count, checks
 * it against the requested return number, and sends it to the pickup service. initView reads the
 * material from the intent and fills the views. The commit button runs checkInput and then
 * commitAdjust. An empty entry passes the check, and commitAdjust then sends the full requested
 * number. A successful response posts an event and closes the screen.
 */
package com.velsatro.driver.ui.pickup.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.databinding.ActivityPickUpMaterialAdjustBinding;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.event.EventMessage;
import com.velsatro.driver.ui.pickup.PickUpService;
import com.velsatro.driver.ui.pickup.entity.PickupDetailVo;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class PickupMaterialAdjustActivity extends BaseActivity<ActivityPickUpMaterialAdjustBinding, BaseViewModel> {

    /**
     * The same key is used by goFrom to store the material and by initView to read it back.
     */
    private static final String EXTRA_PICKUP_ADJUST_MATERIAL = "extra_pickup_adjust_material";
    /**
     * Set once in initView; checkInput uses its return-apply number as the upper bound, and
     * commitAdjust builds the request from its ids.
     */
    private PickupDetailVo.MaterialList mCurMaterial;

    /**
     * initView casts the extra from getSerializableExtra, so the material put here must come back
     * under that type.
     */
    public static void goFrom(Context context, PickupDetailVo.MaterialList curMaterial) {
        Intent intent = new Intent(context, PickupMaterialAdjustActivity.class);
        intent.putExtra(EXTRA_PICKUP_ADJUST_MATERIAL, curMaterial);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCurMaterial = (PickupDetailVo.MaterialList) getIntent().getSerializableExtra(EXTRA_PICKUP_ADJUST_MATERIAL);
        binding.titlebarMaterialAdjust.initTitle("物资调整");
        binding.tvMaterialAdjustName.setText(mCurMaterial.getPackingName());
        // Both fields start from the requested number with a unit suffix; the editable field only
        // gets it as a hint, so leaving it blank means "keep the requested amount".
        binding.etMaterialAdjustActuralNum.setText(mCurMaterial.getReturnApplyNum() + "个");
        binding.etMaterialAdjustNum.setHint(mCurMaterial.getReturnApplyNum() + "个");
        // checkInput shows its own toast when it rejects, so a failed check just skips the
        // request.
        binding.btnMaterialAdjustCommit.setOnClickListener(v -> {
            if (checkInput()) {
                commitAdjust();
            }
        });
    }

    private boolean checkInput() {
        String targetNumStr = binding.etMaterialAdjustNum.getText().toString();
        // Blank input is accepted here because commitAdjust substitutes the requested number.
        if (TextUtils.isEmpty(targetNumStr)) return true;
        // The upper bound is inclusive. With a requested number of 5, input 0 and 6 are rejected,
        // while 3 and 5 are accepted.
        int targetNum = Integer.parseInt(targetNumStr);

        if (targetNum <= 0) {
            ToastUtils.showShortToast("退物资数量必须大于0");
            return false;
        } else if (targetNum > mCurMaterial.getReturnApplyNum()) {
            ToastUtils.showShortToast("退物资数量必须小于等于发起数量");
            return false;
        } else {
            return true;
        }
    }

    private void commitAdjust() {
        // The field is read again rather than passed from checkInput, so both methods must treat
        // an empty string the same way.
        String targetNumStr = binding.etMaterialAdjustNum.getText().toString();
        if (TextUtils.isEmpty(targetNumStr)) targetNumStr = String.valueOf(mCurMaterial.getReturnApplyNum());

        PickUpService pickUpService = RetrofitClient.createService(PickUpService.class, "https://api.example/");

        // Every value is sent as a string. The description and pictures go out empty, and type is
        // the fixed value "20".
        Map<String, String> map = new HashMap<>();
        map.put("cid", mCurMaterial.getPackingId());
        map.put("omcItemId", mCurMaterial.getOmcItemId());
        map.put("pickUpNo", mCurMaterial.getPickUpNo());
        map.put("rDriverDesc", "");
        map.put("returnNum", targetNumStr);
        map.put("rDriverPics", "");
        map.put("type", "20");
        // onSubscribe shows the loading indicator. onError and onComplete both dismiss it, so it
        // is cleared on either ending.
        pickUpService.updateReturnNum(map)
                .compose(RxBaseUtils.handleGlobalError()) // check 数据
                .compose(RxBaseUtils.bindToLifecycle(this)) // 将请求绑定到当前声明周期
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        PickupMaterialAdjustActivity.this.startLoading("数据加载中...");
                    }

                    @Override
                    public void onNext(Object workOrderVoListResult) {
                        ToastUtils.showShortToast("提交成功");
                        // Posts an EventMessage with code 5 so EventBus subscribers for that code
                        // can react only after a successful submit.
                        EventBusUtils.post(new EventMessage<>(5));
                        // Only onNext closes the screen; onComplete, not this callback, dismisses
                        // the loading indicator.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure it only logs and dismisses the indicator, so the screen stays
                        // open with the entered value.
                        e.printStackTrace();
                        PickupMaterialAdjustActivity.this.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        PickupMaterialAdjustActivity.this.dismissLoading();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick_up_material_adjust;
    }

    /**
     * Left empty, like initViewObservable; all setup happens in initView.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initViewObservable() {
    }
}
