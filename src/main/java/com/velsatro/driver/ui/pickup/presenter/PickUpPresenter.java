/*
 * Connects the pickup screen to PickUpModel. Each public request method first shows a loading
 * message on the view, then starts the matching model call with this presenter as the callback.
 * Results come back through the three callback methods: onSuccess chooses a payload cast from the
 * type code the model attached, onFailure shows the message as a toast, and afterRequest hides the
 * loading indicator. The view is held through a WeakReference, and each view call is made only
 * when CheckNullUtil accepts that reference.
 */
package com.velsatro.driver.ui.pickup.presenter;

import android.content.Context;

import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.delivery.presenter.OnLoadsNetDataCallBack;
import com.velsatro.driver.ui.legacy.presenter.base.IBaseMainView;
import com.velsatro.driver.ui.pickup.entity.ConfirmVo;
import com.velsatro.driver.ui.pickup.entity.PickUpPaymentVo;
import com.velsatro.driver.ui.pickup.entity.PickUpTomrowResult;
import com.velsatro.driver.ui.pickup.entity.PickupDetailVo;

import java.lang.ref.WeakReference;

public class PickUpPresenter implements OnLoadsNetDataCallBack {
    private PickUpModel model;
    /**
     * Held weakly so that this presenter, which pending request observers keep reachable, does not
     * by itself stop the view from being garbage-collected.
     */
    private WeakReference<IBaseMainView> mainView;

    /**
     * The context is not used here; it is only passed on to PickUpModel.
     */
    public PickUpPresenter(IBaseMainView view, Context context) {
        this.mainView = new WeakReference<>(view);
        model = new PickUpModel( context);


    }

    public void getNewOrder(String pickUpNo, String taskbillNo) {
        showMainLoading("加载中...");
        model.getNewOrder(this, pickUpNo, taskbillNo);
    }

    public void getConfirmChangeToAnotherDayPick(String deliveryTimeStr, String pickUpNo, String reasonCode) {
        showMainLoading("加载中...");
        model.getConfirmChangeToAnotherDayPick(this, deliveryTimeStr, pickUpNo, reasonCode);
    }

    public void getDataDetail(String pickUpNo, String taskbillNo) {
        showMainLoading("加载中...");
        model.getDataDetail(this, pickUpNo, taskbillNo);
    }

    public void pickUpComplete(String pickUpNo, String taskbillNo) {
        showMainLoading("加载中...");
        model.pickUpComplete(this, pickUpNo, taskbillNo);
    }


    public void pickEnd(String pickUpNo, String taskbillNo, String reasonAndCode) {
        showMainLoading("加载中...");
        model.pickEnd(this, pickUpNo, taskbillNo, reasonAndCode);
    }

    public void confirmPickUpComplete(String pickUpNo, String taskbillNo, String money) {
        showMainLoading("加载中...");
        model.confirmPickUpComplete(this, pickUpNo, taskbillNo, money);
    }

    @Override
    public void onSuccess(BaseResult result, int type) {
        // A null payload produces the fixed toast for every type code, including type 5. A pickEnd
        // response without data therefore never reaches updateUI.
        if (result.getData() == null) {
            showMainToastSafe("暂无数据");
        } else {
            // The codes match those PickUpModel passes: 1 another-day options, 2 confirm another
            // day, 3 detail, 4 complete, 5 end, 6 confirm complete. A code outside 1 to 6 falls
            // through without any view update.
            switch (type) {
                case 1:
                    updateUI((PickUpTomrowResult) result.getData(), type);
                    break;

                case 2:
                    // Type 2 must carry a Boolean. Any other payload type shows a toast instead of
                    // updating the UI.
                    if (result.getData() instanceof Boolean) {
                        updateUI((Boolean) result.getData(), type);
                    } else {
                        showMainToastSafe("服务端格式错误");
                    }
                    break;
                case 3:
                    updateUI((PickupDetailVo) result.getData(), type);
                    break;
                case 4:
                    updateUI((PickUpPaymentVo) result.getData(), type);
                    break;
                case 5:
                    // Passes the whole BaseResult rather than its data, so for type 5 the view
                    // receives a BaseResult.
                    updateUI(result, type);
                    break;
                case 6:
                    updateUI((ConfirmVo) result.getData(), type);
                    break;
            }

        }
    }

    @Override
    public void onFailure(String message) {
        showMainToastSafe(message);
    }


    /**
     * PickUpModel calls this once per request, after success, a non-positive ret, or an error.
     * Hiding the loading indicator here covers all three outcomes.
     */
    @Override
    public void afterRequest() {
        hideMainLoading();
    }


    private void hideMainLoading() {
        if (CheckNullUtil.checkNonNull(mainView)) {
            mainView.get().hideMainLoading();
        }
    }

    private void showMainLoading(String msg) {
        if (CheckNullUtil.checkNonNull(mainView)) {
            mainView.get().showMainLoading(msg);
        }
    }

    /**
     * Takes an Object so every payload type can go through the single view method. The view has to
     * tell the payloads apart by the type code.
     */
    private void updateUI(Object result, int type) {
        if (CheckNullUtil.checkNonNull(mainView)) {
            mainView.get().updateUI(result, type);
        }
    }


    private void showMainToastSafe(String msg) {
        if (CheckNullUtil.checkNonNull(mainView)) {
            mainView.get().showMainToastSafe(msg);
        }
    }


}
