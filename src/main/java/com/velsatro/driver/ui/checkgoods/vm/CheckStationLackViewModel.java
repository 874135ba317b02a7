/*
 * Loads a station's shortage list through the shared repository, which reports back through the
 * OnLoadListener callbacks this ViewModel implements. The loading and toast callbacks forward to a
 * weakly held IBaseMainView. onResult publishes the company list to lackInfo, and onComplete sets
 * isFinished. The static setData helper hands a list to the RecyclerView's LackAdapter.
 */
package com.velsatro.driver.ui.checkgoods.vm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.interf.OnLoadListener;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.ui.checkgoods.adapter.LackAdapter;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationLackListParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationLackListResult;
import com.velsatro.driver.ui.checkgoods.model.CheckCenterRepository;
import com.velsatro.driver.ui.checkgoods.model.data.remote.CheckingCenterService;
import com.velsatro.driver.ui.legacy.presenter.base.IBaseMainView;

import java.lang.ref.WeakReference;
import java.util.List;

public class CheckStationLackViewModel extends AndroidViewModel implements OnLoadListener {
    public MutableLiveData<List<CheckStationLackListResult.CompanyListBean>> lackInfo = new MutableLiveData<>();
    public MutableLiveData<Boolean> isFinished = new MutableLiveData<>();

    private CheckCenterRepository mRepository;
    private WeakReference<IBaseMainView> mView;

    /**
     * Created by generateService on the first getLackList call and reused afterwards.
     */
    private CheckingCenterService service;

    public CheckStationLackViewModel(Application application) {
        super(application);
        mRepository = CheckCenterRepository.getInstance();
    }

    public void getLackList(CheckStationLackListParam params, String baseUrl) {
        // The service is built only once, so a different baseUrl on a later call is ignored.
        generateService(baseUrl);
        // Passes this ViewModel as the listener; results arrive through onResult and onComplete
        // rather than as a return value.
        mRepository.getCheckStationLackList(params, this, service);
    }

    public void setView(IBaseMainView view) {
        this.mView = new WeakReference<>(view);
    }

    @Override
    public void onShowLoading() {
        // Skips the call when setView never ran or the view has been collected.
        IBaseMainView view = mView == null ? null : mView.get();
        if (view != null) {
            view.showMainLoading("加载中...");
        }
    }

    @Override
    public void onHideLoading() {
        IBaseMainView view = mView == null ? null : mView.get();
        if (view != null) {
            view.hideMainLoading();
        }
    }

    @Override
    public void onShowToast(String msg) {
        IBaseMainView view = mView == null ? null : mView.get();
        if (view != null) {
            view.showMainToastSafe(msg);
        }
    }

    @Override
    public void onResult(Object result) {
        // Results of any other type are silently ignored.
        if (result instanceof CheckStationLackListResult) {
            CheckStationLackListResult resultData = (CheckStationLackListResult) result;
            lackInfo.setValue(resultData.getCompanyList());
        }
    }

    @Override
    public void onComplete() {
        // isFinished only ever becomes true here; nothing in this class resets it to false.
        isFinished.setValue(true);

    }


    public static void setData(RecyclerView recyclerView, List<CheckStationLackListResult.CompanyListBean> list) {
        // The cast assumes the RecyclerView holds a LackAdapter; when it has no adapter, the
        // update is skipped.
        LackAdapter adapter = (LackAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            // A list rejected by checkNonNull leaves the adapter's current data in place and is
            // only logged.
            if (CheckNullUtil.checkNonNull(list)) {
                adapter.setData(list);
                LogUtils.d("CheckStationViewModel", "List.size():" + list.size());
            } else {
                LogUtils.d("CheckStationViewModel", "List is null");
            }
        }
    }

    private void generateService(String baseUrl) {
        if (service == null) {
            service = RetrofitClient.createService(CheckingCenterService.class, baseUrl);
        }
    }
}
